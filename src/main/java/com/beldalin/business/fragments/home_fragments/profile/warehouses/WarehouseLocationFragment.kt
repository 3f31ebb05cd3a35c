/*
 * Shows a list of default countries, sorted by first letter, so the user can pick a warehouse
 * country. Tapping a country writes its title and a preset city into the static fields of
 * AddWarehouseFragment and then pops back. A full-width search dialog filters the adapter as the
 * user types. When the dialog closes with text, the query moves into the toolbar search field. The
 * back button's listener is swapped between plain navigation and clear-the-search-first by
 * showToolbarSearch and hideToolbarSearch.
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.location.LocationsAdapter
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.LocationModel
import com.beldalin.business.presenters.AddressLocationPresenter
import com.beldalin.business.views.AddressLocationView
import androidx.fragment.app.Fragment

class WarehouseLocationFragment : Fragment(), AddressLocationView {
    private var presenter: AddressLocationPresenter? = null
    /**
     * Filled by setupCountries, sorted in place in onCreateView, then passed to LocationsAdapter.
     */
    private val countries = arrayListOf<LocationModel>()

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView
    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationAdapter: LocationsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        presenter = AddressLocationPresenter(this)
        // Must run before the sort and the adapter creation so that both see the loaded countries;
        // requireContext means the fragment must already be attached.
        setupCountries()

        backBtn = view.findViewById(R.id.location_back_btn)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        locationRecycler = view.findViewById(R.id.location_recycler)

        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // Compares only the first character of each title, so "Russia" sorts before "UAE" because
        // 'R' < 'U'; a null title throws here.
        countries.sortWith(Comparator<LocationModel> { left, right ->
            if (left.title!![0] > right.title!![0]) 1
            else -1
        })

        locationAdapter = LocationsAdapter(countries)
        locationRecycler.adapter = locationAdapter

        locationAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // The choice is handed back through static fields on AddWarehouseFragment, and the
                // location is always overwritten as well, so a previous city never lingers.
                AddWarehouseFragment.country = location.title

                // Matches against localized string resources, so the match follows the current
                // locale; choosing the Russia entry sets location to the Moscow string, and any
                // other country sets it to an empty string.
                when (location.title) {
                    getString(R.string.kazakhstan) -> {
                        AddWarehouseFragment.location = getString(R.string.almaty)
                    }
                    getString(R.string.russia) -> {
                        AddWarehouseFragment.location = getString(R.string.moscow)
                    }
                    getString(R.string.uae) -> {
                        AddWarehouseFragment.location = getString(R.string.dubai_city)
                    }
                    else -> {
                        AddWarehouseFragment.location = ""
                    }
                }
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

    private fun setupCountries() {
        countries.clear()
        countries.addAll(CountriesHelper.getDefaultCountries(requireContext()))
    }

    private fun showSearch() {
        // Inflated with no parent because the AlertDialog supplies the container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val alertBackBtn = view.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = view.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = view.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(view).show()

        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Refilters on every edit using the trimmed text.
                locationAdapter.filter(s?.trim().toString())

                // The reset icon shows only while there is text; each non-empty edit also mirrors
                // the text into the toolbar and rebinds the back button.
                if (s != null && s.toString().isNotEmpty()) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }
        })

        // On the keyboard search action, blank text restores the title and clears the filter;
        // otherwise the query stays in the toolbar. Returns true only for this action, so other
        // actions get default handling.
        searchEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty())
                    showToolbarSearch(searchEt.text.toString())
                else
                    hideToolbarSearch()
                dialog.dismiss()
                true
            } else false
        }

        // Clears the filter and the toolbar search but leaves the dialog's own text as it is.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }

        alertBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty())
                showToolbarSearch(searchEt.text.toString())
            else
                hideToolbarSearch()
            dialog.dismiss()
        }
    }

    /**
     * Rebinds back so that the first tap only clears the filter and restores the title, and the
     * rebound listener makes the second tap leave the screen.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)

        backBtn.setOnClickListener {
            locationAdapter.filter("")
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
        // Resets the filter and puts back plain navigation on the back button, undoing the
        // listener set by showToolbarSearch.
        locationAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun startLoading() {

    }

    override fun countryChanged() {
        // Leaves the screen, the same as selecting a country from the list.
        findNavController().popBackStack()
    }

    override fun endLoading() {

    }

    override fun showError(error: String) {
        // Shows the message with an "Error: " prefix as a short toast.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
