/*
 * Shows the countries from CountriesHelper, sorted by first letter, and lets the user filter them
 * through a search dialog. Tapping a country writes its flag and code into fields reached through
 * LoginFragment and RegistrationOneFragment, writes the title into RegistrationOneFragment only,
 * then pops back so the earlier screen can read them. The search dialog filters the adapter as the
 * user types and, on closing, either mirrors the query in a toolbar field or restores the title.
 * While that toolbar field is visible, the back button clears the search instead of leaving.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.location.LocationsAdapter
import com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners.RegistrationOneFragment
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.LocationModel

class LoginChoosePhoneFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView

    private lateinit var locationRecycler: RecyclerView
    /**
     * Filled by setupCountries and sorted in place by setRecyclerView before the adapter is built
     * from it.
     */
    private val countries = mutableListOf<LocationModel>()
    private lateinit var locationAdapter: LocationsAdapter


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_location, container, false)
        // Order matters: the list must be loaded before it is sorted, and the views must be bound
        // before the recycler is set up. setRecyclerView must also run before the click listener
        // below, because locationAdapter is lateinit.
        setupCountries()
        initViews(rootView)
        setRecyclerView()

        locationAdapter.setOnLocationClickListener(object: LocationsAdapter.OnLocationClickListener{
            override fun onLocationCLick(location: LocationModel) {
                // The same pick goes to both screens, so whichever one opened this list gets the
                // chosen flag and code.
                LoginFragment.countryFlag = location.flagRes
                LoginFragment.countryCode = location.countryCode

                RegistrationOneFragment.countryFlag = location.flagRes
                RegistrationOneFragment.countryCode = location.countryCode
                RegistrationOneFragment.country = location.title
                findNavController().popBackStack()
            }
        })

        searchIv.setOnClickListener {
            showSearch()
        }
        
        backBtn.setOnClickListener { findNavController().popBackStack() }
        return rootView
    }

    private fun setupCountries() {
        // Clearing first stops duplicates when the view is created again while this fragment
        // instance, and its list, still exist.
        countries.clear()
        countries.addAll(CountriesHelper.getCountries(requireContext()))
    }

    private fun initViews(rootView: View) {
        backBtn = rootView.findViewById(R.id.location_back_btn)
        searchIv = rootView.findViewById(R.id.location_search_iv)
        toolbarSearchEt = rootView.findViewById(R.id.location_toolbar_search_iv)
        toolbarTitleTv = rootView.findViewById(R.id.location_toolbar_title_tv)

        locationRecycler = rootView.findViewById(R.id.location_recycler)
    }

    private fun setRecyclerView() {
        locationRecycler.layoutManager =
            LinearLayoutManager(this@LoginChoosePhoneFragment.requireContext())
        // Sorted by the first letter of the country title
        countries.sortWith { i, j -> i.title[0].compareTo(j.title[0]) }
        // Only the first character is compared, so for example "Chad" and "Chile" count as equal
        // and keep their relative order from the helper. Every title must have at least one
        // character, because index 0 is read.
        locationAdapter = LocationsAdapter(countries)
        locationRecycler.adapter = locationAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSearch() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val alertBackBtn: ImageView = dialogView.findViewById(R.id.alert_search_layout_back_btn)
        val searchEt: EditText = dialogView.findViewById(R.id.alert_search_layout_search_et)
        val resetIv: ImageView = dialogView.findViewById(R.id.alert_search_layout_reset_iv)

        // show() returns the dialog, which the handlers below keep so they can dismiss it.
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(dialogView).show()

        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on every edit using the trimmed text, but the check below uses
                // the raw text. So input of only spaces still shows the reset icon and the toolbar
                // field, while the filter receives "".
                locationAdapter.filter(s?.trim().toString())

                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }

            }
        })
        // Pressing the keyboard's search key commits the query: non-blank text is kept in the
        // toolbar, blank text restores the title. Returning true consumes the action; other
        // actions fall through as unhandled.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    hideToolbarSearch()
                }
                dialog.dismiss()
                return@setOnEditorActionListener true
            }
            false
        }
        // Reset clears the filter and the toolbar search through hideToolbarSearch and closes the
        // dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // The dialog's back button commits the query exactly as the search key does.
        alertBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)

        // While a search is shown, the first back tap clears the filter and restores the toolbar
        // instead of leaving. It then rebinds back to popping, so the next tap leaves the screen.
        backBtn.setOnClickListener {
            locationAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener { findNavController().popBackStack() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun hideToolbarSearch() {
        // Clearing the filter and rebinding back to pop here returns the screen to its state
        // before any search.
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationAdapter.filter("")
        backBtn.setOnClickListener { findNavController().popBackStack() }
    }
}
