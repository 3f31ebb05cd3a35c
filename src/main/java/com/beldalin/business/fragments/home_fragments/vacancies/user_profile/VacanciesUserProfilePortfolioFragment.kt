/*
 * Shows a user's portfolio entries in a vertical list and acts as the view half of a presenter
 * pair. onCreateView binds the widgets, wires an adapter over the fragment's own list and asks the
 * presenter to load entries for the chosen user id. The presenter then reports back through
 * startLoading, showPortfolios, showEmptyList or showError, and endLoading. A new presenter is
 * made for each view and disposed in onDestroyView.
 */
package com.beldalin.business.fragments.home_fragments.vacancies.user_profile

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
import com.beldalin.business.presenters.vacancies.VacanciesUserProfilePortfolioPresenter
import com.beldalin.business.views.vacancies.VacanciesUserProfilePortfolioView

class VacanciesUserProfilePortfolioFragment(
    private val userId: Long?
) : Fragment(), VacanciesUserProfilePortfolioView {
    constructor() : this(null)

    /**
     * Copies the id into arguments so that, when the system recreates the fragment through the
     * no-argument constructor, userId is null but the id still comes back from the restored
     * arguments.
     */
    init {
        if (userId != null) {
            arguments = Bundle().apply { putLong("user_id", userId) }
        }
    }
    private lateinit var presenter: VacanciesUserProfilePortfolioPresenter
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var emptyMessageTv: TextView
    private lateinit var loadingBar: ProgressBar

    /**
     * Backing list handed to the adapter in onCreateView; it is refilled in place rather than
     * replaced.
     */
    private val portfolios = mutableListOf<VacanciesPortfolioModel>()
    private lateinit var portfoliosAdapter: VacanciesPortfolioAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_vacancies_user_profile_portfolio, container, false)

        presenter = VacanciesUserProfilePortfolioPresenter(this)
        recyclerProducts = view.findViewById(R.id.user_profile_portfolio_recycler_portfolios)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)
        loadingBar = view.findViewById(R.id.loading_bar)

        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
        portfoliosAdapter = VacanciesPortfolioAdapter(portfolios)
        recyclerProducts.adapter = portfoliosAdapter

        // Bundle.getLong yields 0 for a missing key, so containsKey is checked first; without it
        // an absent id would load user 0 instead of falling back to userId, which may itself be
        // null.
        presenter.loadPortfolios(arguments?.takeIf { it.containsKey("user_id") }?.getLong("user_id") ?: userId)

        return view
    }

    override fun showPortfolios(portfolios: List<VacanciesPortfolioModel>) {
        // Clearing first replaces the whole contents on each call, so a repeated call with the
        // same data does not duplicate rows.
        this.portfolios.clear()
        this.portfolios.addAll(portfolios)
        portfoliosAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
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
