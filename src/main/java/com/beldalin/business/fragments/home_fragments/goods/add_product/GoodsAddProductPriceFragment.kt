/*
 * Lets the user set a product's prices per warehouse, either one shared price or per-warehouse
 * values from the adapter, and merges them into GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES, a
 * collection held by that class. onCreateView binds the views, builds the presenter and asks it
 * for warehouses. The presenter answers through the GoodsAddProductPriceView callbacks, and
 * showWarehouses fills the list the adapter was built with. Save writes the input into the shared
 * collection and pops back, while back pops without saving.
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
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyPropertyDTO
import com.beldalin.business.presenters.goods.GoodsAddProductPricePresenter
import com.beldalin.business.views.goods.GoodsAddProductPriceView

class GoodsAddProductPriceFragment : Fragment(), GoodsAddProductPriceView{

    private lateinit var presenter: GoodsAddProductPricePresenter

    private lateinit var backBtn: ImageView

    private lateinit var allCheckBox: CheckBox
    private lateinit var allPriceEt: EditText

    private lateinit var recyclerPrices: RecyclerView
    private lateinit var goodsAddPriceAdapter: GoodsAddPriceAdapter

    private lateinit var saveBtn: MaterialButton

    /**
     * This list is handed to the adapter at creation and filled later by showWarehouses, so it
     * stays empty until the presenter responds. A save in shared-price mode before then, with an
     * empty collection, adds nothing.
     */
    private val warehouses: MutableList<WarehouseModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_goods_add_product_price, container, false)

        presenter = GoodsAddProductPricePresenter(this)

        backBtn = root.findViewById(R.id.goods_add_product_price_back_btn)

        allCheckBox = root.findViewById(R.id.goods_add_price_item_check_box)
        allPriceEt = root.findViewById(R.id.goods_add_price_item_price_et)

        recyclerPrices = root.findViewById(R.id.goods_add_product_price_recycler_prices)

        saveBtn = root.findViewById(R.id.goods_add_product_price_save_btn)

        recyclerPrices.layoutManager = LinearLayoutManager(requireContext())
        goodsAddPriceAdapter = GoodsAddPriceAdapter(warehouses)
        recyclerPrices.adapter = goodsAddPriceAdapter

        // Checking the shared-price box calls denyCheckBoxes on the adapter, and unchecking it
        // calls allowCheckBoxes.
        allCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                goodsAddPriceAdapter.denyCheckBoxes()
            }else{
                goodsAddPriceAdapter.allowCheckBoxes()
            }
        }

        saveBtn.setOnClickListener{
            // When "all" is checked, one price applies to every warehouse; otherwise per-warehouse prices from the adapter
            if(allCheckBox.isChecked){
                // toFloatOrNull gives null for blank or malformed text such as "12,5". The save
                // then stops with a toast and leaves the shared collection untouched.
                val allPrice = allPriceEt.text.toString().toFloatOrNull()
                if(allPrice == null){
                    Toast.makeText(requireContext(), "Enter a valid price", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // On an empty collection, one entry is created per loaded warehouse, so warehouses
                // A, B and C with "150" give three entries at 150.0. Otherwise only existing
                // entries get the new price, and warehouses without an entry are not added.
                if(GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.isEmpty()){
                    for(warehouse in warehouses){
                        GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.add(GoodsWaysToBuyPropertyDTO(warehouse.id, allPrice, "kzt", 0, 0))
                    }
                }else{
                    for(goodsWaysToBuyPropertyDTO in GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES){
                        goodsWaysToBuyPropertyDTO.price = allPrice
                        goodsWaysToBuyPropertyDTO.currency = "kzt"
                    }
                }
            }else{
                // When nothing has been saved yet, the adapter's entries are taken as they are.
                if(GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.isEmpty()){
                    GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.addAll(goodsAddPriceAdapter.getAddedProducts())
                }else{
                    // Entries are matched by warehouseId. An entry with no matching added product
                    // keeps its previous price, and added products for warehouses not already
                    // listed are appended.
                    val addedProducts = goodsAddPriceAdapter.getAddedProducts()
                    // Example: with saved A=100 and B=200, and the adapter returning B=250 and
                    // C=300, A stays 100, B becomes 250, and the append below adds C.
                    for(goodsWaysToBuyPropertyDTO in GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES){
                        for(goodsAddedProductDTO in goodsAddPriceAdapter.getAddedProducts()){
                            if(goodsAddedProductDTO.warehouseId == goodsWaysToBuyPropertyDTO.warehouseId){
                                goodsWaysToBuyPropertyDTO.price = goodsAddedProductDTO.price
                                goodsWaysToBuyPropertyDTO.currency = "kzt"
                            }
                        }
                    }
                    // filter builds its whole result before addAll runs, so each added product is
                    // checked only against entries present before this append.
                    GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.addAll(addedProducts.filter { added -> GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.none { it.warehouseId == added.warehouseId } })
                }
            }
            // This runs only after a save gets through; an invalid shared price returns earlier
            // and keeps the user on this screen.
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener{
            findNavController().popBackStack()
        }

        // The request comes after the adapter is attached, so showWarehouses has an adapter to
        // notify.
        presenter.loadWarehouses()

        return root
    }

    /**
     * The loading callbacks show no progress here.
     */
    override fun startLoading() {}

    override fun endLoading() {}

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * The new warehouses are appended rather than replacing the list, and the whole adapter is
     * refreshed because any of the rows may be new.
     */
    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        this.warehouses.addAll(warehouses)
        goodsAddPriceAdapter.notifyDataSetChanged()
    }
}
