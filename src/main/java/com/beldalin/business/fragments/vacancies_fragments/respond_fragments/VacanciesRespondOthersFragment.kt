/*
 * Lists the freelancers in VacanciesFragment.freelancers and lets the user open a chat or a
 * profile for any of them, with four sort labels above the list. onCreateView inflates the layout,
 * binds the views, builds the adapter over that shared list and installs every listener. Click
 * positions from the adapter are read back as indexes into the same shared list. Navigation goes
 * through the parent fragment's NavController, passing ids in a Bundle.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesRespondOtherFreelancerAdapter
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment

class VacanciesRespondOthersFragment : Fragment() {

    /**
     * Built anew on each onCreateView over the shared freelancers list, so it shows whatever that
     * list holds at inflation time.
     */
    private lateinit var othersAdapter: ServicesRespondOtherFreelancerAdapter

    private lateinit var recyclerOthers: RecyclerView
    private lateinit var recommendedTv: TextView
    private lateinit var byReviewsTv: TextView
    private lateinit var byPriceTv: TextView
    private lateinit var byPriceDescendingTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_services_respond_others, container, false)

        // These lateinit views are all assigned here, before any listener below can read them.
        recyclerOthers = view.findViewById(R.id.services_respond_others_recycler_others)
        recommendedTv = view.findViewById(R.id.services_respond_others_recommended_tv)
        byReviewsTv = view.findViewById(R.id.services_respond_others_by_reviews_tv)
        byPriceTv = view.findViewById(R.id.services_respond_others_by_price_tv)
        byPriceDescendingTv = view.findViewById(R.id.services_respond_others_by_price_descending_tv)

        //Rec Others
        othersAdapter = ServicesRespondOtherFreelancerAdapter(VacanciesFragment.freelancers)
        recyclerOthers.layoutManager = LinearLayoutManager(requireContext())
        recyclerOthers.adapter = othersAdapter
        othersAdapter.setOnChatClickListener(object :
            ServicesRespondOtherFreelancerAdapter.OnChatClickListener {
            // The position is the adapter row, which maps one-to-one onto
            // VacanciesFragment.freelancers because the adapter was built from that list.
            override fun onChatClick(position: Int) {
                val bundle = Bundle()
                // The chat opens on this freelancer's respond; without one it opens empty.
                VacanciesFragment.responds.lastOrNull { it.freelancer.id == VacanciesFragment.freelancers[position].id }
                    ?.let { bundle.putInt("respond_id", it.id) }
                // The safe calls mean nothing happens if this fragment has no parent fragment; the
                // action id belongs to the parent's navigation graph.
                parentFragment?.findNavController()?.navigate(
                    R.id.action_servicesRespondFragment_to_servicesChatFragment,
                    bundle
                )
            }
        })
        othersAdapter.setOnProfileClickListener(object :
            ServicesRespondOtherFreelancerAdapter.OnProfileClickListener {
            override fun onProfileClick(position: Int) {
                val bundle = Bundle()
                // The profile screen receives only the freelancer id under the "freelancer_id"
                // key, so the destination must read that same key.
                bundle.putInt("freelancer_id", VacanciesFragment.freelancers[position].id)
                parentFragment?.findNavController()?.navigate(
                    R.id.action_servicesRespondFragment_to_servicesFreelancerProfileFragment,
                    bundle
                )
            }
        })

        // Each label passes itself first and the other three in any order, since setTextClick only
        // treats the first argument specially.
        recommendedTv.setOnClickListener {
            setTextClick(recommendedTv, byReviewsTv, byPriceTv, byPriceDescendingTv)
        }
        byReviewsTv.setOnClickListener {
            setTextClick(byReviewsTv, recommendedTv, byPriceTv, byPriceDescendingTv)
        }
        byPriceTv.setOnClickListener {
            setTextClick(byPriceTv, byReviewsTv, recommendedTv, byPriceDescendingTv)
        }
        byPriceDescendingTv.setOnClickListener {
            setTextClick(byPriceDescendingTv, byReviewsTv, byPriceTv, recommendedTv)
        }

        return view
    }

    /**
     * Gives the first label the selected style (red filled background, white text) and the other
     * three the unselected style (outlined background, red text); for example, tapping byPriceTv
     * leaves it filled and the other three outlined.
     */
    private fun setTextClick(
        trueTextView: TextView,
        falseTextView1: TextView,
        falseTextView2: TextView,
        falseTextView3: TextView
    ) {
        trueTextView.setBackgroundResource(R.drawable.drawable_corner_red_color)
        trueTextView.setTextColor(resources.getColor(R.color.white))

        falseTextView1.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        falseTextView1.setTextColor(resources.getColor(R.color.color_red_text))

        falseTextView2.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        falseTextView2.setTextColor(resources.getColor(R.color.color_red_text))

        falseTextView3.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        falseTextView3.setTextColor(resources.getColor(R.color.color_red_text))
    }
}
