/*
 * Fetches a list of orders, keeps those whose details contain the course id from the arguments,
 * and lists them; tapping a row opens a dialog. onCreateView binds the views and gives the adapter
 * an empty list. It then starts one Rx chain that fills that same list once every request has
 * finished. The chain's Disposable is kept so onDestroyView can cancel it.
 */
package com.beldalin.business.fragments.education_courses_fragments.orders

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

/**
 * Screen listing the orders of one course (the "way_to_buy_id" argument); the toolbar title comes
 * from the "title" argument and stays blank when it is absent.
 */
class EducationCourseOrdersFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var ordersAdapter: EducationCourseOrderAdapter
    /**
     * Running load, kept so onDestroyView can cancel it.
     */
    private var ordersDisposable: Disposable? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_education_course_orders, container, false)

        backBtn = view.findViewById(R.id.education_course_orders_back_btn)
        toolbarTitleTv = view.findViewById(R.id.education_course_orders_toolbar_title_tv)
        recyclerOrders = view.findViewById(R.id.education_course_orders_recycler_orders)

        toolbarTitleTv.text = arguments?.getString("title")

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        // Filled later in the success callback; until then the screen shows no rows.
        val orders = mutableListOf<EducationOrdersListModel>()
        ordersAdapter = EducationCourseOrderAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        // The teacher's orders, each kept when its details hold this course.
        val service = RetrofitCommon.educationService
        // Null when there are no arguments; 0 when the arguments lack the key.
        val wayToBuyId = arguments?.getLong("way_to_buy_id")
        // concatMap requests one order's details at a time and keeps the list order; filter drops
        // orders whose details lack the id, and map emits the order itself rather than its
        // details. toList waits for every request, so nothing shows until all finish, and a
        // failure in any request goes to the error toast with no partial list. The network work is
        // subscribed on the io scheduler, and results arrive on the main thread.
        ordersDisposable = service.getOrdersList(UserHelper.token, UserHelper.id, 1)
            .flatMapIterable { it }
            .concatMap { order -> service.getOrderDetails(UserHelper.token, order.id).filter { wayToBuyId in it.waysToBuys }.map { order } }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                orders.addAll(list)
                ordersAdapter.notifyDataSetChanged()
            }) { e -> Toast.makeText(requireContext(), "Error: $e", Toast.LENGTH_SHORT).show() }

        ordersAdapter.setOnCourseOrderClickListener(object : EducationCourseOrderAdapter.OnCourseOrderClickListener{
            override fun onCourseOrderClick(position: Int) {
                val alertView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_education_order_detail,null)
                val alertTv = alertView.findViewById<TextView>(R.id.alert_education_order_detail_alert_tv)
                val button = alertView.findViewById<MaterialButton>(R.id.alert_education_order_detail_send_btn)
                // show() builds and displays the dialog at once, and the transparent window
                // background leaves only the inflated layout visible. The first button press
                // changes the label and message, turns the text green and replaces the listener,
                // so the second press dismisses the dialog.
                val dialog = AlertDialog.Builder(requireContext()).setView(alertView).show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                button.setOnClickListener {
                    button.text = "Закрыть"
                    button.setOnClickListener {
                        dialog.dismiss()
                    }
                    alertTv.text = "Поздравительное письмо отправлено"
                    alertTv.setTextColor(resources.getColor(R.color.color_education_green))
                }
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        return view
    }

    /**
     * Cancelling here keeps the callbacks, which call requireContext and touch the adapter, from
     * running after the view is gone.
     */
    override fun onDestroyView() {
        ordersDisposable?.dispose()
        ordersDisposable = null
        super.onDestroyView()
    }

}
