/*
 * Shows the country list for choosing an address country and sends the chosen country to one of
 * two places. If the "from_profile" argument is set, the choice goes to AddressLocationPresenter,
 * or the app restarts at LogoActivity. Otherwise the choice is written into AddAddressFragment's
 * properties. A search dialog filters the shared LocationsAdapter and copies the query into the
 * toolbar. The back button's listener is swapped between clearing the search and leaving the
 * screen. Every view, adapter and presenter property is lateinit and is assigned in onCreateView,
 * so the search and toolbar helpers must not run before it.
 */
package com.beldalin.business.fragments.home_fragments.profile.locations

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.LogoActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.location.LocationsAdapter
import com.beldalin.business.fragments.home_fragments.profile.AddAddressFragment
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.LocationModel
import com.beldalin.business.presenters.AddressLocationPresenter
import com.beldalin.business.views.AddressLocationView

class AddressLocationFragment : Fragment(), AddressLocationView {

    private lateinit var locationAdapter: LocationsAdapter
    /**
     * The list is loaded by setupCountries, sorted in place and then given to LocationsAdapter, so
     * the adapter starts with this sorted order.
     */
    private val countries: MutableList<LocationModel> = mutableListOf()

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView
    private lateinit var locationRecycler: RecyclerView
    private lateinit var presenter: AddressLocationPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location, container, false).apply {
            presenter = AddressLocationPresenter(this@AddressLocationFragment)
            // Runs before sorting so that the comparator below sees the full list from
            // CountriesHelper.
            setupCountries()

            backBtn = findViewById(R.id.location_back_btn)
            searchIv = findViewById(R.id.location_search_iv)
            toolbarSearchEt = findViewById(R.id.location_toolbar_search_iv)
            toolbarTitleTv = findViewById(R.id.location_toolbar_title_tv)
            locationRecycler = findViewById(R.id.location_recycler)

            locationRecycler.layoutManager = LinearLayoutManager(requireContext())

            // Sort countries by the first letter of their title only
            countries.sortWith { country, otherCountry ->
                val firstCharCountry = (country.title)?.get(0)
                // Kotlin's sortWith is stable, so countries that share a first letter keep the
                // order CountriesHelper returned them in.
                val secondCharCountry = (otherCountry.title)?.get(0)
                firstCharCountry!!.compareTo(secondCharCountry!!)
            }

            locationAdapter = LocationsAdapter(countries)
            locationRecycler.adapter = locationAdapter
            locationAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
                override fun onLocationCLick(location: LocationModel) {
                    // With no arguments or no "from_profile" key this is null or false, and the
                    // address branch below is taken.
                    val fromProfile = this@AddressLocationFragment.arguments?.getBoolean("from_profile", false)
                    if (fromProfile == true) {
                        // Only these three country titles go through the presenter; the reply
                        // arrives later through countryChanged or showError.
                        if (location.title == getString(R.string.kazakhstan) || location.title == getString(R.string.russia) || location.title == getString(R.string.uae)) {
                            presenter.changeCountry(location.title)
                        } else {
                            // Any other country starts LogoActivity and finishes the current
                            // activity rather than changing the country.
                            val intent = Intent(requireActivity(), LogoActivity::class.java)
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    } else {
                        // The choice is handed back through AddAddressFragment's properties
                        // instead of a navigation result.
                        AddAddressFragment.country = location.title
                        AddAddressFragment.location =
                            when (location.title) {
                                getString(R.string.kazakhstan) -> getString(R.string.almaty)
                                getString(R.string.russia) -> getString(R.string.moscow)
                                getString(R.string.uae) -> getString(R.string.dubai_city)
                                else -> ""
                            }
                        findNavController().popBackStack()
                    }
                }

            })

            searchIv.setOnClickListener {
                showSearch()
            }
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupCountries() {
        // Clearing first keeps a second onCreateView from doubling the entries.
        countries.clear()
        countries.addAll(CountriesHelper.getCountries(requireContext()))
    }

    private fun showSearch() {
        // The layout is inflated with no parent because AlertDialog attaches it through setView.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val backBtn = dialogView.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = dialogView.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = dialogView.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        val searchDialog = AlertDialog.Builder(requireContext(),R.style.FullWidth_Dialog).setView(dialogView).show()
        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The filter runs on every edit, using the trimmed text.
                locationAdapter.filter(s?.trim().toString())
                if (!s.isNullOrEmpty()) {
                    resetIv.visibility = View.VISIBLE
                    // Each non-empty edit copies the untrimmed query into the toolbar and switches
                    // the back button into search-clearing mode.
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }

        })

        // Only the IME search action is consumed. It closes the dialog and keeps or clears the
        // toolbar search depending on whether the text is blank. Other actions return false and
        // get default handling.
        searchEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    hideToolbarSearch()
                }
                searchDialog.dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Reset drops the toolbar search, which also clears the adapter filter inside
        // hideToolbarSearch.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            searchDialog.dismiss()
        }

        // Leaving the dialog keeps a non-blank query active in the toolbar, so the list stays
        // filtered.
        backBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            searchDialog.dismiss()
        }

    }

    private fun showToolbarSearch(textToShow: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE

        // setText only fills the toolbar field; filtering is driven by the dialog's TextWatcher,
        // not by this field.
        toolbarSearchEt.setText(textToShow)
        // While searching, back clears the search first and only then navigates back
        backBtn.setOnClickListener {
            locationAdapter.filter("")
            hideToolbarSearch()
            // After one tap clears the search, the next tap pops the back stack.
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        // Passing an empty query brings the full country list back.
        locationAdapter.filter("")
        // Back leaves the screen again once the toolbar search is closed.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Called after presenter.changeCountry finishes, and returns to the previous screen.
     */
    override fun countryChanged() {
        findNavController().popBackStack()
    }

    /**
     * The loading callbacks from AddressLocationView have no visible effect on this screen.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * Presenter errors appear as a short toast with an "Error: " prefix.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
