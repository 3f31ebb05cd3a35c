/*
 * Builds the profile tab for one freelancer by inflating its layout, finding the freelancer in the
 * shared VacanciesFragment.freelancers list by matching
 * VacanciesFreelancerProfileFragment.freelancerId, and filling the about-me and education text
 * from that record. It then wires three RecyclerViews (portfolio, key skills and certificates) to
 * adapters built over the freelancer's own lists. Both shared values are read once in
 * onCreateView, so they must be set before this view is created. The portfolio starts as a
 * horizontal strip and becomes a two-column grid after the show-all link is tapped.
 */
package com.beldalin.business.fragments.vacancies_fragments.freelancer_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel

/**
 * Profile tab for the freelancer whose id is in VacanciesFreelancerProfileFragment.freelancerId,
 * looked up in the shared VacanciesFragment.freelancers list.
 */
class VacanciesFreelancerProfileProfileFragment : Fragment() {
    private lateinit var aboutMeTv: TextView
    private lateinit var recyclerPortfolio: RecyclerView
    private lateinit var showAllTv: TextView
    private lateinit var portfolioAdapter: ServicesPortfolioAdapter
    private lateinit var keySkillAdapter: ServicesKeySkillAdapter
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var educationTv: TextView
    private lateinit var certificatesAdapter: ServicesCertificatesAdapter
    private lateinit var recyclerCertificates: RecyclerView
    /**
     * Nullable because the id lookup can find no match, in which case only the text fields are
     * set.
     */
    private var freelancer: ServicesFreelancerModel? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile_profile, container, false)

        aboutMeTv = view.findViewById(R.id.freelancer_profile_about_me_tv)
        recyclerPortfolio = view.findViewById(R.id.freelancer_profile_recycler_portfolio)
        showAllTv = view.findViewById(R.id.freelancer_profile_show_all_tv)

        recyclerKeySkills = view.findViewById(R.id.freelancer_profile_recycler_key_skills)

        educationTv = view.findViewById(R.id.freelancer_profile_education_tv)

        recyclerCertificates = view.findViewById(R.id.freelancer_profile_recycler_certificates)

        // firstOrNull yields the first freelancer whose id equals the selected id, or null if none
        // does; with duplicate ids the earlier list entry wins.
        freelancer =VacanciesFragment.freelancers.firstOrNull{it?.id == VacanciesFreelancerProfileFragment.freelancerId}
        aboutMeTv.text = freelancer?.aboutMe
        educationTv.text = "${freelancer?.educationType} - ${freelancer?.education}"
        // Adapters and layout managers are set only when a freelancer was found, so with no match
        // the lateinit adapter fields stay uninitialized and must not be read anywhere else.
        freelancer?.let {
            portfolioAdapter = ServicesPortfolioAdapter(it.portfolios)
            // Portfolio items start in a single horizontally scrolling row.
            recyclerPortfolio.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerPortfolio.adapter = portfolioAdapter

            // A one-way switch: the link hides itself and the same adapter is re-laid out as a
            // two-column grid, with nothing here switching it back.
            showAllTv.setOnClickListener {
                showAllTv.visibility = View.GONE
                recyclerPortfolio.layoutManager = GridLayoutManager(requireContext(), 2)
            }

            keySkillAdapter = ServicesKeySkillAdapter(it.keySkills)
            // Row direction with wrapping lets skills flow left to right and continue on a new
            // line when a row is full.
            recyclerKeySkills.layoutManager = FlexboxLayoutManager(requireContext()).apply{
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            recyclerKeySkills.adapter = keySkillAdapter

            // certificates must be non-null here, because the !! throws a NullPointerException on
            // null.
            certificatesAdapter = ServicesCertificatesAdapter(it.certificates!!)
            // Built but not used: certificates are shown in a vertical list
            val certificatesFlexboxManager = FlexboxLayoutManager(requireContext()).apply{
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }

            recyclerCertificates.layoutManager = LinearLayoutManager(requireContext())
            recyclerCertificates.adapter = certificatesAdapter


        }

        return view
    }
}
