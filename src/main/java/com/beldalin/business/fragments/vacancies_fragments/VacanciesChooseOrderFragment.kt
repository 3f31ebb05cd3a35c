/*
 * Shows a screen of ten job-category rows and a catalog button, and leads the user from it to one
 * of two navigation destinations. onCreateView inflates the layout, keeps each row and the button
 * in lateinit fields, and wires their click handlers. The fragment itself listens to all ten rows,
 * so onClick turns the clicked row's view id into a "title" string in a Bundle and sends it to the
 * order-creation destination. The catalog button has its own handler and carries no arguments.
 */
package com.beldalin.business.fragments.vacancies_fragments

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
 * One listener instance serves every category row, so onClick tells them apart by view id alone.
 */
class VacanciesChooseOrderFragment : Fragment(), View.OnClickListener {
    private lateinit var websiteAndItRelative: RelativeLayout
    private lateinit var mobileRelative: RelativeLayout
    private lateinit var writingRelative: RelativeLayout
    private lateinit var artAndDesignRelative: RelativeLayout
    private lateinit var dataEntryRelative: RelativeLayout
    private lateinit var softwareDevelopmentRelative: RelativeLayout
    private lateinit var salesRelative: RelativeLayout
    private lateinit var businessRelative: RelativeLayout
    private lateinit var localJobsRelative: RelativeLayout
    private lateinit var otherRelative: RelativeLayout
    /**
     * This button gets a lambda rather than the shared onClick, so it never reaches the title
     * mapping below.
     */
    private lateinit var inCategoryBtn: MaterialButton
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val v: View = inflater.inflate(R.layout.fragment_services_choose_order, container, false)
        this.websiteAndItRelative =
            v.findViewById(R.id.choose_order_website_and_it_relative)
        this.mobileRelative =
            v.findViewById(R.id.choose_order_mobile_relative)
        this.writingRelative =
            v.findViewById(R.id.choose_order_writing_relative)
        this.artAndDesignRelative =
            v.findViewById(R.id.choose_order_art_and_design)
        this.dataEntryRelative =
            v.findViewById(R.id.choose_order_data_entry)
        this.softwareDevelopmentRelative =
            v.findViewById(R.id.choose_order_software_development)
        this.salesRelative =
            v.findViewById(R.id.choose_order_sales)
        this.businessRelative =
            v.findViewById(R.id.choose_order_business)
        this.localJobsRelative =
            v.findViewById(R.id.choose_order_local_jobs)
        this.otherRelative =
            v.findViewById(R.id.choose_order_other)
        this.inCategoryBtn =
            v.findViewById(R.id.choose_order_catalogs_btn)

        // Each of these ten rows routes its taps into onClick below; a row left out here would not
        // respond.
        this.websiteAndItRelative.setOnClickListener(this)
        this.mobileRelative.setOnClickListener(this)
        this.writingRelative.setOnClickListener(this)
        this.artAndDesignRelative.setOnClickListener(this)
        this.dataEntryRelative.setOnClickListener(this)
        this.softwareDevelopmentRelative.setOnClickListener(this)
        this.salesRelative.setOnClickListener(this)
        this.businessRelative.setOnClickListener(this)
        this.localJobsRelative.setOnClickListener(this)
        this.otherRelative.setOnClickListener(this)
        // Navigates to the catalog with no Bundle, unlike the category rows.
        inCategoryBtn.setOnClickListener {
            findNavController().navigate(R.id.action_servicesChooseOrderFragment_to_servicesCatalogFragment)
        }

        return v
    }

    override fun onClick(v: View?) {
        // Starts empty and gets exactly one "title" entry for any of the ten registered rows.
        val b = Bundle()
        // With no else branch, an unmatched or null view leaves the Bundle empty, yet navigation
        // below still runs.
        when (v?.id) {
            // For example, tapping the first row sends "Website & IT" under the key "title".
            R.id.choose_order_website_and_it_relative -> b.putString("title", "Website & IT")
            R.id.choose_order_mobile_relative -> b.putString("title", "Mobile")
            R.id.choose_order_writing_relative -> b.putString("title", "Writing")
            R.id.choose_order_art_and_design -> b.putString("title", "Art & Design")
            R.id.choose_order_data_entry -> b.putString("title", "Data entry")
            R.id.choose_order_software_development -> b.putString("title", "Software development")
            R.id.choose_order_sales -> b.putString("title", "Sales")
            R.id.choose_order_business -> b.putString("title", "Business")
            R.id.choose_order_local_jobs -> b.putString("title", "Local Jobs")
            R.id.choose_order_other -> b.putString("title", "Other")
        }
        // Every category uses the same action, so the destination can only tell them apart by the
        // "title" argument.
        findNavController().navigate(
            R.id.action_servicesChooseOrderFragment_to_servicesCreateOrderFragment,
            b
        )
    }

}
