/*
 * Plays a 300 ms slide-out-right animation on a row, then removes its item from the backing list
 * and refreshes the adapter once that time has passed.
 */
package com.beldalin.business.helpers

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

object DeleteRecyclerItem {
    fun deleteItemSlideRight(recyclerView: RecyclerView, rowView: View, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, dataSource: MutableList<*>, position: Int) {
        val slideAnimation: Animation = AnimationUtils.loadAnimation(
            recyclerView.context,
            android.R.anim.slide_out_right
        ).apply {
            duration = 300
        }

        rowView.startAnimation(slideAnimation)

        // The item is captured now and found again after the delay, so the right element is
        // removed even if the list shifted; an out-of-range position removes nothing.
        val item = dataSource.getOrNull(position)

        Handler().postDelayed({
            val index = if (item != null) dataSource.indexOf(item) else -1
            if (index >= 0) {
                dataSource.removeAt(index)
                adapter.notifyDataSetChanged()
            }
        }, slideAnimation.duration)
    }
}
