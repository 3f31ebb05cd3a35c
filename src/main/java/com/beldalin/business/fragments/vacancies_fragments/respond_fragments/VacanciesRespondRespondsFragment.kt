/*
 * Shows the responses to one order and lets the user filter, open and act on them. The order id
 * passed to the constructor is stored in the arguments; onCreateView uses it to copy that order's
 * responses from the shared VacanciesFragment.orders into `responds` and hands that list to a
 * ServicesRespondAdapter. Adapter callbacks open bottom sheets or navigate to award, chat and
 * profile screens. Five tab views each rebuild the shown list from `responds` by a filter, and
 * setTextClick restyles the tabs so that only the tapped one looks selected.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesRespondAdapter
import com.beldalin.business.fragments.bottom_sheet.ServicesCoveringLetterBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServicesRespondActionBottomSheet
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel

class VacanciesRespondRespondsFragment() : Fragment() {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(orderId: Int?) : this() {
        arguments = bundleOf("orderId" to orderId)
    }
    /**
     * Read on every access. requireArguments throws if no arguments were set; a null stored by the
     * second constructor comes back as null and then matches no order.
     */
    private val orderId get() = requireArguments().get("orderId") as Int?

    internal val responds = ArrayList<ServicesRespondModel>()
    /**
     * Its `responds` is the list on screen. The positions the callbacks receive index into it, not
     * into the full list above.
     */
    internal lateinit var respondAdapter: ServicesRespondAdapter
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var emptyMessageLinear: LinearLayout
    /**
     * Replaced on every more-action tap. The listeners set on it keep the position from that tap.
     */
    private var moreActionBottomSheet: ServicesRespondActionBottomSheet? = null

    private lateinit var allTv: TextView
    private lateinit var acceptsTv: TextView
    private lateinit var declinesTv: TextView
    private lateinit var favoritesTv: TextView
    private lateinit var blockedTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_services_respond_responds, container, false)

        recyclerMessages = view.findViewById(R.id.services_respond_recycler_responds)
        emptyMessageLinear = view.findViewById(R.id.services_respond_empty_message_linear)

        allTv = view.findViewById(R.id.services_respond_all_tv)
        acceptsTv = view.findViewById(R.id.services_respond_accepts_tv)
        declinesTv = view.findViewById(R.id.services_respond_declines_tv)
        favoritesTv = view.findViewById(R.id.services_respond_favorites_tv)
        blockedTv = view.findViewById(R.id.services_respond_blocked_tv)

        // Cleared first so that building the view again does not add the order's responses a
        // second time.
        responds.clear()
        // If no order has this id, the list stays empty.
        val servicesServiceModel = VacanciesFragment.orders.find { it.id == orderId }
        servicesServiceModel?.responds?.let { responds.addAll(it) }

        respondAdapter = ServicesRespondAdapter(responds)
        recyclerMessages?.layoutManager = LinearLayoutManager(requireContext())
        recyclerMessages?.adapter = respondAdapter

        // The empty message shows only when the order was found and has no responses. If the order
        // is missing, the model is null, the test gives false and the message stays hidden.
        if (servicesServiceModel?.responds?.isEmpty() == true)
            emptyMessageLinear.visibility = View.VISIBLE
        else
            emptyMessageLinear.visibility = View.GONE


        respondAdapter.setonCoveringLetterClickListener(object : ServicesRespondAdapter.OnCoveringLetterClickListener {
            override fun onCoveringLetterClick(position: Int) {
                // Only letters longer than 150 characters open the full-text sheet. A letter of
                // exactly 150 characters does nothing on tap.
                if (respondAdapter.responds[position].coveringLetter.length > 150) {
                    val coveringLetterBottomSheet =
                        ServicesCoveringLetterBottomSheet(respondAdapter.responds[position].freelancer.name, respondAdapter.responds[position].coveringLetter)
                    coveringLetterBottomSheet.show(requireActivity().supportFragmentManager, "Covering letter")
                }
            }
        })

        respondAdapter.setOnAwardClickListener(object : ServicesRespondAdapter.OnAwardClickListener {
            override fun onAwardClick(position: Int) {
                val bundle = Bundle()
                // Both award screens get the response id under the same key. Only the destination
                // changes.
                bundle.putInt("respond_id", respondAdapter.responds[position].id)
                // Hourly responses go to the hourly award screen and all others go to the
                // fixed-price one.
                if (respondAdapter.responds[position].isHourly) findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesAwardFragment, bundle)
                else findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesAwardFixedFragment, bundle)
            }
        })

        respondAdapter.setOnChatClickListener(object : ServicesRespondAdapter.OnChatClickListener {
            override fun onChatClick(position: Int) {
                val bundle = Bundle()
                bundle.putInt("respond_id", respondAdapter.responds[position].id)
                findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesChatFragment, bundle)
            }
        })

        respondAdapter.setOnRespondClickListener(object : ServicesRespondAdapter.OnRespondClickListener {
            override fun onRespondClick(position: Int) {
                val bundle = Bundle()
                // The profile screen receives the freelancer's id, not the response id.
                bundle.putInt("freelancer_id", respondAdapter.responds[position].freelancer.id)
                findNavController().navigate(R.id.action_servicesRespondFragment_to_servicesFreelancerProfileFragment, bundle)
            }
        })

        respondAdapter.setOnMoreActionClickListener(object : ServicesRespondAdapter.OnMoreActionClickListener {
            override fun onMoreActionClick(position: Int) {
                val respond = respondAdapter.responds[position]
                moreActionBottomSheet = ServicesRespondActionBottomSheet(respond.freelancer.name)
                moreActionBottomSheet?.show(requireActivity().supportFragmentManager, "Messages more action")

                moreActionBottomSheet?.setOnRemoveClickListener(object : ServicesRespondActionBottomSheet.OnRemoveClickListener {
                    override fun onRemoveClick() {
                        // removeAt takes the item off the shown list at the tapped position and
                        // returns it. That same object is then removed from the full list, so it
                        // no longer comes back when a tab is rebuilt.
                        responds.remove(respondAdapter.responds.removeAt(position))
                        // A full refresh is needed because every row after the removed one moves
                        // up by one position.
                        respondAdapter.notifyDataSetChanged()
                    }
                })

                moreActionBottomSheet?.setOnAddToFavoriteClickListener(object : ServicesRespondActionBottomSheet.OnAddToFavoriteClickListener {
                    override fun onAddToFavoriteClick() {
                        // Only the flag on the model changes and the list is not refreshed. The
                        // favourites tab reads this flag the next time it filters.
                        respondAdapter.responds[position].isFavorite = true
                    }
                })

                moreActionBottomSheet?.setOnBlockClickListener(object : ServicesRespondActionBottomSheet.OnBlockClickListener {
                    override fun onBlockClick() {
                        // Like favourites, this only sets the flag that the blocked tab filters
                        // on.
                        respondAdapter.responds[position].blocked = true
                    }
                })
            }
        })


        allTv.setOnClickListener {
            // Puts the unfiltered list back on screen.
            respondAdapter.setupResponds(responds)
            Log.e("TAG", "onCreateView: ${VacanciesFragment.responds}")
            setTextClick(allTv, acceptsTv, declinesTv, favoritesTv, blockedTv)
        }

        acceptsTv.setOnClickListener {
            val list = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                // Status is compared to exact lowercase strings. A response with any other status
                // shows only under the all tab.
                if (i.status == "accept") {
                    list.add(i)
                }
            }
            respondAdapter.setupResponds(list)
            setTextClick(acceptsTv, allTv, declinesTv, favoritesTv, blockedTv)
        }

        declinesTv.setOnClickListener {
            val list = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.status == "decline") {
                    list.add(i)
                }
            }
            respondAdapter.setupResponds(list)
            setTextClick(declinesTv, allTv, acceptsTv, favoritesTv, blockedTv)
        }

        favoritesTv.setOnClickListener {
            val list = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                // Favourite and blocked are separate flags from status. One response can therefore
                // appear under the accepts tab, the favourites tab and the blocked tab at once.
                if (i.isFavorite) {
                    list.add(i)
                }
            }
            respondAdapter.setupResponds(list)
            // Only the first argument matters. The other four all get the same unselected style,
            // so their order makes no difference.
            setTextClick(favoritesTv, allTv, declinesTv, acceptsTv, blockedTv)
        }

        blockedTv.setOnClickListener {
            val list = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.blocked) {
                    list.add(i)
                }
            }
            respondAdapter.setupResponds(list)
            setTextClick(blockedTv, allTv, declinesTv, acceptsTv, favoritesTv)
        }

        return view
    }

    // Highlights the first tab and resets the other four to the unselected style
    private fun setTextClick(
        textView: TextView,
        textView1: TextView,
        textView2: TextView,
        textView3: TextView,
        textView4: TextView,
    ) {
        // The selected tab gets a filled red background with white text.
        textView.apply {
            setBackgroundResource(R.drawable.drawable_corner_red_color)
            setTextColor(resources.getColor(R.color.white))
        }
        // Each unselected tab gets an outlined background with red text, so that exactly one of
        // the five looks active.
        textView1.apply {
            setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
            setTextColor(resources.getColor(R.color.color_red_text))
        }
        textView2.apply {
            setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
            setTextColor(resources.getColor(R.color.color_red_text))
        }
        textView3.apply {
            setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
            setTextColor(resources.getColor(R.color.color_red_text))
        }
        textView4.apply {
            setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
            setTextColor(resources.getColor(R.color.color_red_text))
        }
    }
}
