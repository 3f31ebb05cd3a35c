/*
 * Shows the countries from CountriesHelper in a RecyclerView, sorted by first letter. Tapping a
 * country writes its title and a default city into static fields of RegistrationFormFragment and
 * pops back to the previous screen. A search dialog filters the adapter as the user types. When
 * the dialog closes, any query is copied into a toolbar field, and the back button's handler is
 * swapped so the first press clears the search and a later press navigates. The adapter and
 * toolbar views set in onCreateView must exist before the search methods run.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.location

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
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.location.LocationsAdapter
import com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners.RegistrationFormFragment
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.LocationModel
import androidx.fragment.app.Fragment

class LoginLocationFragment : Fragment() {

    /**
     * The same list instance is handed to the adapter, and it is refilled by setupCountries each
     * time the view is created.
     */
    private val countries = mutableListOf<LocationModel>()

    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationAdapter: LocationsAdapter

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_location, container, false)

        // Fills the list before it is sorted and passed to the adapter.
        setupCountries()

        backBtn = view.findViewById(R.id.location_back_btn)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)

        locationRecycler = view.findViewById(R.id.location_recycler)
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The comparison uses only the first character, and sortWith is stable, so titles with the
        // same initial keep the order CountriesHelper returned.
        countries.sortWith { p0, p1 -> p0.title!![0].compareTo(p1.title!![0]) }
        locationAdapter = LocationsAdapter(countries)
        locationRecycler.adapter = locationAdapter

        locationAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // The country is always written, but the city is set only for the three titles
                // matched below.
                RegistrationFormFragment.country = location.title
                // Titles are compared with localized string resources; for an unmatched title,
                // location keeps whatever value it held before.
                when (location.title) {
                    getString(R.string.kazakhstan) -> {
                        RegistrationFormFragment.location = getString(R.string.almaty)
                    }
                    getString(R.string.russia) -> {
                        RegistrationFormFragment.location = getString(R.string.moscow)
                    }
                    getString(R.string.uae) -> {
                        RegistrationFormFragment.location = getString(R.string.dubai_city)
                    }

                }
                // The previous screen is expected to read the static fields that were just set.
                findNavController().popBackStack()
            }
        })

        searchIv.setOnClickListener { showSearch() }
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    private fun setupCountries() {
        this.countries.clear()
        this.countries.addAll(CountriesHelper.getCountries(requireContext()))
    }

    private fun showSearch() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
        val searchLayout =
            LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)

        val alertBackBtn = searchLayout.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = searchLayout.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = searchLayout.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        alertDialogBuilder.setView(searchLayout)

        // show() creates and displays the dialog, and the listeners below keep this reference to
        // dismiss it.
        val dialog = alertDialogBuilder.show()

        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // The filter gets the trimmed text, but the check below uses the untrimmed text.
                // For "  " the filter receives "" while the reset icon and toolbar field still
                // appear.
                val searchText = p0?.trim()
                locationAdapter.filter(searchText.toString())
                if (p0?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    // Runs on every keystroke, so the toolbar field mirrors the dialog text.
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }
        })
        // Only the IME search action is consumed; returning false for other actions leaves them to
        // default handling.
        searchEt.setOnEditorActionListener { _, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {

                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    hideToolbarSearch()
                }

                dialog.dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Clearing goes through hideToolbarSearch, which also resets the adapter filter and the
        // back handler.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        alertBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()
        }
    }

    /**
     * Replaces the toolbar title and search icon with the query text.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)
        // While a search is shown, the first back press only clears the filter and restores the
        // toolbar instead of leaving the screen.
        backBtn.setOnClickListener {
            locationAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * This hides the search field and restores the back button's own handler.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        // Passes an empty query so the adapter is no longer filtered by the previous search.
        locationAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
