/*
 * Lists the company's sale points in a RecyclerView and opens a bottom sheet for adding new ones.
 * The list lives in the companion object, so every instance of the fragment shares one ArrayList,
 * which outlives each view; the adapter wraps that same list. When the sheet reports a save, the
 * adapter is told that the whole data set changed, which only works if salePoints already holds
 * the new entry by then.
 */
package com.beldalin.business.fragments.drawer.info_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.SalePointAdapter
import com.beldalin.business.fragments.bottom_sheet.AddNewSalePointBottomSheet
import com.beldalin.business.models.SalePointModel

class CompanyAddressFragment : Fragment() {

    private lateinit var recyclerSalePoints: RecyclerView
    private lateinit var addSalePointBtn: MaterialButton
    private var sameDeliveryAddress = false

    lateinit var salePointsAdapter: SalePointAdapter

    companion object {
        /**
         * As a companion value, this list keeps its entries while the process lives, even after
         * the fragment and its view are recreated.
         */
        val salePoints = ArrayList<SalePointModel>()
    }


    private val REQUEST_IMAGE_CAPTURE = 111
    private val REQUEST_IMAGE_PICK = 112

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_company_address, container, false)

        addSalePointBtn = rootView.findViewById(R.id.juridical_reg_two_send_btn)

        recyclerSalePoints =
            rootView.findViewById(R.id.personal_area_address_recycler_sale_points)
        recyclerSalePoints.layoutManager = LinearLayoutManager(requireContext())
        salePointsAdapter = SalePointAdapter(salePoints)
        recyclerSalePoints.adapter = salePointsAdapter

        addSalePointBtn.setOnClickListener {
            val bottomSheet = AddNewSalePointBottomSheet()

            bottomSheet.show(childFragmentManager, "Add new")
            // The listener is attached after show(), while the sheet's fragment transaction is
            // still pending, so it is in place before the user can press save.
            bottomSheet.setOnSaveClickListener(object : AddNewSalePointBottomSheet.OnSaveClickListener {
                override fun onSaveClick() {
                    // With no position given, every visible row is rebound from salePoints.
                    salePointsAdapter.notifyDataSetChanged()
                }
            })
        }

        return rootView
    }
}
