/*
 * Shows one education order: its number, order date, payment status, item count, price totals and
 * the products it contains. onCreateView binds the views and asks the presenter to load the order
 * named by the "order_id" argument. The presenter answers with showOrder, which then asks the
 * presenter for the order's products, and those arrive through showProducts. Both pairs of loading
 * callbacks are empty, so no progress indicator is shown, and errors appear as a short toast.
 */
package com.beldalin.business.fragments.home_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationOrderProductAdapter
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.education_models.EducationOrderModel
import com.beldalin.business.presenters.education.EducationOrderDetailsPresenter
import com.beldalin.business.views.education.EducationOrderDetailsView
import java.util.Date

class EducationOrderDetailsFragment : Fragment(), EducationOrderDetailsView {

    private lateinit var backBtn: ImageView
    private lateinit var orderIdTv: TextView
    private lateinit var orderedTimeTv: TextView
    private lateinit var paymentStatusTv: TextView
    private lateinit var downloadInvoiceTv: TextView
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var productsCountTv: TextView
    private lateinit var productsPriceTv: TextView
    private lateinit var totalPriceTv: TextView
    private lateinit var productsAdapter: EducationOrderProductAdapter

    private lateinit var presenter: EducationOrderDetailsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_education_order_details, container, false)

        presenter = EducationOrderDetailsPresenter(this)

        backBtn = v.findViewById(R.id.education_order_details_back_btn)
        orderIdTv = v.findViewById(R.id.education_order_details_order_id_tv)
        orderedTimeTv = v.findViewById(R.id.education_order_details_ordered_time_tv)
        paymentStatusTv = v.findViewById(R.id.education_order_details_payment_status_tv)
        downloadInvoiceTv = v.findViewById(R.id.education_order_details_download_invoice_tv)
        recyclerProducts = v.findViewById(R.id.education_order_details_recycler_products)
        productsCountTv = v.findViewById(R.id.education_order_details_products_count_tv)
        productsPriceTv = v.findViewById(R.id.education_order_details_products_price_tv)
        totalPriceTv = v.findViewById(R.id.education_order_details_total_price_tv)

        // The layout manager is set once here, so showProducts only has to swap in an adapter.
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // orderId is nullable. A missing arguments bundle passes null to loadOrder, while a bundle
        // without the key yields 0.
        val orderId = arguments?.getLong("order_id")
        presenter.loadOrder(orderId)

        return v
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showOrder(order: EducationOrderModel) {
        // The product request starts from the order's waysToBuys before the header fields are
        // filled, so showProducts may arrive at any point after this call.
        presenter.loadProducts(order.waysToBuys)
        orderIdTv.text = "#${order.id}"

        // order.time is taken as milliseconds since the epoch. The fields read below use the
        // device's default time zone and are printed without zero padding.
        val date = Date(order.time)
        // Date keeps the month zero-based and the year as an offset from 1900
        orderedTimeTv.text = "${date.date}.${date.month + 1}.${date.year + 1900}"

        // Only the exact string "BOUGHT" shows the paid label in green; any other status value
        // falls through to the cancelled label in red.
        if (order.status == "BOUGHT") {
            paymentStatusTv.text = "ОПЛАЧЕН"
            paymentStatusTv.setTextColor(requireContext().getColor(R.color.green_color))
        } else {
            paymentStatusTv.text = "ОТМЕНЕН"
            paymentStatusTv.setTextColor(requireContext().getColor(R.color.red))
        }

        productsCountTv.text = "${order.productCount} шт."

        // CurrencyHelper writes the amount, formatted with the order's currency, into the given
        // view; both views here receive order.totalPrice.
        CurrencyHelper.toTextView(productsPriceTv, order.totalPrice, order.currency)
        CurrencyHelper.toTextView(totalPriceTv, order.totalPrice, order.currency)
    }

    override fun startProductsLoading() {
    }

    override fun endProductsLoading() {
    }

    override fun showProducts(products: List<EducationProductPosterModel>) {
        // A new adapter is built for each product list that is delivered.
        productsAdapter = EducationOrderProductAdapter(products)
        recyclerProducts.adapter = productsAdapter
    }

}
