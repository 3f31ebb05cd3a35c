/*
 * Shows a set of service categories and opens order creation labelled with the chosen category, or
 * opens the catalog from a separate button. onCreateView inflates the layout, looks up ten
 * category rows and the catalog button, and registers this fragment as the one click listener for
 * all ten rows. onClick maps the clicked view's id to a display title, stores it in a Bundle under
 * the key "title", and navigates with that Bundle. The lateinit fields are assigned only in
 * onCreateView, so nothing may read them before it runs.
 */
package com.beldalin.business.fragments.services_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

/**
 * Implementing View.OnClickListener lets one onClick method serve all ten category rows instead of
 * ten separate lambdas.
 */
class ServicesChooseOrderFragment : Fragment(), View.OnClickListener {

    private lateinit var websiteAndItRelative:RelativeLayout
    private lateinit var mobileRelative:RelativeLayout
    private lateinit var writingRelative:RelativeLayout
    private lateinit var artAndDesignRelative:RelativeLayout
    private lateinit var dataEntryRelative:RelativeLayout
    private lateinit var softwareDevelopmentRelative:RelativeLayout
    private lateinit var salesRelative:RelativeLayout
    private lateinit var businessRelative:RelativeLayout
    private lateinit var localJobsRelative:RelativeLayout
    private lateinit var otherRelative: RelativeLayout
    private lateinit var inCategoryBtn:MaterialButton
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_services_choose_order,container,false)

        websiteAndItRelative = view.findViewById(R.id.choose_order_website_and_it_relative)
        mobileRelative = view.findViewById(R.id.choose_order_mobile_relative)
        writingRelative = view.findViewById(R.id.choose_order_writing_relative)
        artAndDesignRelative = view.findViewById(R.id.choose_order_art_and_design)
        dataEntryRelative = view.findViewById(R.id.choose_order_data_entry)
        softwareDevelopmentRelative = view.findViewById(R.id.choose_order_software_development)
        salesRelative = view.findViewById(R.id.choose_order_sales)
        businessRelative = view.findViewById(R.id.choose_order_business)
        localJobsRelative = view.findViewById(R.id.choose_order_local_jobs)
        otherRelative = view.findViewById(R.id.choose_order_other)
        inCategoryBtn = view.findViewById(R.id.choose_order_catalogs_btn)

        // Each row hands itself to onClick as v, and its id there selects the title.
        websiteAndItRelative.setOnClickListener(this)
        mobileRelative.setOnClickListener(this)
        writingRelative.setOnClickListener(this)
        artAndDesignRelative.setOnClickListener(this)
        dataEntryRelative.setOnClickListener(this)
        softwareDevelopmentRelative.setOnClickListener(this)
        salesRelative.setOnClickListener(this)
        businessRelative.setOnClickListener(this)
        localJobsRelative.setOnClickListener(this)
        otherRelative.setOnClickListener(this)



        // The catalog button has its own lambda and navigates without arguments, so its clicks
        // never reach onClick.
        inCategoryBtn.setOnClickListener {
            findNavController().navigate(R.id.action_servicesChooseOrderFragment_to_servicesCatalogFragment)

        }
        return view
    }

    override fun onClick(v: View?) {
        // A new Bundle is built on every click, so a title from an earlier click cannot carry
        // over.
        val mBundle = Bundle()
        // v is nullable; a null view, or an id not among the ten listed, leaves the Bundle without
        // "title". Example: tapping the sales row sets "title" to "Sales".
        when(v?.id){
            R.id.choose_order_website_and_it_relative ->{
                mBundle.putString("title","Website & IT")
            }
            R.id.choose_order_mobile_relative ->{
                mBundle.putString("title","Mobile")
            }
            R.id.choose_order_writing_relative ->{
                mBundle.putString("title","Writing")
            }
            R.id.choose_order_art_and_design ->{
                mBundle.putString("title","Art & Design")
            }
            R.id.choose_order_data_entry ->{
                mBundle.putString("title","Data entry")
            }
            R.id.choose_order_software_development ->{
                mBundle.putString("title","Software development")
            }
            R.id.choose_order_sales ->{
                mBundle.putString("title","Sales")
            }
            R.id.choose_order_business ->{
                mBundle.putString("title","Business")
            }
            R.id.choose_order_local_jobs ->{
                mBundle.putString("title","Local Jobs")
            }
            R.id.choose_order_other ->{
                mBundle.putString("title","Other")
            }
        }
        // Runs after the when on every click, whichever branch matched, and passes the Bundle as
        // the destination's arguments.
        findNavController().navigate(R.id.action_servicesChooseOrderFragment_to_servicesCreateOrderFragment,mBundle)
    }

}
