/*
 * Shows the profile's saved addresses in a vertical list, with buttons to open the add-address
 * screen and to go back. The presenter is built with this fragment as its ProfileAddressView, so
 * the result of loadAddresses comes back through the overridden callbacks below. Views and the
 * layout manager are set up before the load starts, so those callbacks find them ready.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.ProfileAddressAdapter
import com.beldalin.business.models.AddressModel
import com.beldalin.business.presenters.ProfileAddressPresenter
import com.beldalin.business.views.ProfileAddressView

class ProfileAddressFragment : Fragment(), ProfileAddressView {

    private lateinit var presenter: ProfileAddressPresenter

    private lateinit var backBtn: ImageView
    private lateinit var recyclerAddresses: RecyclerView
    private lateinit var addAddressTv: TextView
    /**
     * Nullable because it exists only after addresses arrive; each showAddresses call replaces it.
     */
    private var addressAdapter: ProfileAddressAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_profile_addresses, container, false)

        // Must be assigned before loadAddresses runs below, since it is lateinit.
        presenter = ProfileAddressPresenter(this)

        backBtn = view.findViewById(R.id.profile_addresses_back_btn)
        recyclerAddresses = view.findViewById(R.id.profile_addresses_recycler_addresses)
        addAddressTv = view.findViewById(R.id.profile_addresses_add_address_tv)

        recyclerAddresses.layoutManager = LinearLayoutManager(requireContext())

        addAddressTv.setOnClickListener {
            findNavController().navigate(R.id.action_profileAddressFragment_to_addAddressFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Called last so that a callback that runs at once still finds the recycler bound and laid
        // out.
        presenter.loadAddresses()

        return view
    }

    /**
     * Left empty, so no loading indicator is shown while addresses load.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showAddresses(addresses: List<AddressModel>) {
        // A new adapter is built for every result rather than updating the old one, so any earlier
        // list is dropped.
        addressAdapter = ProfileAddressAdapter(addresses)
        recyclerAddresses.adapter = addressAdapter
    }

    /**
     * Only shows a toast; an adapter set by an earlier showAddresses stays, so old rows remain
     * visible.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * requireContext throws if this arrives after the fragment is detached.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
