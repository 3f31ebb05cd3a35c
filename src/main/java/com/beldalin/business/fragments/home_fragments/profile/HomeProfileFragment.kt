/*
 * Builds the profile menu screen: each row navigates to another screen, and a presenter fetches a
 * user whose name and avatar fill the header. The fragment is the presenter's HomeProfileView, so
 * the results arrive through showUser or showError rather than as return values. The presenter is
 * created and loadUser is called in onCreateView, and the presenter is destroyed in onDestroyView,
 * so its life matches the view's.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.User
import com.beldalin.business.presenters.home.HomeProfilePresenter
import com.beldalin.business.views.home.HomeProfileView

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class HomeProfileFragment : Fragment(), HomeProfileView {

    /**
     * Set only in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HomeProfilePresenter

    private lateinit var backBtn: ImageView
    private lateinit var image: CircleImageView

    private lateinit var nameTv: TextView

    private lateinit var timeTableLinear: LinearLayout
    private lateinit var requisitesLinear: LinearLayout
    private lateinit var technicalSupportLinear: LinearLayout
    private lateinit var subscribersLinear: LinearLayout
    private lateinit var myAddressesLinear: LinearLayout
    private lateinit var myDeliveriesLinear: LinearLayout
    private lateinit var settingsLinear: LinearLayout

    private lateinit var personalDataLinear: LinearLayout


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_profille, container, false)
        // Passing this gives the presenter its callback target, and it must exist before the
        // loadUser call below.
        presenter = HomeProfilePresenter(this)

        backBtn = view.findViewById(R.id.home_profile_back_btn)

        image = view.findViewById(R.id.home_profile_image)

        nameTv = view.findViewById(R.id.home_profile_name_tv)

        personalDataLinear = view.findViewById(R.id.home_profile_personal_data_linear)

        timeTableLinear = view.findViewById(R.id.home_profile_time_table_linear)
        requisitesLinear = view.findViewById(R.id.home_profile_requisites_linear)
        technicalSupportLinear = view.findViewById(R.id.home_profile_technical_support_linear)
        subscribersLinear = view.findViewById(R.id.home_profile_subscribers_linear)
        myAddressesLinear = view.findViewById(R.id.home_profile_my_addresses_linear)
        myDeliveriesLinear = view.findViewById(R.id.home_profile_deliveries_linear)
        settingsLinear = view.findViewById(R.id.home_profile_settings_linear)

        personalDataLinear.setOnClickListener {
            findNavController().navigate(R.id.action_homeProfileFragment_to_homeProfileInfoFragment)
        }

        technicalSupportLinear.setOnClickListener {
            findNavController().navigate(R.id.action_homeProfileFragment_to_ticketsHomeFragment)
        }

        timeTableLinear.setOnClickListener {
            findNavController().navigate(R.id.action_homeProfileFragment_to_warehousesFragment)
        }

        requisitesLinear.setOnClickListener {
            // Navigates by destination id rather than by an action, so any animations or
            // back-stack options defined on an action in the graph do not apply here.
            findNavController().navigate(R.id.requisitesFragment)
        }

        subscribersLinear.setOnClickListener {
            findNavController().navigate(R.id.action_homeProfileFragment_to_subscribersChooseFragment)
        }

        myDeliveriesLinear.setOnClickListener {
            findNavController().navigate(R.id.deliveriesFragment)
        }

        myAddressesLinear.setOnClickListener {
            findNavController().navigate(R.id.profileAddressFragment)
        }

        settingsLinear.setOnClickListener {
            val bundle = Bundle()
            // The settings screen receives a true boolean under the key "from_home", and that key
            // must match the one the destination reads.
            bundle.putBoolean("from_home", true)
            findNavController().navigate(R.id.settingsHomeFragment, bundle)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Called only after every view is bound, because showUser writes nameTv and image and
        // would throw if the presenter answered before their lateinit fields were set.
        presenter.loadUser()

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun showUser(user: User) {
        nameTv.text = user.fullName

        // The request URL is Constants.IMAGES_PATH with user.imageUrl appended directly, so
        // imageUrl is expected to be relative to that base.
        OkPicasso.get(requireContext())
            .load(Constants.IMAGES_PATH + user.imageUrl)
            .into(image)
    }

    override fun showError(error: String) {
        // requireContext throws if the fragment is no longer attached when an error callback
        // arrives.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Left empty, so no loading indicator is shown while the user loads.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun onDestroyView() {
        // Destroyed before super so the presenter can stop its work while the fragment's views
        // still exist.
        presenter.destroy()
        super.onDestroyView()
    }
}
