/*
 * Shows the districts of one region, named by the "region" string in the fragment arguments, and
 * lets the user pick one for the registration form. onCreateView maps that name to a district list
 * and gives the list to a LocationWithVillageAdapter. A tap on a row stores the choice in
 * RegistrationFormFragment.location and goes back two screens. Search runs in a full-width dialog
 * whose text filters the adapter as the user types. showToolbarSearch and hideToolbarSearch switch
 * the toolbar between showing the title and showing the query, and each replaces the back button's
 * listener, so what back does depends on which of them ran last.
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
import com.beldalin.business.adapters.location.LocationWithVillageAdapter
import com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners.RegistrationFormFragment
import com.beldalin.business.helpers.DistrictsHelper
import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class LoginLocationDistrictFragment : MvpAppCompatFragment(), UserDbView {

    /**
     * Declared but never filled here; the list shown on screen is the local list built in
     * onCreateView.
     */
    private val districts = mutableListOf<LocationModel>()

    /**
     * Assigned by Moxy through LoginLocationDistrictFragment$$PresentersBinder, which matches this
     * property by its name.
     */
    @InjectPresenter
    lateinit var userDbPresenter : UserDbPresenter


    private lateinit var backBtn : ImageView
    private lateinit var toolbarTitleTv : TextView
    private lateinit var searchIv : ImageView
    /**
     * Toolbar text field that takes the place of the title once a search is kept; it only displays
     * the query, since filtering is driven from the dialog.
     */
    private lateinit var toolbarSearchEt : EditText
    private lateinit var locationRecycler : RecyclerView
    /**
     * Set only in onCreateView; showSearch and both toolbar helpers call filter on it, so none of
     * them may run before the view is created.
     */
    private lateinit var locationsAdapter : LocationWithVillageAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)
        // A RecyclerView shows no rows without a layout manager, so this must be set before the
        // adapter's items can appear.
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())


        // The region arrives as display text, not as an id, so it is compared with localized
        // string resources; the caller must pass exactly the same resource text. A null or unknown
        // name matches no branch, which leaves the title at its layout value and the list empty.
        val receivedLocation = arguments?.getString("region")
        val list = mutableListOf<LocationModel>()
        // Branches are checked from top to bottom and the first one whose string resource equals
        // the argument wins; for example, passing getString(R.string.dubai_city) sets the title to
        // that text and loads getDubaiDistricts().
        when(receivedLocation){

            //KAZ
            getString(R.string.turkestan_region) -> {
                toolbarTitleTv.text = getString(R.string.turkestan_region)
                list.addAll(DistrictsHelper.getTurkestanDistricts())
            }
            getString(R.string.akmola_region) -> {
                toolbarTitleTv.text = getString(R.string.akmola_region)
                list.addAll(DistrictsHelper.getAkmolaDistricts())
            }
            getString(R.string.aktobe_region) -> {
                toolbarTitleTv.text = getString(R.string.aktobe_region)
                list.addAll(DistrictsHelper.getAktobeDistricts())
            }
            getString(R.string.almaty_region) -> {
                toolbarTitleTv.text = getString(R.string.almaty_region)
                list.addAll(DistrictsHelper.getAlmatyDistricts())

            }
            getString(R.string.atyrau_region) -> {
                toolbarTitleTv.text = getString(R.string.atyrau_region)
                list.addAll(DistrictsHelper.getAtyrauDistricts())
            }
            getString(R.string.vostochno_kazakhstanskii_region) -> {
                toolbarTitleTv.text = getString(R.string.vostochno_kazakhstanskii_region)
                list.addAll(DistrictsHelper.getVostochnoKazakhstanskiiDistricts())
            }
            getString(R.string.zhambyl_region) -> {
                toolbarTitleTv.text = getString(R.string.zhambyl_region)
                list.addAll(DistrictsHelper.getZhambylDistricts())
            }
            getString(R.string.zapadno_kazakhstanskii_region) -> {
                toolbarTitleTv.text = getString(R.string.zapadno_kazakhstanskii_region)
                list.addAll(DistrictsHelper.getZapadnoKazakhstanskiiDistricts())
            }
            getString(R.string.karaganda_region) -> {
                toolbarTitleTv.text = getString(R.string.karaganda_region)
                list.addAll(DistrictsHelper.getKaragandaDistricts())
            }
            getString(R.string.kostanai_region) -> {
                toolbarTitleTv.text = getString(R.string.kostanai_region)
                list.addAll(DistrictsHelper.getKostanaiDistricts())
            }
            getString(R.string.kyzylorda_region) -> {
                toolbarTitleTv.text = getString(R.string.kyzylorda_region)
                list.addAll(DistrictsHelper.getKyzylordaDistricts())
            }
            getString(R.string.mangistau_region) -> {
                toolbarTitleTv.text = getString(R.string.mangistau_region)
                list.addAll(DistrictsHelper.getMangystauDistricts())
            }

            //Uae
            getString(R.string.abu_dhabi_city) -> {
                toolbarTitleTv.text = getString(R.string.abu_dhabi_city)
                list.addAll(DistrictsHelper.getAbuDhabiDistricts())
            }
            getString(R.string.dubai_city) -> {
                toolbarTitleTv.text = getString(R.string.dubai_city)
                list.addAll(DistrictsHelper.getDubaiDistricts())
            }
            getString(R.string.ajman_city) -> {
                toolbarTitleTv.text = getString(R.string.ajman_city)
                list.addAll(DistrictsHelper.getAjmanDistricts())
            }
            getString(R.string.fujairah_city) -> {
                toolbarTitleTv.text = getString(R.string.fujairah_city)
                list.addAll(DistrictsHelper.getElFujairahDistricts())
            }
            getString(R.string.sharjah_city) -> {
                toolbarTitleTv.text = getString(R.string.sharjah_city)
                list.addAll(DistrictsHelper.getSharjahDistricts())
            }
            getString(R.string.ras_el_haima_city) -> {
                toolbarTitleTv.text = getString(R.string.ras_el_haima_city)
                list.addAll(DistrictsHelper.getRasElHaimaDistricts())
            }
            getString(R.string.umm_el_kaivain_city) -> {
                toolbarTitleTv.text = getString(R.string.umm_el_kaivain_city)
                list.addAll(DistrictsHelper.getUmmElKaivainDistricts())
            }
            
            //Rossia
            getString(R.string.moscow_region) -> {
                toolbarTitleTv.text = getString(R.string.moscow_region)
                list.addAll(DistrictsHelper.getMoscowDistricts())
            }
            getString(R.string.krasnodarskii_region) -> {
                toolbarTitleTv.text = getString(R.string.krasnodarskii_region)
                list.addAll(DistrictsHelper.getKrasnoyarskDistricts())
            }
            getString(R.string.sverdlovskaya_region) -> {
                toolbarTitleTv.text = getString(R.string.sverdlovskaya_region)
                list.addAll(DistrictsHelper.getSverdlovskayaDistricts())
            }
            getString(R.string.umm_el_kaivain_city) -> {
                toolbarTitleTv.text = getString(R.string.umm_el_kaivain_city)
                list.addAll(DistrictsHelper.getUmmElKaivainDistricts())
            }
            getString(R.string.leningrad_region) -> {
                toolbarTitleTv.text = getString(R.string.leningrad_region)
                list.addAll(DistrictsHelper.getLeningradDistricts())
            }
            getString(R.string.rostovskaya_region) -> {
                toolbarTitleTv.text = getString(R.string.rostovskaya_region)
                list.addAll(DistrictsHelper.getRostovskayaDistricts())
            }
            getString(R.string.tyumenskaya_region) -> {
                toolbarTitleTv.text = getString(R.string.tyumenskaya_region)
                list.addAll(DistrictsHelper.getTyumenskayaDistricts())
            }
            getString(R.string.chelyabinskaya_region) -> {
                toolbarTitleTv.text = getString(R.string.chelyabinskaya_region)
                list.addAll(DistrictsHelper.getChelyabinskDistricts())
            }

        }

        // The adapter keeps the full list, and its filter method narrows what is shown; filter("")
        // brings back every row.
        locationsAdapter = LocationWithVillageAdapter(list)
        locationRecycler.adapter = locationsAdapter
        locationsAdapter.setOnLocationClickListener(object : LocationWithVillageAdapter.OnLocationClickListener{
            override fun onLocationClick(location: String) {
                // The chosen name is handed over through a shared property of
                // RegistrationFormFragment, not through navigation arguments.
                RegistrationFormFragment.location = location
                // Popping twice removes both this screen and the one below it, so a single tap
                // returns two steps back.
                findNavController().popBackStack()
                findNavController().popBackStack()
            }
        })



        searchIv.setOnClickListener {
            showSearch()
        }

        // The default back action; the toolbar helpers below replace this listener while a search
        // is shown.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }


    private fun showSearch(){
        // Inflated with no parent because the dialog, not this fragment's layout, owns the view.
        val mView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val mBackBtn : ImageView = mView.findViewById(R.id.alert_search_layout_back_btn)
        val mSearchEt : EditText = mView.findViewById(R.id.alert_search_layout_search_et)
        val mResetIv : ImageView = mView.findViewById(R.id.alert_search_layout_reset_iv)
        // show() builds the dialog and displays it at once; the handlers below close it through
        // this reference.
        val mAlertDialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(mView).show()

        mSearchEt.requestFocus()
        mSearchEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // The adapter is filtered on every edit with spaces trimmed from both ends, so "
                // ab " filters the same as "ab".
                locationsAdapter.filter(p0?.trim().toString())
                // The check uses the untrimmed text, so spaces alone still show the reset icon and
                // copy the query into the toolbar field.
                if (p0?.toString()?.isNotEmpty() == true){
                    mResetIv.visibility = View.VISIBLE
                    showToolbarSearch(mSearchEt.text.toString())
                }else{
                    mResetIv.visibility = View.GONE
                }
            }

        })
        // The keyboard's search key closes the dialog. A query that is blank after trimming resets
        // the toolbar and the filter; any other query stays in the toolbar. Returning true
        // consumes only the search action, and every other action is passed on.
        mSearchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH){
                if (mSearchEt.text.trim().isNotEmpty()){
                    showToolbarSearch(mSearchEt.text.toString())
                }else{
                    hideToolbarSearch()
                }
                mAlertDialog.dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // hideToolbarSearch also calls filter(""), so the reset icon clears the filtered list as
        // well as the toolbar.
        mResetIv.setOnClickListener {
            mResetIv.visibility = View.GONE
            hideToolbarSearch()
            mAlertDialog.dismiss()
        }
        // The dialog's back arrow ends the search the same way the keyboard's search key does.
        mBackBtn.setOnClickListener {
            if (mSearchEt.text.trim().isNotEmpty()){
                showToolbarSearch(mSearchEt.text.toString())
            }else{
                hideToolbarSearch()
            }
            mAlertDialog.dismiss()
        }


    }
    /**
     * Keeps a search visible in the toolbar after the dialog closes, hiding the title and the
     * search icon.
     */
    private fun showToolbarSearch(search : String){
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(search)
        // While in search mode, the first back press clears the filter and restores the title
        // instead of leaving the screen. After that, back is bound again to popBackStack, so the
        // next press leaves.
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }
    /**
     * Returns the toolbar to showing the title, shows the full list again and restores back to
     * leaving the screen. The reset icon calls it, and so do the search key and the dialog's back
     * arrow when the query is blank.
     */
    private fun hideToolbarSearch(){
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        locationsAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The UserDbView callbacks are left empty, so this screen takes no action on presenter
     * results.
     */
    override fun showError(error: String) {
    }

    override fun updated() {
    }

    override fun loadUserFromDb(user: UserModel) {
    }

    override fun clearUsers() {
    }

}
