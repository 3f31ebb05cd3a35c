/*
 * Shows a company's details: onCreateView inflates the layout, binds four text views and fills the
 * general director from the "general_director" fragment argument. Each check helper tests one
 * field, sets a normal or error background on it and returns whether it passed.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_info_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.beldalin.business.R

class PersonalAreaCompanyFragment : Fragment() {

    private lateinit var typeOfProperty: TextView
    private lateinit var companyName: TextView
    private lateinit var generalDirector: TextView
    private lateinit var binIin: TextView
    private var withNds = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_personal_area_company, container, false)



        companyName = view.findViewById(R.id.juridical_reg_three_company_name)
        generalDirector = view.findViewById(R.id.juridical_reg_three_general_director)
        binIin = view.findViewById(R.id.juridical_reg_three_bin_iin)
        typeOfProperty = view.findViewById(R.id.juridical_reg_three_type_of_property)
        // With no arguments or no such key, the text is set to null, which a TextView shows as
        // empty.
        generalDirector.text = arguments?.getString("general_director")

        return view
    }

    private fun checkCompanyName(): Boolean {
        return if (companyName.text.isNotEmpty()) {
            companyName.setBackgroundResource(R.drawable.et_drawable_login)
            true
        } else {
            companyName.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

    private fun checkGeneralDirector(): Boolean {
        // Splits on single spaces and needs at least two parts: "A B" gives 2 parts and passes,
        // "A" gives 1 and fails. A trailing space, as in "A ", also gives 2 parts, one of them
        // empty.
        return if (generalDirector.text.split(" ").size > 1) {
            generalDirector.setBackgroundResource(R.drawable.et_drawable_login)
            true
        } else {
            generalDirector.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

    private fun checkBinIin(): Boolean {
        // Only the length is checked, so any 12 characters pass and 11 or 13 fail.
        return if (binIin.text.length == 12) {
            binIin.setBackgroundResource(R.drawable.et_drawable_login)
            true
        } else {
            binIin.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }
}
