/*
 * Shows a list of locations from a presenter and lets the user pick one, storing the picked title
 * in AddDeliveryFragment before leaving the screen. The fragment is the presenter's view:
 * onCreateView wires the widgets and the adapter, then asks the presenter to load, and the
 * presenter answers through showLocations, showEmptyList or showError. A search dialog filters the
 * adapter as the user types. When the dialog closes with text, the toolbar swaps its title for an
 * inline search field, and the back button's listener is replaced so the first press clears the
 * search and a later press leaves.
 */
package com.beldalin.business.fragments.home_fragments.profile.deliveries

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
import com.beldalin.business.models.LocationModel
import com.beldalin.business.presenters.DeliveryLocationRegionPresenter
import com.beldalin.business.views.DeliveryLocationRegionView

class DeliveryLocationRegionFragment : Fragment(), DeliveryLocationRegionView {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationsAdapter: LocationsAdapter
    /**
     * Handed to the adapter when it is built; showLocations adds to this same list and then
     * notifies the adapter.
     */
    private val regions = mutableListOf<LocationModel>()
    private lateinit var presenter: DeliveryLocationRegionPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_location, container, false)
        // The presenter gets this fragment as its view, so its results come back through the
        // overrides at the end of the class.
        presenter = DeliveryLocationRegionPresenter(this)
        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())
        toolbarTitleTv.text = getString(R.string.location)
        locationsAdapter = LocationsAdapter(regions)
        locationRecycler.adapter = locationsAdapter
        locationsAdapter.setOnLocationClickListener(object :
            LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // Only the title is stored in AddDeliveryFragment's location property before
                // popping back to the previous destination.
                AddDeliveryFragment.location = location.title
                findNavController().popBackStack()
            }

        })
        searchIv.setOnClickListener {
            showSearch()
        }
        // Loading starts only after the adapter is attached, since showLocations notifies
        // locationsAdapter, which must already be set.
        presenter.loadLocations(requireContext())
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private fun showSearch() {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.alert_search_layout, null, false)
        val backBtnSearch = view.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = view.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = view.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)
        // show() returns the dialog, so the handlers below can dismiss it.
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(view).show()
        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Filters on every edit with the trimmed text. Non-empty text is also copied to
                // the toolbar field, while emptied text only hides the reset icon and leaves the
                // toolbar as it was.
                locationsAdapter.filter(text = p0?.trim().toString())
                if (p0?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else resetIv.visibility = View.GONE
            }
        })
        // On the keyboard's search action, non-blank text moves into the toolbar and blank text
        // restores the title and clears the filter. Returning true marks the action as handled,
        // and other actions are passed on.
        searchEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty())
                    showToolbarSearch(searchEt.text.toString())
                else hideToolbarSearch()

                dialog.dismiss()
                true
            } else false
        }
        // Reset clears the filter and restores the title through hideToolbarSearch, then closes
        // the dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // The dialog's back button ends the search the same way as the search action.
        backBtnSearch.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty())
                showToolbarSearch(searchEt.text.toString())
            else hideToolbarSearch()
            dialog.dismiss()
        }
    }

    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)
        // While the query is shown, the first back press clears the filter and restores the title
        // instead of leaving. Only after that does a press pop the screen.
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * This also puts back the back button's listener that pops this screen.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationsAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun showLocations(locations: List<LocationModel>) {
        // Appends without clearing, so if this runs twice the earlier entries stay and new ones
        // are added after them.
        regions.addAll(locations)
        locationsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * The presenter's message is shown after an "Error: " prefix.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: " + error, Toast.LENGTH_SHORT).show()
    }
}
