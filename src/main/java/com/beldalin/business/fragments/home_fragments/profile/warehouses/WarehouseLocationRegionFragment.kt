/*
 * Shows a fixed list of regions or cities for the country named in the fragment arguments, lets
 * the user filter it, and returns the chosen title. The country string decides which list is built
 * and wrapped in a LocationsAdapter; a missing or unknown country gives an empty list. A tap
 * either goes through AddressLocationRegionPresenter, which ends in locationChanged popping the
 * screen, or writes the title into AddWarehouseFragment.location and pops at once. Filtering
 * starts in a dialog and is then mirrored in the toolbar, where showToolbarSearch and
 * hideToolbarSearch swap the title for a search field and rebind the back button.
 */
package com.beldalin.business.fragments.home_fragments.profile.warehouses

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
import com.beldalin.business.models.LocationModel
import com.beldalin.business.presenters.AddressLocationRegionPresenter
import com.beldalin.business.views.AddressLocationRegionView

/**
 * Implements AddressLocationRegionView so the presenter built in onCreateView can report back to
 * this fragment.
 */
class WarehouseLocationRegionFragment : Fragment(), AddressLocationRegionView {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationsAdapter: LocationsAdapter

    private lateinit var toolbarSearchEt: EditText

    /**
     * These lists outlive the view, and onCreateView runs again when the view is recreated, so
     * each setup method clears its list first to avoid duplicate entries. Only the list for the
     * current country is filled.
     */
    private val kazakhstanRegions = ArrayList<LocationModel>()
    private val russiaRegions = ArrayList<LocationModel>()
    private val uaeRegions = ArrayList<LocationModel>()

    private lateinit var presenter: AddressLocationRegionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        // A new presenter is made for each view, bound to this fragment as its view.
        presenter = AddressLocationRegionPresenter(this)

        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)

        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The argument key is the string resource itself, so the sender must use the same resource
        // string as the key. The value is compared against localized country names, not fixed
        // codes.
        val country = arguments?.getString(getString(R.string.country))
        toolbarTitleTv.text = country

        // For example, a country equal to getString(R.string.russia) builds and shows the seven
        // Russian regions.
        if (country == getString(R.string.kazakhstan)) {
            setupKazakhstanRegions()
            locationsAdapter = LocationsAdapter(kazakhstanRegions)
        } else if (country == getString(R.string.russia)) {
            setupRussiaRegions()
            locationsAdapter = LocationsAdapter(russiaRegions)
        } else if(country == getString(R.string.uae)) {
            setupUaeRegions()
            locationsAdapter = LocationsAdapter(uaeRegions)
        } else {
            // An adapter over an empty list is still assigned so that the lateinit field is set
            // before the search code calls filter on it.
            locationsAdapter = LocationsAdapter(ArrayList())
        }

        locationRecycler.adapter = locationsAdapter

        locationsAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // If arguments are null or "from_profile" is absent, fromProfile is null or false
                // and the else branch runs.
                val fromProfile = arguments?.getBoolean("from_profile", false)
                if (fromProfile == true) {
                    // The presenter reports success through locationChanged, which pops the
                    // screen. showError does nothing here, so on failure the screen simply stays
                    // open.
                    presenter.changeLocation(location.title)
                } else {
                    // The title is stored before popBackStack, so it is already set when the
                    // previous destination is shown again.
                    AddWarehouseFragment.location = location.title
                    findNavController().popBackStack()
                }
            }

        })

        searchIv.setOnClickListener {
            showSearch()
        }

        // This is the default back action. The search helpers below replace it and later restore
        // it.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    /**
     * Only this list is sorted after it is filled. The Russia and UAE lists keep their insertion
     * order.
     */
    private fun setupKazakhstanRegions() {
        kazakhstanRegions.clear()
        // Kazakhstan and Russia entries pass "region" as a third argument. The UAE entries use the
        // two-argument constructor.
        kazakhstanRegions.add(LocationModel(getString(R.string.turkestan_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.akmola_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.aktobe_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.almaty_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.atyrau_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.vostochno_kazakhstanskii_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.zhambyl_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.zapadno_kazakhstanskii_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.karaganda_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.kostanai_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.kyzylorda_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.mangistau_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.pavlodar_region), true, "region"))
        kazakhstanRegions.add(LocationModel(getString(R.string.severo_kazakhstanskii_region), true, "region"))
        // Sorted by the first letter of the title only
        kazakhstanRegions.sortWith { first, second -> if (first.title!![0] > second.title!![0]) 1 else -1 }
    }

    private fun setupRussiaRegions() {
        russiaRegions.clear()
        russiaRegions.add(LocationModel(getString(R.string.moscow_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.leningrad_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.sverdlovskaya_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.krasnodarskii_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.rostovskaya_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.tyumenskaya_region), true, "region"))
        russiaRegions.add(LocationModel(getString(R.string.chelyabinskaya_region), true, "region"))
    }

    private fun setupUaeRegions() {
        uaeRegions.clear()
        uaeRegions.add(LocationModel(getString(R.string.dubai_city), true))
        uaeRegions.add(LocationModel(getString(R.string.abu_dhabi_city), true))
        uaeRegions.add(LocationModel(getString(R.string.ajman_city), true))
        uaeRegions.add(LocationModel(getString(R.string.fujairah_city), true))
        uaeRegions.add(LocationModel(getString(R.string.sharjah_city), true))
        uaeRegions.add(LocationModel(getString(R.string.ras_el_haima_city), true))
        uaeRegions.add(LocationModel(getString(R.string.umm_el_kaivain_city), true))
    }

    private fun showSearch() {
        // Inflated with no parent because the dialog, not this fragment's layout, hosts the view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)

        val backBtnAlert = view.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = view.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = view.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        // show() returns the dialog, which every listener below uses to dismiss it.
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(view).show()

        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The adapter is filtered on every change with trimmed text, so "  ab " filters as
                // "ab".
                locationsAdapter.filter(s?.trim().toString())

                // This check uses the untrimmed text. Typing only spaces shows the reset icon and
                // the toolbar search, while the filter gets an empty string.
                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    // Each change is copied into the toolbar field, so it already holds the query
                    // when the dialog closes.
                    showToolbarSearch(searchEt.text.toString())
                } else resetIv.visibility = View.GONE
            }
        })

        // Only the IME search action is consumed. Returning false for any other action leaves it
        // to default handling.
        searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only text closes the toolbar search, which also clears the
                // filter. Otherwise the filter stays and is shown in the toolbar.
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else hideToolbarSearch()
                dialog.dismiss()
                return@OnEditorActionListener true
            }
            false
        })

        // Reset clears the filter through hideToolbarSearch and closes the dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }

        // The dialog's back button keeps any typed filter, the same way the search action does.
        backBtnAlert.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else hideToolbarSearch()
            dialog.dismiss()
        }
    }

    /**
     * The filter is not applied here, because the dialog's watcher has already filtered the
     * adapter.
     */
    private fun showToolbarSearch(searchText: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(searchText)
        // While a search is shown, the first back tap clears the filter and restores the toolbar
        // instead of leaving. Only the next tap pops the screen.
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * Restores the title and search icon and removes any filter, whether it is called from the
     * dialog or from the toolbar's back button.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationsAdapter.filter("")
        // Back leaves the screen again once the toolbar search is closed.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Loading callbacks have no visible effect on this screen.
     */
    override fun startLoading() {}

    override fun endLoading() {}

    /**
     * Presenter errors are ignored, so the user gets no message and stays on this screen.
     */
    override fun showError(error: String) {}

    /**
     * Called by the presenter after a location change from the profile flow succeeds, and leaves
     * the screen.
     */
    override fun locationChanged() {
        findNavController().popBackStack()
    }
}
