/*
 * Lets the user pick a country from a list and hands the chosen title back to the product screens.
 * onCreateView loads and sorts the countries, then sets the adapter's click handler to write the
 * title into static fields on two other fragments and pop back. Search runs in a dialog whose text
 * filters the adapter as the user types. When the dialog closes, the query moves into a toolbar
 * field and the back button is rebound, so the first press clears the filter and the next press
 * leaves the screen.
 */
package com.beldalin.business.fragments.home_fragments.goods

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
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsAddProductFragment
import com.beldalin.business.fragments.home_fragments.goods.create_new.GoodsCreateNewProductFragment
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.LocationModel

class GoodsLocationFragment: Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView

    private lateinit var locationRecycler: RecyclerView
    private lateinit var locationAdapter: LocationsAdapter
    /**
     * The adapter is built from this list, so setupCountries and the sort both run before the
     * adapter is created.
     */
    private val countries: MutableList<LocationModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        // The list is cleared first, so when the view is recreated the countries are not added a
        // second time.
        setupCountries()

        backBtn = view.findViewById(R.id.location_back_btn)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)

        locationRecycler = view.findViewById(R.id.location_recycler)
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // Sort countries by the first letter of their title
        countries.sortWith{ o1, o2 ->
            val first = o1!!.title!![0]
            // Only the first character is compared, and sortWith is stable, so titles with the
            // same first letter keep the order CountriesHelper returned them in. For example,
            // "Chile" stays ahead of "Canada" if it came first. The !! operators throw
            // NullPointerException on a null element or title.
            val second = o2!!.title!![0]
            if (first > second) {
                1
            } else if (first < second) {
                -1
            } else {
                0
            }
        }

        locationAdapter = LocationsAdapter(countries)
        locationRecycler.adapter = locationAdapter

        locationAdapter.setOnLocationClickListener(object : LocationsAdapter.OnLocationClickListener {
            override fun onLocationCLick(location: LocationModel) {
                // Both fields are set before the pop so the previous screen can read the chosen
                // country when it is shown again.
                GoodsCreateNewProductFragment.country = location.title
                GoodsAddProductFragment.country = location.title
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
        countries.addAll(CountriesHelper.getCountries(requireContext()))
    }

    /**
     * Opens a full-width dialog for typing a query. The dialog view is inflated without a parent
     * because AlertDialog attaches it.
     */
    private fun showSearch() {
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)

        val layoutBackBtn: ImageView = view.findViewById(R.id.alert_search_layout_back_btn)
        val searchEt: EditText = view.findViewById(R.id.alert_search_layout_search_et)
        val resetIv: ImageView = view.findViewById(R.id.alert_search_layout_reset_iv)
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(view)

        val show = dialog.show()
        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit filters the adapter with the trimmed text, so the list narrows live
                // while the dialog is open.
                locationAdapter.filter("${s?.trim()}")

                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    // The toolbar field mirrors every non-empty edit. Erasing the text only hides
                    // the reset icon; the toolbar keeps showing search until the dialog closes.
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }
        })

        // Only the IME search action is consumed. A blank trimmed query restores the title and
        // clears the filter, any other query stays in the toolbar, and the dialog is dismissed in
        // both cases.
        searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                }
                else {
                    hideToolbarSearch()
                }
                show.dismiss()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Reset clears the filter through hideToolbarSearch and closes the dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            show.dismiss()
        }

        // Follows the same rule as the search action, so leaving the dialog by either route gives
        // the same toolbar state.
        layoutBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            }
            else {
                hideToolbarSearch()
            }

            show.dismiss()
        }
    }

    /**
     * Replaces the title and search icon with the query field. It also redirects the back button
     * so it exits search mode instead of the screen.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE

        toolbarSearchEt.setText(text)

        // The first press clears the filter and restores the toolbar, and the button goes back to
        // popping the navigation stack. hideToolbarSearch already sets that handler, and the
        // assignment on the next lines sets the same one again.
        backBtn.setOnClickListener {
            locationAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Puts the toolbar back in its normal state, shows the full list again, and resets the back
     * button so it leaves the screen.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
