/*
 * Lets the user place the respond identified by respondId into one of a list of folders. Each view
 * creation makes a presenter and asks it to load the folders. The presenter answers through the
 * view methods. showFolders fills the list that the adapter shares, and a folder tap asks the
 * presenter to add the respond to that folder. showAdded closes the sheet, while showEmptyList and
 * showError show toasts. startLoading and endLoading do nothing.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.widget.ImageView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.FavoritesFoldersAdapter
import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel
import com.beldalin.business.presenters.vacancies.VacanciesFoldersPresenter
import com.beldalin.business.views.vacancies.VacanciesFoldersView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class VacanciesFoldersBottomSheet() : BottomSheetDialogFragment(),
    VacanciesFoldersView {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(respondId: Long) : this() {
        arguments = bundleOf("respondId" to respondId)
    }
    /**
     * Read from the arguments on every access. requireArguments throws if the sheet was built with
     * the bare constructor and given no arguments.
     */
    private val respondId get() = requireArguments().getLong("respondId")

    private lateinit var presenter: VacanciesFoldersPresenter

    private lateinit var closeIv: ImageView
    private lateinit var recyclerFolders: RecyclerView

    private lateinit var foldersAdapter: FavoritesFoldersAdapter

    /**
     * The adapter holds this same list instance, so changing it and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private val folders: MutableList<VacanciesRespondsFoldersModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_vacancies_folders, container, false)

        presenter = VacanciesFoldersPresenter(this)

        closeIv = view.findViewById(R.id.create_section_close_iv)
        recyclerFolders = view.findViewById(R.id.folders_recycler_folders)

        foldersAdapter = FavoritesFoldersAdapter(folders, requireContext())

        recyclerFolders.layoutManager = LinearLayoutManager(requireContext())
        recyclerFolders.adapter = foldersAdapter

        foldersAdapter.setOnFolderClickListener(object : FavoritesFoldersAdapter.OnFolderClickListener {
            override fun onFolderClick(position: Int) {
                // The position indexes the shared list directly. For example, position 2 sends the
                // id of the third loaded folder.
                presenter.addToFolder(respondId, folders[position].id)
            }
        })

        // Loading is started only after the adapter exists, because showFolders calls
        // foldersAdapter.
        presenter.loadFolders()

        return view
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showFolders(folders: List<VacanciesRespondsFoldersModel>) {
        // Appends to whatever the list already holds, then redraws every row.
        this.folders.addAll(folders)
        foldersAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // Only a toast is shown. The sheet stays open with no rows.
        Toast.makeText(requireContext(), getString(R.string.empty_dots), Toast.LENGTH_SHORT).show()
    }

    override fun showAdded() {
        // Dismissing is the only sign of success; no result is passed back to the caller.
        dismiss()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: ${error}", Toast.LENGTH_SHORT).show()
    }
}
