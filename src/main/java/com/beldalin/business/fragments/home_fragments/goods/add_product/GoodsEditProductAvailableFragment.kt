/*
 * Lets the user set stock counts per warehouse for the way_to_buy_id passed in the fragment
 * arguments, then sends them to the presenter. onCreateView builds the warehouse list and its
 * adapter, wires the listeners, and asks the presenter for warehouses and existing properties.
 * Results arrive through showWarehouses and showSellerProductProperties, which fill the two shared
 * lists. On save, the properties list is merged with either one count for every warehouse or the
 * adapter's per-warehouse selections and passed to editProperties. showLoadedProperties closes the
 * screen when that result comes back.
 */
package com.beldalin.business.fragments.home_fragments.goods.add_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.GoodsAddAvailableAdapter
import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel
import com.beldalin.business.presenters.goods.GoodsEditProductAvailablePresenter
import com.beldalin.business.views.goods.GoodsEditProductAvailableView

class GoodsEditProductAvailableFragment : Fragment(), GoodsEditProductAvailableView {

    private lateinit var presenter: GoodsEditProductAvailablePresenter

    private lateinit var backBtn: ImageView
    private lateinit var allCheckBox: CheckBox
    private lateinit var allCountEt: EditText

    private lateinit var recyclerAvailables: RecyclerView
    private lateinit var goodsAddAvailableAdapter: GoodsAddAvailableAdapter

    private lateinit var saveBtn: MaterialButton

    /**
     * Handed to the adapter when it is built. After that it is only appended to in showWarehouses,
     * followed by notifyDataSetChanged.
     */
    private val warehouses = mutableListOf<WarehouseModel>()
    /**
     * Holds the properties loaded for this way_to_buy_id plus any rows added on save. It is never
     * cleared, so repeated saves merge into the same list.
     */
    private val properties = mutableListOf<GoodsWaysToBuyPropertyModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_add_product_available, container, false)

        presenter = GoodsEditProductAvailablePresenter(this)


        backBtn = view.findViewById(R.id.goods_add_product_available_back_btn)
        allCheckBox = view.findViewById(R.id.goods_add_available_item_check_box)
        allCountEt = view.findViewById(R.id.goods_add_available_item_price_et)

        recyclerAvailables = view.findViewById(R.id.goods_add_product_available_recycler_prices)
        saveBtn = view.findViewById(R.id.goods_add_product_available_save_btn)

        recyclerAvailables.layoutManager = LinearLayoutManager(requireContext())

        goodsAddAvailableAdapter = GoodsAddAvailableAdapter(warehouses)

        recyclerAvailables.adapter = goodsAddAvailableAdapter


        // In the "all" mode the save handler ignores the adapter's selections, so the per-row
        // check boxes are toggled to match.
        allCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                goodsAddAvailableAdapter.denyCheckBoxes()
            } else {
                goodsAddAvailableAdapter.allowCheckBoxes()
            }
        }

        saveBtn.setOnClickListener {
            if (allCheckBox.isChecked) {
                // A blank or non-numeric entry such as "12a" gives null, and the click ends
                // without changing or sending anything.
                val allCount = allCountEt.text.toString().toIntOrNull() ?: return@setOnClickListener
                // Every loaded warehouse gets the same count. For example, with warehouses 1, 2
                // and 3, an existing row for 2, and a count of 5, row 2 is set to 5 and new rows
                // for 1 and 3 are added with 5.
                warehouses.forEach { model ->
                    if (model.id in properties.map { it.warehouseId }) {
                        properties.firstOrNull{ it.warehouseId == model.id }?.let {
                            it.count = allCount
                        }
                    } else {
                        // New rows take the offer's way_to_buy_id, the one the properties were
                        // loaded for. Price starts at 0.0 in "kzt".
                        properties.add(
                            GoodsWaysToBuyPropertyModel(
                                0L,
                                model.id,
                                requireArguments().getLong("way_to_buy_id"),
                                0.0f,
                                "kzt",
                                allCount,
                                0
                            )
                        )
                    }
                }
            } else {
                // In per-row mode each adapter selection updates the count of the matching
                // property or adds a new row with the same defaults as the "all" branch.
                goodsAddAvailableAdapter.getAddedProducts().forEach {
                    if (it.warehouseId in properties.map { it.warehouseId }) {
                        properties.firstOrNull{ it1 -> it1.warehouseId == it.warehouseId }?.let {
                                model -> model.count = it.count
                        }
                    } else {
                        properties.add(
                            GoodsWaysToBuyPropertyModel(
                                0L,
                                it.warehouseId,
                                requireArguments().getLong("way_to_buy_id"),
                                0.0f,
                                "kzt",
                                it.count,
                                0
                            )
                        )
                    }
                }

                // Drop properties whose warehouse is no longer selected
                val delList = mutableListOf<GoodsWaysToBuyPropertyModel>()
                // Rows are gathered first and removed afterwards, because removing from the list
                // while iterating it would throw ConcurrentModificationException. For example,
                // with rows for warehouses 1 and 2 and only 2 selected, row 1 is dropped.
                properties.forEach { model ->
                    if (model.warehouseId !in goodsAddAvailableAdapter.getAddedProducts().map { it.warehouseId }) {
                        delList.add(model)
                    }
                }
                properties.removeAll(delList)
            }
            // The whole merged list is sent, including rows whose count did not change.
            presenter.editProperties(properties)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        // Both loads start only after the listeners are wired. If save is pressed before
        // properties arrive, every warehouse is treated as having no row yet.
        presenter.loadWarehouses()
        // Missing arguments throw here. A missing key yields 0L from getLong instead.
        presenter.loadProperties(arguments?.getLong("way_to_buy_id")!!)

        return view
    }

    override fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>) {
        this.properties.addAll(properties)
    }

    /**
     * The returned list is unused; its arrival only pops this screen.
     */
    override fun showLoadedProperties(properties: List<GoodsWaysToBuyPropertyModel>) {
        findNavController().popBackStack()
    }

    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        this.warehouses.addAll(warehouses)
        goodsAddAvailableAdapter.notifyDataSetChanged()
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
