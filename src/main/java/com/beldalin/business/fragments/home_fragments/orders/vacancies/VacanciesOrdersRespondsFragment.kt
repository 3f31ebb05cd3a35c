/*
 * Shows the responses to one vacancy as a list and passes the user's actions on each response to a
 * presenter, which reports back through the view callbacks below. onCreateView inflates the layout
 * and builds the adapter over the shared `responds` list. It then registers click handlers that
 * open bottom sheets or call the presenter, and finally asks the presenter for the page held in
 * `page`. The presenter's callbacks change `responds` and refresh the adapter, or toggle the
 * loading bar, empty message and error toast. onDestroyView disposes the presenter, which pairs
 * with the one created for each view.
 */
package com.beldalin.business.fragments.home_fragments.orders.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.vacancies.VacanciesRespondAdapter
import com.beldalin.business.fragments.bottom_sheet.VacanciesAcceptBottomSheet
import com.beldalin.business.fragments.bottom_sheet.VacanciesFoldersBottomSheet
import com.beldalin.business.fragments.bottom_sheet.VacancyMessageBottomSheet
import com.beldalin.business.models.enums.RespondStatus
import com.beldalin.business.models.vacancies_models.VacancyRespondModel
import com.beldalin.business.presenters.vacancies.VacanciesOrdersRespondsPresenter
import com.beldalin.business.views.vacancies.VacanciesOrdersRespondsView

class VacanciesOrdersRespondsFragment() : Fragment(), VacanciesOrdersRespondsView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(vacancyId: Long?) : this() {
        arguments = bundleOf("vacancyId" to vacancyId)
    }
    /**
     * Read from the arguments on every access, and nullable because the constructor accepts null.
     * requireArguments throws if the fragment was built with the no-argument constructor and never
     * given arguments.
     */
    private val vacancyId get() = requireArguments().get("vacancyId") as Long?
    private var page: Int = 1

    private lateinit var presenter: VacanciesOrdersRespondsPresenter
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView
    private lateinit var respondsAdapter: VacanciesRespondAdapter
    /**
     * The adapter is given this same list instance, so changing it and notifying the adapter
     * updates the rows. Every click handler uses the adapter position as an index into this list.
     */
    val responds = mutableListOf<VacancyRespondModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(
            R.layout.fragment_goods_orders_orders_pager,
            container,
            false
        )

        // A new presenter is created for each view and is disposed in onDestroyView.
        presenter = VacanciesOrdersRespondsPresenter(this)

        recyclerOrders = root.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = root.findViewById(R.id.loading_bar)
        emptyMessageTv = root.findViewById(R.id.empty_message_tv)

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        respondsAdapter = VacanciesRespondAdapter(responds)
        recyclerOrders.adapter = respondsAdapter

        respondsAdapter.setOnResumeClickListener(object : VacanciesRespondAdapter.OnResumeClickListener {
            override fun onResumeClick(position: Int) {
                val bundle = Bundle()
                // The resume screen receives both the applicant's user id and the id of this
                // response.
                bundle.putLong("user_id", responds[position].userId)
                bundle.putLong("respond_id", responds[position].respondId)
                findNavController().navigate(R.id.vacanciesResumeFragment, bundle)
            }
        })
        respondsAdapter.setOnFavoriteClickListener(object : VacanciesRespondAdapter.OnFavoriteClickListener {
            override fun onFavoriteClick(position: Int, toFavorite: Boolean) {
                // Marking as favorite opens a folder picker for this response, while unmarking
                // calls the presenter directly with no sheet.
                if (toFavorite) {
                    val bottomSheet = VacanciesFoldersBottomSheet(responds[position].respondId)
                    bottomSheet.show(childFragmentManager, "")
                } else {
                    presenter.removeFromFolder(responds[position].respondId)
                }
            }
        })
        // Accepting takes two steps: a first sheet chooses between accept and think, then a
        // message sheet collects the text before the presenter is called.
        respondsAdapter.setOnAcceptClickListener(object: VacanciesRespondAdapter.OnAcceptClickListener {
            override fun onAcceptClick(position: Int) {
                val acceptBottomSheet = VacanciesAcceptBottomSheet()

                acceptBottomSheet.setOnAcceptClickListener(object : VacanciesAcceptBottomSheet.OnAcceptClickListener {
                    override fun onAcceptClick() {
                        val messageBottomSheet = VacancyMessageBottomSheet(responds[position].fullName, RespondStatus.ACCEPTED)

                        messageBottomSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                            override fun onRespondClick(message: String) {
                                // The position goes along with the request so the presenter can
                                // pass it back to showStatusChanged, which removes that row.
                                presenter.acceptRespond(responds[position].respondId, message, position)
                            }
                        })

                        messageBottomSheet.show(childFragmentManager, "")
                    }

                })

                acceptBottomSheet.setOnThinkClickListener(object : VacanciesAcceptBottomSheet.OnThinkClickListener {
                    override fun onThinkClick() {
                        val messageBottomSheet = VacancyMessageBottomSheet(responds[position].fullName, RespondStatus.THINK)

                        messageBottomSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                            override fun onRespondClick(message: String) {
                                presenter.thinkRespond(responds[position].respondId, message, position)
                            }
                        })

                        messageBottomSheet.show(childFragmentManager, "")
                    }
                })

                // The applicant's full name is used as the fragment tag for this sheet, while the
                // other sheets use an empty tag.
                acceptBottomSheet.show(childFragmentManager, responds[position].fullName)
            }
        })
        // Denying skips the choice sheet and goes straight to a message sheet with the refusal
        // status.
        respondsAdapter.setOnDenyClickListener(object : VacanciesRespondAdapter.OnDenyClickListener {
            override fun onDenyClick(position: Int) {
                val messageBottomSheet = VacancyMessageBottomSheet(responds[position].fullName, RespondStatus.REFUSAL)

                messageBottomSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                    override fun onRespondClick(message: String) {
                        presenter.denyRespond(responds[position].respondId, message, position)
                    }
                })

                messageBottomSheet.show(childFragmentManager, "")
            }
        })

        // Loading starts only after the adapter and listeners are set, so callbacks from the
        // presenter find respondsAdapter initialized.
        presenter.loadResponds(vacancyId, page)

        return root;
    }

    override fun showResponds(responds: List<VacancyRespondModel>) {
        // Appends rather than replaces: a call with 10 items followed by one with 5 leaves 15
        // rows.
        this.responds.addAll(responds)
        respondsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // The message is only made visible here; nothing in this class hides it again.
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showStatusChanged(position: Int) {
        // Drops the response whose status was just changed. For example, acting on position 2 of 5
        // leaves 4 rows, and the later rows move up by one.
        this.responds.removeAt(position)
        respondsAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // Errors appear as a short toast with an "Error: " prefix.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        // GONE also removes the bar from the layout instead of just hiding it.
        loadingBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The presenter is disposed before the superclass tears the view down.
        presenter.dispose()
        super.onDestroyView()
    }
}
