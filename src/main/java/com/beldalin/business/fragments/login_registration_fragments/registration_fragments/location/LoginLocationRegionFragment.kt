/*
 * Shows a searchable list of regions for the country passed in the fragment arguments, and writes
 * the user's pick into RegistrationFormFragment's static region and location fields. onCreateView
 * binds the views, fills one of three region lists, gives it to a LocationsAdapter and sets the
 * click listener. Entries flagged isReference lead on to the district screen with region and
 * country in a bundle, while the others finish the choice and pop back. The search icon opens a
 * full-width dialog whose text filters the adapter as it changes. Closing that dialog either keeps
 * the query shown in the toolbar field or restores the title. While the toolbar query is shown,
 * the back button clears the filter instead of leaving the screen.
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
import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class LoginLocationRegionFragment : MvpAppCompatFragment(), UserDbView {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var locationRecycler: RecyclerView
    /**
     * Created in onCreateView. The search dialog and the toolbar helpers call filter on it, and
     * they are only reachable through listeners set after it exists.
     */
    private lateinit var locationsAdapter: LocationsAdapter

    /**
     * Each list is cleared and refilled by its setup method every time onCreateView runs, so
     * coming back to this screen does not duplicate entries.
     */
    private val kazakhstanRegions: MutableList<LocationModel> = ArrayList()
    private val russiaRegions: MutableList<LocationModel> = ArrayList()
    private val uaeRegions: MutableList<LocationModel> = ArrayList()


    /**
     * Moxy assigns this through the PresentersBinder. The UserDbView callbacks below have empty
     * bodies, so nothing the presenter reports changes this screen.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter


    override fun loadUserFromDb(user: UserModel) {

    }

    override fun updated() {

    }

    override fun showError(error: String) {

    }

    override fun clearUsers() {

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_location, container, false)
        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The argument key is the localized text of R.string.country rather than a fixed constant,
        // so the sender must build its bundle with the same resource as the key.
        val country = arguments?.getString(getString(R.string.country))
        toolbarTitleTv.text = country
        // The country argument is matched against localized string resources, so the sender must
        // pass one of these strings to get its regions. A null argument also leaves the title empty.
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
            // Any other country, or none, has no region list here: the list stays empty.
            locationsAdapter = LocationsAdapter(ArrayList())
        }
        // The adapter is set before the click listener is attached. Taps are only handled once the
        // block below has run, which happens before the view is returned.
        locationRecycler.adapter = locationsAdapter

        locationsAdapter.setOnLocationClickListener(object :
            LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // The region is written on every tap, before the branch, so it holds the tapped
                // title whether or not a district step follows.
                RegistrationFormFragment.region = location.title
                // isReference marks entries that have sub-locations and go on to the district
                // screen. Plain entries, such as the three Kazakh cities, become the final
                // location straight away.
                if (location.isReference) {
                    val bundle = Bundle()
                    bundle.putString("region", location.title)
                    bundle.putString("country", country)
                    findNavController().navigate(
                        R.id.action_loginLocationRegionFragment_to_loginLocationDistrictFragment,
                        bundle
                    )
                } else {
                    RegistrationFormFragment.location = location.title
                    // Popping back returns to the previous destination without passing a result,
                    // so the choice reaches the form only through the static fields set above.
                    findNavController().popBackStack()
                }
            }
        })

        searchIv.setOnClickListener {
            showSearch()
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

    /**
     * Builds the Kazakhstan list as three cities first, then the fourteen regions ordered by their
     * first letter. The shown setup methods, this one included, create all titles from string
     * resources.
     */
    private fun setupKazakhstanRegions() {
        kazakhstanRegions.clear()
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.turkestan_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.akmola_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.aktobe_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.almaty_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.atyrau_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.vostochno_kazakhstanskii_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.zhambyl_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.zapadno_kazakhstanskii_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.karaganda_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.kostanai_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.kyzylorda_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.mangistau_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.pavlodar_region),
                isReference = true,
                type = "region"
            )
        )
        kazakhstanRegions.add(
            LocationModel(
                title = getString(R.string.severo_kazakhstanskii_region),
                isReference = true,
                type = "region"
            )
        )
        // Compares only the first character of each title, by char code. A null title makes the !!
        // throw.
        kazakhstanRegions.sortWith { o1, o2 -> if ((o1.title!!.get(0) > o2.title!!.get(0))) 1 else -1 }
        // Each city is inserted at index 0, so each lands before the one added earlier. Inserting
        // shymkent, then almaty, then nur_sultan gives a list starting nur_sultan, almaty,
        // shymkent, followed by the sorted regions.
        kazakhstanRegions.add(
            0,
            LocationModel(title = getString(R.string.shymkent), isReference = false, type = "region")
        )
        kazakhstanRegions.add(
            0,
            LocationModel(title = getString(R.string.almaty), isReference = false, type = "region")
        )
        kazakhstanRegions.add(
            0,
            LocationModel(
                title = getString(R.string.nur_sultan),
                isReference = false,
                type = "region"
            )
        )
    }

    /**
     * The seven Russian regions keep the order they are added in, with no sort and no city
     * entries, and every one leads on to the district screen.
     */
    private fun setupRussiaRegions() {
        russiaRegions.clear()
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.moscow_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.leningrad_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.sverdlovskaya_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.krasnodarskii_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.rostovskaya_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.tyumenskaya_region),
                isReference = true,
                type = "region"
            )
        )
        russiaRegions.add(
            LocationModel(
                title = getString(R.string.chelyabinskaya_region),
                isReference = true,
                type = "region"
            )
        )
    }

    /**
     * The UAE entries leave type out, so they take whatever default LocationModel declares. All
     * seven are references and lead to the district screen.
     */
    private fun setupUaeRegions() {
        uaeRegions.clear()
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.dubai_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.abu_dhabi_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.ajman_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.fujairah_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.sharjah_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.ras_el_haima_city),
                isReference = true,
            )
        )
        uaeRegions.add(
            LocationModel(
                title = getString(R.string.umm_el_kaivain_city),
                isReference = true,
            )
        )
    }


    /**
     * A new dialog and a new text watcher are built on every tap of the search icon. Nothing typed
     * in an earlier dialog carries over except what was copied into the toolbar field.
     */
    private fun showSearch() {
        val searchView = LayoutInflater.from(requireContext())
            .inflate(R.layout.alert_search_layout, null)
        val dialogBackBtn = searchView.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = searchView.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = searchView.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        // show() both builds and displays the dialog, and its result is kept so that each exit
        // path below can dismiss it.
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(searchView)
            .show()
        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on every edit with the trimmed text, while the toolbar copy below
                // takes the untrimmed text.
                locationsAdapter.filter(s?.trim().toString())
                // This test uses the raw length. A query of three spaces still shows the reset
                // icon and the toolbar field, while the adapter is filtered with an empty string.
                if (s?.toString()?.length?.let { it > 0 } == true) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }

            }
        })
        // The keyboard search action follows the same keep-or-clear rule as the dialog's back
        // button and then closes the dialog. Returning true consumes only that action, and any
        // other action returns false so default handling goes on.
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
            return@setOnEditorActionListener false
        }
        // Reset clears both the toolbar query and the filter through hideToolbarSearch. The
        // dialog's own text is left as it is, but that dialog is discarded and the next search
        // builds a new one.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // A query made only of spaces counts as empty here, so the title comes back and the filter
        // is cleared.
        dialogBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()

        }

    }

    /**
     * Swaps the title and search icon for the query field and replaces the back button's action.
     * The first back tap then only clears the filter and restores the title, and a second tap
     * leaves the screen.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        // This copy only displays the query. The filtering itself was already applied by the
        // dialog's watcher.
        toolbarSearchEt.setText(text)
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()
            // Restore the default back action once the search is closed
            backBtn.setOnClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * Undoes showToolbarSearch by clearing the filter, showing the title and icon again and
     * putting back the default back action. Every path that closes a search without a query ends
     * here.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationsAdapter.filter("")
        backBtn.setOnClickListener { findNavController().popBackStack() }
    }

}
