/*
 * Shows one user's portfolio entries in a vertical list, with a loading bar and a message line for
 * empty or failed loads. Each view creation makes a new presenter, passes this fragment to it as
 * its view and asks it to load portfolios for the user id. The view-interface overrides below
 * apply the results. The presenter is disposed when the view goes away.
 */
package com.beldalin.business.fragments.home_fragments.projects.user_profile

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
import com.beldalin.business.adapters.vacancies.VacanciesPortfolioAdapter
import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel
import com.beldalin.business.presenters.services.ServicesUserProfilePortfolioPresenter
import com.beldalin.business.views.services.ServicesUserProfilePortfolioView

class ServicesUserProfilePortfolioFragment(private val userId: Long?) : Fragment(), ServicesUserProfilePortfolioView {
    constructor() : this(null)

    /**
     * Copying the id into arguments lets it survive recreation: the framework rebuilds fragments
     * through the no-argument constructor, which leaves userId null, but it restores the arguments
     * bundle.
     */
    init {
        if (userId != null) {
            arguments = Bundle().apply { putLong("user_id", userId) }
        }
    }

    private lateinit var presenter: ServicesUserProfilePortfolioPresenter

    private lateinit var recyclerProducts: RecyclerView
    private lateinit var emptyMessageTv: TextView
    private lateinit var loadingBar: ProgressBar


    private lateinit var portfoliosAdapter: VacanciesPortfolioAdapter

    /**
     * The adapter holds this same list instance, so showPortfolios changes its contents in place
     * instead of assigning a new list.
     */
    private val portfolios = mutableListOf<VacanciesPortfolioModel>()
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_vacancies_user_profile_portfolio, container, false)

        presenter = ServicesUserProfilePortfolioPresenter(this)

        recyclerProducts = v.findViewById(R.id.user_profile_portfolio_recycler_portfolios)
        emptyMessageTv = v.findViewById(R.id.empty_message_tv)
        loadingBar = v.findViewById(R.id.loading_bar)


        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
        portfoliosAdapter = VacanciesPortfolioAdapter(portfolios)
        recyclerProducts.adapter = portfoliosAdapter

        // The containsKey check matters because getLong returns 0 for a missing key, so without it
        // a fragment built with no id would load user 0. Example: built with 42, the bundle yields
        // 42 even after recreation; built with no id and no arguments, null reaches the presenter.
        presenter.loadPortfolios(arguments?.takeIf { it.containsKey("user_id") }?.getLong("user_id") ?: userId)

        return v
    }

    override fun showPortfolios(portfolios: List<VacanciesPortfolioModel>) {
        this.portfolios.clear()
        this.portfolios.addAll(portfolios)
        // The adapter sees the in-place change only after this notification, which rebinds every
        // row.
        portfoliosAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // Both this and showError write to the same text view, so whichever runs last decides the
        // message.
        emptyMessageTv.text = getString(R.string.empty_dots)
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        emptyMessageTv.text = error
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }




    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }
}
