/*
 * Shows a company's details in four TextViews and fills the general director's name from the
 * "general_director" fragment argument. Three check methods use the same pattern: a rule on the
 * field's text picks a normal or an error background drawable, and the method returns whether the
 * rule passed. The fields are bound in onCreateView, so any check needs that to have run first.
 */
package com.beldalin.business.fragments.drawer.info_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beldalin.business.R

class CompanyFragment : Fragment() {

    private lateinit var companyName: TextView
    private lateinit var generalDirector: TextView
    private lateinit var binIin: TextView
    private var spinnerArrayAdapter: ArrayAdapter<CharSequence>? = null
    private lateinit var typeOfProperty: TextView

    private var withNds = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_personal_area_company, container, false)

        companyName = rootView.findViewById(R.id.juridical_reg_three_company_name)
        generalDirector = rootView.findViewById(R.id.juridical_reg_three_general_director)
        binIin = rootView.findViewById(R.id.juridical_reg_three_bin_iin)
        typeOfProperty = rootView.findViewById(R.id.juridical_reg_three_type_of_property)

        // With no arguments or no such key, the text is set to null, and the TextView then shows
        // nothing.
        generalDirector.text = arguments?.getString("general_director")

        return rootView
    }

    private fun checkCompanyName(): Boolean {
        if (companyName.text.length > 0) {
            companyName.setBackgroundResource(R.drawable.et_drawable_login)
            return true
        } else {
            companyName.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun checkGeneralDirector(): Boolean {
        // Splitting on single spaces requires at least two parts, so "A B" passes and a single
        // word fails.
        if (generalDirector.text.split(" ").size > 1) {
            generalDirector.setBackgroundResource(R.drawable.et_drawable_login)
            return true
        } else {
            generalDirector.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun checkBinIin(): Boolean {
        // Only the length is tested: any 12 characters pass, and 11 or 13 fail.
        if (binIin.text.length == 12) {
            binIin.setBackgroundResource(R.drawable.et_drawable_login)
            return true
        } else {
            binIin.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }
}
