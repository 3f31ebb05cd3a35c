/*
 * Lets the user search products by keyword, then open a product's details, pick one to continue
 * with, or start a new one. onCreateView builds the views, the presenter and the adapter, and
 * hands search requests to the presenter, which answers through the view callbacks startLoading,
 * showProducts, showEmptyList, showError and endLoading. The products list is shared with the
 * adapter by reference, so each callback changes it in place and then notifies the adapter. page
 * is set to 1 and never changed here, so every search asks for the same page.
 */
package com.beldalin.business.fragments.home_fragments.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.GoodsProductsWithChooseAdapter
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.presenters.goods.GoodsCreateProductChoosePresenter
import com.beldalin.business.views.goods.GoodsCreateProductChooseView
import com.beldalin.business.helpers.OrientationHelper

class GoodsCreateProductChooseFragment : Fragment(), GoodsCreateProductChooseView {
    private lateinit var presenter: GoodsCreateProductChoosePresenter
    private lateinit var loadingBar: ProgressBar
    private lateinit var backBtn: ImageView
    private lateinit var recyclerGoods: RecyclerView
    private lateinit var searchEt: EditText
    private lateinit var searchBtn: MaterialButton
    private lateinit var createNewBtn: MaterialButton
    /**
     * Hidden when products arrive and shown when a search finds none; the layout decides how it
     * looks before the first search.
     */
    private lateinit var emptyList: TextView

    // Page
    private var page = 1

    // Products list
    private val products: MutableList<GoodsProductPosterModel> = ArrayList()

    // Adapter
    private lateinit var productsWithChooseAdapter: GoodsProductsWithChooseAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_goods_create_product_choose, container, false)

        // Init presenter
        presenter = GoodsCreateProductChoosePresenter(this)

        // Init backBtn
        backBtn = view.findViewById(R.id.create_product_choose_back_btn)

        // Init recyclerGoods
        recyclerGoods = view.findViewById(R.id.create_product_choose_recycler_goods)

        // Init searchEt
        searchEt = view.findViewById(R.id.create_product_choose_search_et)

        // Init searchBtn
        searchBtn = view.findViewById(R.id.create_product_choose_search_btn)

        // Empty list tv
        emptyList = view.findViewById(R.id.create_product_choose_empty_list_tv)

        // Loading bar
        loadingBar = view.findViewById(R.id.loading_bar)

        // Create new btn
        createNewBtn = view.findViewById(R.id.create_product_choose_create_new_btn)

        // Setup recyclerGoods
        recyclerGoods.layoutManager = LinearLayoutManager(requireContext())

        // Adapter
        productsWithChooseAdapter = GoodsProductsWithChooseAdapter(products, requireContext(), OrientationHelper.linearOrientation)

        // Bind adapter
        recyclerGoods.adapter = productsWithChooseAdapter

        // Click listeners
        productsWithChooseAdapter.setOnProductClickListener(object : GoodsProductsWithChooseAdapter.OnProductClickListener {
            // The position comes from the adapter and indexes this fragment's products list, the
            // same object the adapter was given, so a row maps to the same item here.
            override fun onProductClick(position: Int) {
                // Create bundle
                val bundle: Bundle = Bundle()
                bundle.putLong("product_id", products[position].id)
                findNavController().navigate(R.id.goodsProductInfoFragment, bundle)
            }
        })
        productsWithChooseAdapter.setOnChooseClickListener(object : GoodsProductsWithChooseAdapter.OnChooseClickListener {
            override fun onChooseClick(position: Int) {
                // Bundle
                val bundle: Bundle = Bundle()
                // The chosen product's id goes in the bundle under "product_id", the same key the
                // product click uses for the info screen.
                bundle.putLong("product_id", products[position].id)

                // Action
                findNavController().navigate(R.id.action_goodsCreateProductChooseFragment_to_goodsAddProductInfoFragment, bundle)
            }
        })

        // Create new btn
        createNewBtn.setOnClickListener {
            findNavController().navigate(R.id.action_goodsCreateProductChooseFragment_to_goodsCreateNewAlertFragment)
        }

        // Search btn
        searchBtn.setOnClickListener {
            // Get keyword
            val keyword: String = searchEt.text.toString()

            // Blank or whitespace-only input sends no request and leaves the current rows and
            // message as they are. The untrimmed keyword is sent, so " tea " is passed with its
            // spaces.
            if (keyword.trim().isNotEmpty()) {
                presenter.search(keyword, page)
            }
        }

        // Back btn
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The shared list is cleared and refilled instead of reassigned, because the adapter keeps
     * this same list object; a new list would not reach it. An empty result list here still hides
     * the message, so only showEmptyList shows it.
     */
    override fun showProducts(products: List<GoodsProductPosterModel>) {
        // Clear list
        this.products.clear()

        // Add products
        this.products.addAll(products)

        // Notify adapter it has been changed
        productsWithChooseAdapter.notifyDataSetChanged()

        // Hide emptyList
        emptyList.visibility = View.GONE
    }

    /**
     * The message is shown and the rows of an earlier search are taken off.
     */
    override fun showEmptyList() {
        this.products.clear()
        productsWithChooseAdapter.notifyDataSetChanged()
        // Show emptyList
        emptyList.visibility = View.VISIBLE
    }

    /**
     * The presenter's text is shown after "Error: " in a short toast; the list and the empty
     * message stay as they were.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * These calls only toggle the bar's visibility; nothing here disables the search button, so a
     * second search can start while one is loading.
     */
    override fun startLoading() {
        // Show loading bar
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        // Hide loading bar
        loadingBar.visibility = View.GONE
    }
}
