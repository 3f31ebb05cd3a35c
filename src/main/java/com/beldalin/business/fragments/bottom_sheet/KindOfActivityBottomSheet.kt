/*
 * Presents five kinds of business activity (goods, education, professions, vacancies and services)
 * as tappable rows in a bottom sheet. Each row's click handler looks up a string resource, hands
 * that text to the single registered listener and then dismisses the sheet. A row tap with no
 * listener set only closes the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class KindOfActivityBottomSheet : BottomSheetDialogFragment() {
     private lateinit var goodsLinear : LinearLayout
     private lateinit var educationLinear : LinearLayout
     private lateinit var professionsLinear : LinearLayout
     private lateinit var vacanciesLinear : LinearLayout
     private lateinit var servicesLinear : LinearLayout

     /**
      * Null until setOnActivityClickListener is called; only the most recently set listener is
      * kept.
      */
     private var onActivityClickListener: OnActivityClickListener? = null
     fun setOnActivityClickListener(onActivityClickListener: OnActivityClickListener){
         this.onActivityClickListener = onActivityClickListener
     }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // Inflate the layout for this fragment
         val view = inflater.inflate(R.layout.bottom_sheet_kind_of_activity, container, false)
         goodsLinear = view.findViewById(R.id.goods_linear)
         educationLinear = view.findViewById(R.id.education_linear)
         professionsLinear = view.findViewById(R.id.professions_linear)
         vacanciesLinear= view.findViewById(R.id.vacancies_linear)
         servicesLinear = view.findViewById(R.id.services_linear)

         // The value passed is the resolved text of the resource, not its id, so it follows the
         // app's current language; the goods row, for example, reports whatever
         // R.string.become_a_seller holds in the active locale.
         goodsLinear.setOnClickListener {
             onActivityClickListener?.onActivityClick(getString(R.string.become_a_seller))
             dismiss()
         }
         educationLinear.setOnClickListener {
             onActivityClickListener?.onActivityClick(getString(R.string.become_a_teacher_education))
             dismiss()
         }
         professionsLinear.setOnClickListener {
             onActivityClickListener?.onActivityClick(getString(R.string.become_a_teacher_professions))
             dismiss()
         }
         vacanciesLinear.setOnClickListener {
             onActivityClickListener?.onActivityClick(getString(R.string.post_a_vacancy))
             dismiss()
         }
         servicesLinear.setOnClickListener {
             onActivityClickListener?.onActivityClick(getString(R.string.post_a_order))
             dismiss()
         }

         return view
     }

    /**
     * Receives the chosen row's label as title; the two teacher rows differ only by their separate
     * string resources.
     */
    interface OnActivityClickListener{
        fun onActivityClick(title: String)
    }
}
