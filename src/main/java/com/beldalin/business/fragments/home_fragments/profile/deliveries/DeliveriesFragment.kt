/*
 * Shows the user's deliveries in a list and acts as the view for DeliveriesPresenter, which
 * answers through the DeliveriesView methods. onCreateView binds the views, wires the adapter's
 * edit and remove listeners and the add and back buttons, then asks the presenter to load. Results
 * arrive in showDeliveries or showEmptyList, which refill the one list the adapter reads. Both
 * edit and add open AddDeliveryFragment, and only edit passes a "delivery_id" argument.
 */
package com.beldalin.business.fragments.home_fragments.profile.deliveries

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
import com.beldalin.business.adapters.DeliveriesAdapter
import com.beldalin.business.helpers.DeleteRecyclerItem
import com.beldalin.business.models.DeliveriesModel
import com.beldalin.business.presenters.DeliveriesPresenter
import com.beldalin.business.views.DeliveriesView

class DeliveriesFragment : Fragment(), DeliveriesView {
    private lateinit var recyclerDeliveries: RecyclerView
    private lateinit var addBtn: MaterialButton
    private lateinit var backBtn: ImageView

    private lateinit var presenter: DeliveriesPresenter
    private lateinit var deliveriesAdapter: DeliveriesAdapter
    /**
     * The adapter is given this same list instance, so it is changed in place and followed by a
     * notify call, never replaced.
     */
    private val deliveries = mutableListOf<DeliveriesModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_deliveries, container, false)

        // The presenter is built before the listeners because the remove callback calls it.
        presenter = DeliveriesPresenter(this)

        backBtn = view.findViewById(R.id.deliveries_back_btn)
        recyclerDeliveries = view.findViewById(R.id.deliveries_recycler_deliveries)
        addBtn = view.findViewById(R.id.deliveries_add_btn)

        recyclerDeliveries.layoutManager = LinearLayoutManager(requireContext())
        deliveriesAdapter = DeliveriesAdapter(deliveries)
        recyclerDeliveries.adapter = deliveriesAdapter

        deliveriesAdapter.setOnChangeClickListener(object : DeliveriesAdapter.OnChangeClickListener {
            override fun onChangeClick(position: Int) {
                val bundle = Bundle()
                // The adapter position indexes this list, e.g. tapping the third row passes
                // deliveries[2].id; the add button navigates with no bundle.
                bundle.putLong("delivery_id", deliveries[position].id)
                findNavController().navigate(R.id.action_deliveriesFragment_to_addDeliveryFragment, bundle)
            }
        })

        deliveriesAdapter.setOnRemoveClickListener(object : DeliveriesAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int, v: View) {
                // The position and row view go through the presenter and come back in showDeleted,
                // so the animation targets the row that was removed.
                presenter.deleteDelivery(deliveries[position].id, position, v)
            }
        })

        addBtn.setOnClickListener {
            findNavController().navigate(R.id.action_deliveriesFragment_to_addDeliveryFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Loading starts only after the adapter is attached, so results can be shown as soon as
        // they arrive.
        presenter.loadDeliveries()

        return view
    }

    override fun showDeliveries(deliveries: List<DeliveriesModel>) {
        // The view is rebuilt on return from the back stack, so drop the previously loaded items
        this.deliveries.clear()
        this.deliveries.addAll(deliveries)
        deliveriesAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // Clearing here empties the list even when items from an earlier load were shown.
        deliveries.clear()
        deliveriesAdapter.notifyDataSetChanged()
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showDeleted(position: Int, v: View) {
        // The helper gets the recycler, row view, adapter, backing list and the position the
        // presenter passed back, so the list and the adapter are handled together in one call.
        DeleteRecyclerItem.deleteItemSlideRight(recyclerDeliveries, v, deliveriesAdapter, deliveries, position)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {
    }

}
