/*
 * Lists the user's requisites and lets each row be edited or deleted, or a new one created. The
 * fragment owns one mutable list that is also handed to the adapter, so presenter results are
 * written into that same list in place and the adapter is then notified. Edit and create both
 * navigate to the same destination; edit also passes the row's id. A delete goes through the
 * presenter first and returns through deleted() with the clicked position and row view.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.RequisitesAdapter
import com.beldalin.business.helpers.DeleteRecyclerItem
import com.beldalin.business.models.RequisitesModel
import com.beldalin.business.presenters.RequisitesPresenter
import com.beldalin.business.views.RequisitesView

class RequisitesFragment : Fragment(),
    RequisitesView {

    private lateinit var presenter: RequisitesPresenter

    private lateinit var backBtn: ImageView
    private lateinit var recyclerRequisites: RecyclerView
    private lateinit var createRequisiteBtn: MaterialButton

    /**
     * This same instance is given to the adapter; reassigning it instead of mutating it would
     * leave the adapter showing a stale list.
     */
    private var requisites  = mutableListOf<RequisitesModel>()
    private lateinit var requisitesAdapter: RequisitesAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val  view = inflater.inflate(R.layout.fragment_requisites, container, false)

        presenter = RequisitesPresenter(this)

        backBtn = view.findViewById(R.id.requisites_back_btn)
        recyclerRequisites = view.findViewById(R.id.requisites_recycler_requisites)
        createRequisiteBtn = view.findViewById(R.id.requisites_create_requisite_btn)

        recyclerRequisites.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts on the still-empty list and later sees the rows that showRequisites
        // copies into it.
        requisitesAdapter = RequisitesAdapter(requisites)
        recyclerRequisites.adapter = requisitesAdapter
        requisitesAdapter.setOnRequisiteChangeClickListener(object : RequisitesAdapter.OnRequisiteChangeClickListener{
            override fun onRequisiteChangeClick(position: Int) {
                val bundle = Bundle()
                // The position indexes the shared list, so it stays valid only while that list
                // matches the adapter's rows; for example, tapping the third row gives position 2
                // and sends requisites[2].id.
                bundle.putLong("requisite_id", requisites[position].id)
                findNavController().navigate(R.id.action_requisitesFragment_to_createRequisiteFragment, bundle)
            }
        })
        requisitesAdapter.setOnRequisiteDeleteClickListener(object : RequisitesAdapter.OnRequisiteDeleteClickListener{
            override fun onRequisiteDeleteClickListener(position: Int, v: View) {
                // The position and row view are passed through the presenter so they come back
                // unchanged in deleted().
                presenter.deleteRequisite(requisites[position].id, position, v)
            }
        })

        createRequisiteBtn.setOnClickListener {
            findNavController().navigate(R.id.action_requisitesFragment_to_createRequisiteFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs after the adapter and listeners are wired, so results have somewhere to go.
        presenter.loadRequisites()

        return view
    }

    /**
     * Empty, so no indicator is shown during loads or deletes.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showRequisites(requisites: List<RequisitesModel>) {
        // Clearing and refilling keeps the instance the adapter holds.
        this.requisites.clear()
        this.requisites.addAll(requisites)
        // A full refresh, since the whole list may have changed.
        requisitesAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // Removes rows from an earlier load before the toast, so a now-empty result shows no old
        // entries.
        requisites.clear()
        requisitesAdapter.notifyDataSetChanged()
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun deleted(position: Int, v: View) {
        // The helper receives the shared list, the adapter and the position captured at click
        // time, along with the row view to animate.
        DeleteRecyclerItem.deleteItemSlideRight(recyclerRequisites, v, requisitesAdapter, requisites, position)
    }

    override fun showError(error: String) {
        // Does not touch the list, so rows shown before the error stay in place.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
