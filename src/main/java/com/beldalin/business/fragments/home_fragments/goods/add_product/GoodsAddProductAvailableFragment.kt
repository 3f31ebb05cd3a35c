/*
 * Lets the user set stock counts per warehouse for a product being added, and writes them into the
 * shared WAYS_TO_BUY_PROPERTIES list on GoodsAddProductFragment. The presenter loads warehouses
 * and answers through showWarehouses, which fills the list the adapter was built on. On save, one
 * of two things happens. Either one common count from allCountEt goes into the entries, or
 * per-warehouse counts come from the adapter's getAddedProducts. The screen then pops back, while
 * the back button leaves the shared list untouched.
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
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyPropertyDTO
import com.beldalin.business.presenters.goods.GoodsAddProductAvailablePresenter
import com.beldalin.business.views.goods.GoodsAddProductAvailableView

class GoodsAddProductAvailableFragment: Fragment(), GoodsAddProductAvailableView {
    private lateinit var presenter: GoodsAddProductAvailablePresenter

    private lateinit var backBtn: ImageView
    private lateinit var allCheckBox: CheckBox
    private lateinit var allCountEt: EditText
    private lateinit var recyclerAvailables: RecyclerView
    private lateinit var saveBtn: MaterialButton

    private lateinit var goodsAddAvailableAdapter: GoodsAddAvailableAdapter

    /**
     * This same list instance is given to GoodsAddAvailableAdapter, so it starts empty and rows
     * appear only after showWarehouses adds to it and notifies the adapter.
     */
    private val warehouses = mutableListOf<WarehouseModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_add_product_available, container, false)

        presenter = GoodsAddProductAvailablePresenter(this)

        backBtn = view.findViewById(R.id.goods_add_product_available_back_btn)
        allCheckBox = view.findViewById(R.id.goods_add_available_item_check_box)
        allCountEt = view.findViewById(R.id.goods_add_available_item_price_et)
        recyclerAvailables = view.findViewById(R.id.goods_add_product_available_recycler_prices)
        saveBtn = view.findViewById(R.id.goods_add_product_available_save_btn)

        recyclerAvailables.layoutManager = LinearLayoutManager(requireContext())
        goodsAddAvailableAdapter = GoodsAddAvailableAdapter(warehouses)
        recyclerAvailables.adapter = goodsAddAvailableAdapter

        // Checking "all" calls denyCheckBoxes and unchecking calls allowCheckBoxes. The checkbox
        // state itself is read again only when saving.
        allCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) goodsAddAvailableAdapter.denyCheckBoxes()
            else goodsAddAvailableAdapter.allowCheckBoxes()
        }

        // The common count applies to every warehouse when "all" is checked, otherwise counts come from the adapter
        saveBtn.setOnClickListener {
            if (allCheckBox.isChecked) {
                // toIntOrNull gives null for blank or non-numeric text and for values beyond Int
                // range, so "abc" or "99999999999" stop at the toast and the screen stays open.
                val allCount = allCountEt.text.toString().toIntOrNull()
                if (allCount == null) {
                    Toast.makeText(requireContext(), "Enter count", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The first save builds one entry per loaded warehouse with price 0f, currency
                // "kzt" and the common count. For example, three warehouses and count 5 give three
                // entries with count 5. If no warehouses have loaded yet, nothing is added.
                if (GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.isEmpty()) {
                    for (model in warehouses) {
                        GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.add(
                            GoodsWaysToBuyPropertyDTO(
                                model.id,
                                0f, "kzt",
                                allCount,
                                0
                            )
                        )
                    }
                } else {
                    // When entries already exist, only their counts change, and warehouses without
                    // an entry get none added on this path.
                    for (waysToBuyProperty in GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES) {
                        waysToBuyProperty.count = allCount
                    }
                }
            } else {
                // An empty shared list simply takes whatever the adapter reports as added.
                if (GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.isEmpty()) GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.addAll(goodsAddAvailableAdapter.getAddedProducts())
                else {
                    // Entries are matched by warehouseId. Entries with no match keep their count,
                    // and if several added products share an id, the last one wins. Added products
                    // for warehouses not yet listed are appended.
                    for (waysToBuyProperty in GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES) {
                        for (addedProduct in goodsAddAvailableAdapter.getAddedProducts()) {
                            if (addedProduct.warehouseId == waysToBuyProperty.warehouseId) waysToBuyProperty.count = addedProduct.count
                        }
                    }
                    GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.addAll(goodsAddAvailableAdapter.getAddedProducts())
                }
            }
            // Every save path reaches this line except a missing common count, which returns
            // earlier.
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // This is called last so the adapter and views are initialised before the presenter can
        // call showWarehouses or showError.
        presenter.loadWarehouses()

        return view
    }

    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        // This appends rather than replaces, so each callback adds its warehouses to those already
        // listed; notifyDataSetChanged then rebinds every row.
        this@GoodsAddProductAvailableFragment.warehouses.addAll(warehouses)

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
