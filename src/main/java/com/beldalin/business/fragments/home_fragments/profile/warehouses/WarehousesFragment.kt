/*
 * Shows the user's warehouses in a list and acts as the view half of a presenter pair. When the
 * view is created, the fragment builds a presenter bound to itself and wires an adapter over the
 * shared `warehouses` list. It then empties that list and asks the presenter to load, and the
 * presenter answers through the show callbacks below. The add button opens a type-choice bottom
 * sheet whose choices navigate to an add screen. Row buttons either open that screen with the
 * row's id or ask the presenter to delete the row.
 */
package com.beldalin.business.fragments.home_fragments.profile.warehouses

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
import com.beldalin.business.adapters.WarehousesAdapter
import com.beldalin.business.fragments.bottom_sheet.ChooseWarehouseTypeBottomSheet
import com.beldalin.business.helpers.DeleteRecyclerItem
import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.enums.WarehouseType
import com.beldalin.business.presenters.WarehousesPresenter
import com.beldalin.business.views.WarehousesView

class WarehousesFragment : Fragment(), WarehousesView {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerWarehouses: RecyclerView
    private lateinit var addBtn: MaterialButton
    private lateinit var warehousesAdapter: WarehousesAdapter

    /**
     * Backing list for the adapter. `showWarehouses` and `showDeleted` change it and then notify
     * the adapter, so the list and the adapter must stay in step.
     */
    val warehouses = mutableListOf<WarehouseModel>()

    /**
     * Set in `onCreateView`. Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var presenter: WarehousesPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_warehouses, container, false)

        // A new presenter is made each time the view is created, with this fragment as its view.
        presenter = WarehousesPresenter(this)

        backBtn = v.findViewById(R.id.warehouses_back_btn)
        recyclerWarehouses = v.findViewById(R.id.warehouses_recycler_warehouses)
        addBtn = v.findViewById(R.id.warehouses_add_btn)


        recyclerWarehouses.layoutManager = LinearLayoutManager(requireContext())
        warehousesAdapter = WarehousesAdapter(warehouses)
        recyclerWarehouses.adapter = warehousesAdapter


        warehousesAdapter.setOnChangeClickListener(object : WarehousesAdapter.OnChangeClickListener {
            override fun onChangeClick(position: Int) {
                val bundle = Bundle()
                // Only the clicked row's id is passed on this edit path. The position must still
                // index `warehouses`, or this throws `IndexOutOfBoundsException`.
                bundle.putLong("warehouse_id", warehouses[position].id)
                findNavController().navigate(R.id.action_warehousesFragment_to_addWarehouseFragment, bundle)
            }
        })

        warehousesAdapter.setOnRemoveClickListener(object : WarehousesAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int, v: View) {
                // The id, position and row view go to the presenter, which hands position and view
                // back through `showDeleted` for the removal animation.
                presenter.deleteWarehouse(warehouses[position].id, position, v)
            }
        })

        addBtn.setOnClickListener {
            val bottomSheet = ChooseWarehouseTypeBottomSheet()

            bottomSheet.setOnOfficeClickListener(object : ChooseWarehouseTypeBottomSheet.OnOfficeClickListener {
                override fun onOfficeClick() {
                    val bundle = Bundle()
                    // Passes how many warehouses are loaded right now, so with 3 rows shown the
                    // add screen receives 3.
                    bundle.putInt("count", warehouses.size)
                    bundle.putString("type", WarehouseType.OFFICE.name)
                    findNavController().navigate(R.id.action_warehousesFragment_to_addWarehouseFragment, bundle)
                }
            })

            bottomSheet.setOnShopClickListener(object : ChooseWarehouseTypeBottomSheet.OnShopClickListener {
                override fun onShopClick() {
                    val bundle = Bundle()
                    bundle.putInt("count", warehouses.size)
                    bundle.putString("type", WarehouseType.SHOP.name)
                    findNavController().navigate(R.id.action_warehousesFragment_to_addWarehouseFragment, bundle)
                }
            })

            bottomSheet.setOnWarehouseClickListener(object : ChooseWarehouseTypeBottomSheet.OnWarehouseClickListener {
                override fun onWarehouseClick() {
                    val bundle = Bundle()
                    bundle.putInt("count", warehouses.size)
                    bundle.putString("type", WarehouseType.WAREHOUSE.name)
                    findNavController().navigate(R.id.action_warehousesFragment_to_addWarehouseFragment, bundle)
                }
            })

            bottomSheet.setOnVirtualWarehouseClickListener(object : ChooseWarehouseTypeBottomSheet.OnVirtualWarehouseClickListener {
                override fun onVirtualWarehouseClick() {
                    val bundle = Bundle()
                    bundle.putInt("count", warehouses.size)
                    bundle.putString("type", WarehouseType.VIRTUAL_WAREHOUSE.name)
                    // Only the virtual type uses this separate destination. The other three types
                    // share the plain add screen.
                    findNavController().navigate(R.id.action_warehousesFragment_to_addWarehouseVirtualFragment, bundle)
                }
            })

            // Uses `childFragmentManager` so the sheet is tied to this fragment, shown with an
            // empty tag.
            bottomSheet.show(childFragmentManager, "")

        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // The fragment object, and so this list, outlives its view. Returning from the add screen
        // runs `onCreateView` again, and without this clear the append in `showWarehouses` would
        // duplicate every row.
        warehouses.clear()
        presenter.loadWarehouses()

        return v
    }

    /**
     * The loading hooks are left empty, so no progress is shown.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        // Appends rather than replaces, which relies on the clear done before each load.
        this.warehouses.addAll(warehouses)
        warehousesAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showDeleted(position: Int, v: View) {
        // Removal of the row from the list and the adapter at `position` is handed to
        // `DeleteRecyclerItem` along with the row view.
        DeleteRecyclerItem.deleteItemSlideRight(recyclerWarehouses, v, warehousesAdapter, warehouses, position)
    }

    override fun showError(error: String) {
        // Presenter errors appear as a short toast prefixed with "Error: ".
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
