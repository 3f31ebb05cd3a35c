/*
 * Shows the orders of one course, reading a title and a "way_to_buy_id" from the fragment
 * arguments. It fetches the first page of orders for UserHelper's id, then fetches each order's
 * details and keeps only the orders whose details list that id. Kept orders are appended to the
 * list the adapter was built on, on the main thread. Tapping a row opens a dialog whose button
 * changes its own text on the first tap and closes the dialog on the second.
 */
package com.beldalin.business.fragments.professions_fragments.orders

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseOrderAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.education_models.EducationOrdersListModel
import com.beldalin.business.network.RetrofitCommon
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsCourseOrdersFragment : Fragment() {

    // ui
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var recyclerOrders: RecyclerView

    private lateinit var ordersAdapter: EducationCourseOrderAdapter
    /**
     * Held only so onDestroyView can cancel the list and details requests.
     */
    private var ordersDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ui init
        val root = inflater.inflate(R.layout.fragment_education_course_orders, container, false)
        backBtn = root.findViewById(R.id.education_course_orders_back_btn)
        toolbarTitleTv = root.findViewById(R.id.education_course_orders_toolbar_title_tv)
        recyclerOrders = root.findViewById(R.id.education_course_orders_recycler_orders)

        // arguments
        val title = arguments?.getString("title")

        // ui components
        toolbarTitleTv.text = title

        // recycler
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps this same instance, so the subscription fills the adapter's data by
        // appending here.
        val orders = mutableListOf<EducationOrdersListModel>()
        ordersAdapter = EducationCourseOrderAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        // The teacher's orders, each kept when its details hold this course ("way_to_buy_id").
        val service = RetrofitCommon.professionsService
        // Bundle.getLong returns 0 when the key is absent, so this is null only when the fragment
        // has no arguments at all.
        val wayToBuyId = arguments?.getLong("way_to_buy_id")
        // concatMap requests one order's details at a time, so kept orders stay in list order, and
        // toList emits once, after every details call has finished; the network work runs on the
        // io scheduler.
        ordersDisposable = service.getOrdersList(UserHelper.token, UserHelper.id, 1)
            .flatMapIterable { it }
            .concatMap { order -> service.getOrderDetails(UserHelper.token, order.id).filter { wayToBuyId in it.waysToBuys }.map { order } }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                orders.addAll(list)
                // The whole list is redrawn because items went straight into the backing list.
                ordersAdapter.notifyDataSetChanged()
            }) { e -> Toast.makeText(requireContext(), "Error: $e", Toast.LENGTH_SHORT).show() }

        ordersAdapter.setOnCourseOrderClickListener(object : EducationCourseOrderAdapter.OnCourseOrderClickListener {
            override fun onCourseOrderClick(position: Int) {
                val congratulationLayout = LayoutInflater.from(requireContext()).inflate(R.layout.alert_education_order_detail, null)
                val alertTv = congratulationLayout.findViewById<TextView>(R.id.alert_education_order_detail_alert_tv)
                val sendBtn = congratulationLayout.findViewById<MaterialButton>(R.id.alert_education_order_detail_send_btn)

                val alertDialog = AlertDialog.Builder(requireContext()).setView(congratulationLayout).show()
                // The window background is made transparent so only the inflated layout's own
                // shape shows.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The first tap only rewrites the message, its color and the button text, and
                // swaps in a new listener so the next tap dismisses the dialog.
                sendBtn.setOnClickListener {
                    sendBtn.text = "Закрыть"
                    sendBtn.setOnClickListener {
                        alertDialog.dismiss()
                    }

                    alertTv.text = "Поздравительное письмо отправлено"
                    alertTv.setTextColor(resources.getColor(R.color.color_education_green))
                }
            }
        })

        // back
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return root
    }

    override fun onDestroyView() {
        // Disposing keeps the subscribe callbacks, which call requireContext and notify the
        // adapter, from running after the view is gone.
        ordersDisposable?.dispose()
        ordersDisposable = null
        super.onDestroyView()
    }

}
