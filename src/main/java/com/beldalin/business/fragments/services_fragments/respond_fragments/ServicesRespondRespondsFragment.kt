/*
 * Shows the responses to one order as a list, lets the user filter them with five tabs and turns
 * taps on a row into bottom sheets or navigation. onCreateView looks the order up by id in
 * ServicesFragment.orders, copies its responses into the fragment's own list and gives that list
 * to the adapter. Each tab hands the adapter either that full list or a new filtered list and
 * restyles the tabs. Row callbacks look items up by position in the adapter's responds, not in the
 * fragment's list, and the action sheet's callbacks change those models or remove them.
 */
package com.beldalin.business.fragments.services_fragments.respond_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesRespondAdapter
import com.beldalin.business.fragments.bottom_sheet.ServicesCoveringLetterBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServicesRespondActionBottomSheet
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel
import androidx.fragment.app.Fragment

class ServicesRespondRespondsFragment() : Fragment() {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(orderId: Int?) : this() {
        arguments = bundleOf("orderId" to orderId)
    }
    /**
     * Read from the arguments on each access. If the key is absent the value is null, no order id
     * can equal it, and the order!! below throws.
     */
    private val orderId get() = requireArguments().get("orderId") as Int?
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var emptyMessageLinear: LinearLayout
    private lateinit var moreActionBottomSheet: ServicesRespondActionBottomSheet

    private lateinit var allTv: TextView
    private lateinit var acceptsTv: TextView
    private lateinit var declinesTv: TextView
    private lateinit var favoritesTv: TextView
    private lateinit var blockedTv: TextView

    /**
     * Full, unfiltered copy of the order's responses. Every filter tab builds its list from this
     * one, and the All tab hands it to the adapter as it is.
     */
    internal val responds = ArrayList<ServicesRespondModel>()

    internal lateinit var respondAdapter: ServicesRespondAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_services_respond_responds, container, false)

        recyclerMessages = view.findViewById(R.id.services_respond_recycler_responds)
        emptyMessageLinear = view.findViewById(R.id.services_respond_empty_message_linear)

        allTv = view.findViewById(R.id.services_respond_all_tv)
        acceptsTv = view.findViewById(R.id.services_respond_accepts_tv)
        declinesTv = view.findViewById(R.id.services_respond_declines_tv)
        favoritesTv = view.findViewById(R.id.services_respond_favorites_tv)
        blockedTv = view.findViewById(R.id.services_respond_blocked_tv)

        // onCreateView can run again on the same fragment instance when its view is recreated, and
        // this list outlives the view, so without clearing it the responses would be added twice.
        responds.clear()

        val order = ServicesFragment.orders.find { it.id == orderId }

        // addAll copies references, so the models here are the same objects as in the order, and
        // flags set on them later are seen through both lists.
        responds.addAll(order!!.responds)

        respondAdapter = ServicesRespondAdapter(responds)
        recyclerMessages.layoutManager = LinearLayoutManager(requireContext())
        recyclerMessages.adapter = respondAdapter

        // Visibility is decided once, from the order's own list at view creation.
        if (order.responds.isEmpty()) {
            emptyMessageLinear.visibility = View.VISIBLE
        } else {
            emptyMessageLinear.visibility = View.GONE
        }

        respondAdapter.setonCoveringLetterClickListener(object :
            ServicesRespondAdapter.OnCoveringLetterClickListener {
            override fun onCoveringLetterClick(position: Int) {
                // The letter sheet opens only for letters longer than 150 characters: a
                // 150-character letter does nothing, a 151-character one opens the sheet.
                if (respondAdapter.responds[position].coveringLetter.length > 150) {
                    val coveringLetterBottomSheet = ServicesCoveringLetterBottomSheet(
                        respondAdapter.responds[position].freelancer.name,
                        respondAdapter.responds[position].coveringLetter
                    )
                    coveringLetterBottomSheet.show(requireActivity().supportFragmentManager, "Covering letter")
                }
            }
        })

        respondAdapter.setOnAwardClickListener(object : ServicesRespondAdapter.OnAwardClickListener {
            override fun onAwardClick(position: Int) {
                val bundle = Bundle()
                bundle.putInt("respond_id", respondAdapter.responds[position].id)

                // isHourly picks one of two award destinations, and both get the response id under
                // "respond_id".
                if (respondAdapter.responds[position].isHourly) {
                    findNavController().navigate(
                        R.id.action_servicesRespondFragment_to_servicesAwardFragment,
                        bundle
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_servicesRespondFragment_to_servicesAwardFixedFragment,
                        bundle
                    )
                }
            }
        })
        respondAdapter.setOnChatClickListener(object : ServicesRespondAdapter.OnChatClickListener {
            override fun onChatClick(position: Int) {
                val bundle = Bundle()
                bundle.putInt("respond_id", respondAdapter.responds[position].id)

                findNavController().navigate(
                    R.id.action_servicesRespondFragment_to_servicesChatFragment,
                    bundle
                )
            }
        })

        respondAdapter.setOnRespondClickListener(object : ServicesRespondAdapter.OnRespondClickListener {
            override fun onRespondClick(position: Int) {
                val bundle = Bundle()
                // The profile destination gets the freelancer's id, not the response id.
                bundle.putInt("freelancer_id", respondAdapter.responds[position].freelancer.id)

                findNavController().navigate(
                    R.id.action_servicesRespondFragment_to_servicesFreelancerProfileFragment,
                    bundle
                )
            }
        })

        respondAdapter.setOnMoreActionClickListener(object :
            ServicesRespondAdapter.OnMoreActionClickListener {
            override fun onMoreActionClick(position: Int) {
                val freelancerName = respondAdapter.responds[position].freelancer.name
                // A new sheet is built on every tap and its listeners are set after show(). The
                // position is captured now, so later actions act on the row that was tapped.
                moreActionBottomSheet = ServicesRespondActionBottomSheet(freelancerName)
                moreActionBottomSheet.show(requireActivity().supportFragmentManager, "Messages more action")

                moreActionBottomSheet.setOnRemoveClickListener(object :
                    ServicesRespondActionBottomSheet.OnRemoveClickListener {
                    override fun onRemoveClick() {
                        // removeAt takes the item out of the adapter's list and returns it, and
                        // that model is then removed from the full list by equality, so it no
                        // longer appears under any tab.
                        responds.remove(respondAdapter.responds.removeAt(position))
                        respondAdapter.notifyDataSetChanged()
                    }
                })
                moreActionBottomSheet.setOnAddToFavoriteClickListener(object :
                    ServicesRespondActionBottomSheet.OnAddToFavoriteClickListener {
                    override fun onAddToFavoriteClick() {
                        // Only the flag changes and no notify call follows. The Favorites tab
                        // reads the flag each time it is tapped, so the change shows there on the
                        // next tap.
                        respondAdapter.responds[position].isFavorite = true
                    }
                })
                moreActionBottomSheet.setOnBlockClickListener(object :
                    ServicesRespondActionBottomSheet.OnBlockClickListener {
                    override fun onBlockClick() {
                        // Same pattern as favorites: the Blocked tab filter picks the model up on
                        // its next tap.
                        respondAdapter.responds[position].blocked = true
                    }
                })
            }
        })

        allTv.setOnClickListener {
            respondAdapter.setupResponds(responds)
            // Logs ServicesFragment.responds, a separate shared collection, not this fragment's
            // list.
            Log.e("TAG", "onCreateView: ${ServicesFragment.responds}")
            setTextClick(allTv, acceptsTv, declinesTv, favoritesTv, blockedTv)
        }

        // Matches the exact string "accept". Each tap builds a fresh list from the full one, so
        // changes made since the last tap are included.
        acceptsTv.setOnClickListener {
            val newList = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.status == "accept") newList.add(i)
            }
            respondAdapter.setupResponds(newList)
            setTextClick(acceptsTv, allTv, declinesTv, favoritesTv, blockedTv)
        }

        // Same pattern as the accepts tab, matching the exact string "decline".
        declinesTv.setOnClickListener {
            val newList = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.status == "decline") newList.add(i)
            }
            respondAdapter.setupResponds(newList)
            setTextClick(declinesTv, allTv, acceptsTv, favoritesTv, blockedTv)
        }

        // Filters on the isFavorite flag, which the action sheet sets.
        favoritesTv.setOnClickListener {
            val newList = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.isFavorite) newList.add(i)
            }
            respondAdapter.setupResponds(newList)
            setTextClick(favoritesTv, allTv, declinesTv, acceptsTv, blockedTv)
        }
        // Filters on the blocked flag, which the action sheet sets.
        blockedTv.setOnClickListener {
            val newList = ArrayList<ServicesRespondModel>()
            for (i in responds) {
                if (i.blocked) newList.add(i)
            }
            respondAdapter.setupResponds(newList)
            setTextClick(blockedTv, allTv, declinesTv, acceptsTv, favoritesTv)
        }
        return view
    }

    /**
     * Gives the first view the filled red style with white text and the other four the outlined
     * style with red text. Every caller passes all five tabs with the tapped one first, so exactly
     * one tab stays highlighted. The argument order of the other four only decides which call
     * styles which tab.
     */
    private fun setTextClick(
        clickedTextView: TextView,
        notClickedTv1: TextView,
        notClickedTv2: TextView,
        notClickedTv3: TextView,
        notClickedTv4: TextView
    ) {
        clickedTextView.setBackgroundResource(R.drawable.drawable_corner_red_color)
        clickedTextView.setTextColor(resources.getColor(R.color.white))

        notClickedTv1.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        notClickedTv1.setTextColor(resources.getColor(R.color.color_red_text))

        notClickedTv2.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        notClickedTv2.setTextColor(resources.getColor(R.color.color_red_text))

        notClickedTv3.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        notClickedTv3.setTextColor(resources.getColor(R.color.color_red_text))

        notClickedTv4.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        notClickedTv4.setTextColor(resources.getColor(R.color.color_red_text))
    }
}
