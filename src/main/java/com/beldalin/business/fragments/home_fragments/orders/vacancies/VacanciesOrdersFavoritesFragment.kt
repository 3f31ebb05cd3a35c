/*
 * Shows a list of favorite folders and lets new ones be created. The fragment is the view for its
 * presenter. onCreateView binds the widgets, builds the presenter and asks it to load. The
 * presenter answers through the view callbacks below, which toggle the loading bar and empty
 * message and add folders to the list the adapter draws. Titles for new folders come from a bottom
 * sheet and go to the presenter, which is disposed when the view is destroyed.
 */
package com.beldalin.business.fragments.home_fragments.orders.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.FavoritesFoldersAdapter
import com.beldalin.business.fragments.bottom_sheet.CreateSectionBottomSheet
import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel
import com.beldalin.business.presenters.vacancies.VacanciesOrdersFavoritesPresenter
import com.beldalin.business.views.vacancies.VacanciesOrdersFavoritesView

class VacanciesOrdersFavoritesFragment : Fragment(), VacanciesOrdersFavoritesView {
    lateinit var presenter: VacanciesOrdersFavoritesPresenter
    private lateinit var recyclerFolders: RecyclerView
    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView
    private lateinit var createFolderBtn: MaterialButton
    private lateinit var foldersAdapter: FavoritesFoldersAdapter
    /**
     * Backing list handed to the adapter; the callbacks change it in place and then call
     * notifyDataSetChanged, so it stays the same instance for the fragment's life.
     */
    private val folders = arrayListOf<VacanciesRespondsFoldersModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vacancies_orders_favorites, container, false)
        // Built before the button listener and loadFolders below, since both call into it.
        presenter = VacanciesOrdersFavoritesPresenter(this)
        recyclerFolders = view.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = view.findViewById(R.id.loading_bar)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)
        createFolderBtn = view.findViewById(R.id.vacancies_orders_favorites_create_folder_btn)
        recyclerFolders.layoutManager = LinearLayoutManager(requireContext())
        foldersAdapter = FavoritesFoldersAdapter(folders, requireContext())
        recyclerFolders.adapter = foldersAdapter
        createFolderBtn.setOnClickListener {
            // The bottom sheet passes the entered title to presenter.addFolder, and nothing is
            // added to the list at this point.
            CreateSectionBottomSheet().apply { setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener { override fun onSaveClick(title: String) { presenter.addFolder(title) } }) }.show(childFragmentManager, "")
        }
        // Called last so that the adapter and views the callbacks touch are already assigned; a
        // callback that arrived earlier would read an uninitialized lateinit and throw.
        presenter.loadFolders()
        return view
    }
    override fun showFolders(folders: List<VacanciesRespondsFoldersModel>) {
        emptyMessageTv.visibility = View.GONE
        // Appends the loaded folders to whatever the list already holds instead of replacing it,
        // then redraws the whole list.
        this.folders.addAll(folders)
        foldersAdapter.notifyDataSetChanged()
    }
    override fun showEmptyList() { emptyMessageTv.text = getString(R.string.section_empty); emptyMessageTv.visibility = View.VISIBLE }
    override fun showCreated(folder: VacanciesRespondsFoldersModel) { emptyMessageTv.visibility = View.GONE; folders.add(folder); foldersAdapter.notifyDataSetChanged() }
    /**
     * Reuses the empty-message view to show the error text and leaves the list as it was.
     */
    override fun showError(error: String) { emptyMessageTv.visibility = View.VISIBLE; emptyMessageTv.text = error }
    override fun startLoading() { loadingBar.visibility = View.VISIBLE }
    override fun endLoading() { loadingBar.visibility = View.GONE }

    // Each onCreateView builds a new presenter, so this one's requests end with its view.
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }
}
