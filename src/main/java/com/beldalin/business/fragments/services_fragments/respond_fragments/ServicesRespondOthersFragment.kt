/*
 * Shows the freelancers in ServicesFragment.freelancers as a vertical list and sends a row's chat
 * or profile tap to navigation through the parent fragment's controller. Both tap handlers use the
 * adapter position to index that same shared list, so the list must not change between binding and
 * the tap. The four sort labels only restyle themselves to mark one as selected; nothing here
 * reorders the list.
 */
package com.beldalin.business.fragments.services_fragments.respond_fragments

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
import com.beldalin.business.fragments.services_fragments.ServicesFragment

class ServicesRespondOthersFragment : Fragment() {

    private lateinit var recyclerOthers: RecyclerView
    private lateinit var recommendedTv: TextView
    private lateinit var byReviewsTv: TextView
    private lateinit var byPriceTv: TextView
    private lateinit var byPriceDescendingTv: TextView

    private lateinit var othersAdapter: ServicesRespondOtherFreelancerAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_services_respond_others, container, false)

        recyclerOthers = view.findViewById(R.id.services_respond_others_recycler_others)

        recommendedTv = view.findViewById(R.id.services_respond_others_recommended_tv)
        byReviewsTv = view.findViewById(R.id.services_respond_others_by_reviews_tv)
        byPriceTv = view.findViewById(R.id.services_respond_others_by_price_tv)
        byPriceDescendingTv = view.findViewById(R.id.services_respond_others_by_price_descending_tv)

        // The adapter gets the shared list itself, so rows show whatever
        // ServicesFragment.freelancers holds when the recycler binds.
        othersAdapter = ServicesRespondOtherFreelancerAdapter(ServicesFragment.freelancers)

        // LinearLayoutManager defaults to a vertical, single-column list.
        recyclerOthers.layoutManager = LinearLayoutManager(requireContext())
        recyclerOthers.adapter = othersAdapter
        othersAdapter.setOnChatClickListener(object :
            ServicesRespondOtherFreelancerAdapter.OnChatClickListener {
            // If several responds belong to this freelancer, lastOrNull takes the one nearest the
            // end of the responds list.
            override fun onChatClick(position: Int) {
                val bundle = Bundle()
                // The chat opens on this freelancer's respond; without one it opens empty.
                ServicesFragment.responds.lastOrNull { it.freelancer.id == ServicesFragment.freelancers[position].id }
                    ?.let { bundle.putInt("respond_id", it.id) }
                // The parent fragment's controller runs the navigation; with no parent fragment
                // the tap does nothing.
                parentFragment?.let { it.findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesChatFragment, bundle) }
            }
        })

        othersAdapter.setOnProfileClickListener(object :ServicesRespondOtherFreelancerAdapter.OnProfileClickListener{
            override fun onProfileClick(position: Int) {
                val bundle = Bundle()
                // The profile screen gets only the freelancer id, with no respond attached.
                bundle.putInt("freelancer_id", ServicesFragment.freelancers[position].id)
                parentFragment?.let { it.findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesFreelancerProfileFragment, bundle) }
            }
        })

        // Each label passes itself first so it becomes the highlighted one; the order of the other
        // three does not matter because they all get the same unselected style.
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

    // Highlights the first view as selected and resets the other three
    private fun setTextClick(textView: TextView, textView2: TextView, textView3: TextView, textView4: TextView) {
        // Selected style is a red rounded background with white text.
        textView.setBackgroundResource(R.drawable.drawable_corner_red_color)
        textView.setTextColor(resources.getColor(R.color.white))

        // Unselected style is an outlined background with red text, repeated identically for the
        // other two views below.
        textView2.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        textView2.setTextColor(resources.getColor(R.color.color_red_text))

        textView3.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        textView3.setTextColor(resources.getColor(R.color.color_red_text))

        textView4.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        textView4.setTextColor(resources.getColor(R.color.color_red_text))
    }
}
