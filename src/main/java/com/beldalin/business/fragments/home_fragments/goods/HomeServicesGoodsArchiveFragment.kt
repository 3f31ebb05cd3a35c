/*
 * Lists the seller's archived goods offers in a vertical list and opens the tapped one in the
 * product editor, through the same action the active tab uses. Each onCreateView binds a new
 * presenter to this fragment and requests a page. Results return through the view callbacks:
 * showProducts fills the list, and showEmptyList or showError cover the rest. The presenter is
 * disposed together with the view.
 */
package com.beldalin.business.fragments.home_fragments.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.GoodsProductsAdapter
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.presenters.goods.HomeServicesGoodsArchivePresenter
import com.beldalin.business.views.goods.HomeServicesGoodsArchiveView
import com.beldalin.business.helpers.OrientationHelper

/**
 * Archive tab of the Mall home pager: the seller's offers. A click on an offer opens it for
 * editing (GoodsAddProductFragment with its way_to_buy_id).
 */
class HomeServicesGoodsArchiveFragment: Fragment(), HomeServicesGoodsArchiveView {

    private lateinit var recyclerProducts: RecyclerView
    private lateinit var presenter: HomeServicesGoodsArchivePresenter
    private lateinit var productsAdapter: GoodsProductsAdapter

    private lateinit var emptyMessageTv: TextView

    /**
     * Never reassigned, so the request is always for page 1.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_goods_archive, container, false)

        presenter = HomeServicesGoodsArchivePresenter(this)

        recyclerProducts = view.findViewById(R.id.home_services_goods_archive_recycler_products)
        emptyMessageTv = view.findViewById(R.id.home_services_goods_archive_empty_message_tv)
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())

        presenter.loadCourses(page)

        return view
    }

    /**
     * Though named courses, the parameter holds products; a fresh adapter over it replaces the
     * previous one on every call.
     */
    override fun showProducts(courses: List<GoodsProductPosterModel>) {
        emptyMessageTv.visibility = View.GONE
        productsAdapter = GoodsProductsAdapter(courses, requireContext(), OrientationHelper.linearOrientation)
        recyclerProducts.adapter = productsAdapter
        productsAdapter.setOnProductClickListener(object : GoodsProductsAdapter.OnProductClickListener {
            override fun onProductClick(position: Int) {
                val product = courses[position]
                // The editor receives the product_id, way_to_buy_id and article of the tapped
                // item, looked up by position in the list given to this call. With four items,
                // position 3 sends the last one's values.
                val bundle = bundleOf("product_id" to product.id, "way_to_buy_id" to product.wayToBuyId, "article" to product.article)
                findNavController().navigate(R.id.action_homeServicesGoodsFragment_to_goodsAddProductFragment, bundle)
            }
        })
    }

    /**
     * Only the message changes; the list already shown, if any, is left in the recycler.
     */
    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Loading start and end show nothing.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }
}
