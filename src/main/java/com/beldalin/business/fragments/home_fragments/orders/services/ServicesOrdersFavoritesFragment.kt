/*
 * Shows the favorites page as a vertical list of folder models. It inflates the shared pager
 * layout, finds the list, progress bar and empty-message views, and hands the fragment's own
 * folders list to FavoritesFoldersAdapter as the data its rows read from.
 */
package com.beldalin.business.fragments.home_fragments.orders.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.FavoritesFoldersAdapter
import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel

class ServicesOrdersFavoritesFragment : Fragment() {

    /**
     * Starts empty and is passed to the adapter when the view is created. Rows change only after
     * this list changes and the adapter is notified.
     */
    private val folders: MutableList<VacanciesRespondsFoldersModel> = ArrayList()

    private lateinit var recyclerFolders: RecyclerView
    private lateinit var foldersAdapter: FavoritesFoldersAdapter
    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_orders_orders_pager, container, false)

        recyclerFolders = view.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = view.findViewById(R.id.loading_bar)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        // requireContext throws if the fragment is not attached. That cannot happen inside
        // onCreateView, so both context uses here are sound.
        recyclerFolders.layoutManager = LinearLayoutManager(requireContext())
        foldersAdapter = FavoritesFoldersAdapter(folders, requireContext())
        recyclerFolders.adapter = foldersAdapter

        return view
    }
}
