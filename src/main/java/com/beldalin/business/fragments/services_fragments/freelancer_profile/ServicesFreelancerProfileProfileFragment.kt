/*
 * Builds the profile tab of a freelancer's page. It finds the freelancer in the shared static list
 * in ServicesFragment by the id held on ServicesFreelancerProfileFragment, then fills the about-me
 * and education text and three lists: portfolio, key skills and certificates. The portfolio starts
 * as one horizontal row, and tapping the show-all text switches it to a two-column grid. Key
 * skills and certificates use wrapping flexbox rows. All of this happens in onCreateView, so the
 * lookup runs again whenever the view is recreated and sees the list as it is at that moment.
 */
package com.beldalin.business.fragments.services_fragments.freelancer_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesCertificatesAdapter
import com.beldalin.business.adapters.services_adapters.ServicesKeySkillAdapter
import com.beldalin.business.adapters.services_adapters.ServicesPortfolioAdapter
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel

class ServicesFreelancerProfileProfileFragment : Fragment() {

    private lateinit var aboutMeTv: TextView
    private lateinit var portfolioLinear: LinearLayout
    private lateinit var recyclerPortfolio: RecyclerView
    private lateinit var showAllTv: TextView
    private lateinit var recyclerKeySkills: RecyclerView
    /**
     * Stays null when no freelancer has the matching id, and then the let block below is skipped
     * entirely.
     */
    private var freelancer: ServicesFreelancerModel? = null
    private lateinit var educationTv: TextView
    private var educationLinear: LinearLayout? = null
    private lateinit var recyclerCertificates: RecyclerView
    private lateinit var certificatesLinear: LinearLayout
    /**
     * These three adapters are assigned only inside the let block, so reading them after a failed
     * lookup throws UninitializedPropertyAccessException.
     */
    private lateinit var portfolioAdapter: ServicesPortfolioAdapter
    private lateinit var keySkillAdapter: ServicesKeySkillAdapter
    private lateinit var certificatesAdapter: ServicesCertificatesAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile_profile, container, false)
        aboutMeTv = view.findViewById(R.id.freelancer_profile_about_me_tv)
        recyclerPortfolio = view.findViewById(R.id.freelancer_profile_recycler_portfolio)
        showAllTv = view.findViewById(R.id.freelancer_profile_show_all_tv)
        recyclerKeySkills = view.findViewById(R.id.freelancer_profile_recycler_key_skills)
        educationTv = view.findViewById(R.id.freelancer_profile_education_tv)
        recyclerCertificates = view.findViewById(R.id.freelancer_profile_recycler_certificates)
        // The id is the one the hosting profile screen took from its "freelancer_id" argument;
        // with no match the lists below stay empty.
        freelancer = ServicesFragment.freelancers.find {
            it.id == ServicesFreelancerProfileFragment.freelancerId
        }

        aboutMeTv.text = freelancer?.aboutMe

        educationTv.text = "${freelancer?.educationType} - ${freelancer?.education}"

        // Adapters and layout managers are attached only for a found freelancer; otherwise the
        // three recycler views have neither and show nothing.
        freelancer?.let {
            portfolioAdapter = ServicesPortfolioAdapter(it.portfolios)
            recyclerPortfolio.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerPortfolio.adapter = portfolioAdapter
            // The click hides the show-all text and swaps only the layout manager, so the same
            // adapter and items are simply rearranged.
            showAllTv.run {
                this.setOnClickListener {
                    this.visibility = View.GONE
                    // Two columns per row: five portfolio items, for example, become rows of 2, 2
                    // and 1.
                    recyclerPortfolio.layoutManager = GridLayoutManager(requireContext(), 2)
                }
            }
            keySkillAdapter = ServicesKeySkillAdapter(freelancer?.keySkills!!)
            val keySkillsLayoutManager = FlexboxLayoutManager(requireContext())
            // ROW with WRAP places skills left to right and starts a new line when the next one no
            // longer fits the width.
            keySkillsLayoutManager.flexDirection = FlexDirection.ROW
            keySkillsLayoutManager.flexWrap = FlexWrap.WRAP
            recyclerKeySkills.layoutManager = keySkillsLayoutManager
            recyclerKeySkills.adapter = keySkillAdapter
            certificatesAdapter = ServicesCertificatesAdapter(freelancer!!.certificates!!)
            // Certificates get their own manager with the same wrapping setup, because a layout
            // manager can serve only one RecyclerView.
            val certificateLayoutManager = FlexboxLayoutManager(requireContext())
            certificateLayoutManager.flexDirection = FlexDirection.ROW
            certificateLayoutManager.flexWrap = FlexWrap.WRAP
            recyclerCertificates.layoutManager = certificateLayoutManager
            recyclerCertificates.adapter = certificatesAdapter
        }
        return view
    }
}
