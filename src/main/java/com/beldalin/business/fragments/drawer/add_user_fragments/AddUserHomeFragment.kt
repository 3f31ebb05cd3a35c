/*
 * Lists the users held in a companion-object list and routes to AddUserAddNewFragment, either to
 * add a user or to edit one picked from the list. The list outlives each view and each instance of
 * this fragment. The edit screen writes into it through addUser and pops back, after which this
 * view is inflated again and reads the list. A user click passes the entry's fields and its index,
 * while the add button passes nothing, which the edit screen turns into an append.
 */
package com.beldalin.business.fragments.drawer.add_user_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.AddUserUsersAdapter
import com.beldalin.business.models.UserModel

class AddUserHomeFragment : Fragment() {

    private lateinit var recyclerUsers: RecyclerView
    private lateinit var emptyMessage: TextView
    private lateinit var addUserBtn: MaterialButton
    private lateinit var backBtn: ImageView
    private lateinit var userAdapter: AddUserUsersAdapter

    companion object {
        /**
         * Held in the companion, so it lives as long as the process and is shared by every
         * instance of this fragment.
         */
        private val users = mutableListOf<UserModel>()

        /**
         * A position from the list replaces the entry there (edit mode); -1 appends a new one.
         */
        fun addUser(user: UserModel, position: Int = -1) {
            // A non-negative position must be below users.size, or the set throws
            // IndexOutOfBoundsException. For example, with 3 users, position 2 replaces the last
            // one and -1 appends a fourth.
            if (position >= 0) users[position] = user else users.add(user)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_user_home, container, false)

        recyclerUsers = root.findViewById(R.id.add_user_home_recycler_users)
        emptyMessage = root.findViewById(R.id.add_user_home_empty_message)
        addUserBtn = root.findViewById(R.id.add_user_home_add_user_btn)
        backBtn = root.findViewById(R.id.add_user_home_back_btn)

        // Checked only when the view is built. The shown code changes the list through addUser
        // from the edit screen, and returning from there rebuilds this view.
        if (users.isEmpty()) {
            emptyMessage.visibility = View.VISIBLE
        } else {
            emptyMessage.visibility = View.GONE
        }

        userAdapter = AddUserUsersAdapter(users)
        recyclerUsers.layoutManager = LinearLayoutManager(requireContext())
        recyclerUsers.adapter = userAdapter

        userAdapter.setOnRemoveClickListener(object : AddUserUsersAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
            }
        })

        userAdapter.setOnUserClickListener(object : AddUserUsersAdapter.OnUserClickListener {
            override fun onUserClick(position: Int) {
                // These keys must match those AddUserAddNewFragment reads. The position lets its
                // save replace this entry instead of appending.
                findNavController().navigate(R.id.action_addUserHomeFragment_to_addUserAddNewFragment, Bundle().apply {
                    putString("name", users[position].name)
                    putString("email", users[position].email)
                    putString("phone", users[position].phone)
                    putInt("position", position)
                })
            }
        })

        addUserBtn.setOnClickListener {
            // Переходим на добавление / редактирование сотрудников
            findNavController().navigate(R.id.action_addUserHomeFragment_to_addUserAddNewFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }
}
