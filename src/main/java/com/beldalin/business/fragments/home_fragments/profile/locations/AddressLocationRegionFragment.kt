/*
 * Lists the regions of the country named in the fragment arguments, lets the user filter them with
 * a search dialog, and passes the chosen region on. onCreateView wires the views, fills one of
 * three region lists and hands it to LocationsAdapter. A click either goes to
 * AddressLocationRegionPresenter, which answers through locationChanged or showError, or is stored
 * on AddAddressFragment before popping back. Search state lives in the toolbar: showToolbarSearch
 * and hideToolbarSearch swap the title for the search field, reset the adapter filter and rebind
 * the back button, so the back button's behaviour depends on which of them ran last.
 */
package com.beldalin.business.fragments.home_fragments.profile.locations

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
import com.beldalin.business.R
import com.beldalin.business.adapters.location.LocationsAdapter
import com.beldalin.business.fragments.home_fragments.profile.AddAddressFragment
import com.beldalin.business.models.LocationModel
import com.beldalin.business.presenters.AddressLocationRegionPresenter
import com.beldalin.business.views.AddressLocationRegionView

class AddressLocationRegionFragment : Fragment(), AddressLocationRegionView {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var locationRecycler: RecyclerView
    /**
     * Each list is filled only by its setup method, which clears it first, so a rebuilt view never
     * shows duplicated entries.
     */
    private val kazakhstanRegions = ArrayList<LocationModel>()
    private val russiaRegions = ArrayList<LocationModel>()
    private val uaeRegions = ArrayList<LocationModel>()
    private lateinit var locationsAdapter: LocationsAdapter
    private lateinit var presenter: AddressLocationRegionPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        // The presenter gets this fragment as its view, so its results come back through the
        // AddressLocationRegionView callbacks below.
        presenter = AddressLocationRegionPresenter(this)
        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)

        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // Both the argument key and the compared values are localized strings, so the sender must
        // use the same string resources or no branch matches and the list is empty.
        val country = arguments?.getString(getString(R.string.country))
        toolbarTitleTv.text = country
        if (country == getString(R.string.kazakhstan)) {
            setupKazakhstanRegions()
            locationsAdapter = LocationsAdapter(kazakhstanRegions)
        } else if (country == getString(R.string.russia)) {
            setupRussiaRegions()
            locationsAdapter = LocationsAdapter(russiaRegions)
        } else if (country == getString(R.string.uae)) {
            setupUaeRegions()
            locationsAdapter = LocationsAdapter(uaeRegions)
        } else {
            // Any other country, or none yet, has no region list here: the list stays empty.
            locationsAdapter = LocationsAdapter(ArrayList())
        }

        locationRecycler.adapter = locationsAdapter
        locationsAdapter.setOnLocationClickListener(object :LocationsAdapter.OnLocationClickListener{
            override fun onLocationCLick(location: LocationModel) {
                // A missing bundle or missing key both count as false, so the default path writes
                // the choice back and pops.
                val fromProfile = arguments?.getBoolean("from_profile", false) == true
                if (fromProfile) {
                    // The screen stays open until the presenter calls locationChanged, which pops,
                    // or showError, which only shows a toast.
                    presenter.changeLocation(location.title)
                } else {
                    // The title is set through the AddAddressFragment class, not an instance, so
                    // the value outlives this fragment after the pop.
                    AddAddressFragment.location = location.title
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


        return view
    }

    private fun setupKazakhstanRegions() {
        // Clearing first keeps the list at fourteen entries even if onCreateView runs again on the
        // same fragment.
        kazakhstanRegions.clear()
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
        // Orders by the first character of each title only, for example a title starting with A
        // before one starting with K; every title must be non-null and non-empty, because get(0)
        // and !! are applied.
        kazakhstanRegions.sortWith { firstModel, secondModel ->
            if (firstModel?.title?.get(0)!! > secondModel?.title?.get(0)!!)
                1
            else
                -1

        }
    }

    /**
     * These seven regions are not sorted and appear in the order they are added.
     */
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

    /**
     * These entries use the two-argument LocationModel constructor, without the "region" value the
     * other lists pass.
     */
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


    /**
     * Called after a successful change from the profile path; popping returns to the previous
     * screen.
     */
    override fun locationChanged() {
        findNavController().popBackStack();
    }

    override fun showError(error: String) {
        // A detached fragment has no context, so the toast is skipped rather than crashing.
        context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
    }

    /**
     * No loading indicator is shown; both loading callbacks do nothing.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    //SHOW SEARCH DIALOG
    private fun showSearch() {
        // Inflated without a parent because the dialog supplies its own container.
        val view: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val backBtn: ImageView = view.findViewById(R.id.alert_search_layout_back_btn)
        val searchEt: EditText = view.findViewById(R.id.alert_search_layout_search_et)
        val resetIv: ImageView = view.findViewById(R.id.alert_search_layout_reset_iv)

        // show() returns the dialog, which is kept so every handler below can dismiss it.
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(view)
            .show()
        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The adapter is filtered on every edit with the trimmed text, so the list updates
                // while the dialog is still open.
                locationsAdapter.filter(s?.trim().toString())
                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    // Each non-empty edit also copies the untrimmed text into the toolbar field
                    // and switches the toolbar into search mode.
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }

        })

        // Only the search key is handled; returning false leaves other editor actions to their
        // default handling.
        searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    hideToolbarSearch()
                }
                alertDialog.dismiss()
                true
            } else {
                false
            }
        }
        // Reset clears the toolbar search and the adapter filter, then closes the dialog, so the
        // dialog's own text no longer matters.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            alertDialog.dismiss()
        }
        backBtn.setOnClickListener {
            // Closing with text keeps the filter and the toolbar search; closing with blank text
            // restores the full list and the title.
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            alertDialog.dismiss()
        }


    }

    private fun showToolbarSearch(search: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE

        //SET SEARCH VALUES
        toolbarSearchEt.setText(search)
        // While searching, the first back press only clears the filter and leaves search mode; the
        // listener is then replaced, so a second press is needed to leave the screen.
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        // An empty filter shows the whole region list again.
        locationsAdapter.filter("")
        // Back leaves the screen again once the toolbar search is closed.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
