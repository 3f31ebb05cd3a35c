/*
 * Shows the personal notifications list with a back button. The RecyclerView gets a
 * NotificationsAdapter built over an empty list. The adapter's delete callback opens a
 * confirmation dialog for the tapped row. Choosing Yes redraws the list and closes the dialog,
 * while choosing No only closes it.
 */
package com.beldalin.business.fragments.drawer.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.NotificationsAdapter

class PersonalAreaMessagesFragment: Fragment() {


    private lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var recyclerNotifications: RecyclerView
    private lateinit var backBtn: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_personal_messages, container, false)

        backBtn = view.findViewById(R.id.messages_back_btn)
        recyclerNotifications = view.findViewById(R.id.messages_recycler)

        recyclerNotifications.layoutManager = LinearLayoutManager(requireContext())
        // No source of messages exists for this local screen, so the list starts empty.
        notificationsAdapter = NotificationsAdapter(listOf())
        recyclerNotifications.adapter = notificationsAdapter

        notificationsAdapter.setOnDeleteClickListener(object: NotificationsAdapter.OnDeleteClickListener{
            override fun onDeleteClick(position: Int) {
                // requireContext throws if the fragment is no longer attached when the delete
                // callback runs, so the dialog can only be built while the fragment is attached.
                AlertDialog.Builder(requireContext())
                    .setTitle("Вы точно ходите удалить уведомление?")
                    .setPositiveButton("Yes"){di,i->
                        notificationsAdapter.notifyDataSetChanged()
                        di.dismiss()
                    }
                    .setNegativeButton("No"){di, i->
                        di.dismiss()
                    }
                    .create()
                    .show()
            }
        })

        // Pops back to whichever screen navigated here, since both the category menu and the
        // course list have actions leading to this fragment.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
