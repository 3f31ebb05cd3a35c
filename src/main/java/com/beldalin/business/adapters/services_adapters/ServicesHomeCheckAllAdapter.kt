/*
 * Shows products, each row with an image, a price in rubles, a star rating, a vote count and a
 * cart control. The "to cart" button swaps itself for a minus, count and plus stepper, and the
 * count is kept in the view holder rather than in the product. bind resets the count and the
 * controls each time, so the chosen count does not survive rebinding or recycling. A tap elsewhere
 * on the row passes its adapter position to an optional listener set through
 * setOnProductClickListener.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.ProductModel
import com.squareup.picasso.Picasso

class ServicesHomeCheckAllAdapter(private val products:List<ProductModel>)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var onProductClickListener:OnProductClickListener?=null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener)
    {
        this.onProductClickListener=onProductClickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view:View= LayoutInflater.from(parent.context).inflate(R.layout.services_check_all_recycler_item,parent,false)
        return CheckAllViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder)
        {
            is CheckAllViewHolder->holder.bind(products[position])
        }
    }

    inner class CheckAllViewHolder(view:View):RecyclerView.ViewHolder(view)
    {
        private val image:ShapeableImageView=itemView.findViewById(R.id.check_all_product_product_image)
        private val price:TextView=itemView.findViewById(R.id.check_all_product_product_price)
        private val name:TextView=itemView.findViewById(R.id.check_all_product_product_name)
        private val rating:RatingBar=itemView.findViewById(R.id.check_all_product_product_rating)
        private val voteCount:TextView=itemView.findViewById(R.id.check_all_product_product_vote_count)
        private val reduceTv:TextView=itemView.findViewById(R.id.check_all_product_product_count_reduce)
        private val countTv:TextView=itemView.findViewById(R.id.check_all_product_product_count)
        private val addTv:TextView=itemView.findViewById(R.id.check_all_product_product_count_add)
        private val toCartBtn:Button=itemView.findViewById(R.id.check_all_product_product_to_cart_btn)
        /**
         * The count belongs to the holder and is shared by whichever product is currently bound to
         * it, not stored per product.
         */
        private var count=0
        fun bind(product: ProductModel)
        {
            Picasso.get().load(product.imageRes).placeholder(R.color.place_holder_color).into(image)
            // A price of 150 is shown as "150₽".
            price.text="${product.price}₽"
            name.text=product.name
            rating.rating=product.voteAvg.toFloat()
            // A vote count of 12 is shown as "12 отзывов".
            voteCount.text="${product.voteCount} отзывов"

            // A recycled row starts over with the button shown and the stepper hidden at 0.
            count=0
            countTv.text=count.toString()
            reduceTv.visibility=View.INVISIBLE
            countTv.visibility=View.INVISIBLE
            addTv.visibility=View.INVISIBLE
            toCartBtn.visibility=View.VISIBLE

            // Opening the stepper does not change count, so it shows 0 until plus is tapped.
            toCartBtn.setOnClickListener {
                reduceTv.visibility=View.VISIBLE
                countTv.visibility=View.VISIBLE
                addTv.visibility=View.VISIBLE
                toCartBtn.visibility=View.INVISIBLE
            }

            reduceTv.setOnClickListener {
                // count is decremented before display, so from 2 a tap shows 1 and the stepper
                // stays open.
                countTv.text=(--count).toString()

                // Going from 1 to 0 hides the stepper and brings the button back.
                if (count<1)
                {
                    reduceTv.visibility=View.INVISIBLE
                    countTv.visibility=View.INVISIBLE
                    addTv.visibility=View.INVISIBLE
                    toCartBtn.visibility=View.VISIBLE
                    // Clamps count to 0, so the next plus tap after the stepper reopens starts
                    // again at 1.
                    count=0
                }
            }

            addTv.setOnClickListener {
                // count is incremented before display and has no upper limit.
                countTv.text=(++count).toString()
            }

            // The button and stepper views handle their own taps, so only taps on the rest of the
            // row reach this handler.
            itemView.setOnClickListener {
                if(onProductClickListener!=null)
                {
                    onProductClickListener!!.onProductClick(adapterPosition)
                }
            }
        }
    }

    interface OnProductClickListener
    {
        fun onProductClick(position:Int)
    }
}
