/*
 * Lists service types, each row with an image, the service name, a worker count and an order
 * button. The orientation passed to the constructor picks one of three item layouts in
 * onCreateViewHolder, so every row of one adapter shares one layout. One holder class serves all
 * three layouts, so each layout must contain the same four view ids. A tap on the order button
 * passes the row's adapter position to an optional listener set through setOnOrderClickListener.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServiceTypeModel
import com.beldalin.business.helpers.OrientationHelper
import com.squareup.picasso.Picasso

/**
 * orientation is compared against OrientationHelper's constants, and any value that matches
 * neither falls back to the single layout.
 */
class ServicesFreelancersAdapter(private val services:List<ServiceTypeModel>,private val orientation:Int)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onOrderClickListener:OnOrderClickListener?=null

    fun setOnOrderClickListener(onOrderClickListener: OnOrderClickListener)
    {
        this.onOrderClickListener=onOrderClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 selects the grid item layout, 2 the linear one, anything else the single one
        val view:View=when(orientation)
        {
            OrientationHelper.gridOrientation->{
                LayoutInflater.from(parent.context).inflate(R.layout.services_check_all_product_item_grid,parent,false)
            }
            OrientationHelper.linearOrientation->{
                LayoutInflater.from(parent.context).inflate(R.layout.services_check_all_product_item_linear,parent,false)
            }
            else ->{
                LayoutInflater.from(parent.context).inflate(R.layout.services_check_all_product_item_single,parent,false)
            }
        }

        // findViewById results are assigned to non-null properties, so a layout missing one of the
        // ids makes creating the holder throw.
        return CheckAllProductsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder)
        {
            is CheckAllProductsViewHolder->holder.bind(services[position])
        }
    }

    inner class CheckAllProductsViewHolder(view:View):RecyclerView.ViewHolder(view)
    {
        private val image:ShapeableImageView=itemView.findViewById(R.id.check_all_product_service_image)
        private val name:TextView=itemView.findViewById(R.id.check_all_product_service_name_tv)
        private val freelancersCount:TextView=itemView.findViewById(R.id.check_all_product_freelancers_count_tv)
        private val orderBtn:MaterialButton=itemView.findViewById(R.id.check_all_product_freelancer_order_btn)

        fun bind(service:ServiceTypeModel)
        {
            // A non-null imageUrl is loaded through Picasso; otherwise imageRes is shown directly
            // as a resource.
            if(service.imageUrl!=null)
            {
                Picasso.get().load(service.imageUrl).placeholder(R.color.place_holder_color).into(image)
            }else
            {
                image.setImageResource(service.imageRes)
            }
            name.text=service.name
            // A count of 12 produces "Количество работников: 12".
            freelancersCount.text="Количество работников: ${service.freelancersCount.toString()}"

            // Only the button reacts to taps, not the whole row. The listener field is read at tap
            // time, and nothing happens while it is unset.
            orderBtn.setOnClickListener {
                if(onOrderClickListener!=null)
                {
                    onOrderClickListener!!.onOrderClick(adapterPosition)
                }
            }
        }
    }

    interface OnOrderClickListener
    {
        fun onOrderClick(position:Int)
    }
}
