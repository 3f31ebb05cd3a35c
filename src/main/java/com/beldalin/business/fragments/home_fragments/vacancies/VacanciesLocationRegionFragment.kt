/*
 * Lets the user pick a region or city in one of three countries for a vacancy, and hands the
 * chosen title back to the vacancy creation screen. onCreateView reads the country argument, fills
 * the matching list and gives it to a LocationsAdapter. Tapping a row stores the title in
 * VacanciesCreateVacancyFragment.location and pops the back stack. The search icon opens a dialog
 * whose input filters the same adapter as the user types, and the toolbar switches into a search
 * mode that shows the query. showToolbarSearch and hideToolbarSearch swap the back button's
 * listener, so what back does depends on whether search mode is on.
 */
package com.beldalin.business.fragments.home_fragments.vacancies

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

class VacanciesLocationRegionFragment : Fragment(), AddressLocationRegionView {

    private lateinit var presenter: AddressLocationRegionPresenter
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationsAdapter: LocationsAdapter

    /**
     * Each list is cleared and refilled by its setup method, so recreating the view does not
     * duplicate entries. Only the list for the country being shown is filled.
     */
    private val russiaRegions = arrayListOf<LocationModel>()
    private val kazakhstanRegions = arrayListOf<LocationModel>()
    private val uaeRegions = arrayListOf<LocationModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)
        // The presenter gets this fragment as its view, so callbacks such as locationChanged reach
        // this class through it.
        presenter = AddressLocationRegionPresenter(this)

        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)

        locationRecycler = view.findViewById(R.id.location_recycler)
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The country comes from the arguments under a key read from the country string resource,
        // and it is also used as the toolbar title.
        val country = arguments?.getString(getString(R.string.country))
        toolbarTitleTv.text = country

        // Matching is exact equality with localized resource strings. Only these three values
        // assign locationsAdapter, which the following lines read, so the caller must pass one of
        // them.
        if (country == getString(R.string.kazakhstan)) {
            setupKazakhstanRegions()
            locationsAdapter = LocationsAdapter(kazakhstanRegions)
        } else if (country == getString(R.string.russia)) {
            setupRussiaRegions()
            locationsAdapter = LocationsAdapter(russiaRegions)
        } else if (country == getString(R.string.uae)) {
            setupUaeRegions()
            locationsAdapter = LocationsAdapter(uaeRegions)
        }
        locationRecycler.adapter = locationsAdapter

        // The chosen title goes back through a field on VacanciesCreateVacancyFragment, not a
        // result bundle. It is written before the pop, so it is already set when the previous
        // screen shows again.
        locationsAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                VacanciesCreateVacancyFragment.location = location.title
                findNavController().popBackStack()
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

    /**
     * Fills fourteen region entries, each built from a string resource, marked true and tagged
     * "region", then sorts them.
     */
    private fun setupKazakhstanRegions() {
        kazakhstanRegions.clear()
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.turkestan_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.akmola_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.aktobe_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.almaty_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.atyrau_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.vostochno_kazakhstanskii_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.zhambyl_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.zapadno_kazakhstanskii_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.karaganda_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.kostanai_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.kyzylorda_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.mangistau_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.pavlodar_region),
                true,
                "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                getString(R.string.severo_kazakhstanskii_region),
                true,
                "region"
            )
        )
        // Ordered by the first letter of the title only
        kazakhstanRegions.sortWith { o1, o2 -> if (o1.title!![0] > o2.title!![0]) 1 else -1 }
    }

    /**
     * Adds seven Russian regions with the same flag and tag as the Kazakhstan entries. No sort
     * follows, so they appear in the order they are added.
     */
    private fun setupRussiaRegions() {
        russiaRegions.clear()
        russiaRegions.add(
            LocationModel(
                getString(R.string.moscow_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.leningrad_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.sverdlovskaya_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.krasnodarskii_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.rostovskaya_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.tyumenskaya_region),
                true,
                "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                getString(R.string.chelyabinskaya_region),
                true,
                "region"
            )
        )
    }

    /**
     * Adds seven UAE cities using the two-argument LocationModel constructor, so no "region" tag
     * is passed. They also keep the order they are added in.
     */
    private fun setupUaeRegions() {
        uaeRegions.clear()
        uaeRegions.add(
            LocationModel(
                getString(R.string.dubai_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.abu_dhabi_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.ajman_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.fujairah_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.sharjah_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.ras_el_haima_city),
                true
            )
        )
        uaeRegions.add(
            LocationModel(
                getString(R.string.umm_el_kaivain_city),
                true
            )
        )
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showError(error: String) {

    }

    /**
     * Presenter callback for a changed location. It leaves the screen the same way a row tap does.
     */
    override fun locationChanged() {
        findNavController().popBackStack()
    }

    /**
     * Builds a new dialog each time the search icon is tapped. The listeners below close over this
     * dialog and its views, so they never act on an older dialog.
     */
    private fun showSearch() {
        val searchAlert = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val dialogBackBtn = view.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = view.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = view.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        searchAlert.setView(view)

        val dialog = searchAlert.show()
        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(query: Editable?) {
                // Filtering runs on every edit with the trimmed text, so the list narrows while
                // the user types and returns to full when the field is cleared.
                locationsAdapter.filter(query?.trim().toString())

                // This check uses the untrimmed text. Typing two spaces shows the reset icon and
                // puts those spaces into the toolbar search field, while the adapter is filtered
                // with an empty string and so shows every row.
                if (query != null && query.toString().isNotEmpty()) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        // On the keyboard search action, a query that is blank after trimming leaves search mode;
        // any other query is kept in the toolbar. The dialog closes in both cases and returning
        // true marks the action as consumed. Other actions return false, so default handling
        // continues.
        searchEt.setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) showToolbarSearch(searchEt.text.toString())
                else hideToolbarSearch()
                dialog.dismiss()
                handled = true
            }

            handled
        }

        // Reset leaves search mode completely: hideToolbarSearch clears the filter and restores
        // the back button's normal behaviour before the dialog closes.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // The dialog's back button behaves like the keyboard search action, so a non-blank query
        // stays visible in the toolbar after the dialog closes.
        dialogBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) showToolbarSearch(searchEt.text.toString())
            else hideToolbarSearch()
            dialog.dismiss()
        }
    }

    /**
     * Enters toolbar search mode by hiding the title and search icon in favour of the query field,
     * which shows the text typed in the dialog.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)
        // First back press leaves search mode, the next one leaves the screen
        backBtn.setOnClickListener {
            // hideToolbarSearch also clears the filter, so after this press the list shows every
            // location for the country again.
            locationsAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * Leaves search mode: restores the title and icon, shows all rows again and makes back pop the
     * screen. It also runs when the dialog closes with a blank query, so those paths end in the
     * same state as a reset.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationsAdapter.filter("")
        backBtn.setOnClickListener { findNavController().popBackStack() }
    }

}
