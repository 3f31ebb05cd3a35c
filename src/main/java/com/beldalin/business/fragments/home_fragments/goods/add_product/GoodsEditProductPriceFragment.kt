/*
 * Lets the user set per-warehouse prices for one way-to-buy offer, identified by the
 * "way_to_buy_id" argument. On creation it wires the views, then asks the presenter to load
 * warehouses and the offer's existing price properties, which arrive through the view callbacks.
 * Saving merges user input into the loaded properties list in place and sends the whole list to
 * the presenter. A successful edit closes the screen. The warehouses list is handed to the adapter
 * empty and filled later, so the refresh in showWarehouses is what makes rows appear.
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
import com.beldalin.business.adapters.goods_adapters.GoodsAddPriceAdapter
import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel
import com.beldalin.business.presenters.goods.GoodsEditProductPricePresenter
import com.beldalin.business.views.goods.GoodsEditProductPriceView

class GoodsEditProductPriceFragment : Fragment(), GoodsEditProductPriceView {
    private lateinit var presenter: GoodsEditProductPricePresenter
    private lateinit var backBtn: ImageView
    private lateinit var allCheckBox: CheckBox
    private lateinit var allPriceEt: EditText
    private lateinit var recyclerPrices: RecyclerView
    private lateinit var saveBtn: MaterialButton

    /**
     * Filled only by showWarehouses; the same list instance is given to the adapter.
     */
    private val warehouses = mutableListOf<WarehouseModel>()
    /**
     * Holds the loaded properties and is edited in place on each save, so a second save starts
     * from the first one's result.
     */
    private val properties = mutableListOf<GoodsWaysToBuyPropertyModel>()
    private lateinit var goodsAddPriceAdapter: GoodsAddPriceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_add_product_price, container, false)

        presenter = GoodsEditProductPricePresenter(this)

        backBtn = view.findViewById(R.id.goods_add_product_price_back_btn)
        allCheckBox = view.findViewById(R.id.goods_add_price_item_check_box)
        allPriceEt = view.findViewById(R.id.goods_add_price_item_price_et)
        recyclerPrices = view.findViewById(R.id.goods_add_product_price_recycler_prices)
        saveBtn = view.findViewById(R.id.goods_add_product_price_save_btn)

        recyclerPrices.layoutManager = LinearLayoutManager(requireContext())
        goodsAddPriceAdapter = GoodsAddPriceAdapter(warehouses)
        recyclerPrices.adapter = goodsAddPriceAdapter

        // While the common-price box is checked the per-row checkboxes are locked; unchecking
        // unlocks them.
        allCheckBox.setOnCheckedChangeListener { _, isActive ->
            if (isActive) {
                goodsAddPriceAdapter.denyCheckBoxes()
            } else {
                goodsAddPriceAdapter.allowCheckBoxes()
            }
        }

        saveBtn.setOnClickListener {
            if (allCheckBox.isChecked) {
                // One common price for every warehouse
                val allPrice = allPriceEt.text.toString().toFloatOrNull() ?: return@setOnClickListener
                for (warehouse in warehouses) {
                    // Upsert by warehouse id: warehouses 1, 2, 3 with a property only for 1 update
                    // 1's price and add new entries (id 0, currency "kzt") for 2 and 3. This
                    // branch never removes entries.
                    if (properties.map { it.warehouseId }.contains(warehouse.id)) {
                        properties.firstOrNull { it.warehouseId == warehouse.id }?.price = allPrice
                    } else {
                        // New entries take the offer's way_to_buy_id, the one the properties
                        // were loaded for.
                        properties.add(
                            GoodsWaysToBuyPropertyModel(
                                0,
                                warehouse.id,
                                requireArguments().getLong("way_to_buy_id"),
                                allPrice,
                                "kzt",
                                0,
                                0
                            )
                        )
                    }
                }
            } else {
                // Per-warehouse mode upserts only the rows the adapter reports as added, using
                // each row's own price.
                for (product in goodsAddPriceAdapter.getAddedProducts()) {
                    if (properties.map { it.warehouseId }.contains(product.warehouseId)) {
                        properties.firstOrNull { it.warehouseId == product.warehouseId }?.price = product.price
                    } else {
                        properties.add(
                            GoodsWaysToBuyPropertyModel(
                                0,
                                product.warehouseId,
                                requireArguments().getLong("way_to_buy_id"),
                                product.price,
                                "kzt",
                                0,
                                0
                            )
                        )
                    }
                }

                // Drop properties whose warehouse is no longer selected in the adapter
                val forRemoveWarehouses = mutableListOf<GoodsWaysToBuyPropertyModel>()

                // Runs after the upserts and collects entries into a separate list, because
                // removing from properties while iterating it would throw. Example: properties for
                // 1 and 2 with rows 2 and 3 selected update 2, add 3, then drop 1.
                for (property in properties) {
                    if (property.warehouseId !in goodsAddPriceAdapter.getAddedProducts().map { it.warehouseId }) {
                        forRemoveWarehouses.add(property)
                    }
                }

                properties.removeAll(forRemoveWarehouses)
            }

            // Sends the full merged list, not only the changed entries.
            presenter.editProperties(properties)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        presenter.loadWarehouses()
        // The `!!` throws if the fragment has no arguments; a missing key makes getLong return 0.
        presenter.loadProperties(arguments?.getLong("way_to_buy_id")!!)

        return view
    }

    override fun startLoading() {
        
    }

    override fun endLoading() {
        
    }

    override fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>) {
        // Appends without clearing, so a second delivery duplicates entries and later upserts
        // touch only the first match.
        this.properties.addAll(properties)
    }

    override fun showLoadedProperties(properties: List<GoodsWaysToBuyPropertyModel>) {
        // The edited list is not used; a successful save just returns to the previous screen.
        findNavController().popBackStack()
    }

    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        this.warehouses.addAll(warehouses)
        // Needed because the adapter reads the list filled above.
        goodsAddPriceAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed with the view so presenter callbacks stop once the views are gone.
        presenter.dispose()
    }
}
