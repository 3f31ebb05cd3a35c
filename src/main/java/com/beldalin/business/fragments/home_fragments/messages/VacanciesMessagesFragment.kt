/*
 * Shows the message threads for one vacancy, loaded through a presenter that calls back into this
 * fragment through the VacanciesMessagesView methods. onCreateView inflates the layout, binds the
 * views, creates the presenter and asks it for a page using the "vacancy_id" argument. The
 * presenter then drives startLoading and endLoading, showMessagesList or showEmptyList, and
 * showError. Tapping a thread opens the message input screen with the thread's ids and receiver
 * details in a bundle. The presenter is disposed each time the view is torn down.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.vacancies.VacanciesMessageAdapter
import com.beldalin.business.models.vacancies_models.VacanciesMessagesListModel
import com.beldalin.business.presenters.vacancies.VacanciesMessagesPresenter
import com.beldalin.business.views.vacancies.VacanciesMessagesView

class VacanciesMessagesFragment: Fragment(), VacanciesMessagesView {

    private lateinit var uiRelative: RelativeLayout
    private lateinit var loadingBar: ProgressBar
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var backBtn: ImageView
    private lateinit var emptyMessageTv: TextView

    private lateinit var presenter: VacanciesMessagesPresenter

    /**
     * Page number sent with the list request; nothing in this class changes it from 1.
     */
    private var page: Int = 1

    private lateinit var messagesAdapter: VacanciesMessageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_vacancy_messages, container, false)

        // The presenter is created before its load call below, and the views are bound in between,
        // so any callback it makes finds the lateinit views already set.
        presenter = VacanciesMessagesPresenter(this)

        uiRelative = v.findViewById(R.id.ui_relative)
        loadingBar = v.findViewById(R.id.loading_bar)
        recyclerMessages = v.findViewById(R.id.vacancies_messages_recycler_vacancies)
        emptyMessageTv = v.findViewById(R.id.vacancies_messages_empty_message_tv)
        backBtn = v.findViewById(R.id.back_btn)

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // The "vacancy_id" argument must be a Long. getLong gives 0 when the key is missing from a
        // non-null bundle, and the !! below throws only when arguments itself is null.
        val vacancyId = arguments?.getLong("vacancy_id")
        presenter.loadMessagesList(vacancyId!!, page)

        return v
    }

    override fun showMessagesList(messages: List<VacanciesMessagesListModel>) {
        emptyMessageTv.visibility = View.GONE
        // Each call builds a new adapter and layout manager, which replaces whatever list was
        // shown before.
        messagesAdapter = VacanciesMessageAdapter(messages.toMutableList())
        recyclerMessages.layoutManager = LinearLayoutManager(requireContext())
        recyclerMessages.adapter = messagesAdapter

        // The click position indexes the messages list passed to this call, and the adapter's
        // mutable copy was made from that same list.
        messagesAdapter.setOnMessageClickListener(object : VacanciesMessageAdapter.OnMessageClickListener {
            override fun onMessageClick(position: Int) {
                val bundle = Bundle()
                bundle.putLong("vacancy_id", messages[position].respondId)
                bundle.putLong("respond_id", messages[position].respondId)
                bundle.putLong("receiver_id", messages[position].receiverId)
                bundle.putString("user_name", messages[position].receiverName)
                bundle.putString("user_image", messages[position].receiverImageUrl)

                findNavController().navigate(R.id.vacanciesMessageInputFragment, bundle)
            }
        })
    }

    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the content container while the progress bar shows; endLoading reverses both steps.
     */
    override fun startLoading() {
        uiRelative.visibility = View.GONE
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
        uiRelative.visibility = View.VISIBLE
    }

	/**
	 * The presenter is released here because onCreateView creates a new one each time the view is
	 * rebuilt.
	 */
	override fun onDestroyView() {
		presenter.dispose()
		super.onDestroyView()
	}

}
