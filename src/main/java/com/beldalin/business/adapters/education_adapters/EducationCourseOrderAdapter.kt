/*
 * Shows a list of course orders as RecyclerView rows, each with a fixed image, order number, date,
 * item count, price and status. It reports taps on a row, on accept and on deny by adapter
 * position. Each of the three listeners sits in a nullable field that the click lambdas read at
 * tap time, so the setters work before or after binding. onCreateViewHolder inflates one row
 * layout and onBindViewHolder passes the order at that position to bind. bind rewrites every view
 * and listener, so nothing carries over between recycled rows.
 */
package com.beldalin.business.adapters.education_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.education_models.EducationOrdersListModel

import java.text.SimpleDateFormat
import java.util.Date

class EducationCourseOrderAdapter(
    private val orders: List<EducationOrdersListModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCourseOrderClickListener: OnCourseOrderClickListener? = null
    fun setOnCourseOrderClickListener(onCourseOrderClickListener: OnCourseOrderClickListener) {
        this.onCourseOrderClickListener = onCourseOrderClickListener
    }

    private var onAcceptClickListener: OnAcceptClickListener? = null
    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener
    }

    private var onDenyClickListener: OnDenyClickListener? = null
    fun setOnDenyClickListener(onDenyClickListener: OnDenyClickListener) {
        this.onDenyClickListener = onDenyClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.education_course_order_item, parent, false
        )

        return CourseOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseOrderViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class CourseOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image: ImageView = itemView.findViewById(R.id.education_order_item_image)
        private val orderIdTv: TextView = itemView.findViewById(R.id.education_order_item_id_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.education_order_item_date_tv)
        private val countTv: TextView = itemView.findViewById(R.id.education_order_item_count_tv)
        private val priceTv: TextView = itemView.findViewById(R.id.education_order_item_price_tv)
        private val statusTv: TextView = itemView.findViewById(R.id.education_order_item_status_tv)
        private val acceptTv: TextView =
            itemView.findViewById(R.id.education_course_order_item_accept_tv)
        private val denyTv: TextView =
            itemView.findViewById(R.id.education_course_order_item_deny_tv)

        fun bind(order: EducationOrdersListModel) {
            // Every row loads the same drawable resource, not an image taken from the order.
            OkPicasso.get(itemView.context)
                .load(R.drawable.img_home_education)
                .into(image)

            // The id is prefixed with a hash sign, so id 42 shows as #42.
            orderIdTv.text = "#${order.id}"
            statusTv.text = order.status

            @SuppressLint("SimpleDateFormat")
            val date = Date(order.time)
            // order.time is read as epoch milliseconds. No time zone is set, so the formatter uses
            // the device default, and near midnight the shown day can differ between zones.
            val sdf = SimpleDateFormat("dd.MM.yyyy")
            dateTv.text = sdf.format(date)

            countTv.text = "${order.productCount} шт"

            CurrencyHelper.toTextView(priceTv, order.totalPrice, order.currency)

            // Both action views are set gone on every bind. A GONE view takes no taps, so the
            // accept and deny listeners below only act if something else makes those views
            // visible.
            acceptTv.visibility = View.GONE
            denyTv.visibility = View.GONE

            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time. RecyclerView returns NO_POSITION
                // (-1) if the item was removed before layout caught up, and the listener receives
                // that value unchanged.
                onCourseOrderClickListener?.onCourseOrderClick(bindingAdapterPosition)
            }

            acceptTv.setOnClickListener {
                onAcceptClickListener?.onAcceptClick(bindingAdapterPosition)
            }

            denyTv.setOnClickListener {
                onDenyClickListener?.onDenyClick(bindingAdapterPosition)
            }
        }

    }

    /**
     * All three callbacks receive the adapter position, which the receiver maps back to an order
     * in the list it gave this adapter.
     */
    interface OnCourseOrderClickListener {
        fun onCourseOrderClick(position: Int)
    }

    interface OnAcceptClickListener {
        fun onAcceptClick(position: Int)
    }

    interface OnDenyClickListener {
        fun onDenyClick(position: Int)
    }
}
