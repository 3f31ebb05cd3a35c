/*
 * Shows a list of course orders under a toolbar titled from the "title" argument, and opens a
 * detail dialog when an order row is tapped. The adapter starts with an empty list. Inside the
 * dialog the send button works in two steps. The first tap switches the message to a green sent
 * confirmation and rebinds the button. The second tap dismisses the dialog. The back button pops
 * the navigation back stack.
 */
package com.beldalin.business.fragments.goods_fragments.orders

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseOrderAdapter

class GoodsCourseOrdersFragment : Fragment() {
    private lateinit var backBtn : ImageView
    private lateinit var toolbarTitleTv : TextView
    private lateinit var recyclerOrders : RecyclerView
    private lateinit var ordersAdapter: EducationCourseOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_course_orders, container, false)

        backBtn = view.findViewById(R.id.education_course_orders_back_btn)
        toolbarTitleTv = view.findViewById(R.id.education_course_orders_toolbar_title_tv)
        recyclerOrders = view.findViewById(R.id.education_course_orders_recycler_orders)

        // With no arguments or no "title" key this sets null, and the toolbar title shows empty.
        toolbarTitleTv.text = arguments?.getString("title")
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())

        ordersAdapter = EducationCourseOrderAdapter(listOf())
        recyclerOrders.adapter = ordersAdapter

        ordersAdapter.setOnCourseOrderClickListener(object : EducationCourseOrderAdapter.OnCourseOrderClickListener {
            override fun onCourseOrderClick(position: Int) {
                // A fresh layout is inflated on every tap, so each dialog starts with its own text
                // and button state rather than reusing the last one.
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_education_order_detail, null)
                val alertTv : TextView = view.findViewById(R.id.alert_education_order_detail_alert_tv)
                val sendBtn : MaterialButton = view.findViewById(R.id.alert_education_order_detail_send_btn)

                // show() builds and displays the dialog at once. The returned instance is kept so
                // the inner click handler can dismiss it later.
                val dialog = AlertDialog.Builder(requireContext()).setView(view).show()
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The listener replaces itself on the first tap, so the send step runs once per
                // dialog and every later tap only closes it.
                sendBtn.setOnClickListener {
                    sendBtn.text = "Закрыть"
                    sendBtn.setOnClickListener {
                        dialog.dismiss()
                    }
                    alertTv.text = "Поздравительное письмо отправлено"
                    alertTv.setTextColor(resources.getColor(R.color.color_education_green))
                }
            }
        })

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
