/*
 * Lists the homeworks for one waysToBuyId and opens the chats screen for the homework that is
 * tapped, passing its id as "home_work_id". The id is stored in the fragment arguments. On view
 * creation the presenter is built with this fragment as its view, and the adapter is bound to the
 * homeWorks list. Loading then starts, and showHomeWorks appends whatever arrives.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationHomeWorkAdapter
import com.beldalin.business.models.EducationHomeWorkModel
import com.beldalin.business.presenters.education.EducationHomeWorksPresenter
import com.beldalin.business.views.education.EducationHomeWorksView

class EducationHomeWorksFragment() : Fragment(R.layout.fragment_home_messages_pager), EducationHomeWorksView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(waysToBuyId: Long?) : this() {
        arguments = bundleOf("waysToBuyId" to waysToBuyId)
    }
    /**
     * requireArguments throws if the page was created without arguments. The cast gives null when
     * the key is missing or was stored as null, and that null goes to the presenter unchanged.
     */
    private val waysToBuyId get() = requireArguments().get("waysToBuyId") as Long?

    private lateinit var presenter: EducationHomeWorksPresenter
    /**
     * This is the list the adapter was given. The click handler reads homeWorks[position], so
     * entries must stay in display order.
     */
    private val homeWorks: MutableList<EducationHomeWorkModel> = ArrayList()
    private lateinit var recyclerHomeWorks: RecyclerView
    private lateinit var homeWorksAdapter: EducationHomeWorkAdapter

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        presenter = EducationHomeWorksPresenter(this)

        recyclerHomeWorks = root.findViewById(R.id.home_products_pager_recycler_products)
        recyclerHomeWorks.layoutManager = LinearLayoutManager(requireContext())
        homeWorksAdapter = EducationHomeWorkAdapter(homeWorks)
        recyclerHomeWorks.adapter = homeWorksAdapter
        homeWorksAdapter.setOnHomeWorkClickListener(object : EducationHomeWorkAdapter.OnHomeWorkClickListener {
            override fun onHomeWorkClick(position: Int) {
                val bundle = Bundle()
                bundle.putLong("home_work_id", homeWorks[position].id)
                findNavController().navigate(R.id.educationHomeWorksChatsFragment, bundle)
            }
        })

        presenter.loadHomeWorks(waysToBuyId)
    }

    /**
     * Appends rather than replaces, so each call adds its entries after those already listed.
     */
    override fun showHomeWorks(chats: List<EducationHomeWorkModel>) {
        homeWorks.addAll(chats)
        homeWorksAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }



}
