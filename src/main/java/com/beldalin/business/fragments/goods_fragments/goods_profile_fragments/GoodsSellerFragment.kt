/*
 * Fills a teacher-style profile screen from the seller stored statically on
 * GoodsNotProfileFragment. All the work happens in onCreateView: it looks up the views, sets the
 * texts, wires the list adapters and hides empty sections, loads the images, then attaches the
 * popup-menu and back handlers. Tapping a portfolio item navigates onward with that portfolio in a
 * bundle under "portfolio", the edit menu item opens the change-profile screen, and back pops the
 * stack.
 */
package com.beldalin.business.fragments.goods_fragments.goods_profile_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesCertificatesAdapter
import com.beldalin.business.adapters.services_adapters.ServicesKeySkillAdapter
import com.beldalin.business.adapters.services_adapters.ServicesPortfolioAdapter
import com.beldalin.business.fragments.goods_fragments.GoodsNotProfileFragment
import com.squareup.picasso.Picasso

/**
 * Shows the seller profile held on GoodsNotProfileFragment (teacher); list sections are wired
 * only when it is set, while the text and image fields are filled either way.
 */
class GoodsSellerFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var moreActionIv: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var nameTv: TextView
    private lateinit var positionTv: TextView
    private lateinit var aboutMeTv: TextView
    private lateinit var portfolioLinear: LinearLayout
    private lateinit var showAllTv: TextView
    private lateinit var recyclerPortfolio: RecyclerView
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var educationLinear: LinearLayout
    private lateinit var educationTv: TextView
    private lateinit var certificatesLinear: LinearLayout
    private lateinit var recyclerCertificates: RecyclerView

    private var portfolioAdapter: ServicesPortfolioAdapter? = null
    private lateinit var keySkillAdapter: ServicesKeySkillAdapter
    private var certificatesAdapter: ServicesCertificatesAdapter? = null
    /**
     * A getter rather than a stored value, so each read fetches GoodsNotProfileFragment.seller
     * again; after the remove menu item sets it to null, later reads such as the one in the
     * portfolio click listener get null.
     */
    private val teacher get() = GoodsNotProfileFragment.seller

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_education_teacher, container, false)

        backBtn = view.findViewById(R.id.education_profile_back_btn)
        moreActionIv = view.findViewById(R.id.education_profile_more_action_iv)
        backgroundImage = view.findViewById(R.id.education_profile_background_image)
        profileImage = view.findViewById(R.id.education_profile_image)
        nameTv = view.findViewById(R.id.education_profile_name_tv)
        positionTv = view.findViewById(R.id.education_profile_position_tv)
        aboutMeTv = view.findViewById(R.id.freelancer_profile_about_me_tv)
        recyclerPortfolio = view.findViewById(R.id.freelancer_profile_recycler_portfolio)
        showAllTv = view.findViewById(R.id.freelancer_profile_show_all_tv)
        recyclerKeySkills = view.findViewById(R.id.freelancer_profile_recycler_key_skills)
        educationTv = view.findViewById(R.id.freelancer_profile_education_tv)
        recyclerCertificates = view.findViewById(R.id.freelancer_profile_recycler_certificates)
        portfolioLinear = view.findViewById(R.id.education_teacher_portfolio_linear)
        educationLinear = view.findViewById(R.id.education_teacher_education_linear)
        certificatesLinear = view.findViewById(R.id.education_teacher_certificates_linear)

        aboutMeTv.text = teacher?.aboutMe
        // With a seller whose educationType is "Higher" and education is "Economics" this shows
        // "Higher - Economics"; with no seller the templates render "null - null".
        educationTv.text = "${teacher?.educationType} - ${teacher?.education}"

        teacher?.let { freelancerTeacher ->

            portfolioAdapter = ServicesPortfolioAdapter(freelancerTeacher.portfolios!!)
            recyclerPortfolio.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerPortfolio.adapter = portfolioAdapter
            portfolioAdapter?.setOnPortfolioClickListener(object : ServicesPortfolioAdapter.OnPortfolioClickListener{
                override fun onPortfolioClick(position: Int) {
                    // The position indexes the seller's portfolio list as read at click time, not
                    // the list the adapter was built with.
                    val bundle = bundleOf("portfolio" to teacher?.portfolios?.get(position))
                    findNavController().navigate(R.id.action_goodsTeacherFragment_to_goodsTeacherPortfolioFragment, bundle)
                }
            })

            // Switches the portfolio list from one horizontal row to a two-column grid; the link
            // hides itself, and nothing here switches back.
            showAllTv.setOnClickListener {
                showAllTv.visibility = View.GONE
                recyclerPortfolio.layoutManager = GridLayoutManager(requireContext(), 2)
            }

            // Because of "== true", only a non-null empty list hides the section; a null list has
            // already thrown at the adapter line above.
            if (freelancerTeacher.portfolios?.isEmpty() == true) portfolioLinear.visibility = View.GONE

            // Only an exactly empty education string hides the section; a null value leaves it
            // visible.
            if (freelancerTeacher.education == "") educationLinear.visibility = View.GONE

            if (freelancerTeacher.certificates?.isEmpty() == true) certificatesLinear.visibility = View.GONE

            keySkillAdapter = ServicesKeySkillAdapter(freelancerTeacher.skills!!)
            // Row direction with wrapping lays the skill items left to right and moves them onto
            // new lines when a line fills.
            val layoutManager = FlexboxLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            recyclerKeySkills.layoutManager = layoutManager
            recyclerKeySkills.adapter = keySkillAdapter

            certificatesAdapter = ServicesCertificatesAdapter(freelancerTeacher.certificates!!)
            recyclerCertificates.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerCertificates.adapter = certificatesAdapter
        }

        // A non-empty URL is loaded with Picasso, showing the placeholder colour until it arrives;
        // otherwise the local Uri is loaded with Glide. A null seller also takes the Picasso
        // branch, since null is not equal to "".
        if (teacher?.backgroundImageUrl != "") Picasso.get().load(teacher?.backgroundImageUrl).placeholder(
            R.color.place_holder_color).into(backgroundImage)
        else Glide.with(this).asBitmap().load(teacher?.backgroundImageUri).into(backgroundImage)

        // Same URL-or-local choice as the background, but the local Uri is set directly on the
        // view instead of going through Glide.
        if (teacher?.imageUrl != "") Picasso.get().load(teacher?.imageUrl).placeholder(R.color.place_holder_color).into(profileImage)
        else profileImage.setImageURI(teacher?.imageUri)

        nameTv.text = teacher?.name
        positionTv.text = teacher?.position

        moreActionIv.setOnClickListener {
            // The popup is built anew on each tap and anchored to the more-action icon.
            val popupMenu = PopupMenu(requireContext(), moreActionIv)
            popupMenu.setOnMenuItemClickListener {
                // Returning true marks the item as handled; ids not listed return false.
                return@setOnMenuItemClickListener when (it.itemId) {
                    // The disable item consumes the tap without doing anything.
                    R.id.menu_item_services_freelancer_disable -> { true }
                    R.id.menu_item_services_freelancer_edit -> {
                        findNavController().navigate(R.id.goodsChangeProfileFragment)
                        true }
                    R.id.menu_item_services_freelancer_remove -> {
                        // Clears the seller held on GoodsNotProfileFragment; this screen's views
                        // keep their current content.
                        GoodsNotProfileFragment.seller = null
                        true }
                    else -> false
                }
            }
            popupMenu.inflate(R.menu.education_profile_menu)
            popupMenu.show()
        }

        backBtn.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }

        // The inflated root is returned with every listener already attached, so the handlers work
        // as soon as the view is shown.
        return view

    }

}
