/*
 * Shows one kind of order (professions, courses, vacancies, services or goods) in a single list,
 * chosen by the "type" argument and, for some kinds, filtered by status. When the view is created,
 * it empties all five lists, builds one adapter per kind, wires the click handlers and asks the
 * presenter for page 1 of the chosen kind. The presenter answers through the view interface. Each
 * show method appends to its kind's list, refreshes that adapter and attaches it to the recycler
 * the first time. Empty and error results only raise toasts.
 */
package com.beldalin.business.fragments.home_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.GoodsOrdersAdapter
import com.beldalin.business.adapters.education_adapters.EducationCourseOrderAdapter
import com.beldalin.business.adapters.vacancies.VacanciesSearchItemAdapter
import com.beldalin.business.models.education_models.EducationOrdersListModel
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.models.vacancies_models.Vacancies
import com.beldalin.business.presenters.home.HomeOrdersProductsPagerPresenter
import com.beldalin.business.views.home.HomeOrdersProductsPagerView

class HomeOrdersProductsPagerFragment() : Fragment(), HomeOrdersProductsPagerView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(type: String, status: ProductStatus) : this() {
        arguments = bundleOf("type" to type, "status" to status)
    }
    /**
     * Both values are read from the arguments on every access. A page built with the no-argument
     * constructor and given no arguments throws here, as does a missing or differently typed
     * entry.
     */
    private val type get() = requireArguments().get("type") as String
    private val status get() = requireArguments().get("status") as ProductStatus

    private lateinit var presenter: HomeOrdersProductsPagerPresenter
    private lateinit var recyclerProducts: RecyclerView

    private lateinit var coursesOrdersAdapter: EducationCourseOrderAdapter
    private lateinit var professionsAdapter: EducationCourseOrderAdapter
    private lateinit var vacanciesAdapter: VacanciesSearchItemAdapter
    private lateinit var servicesAdapter: EducationCourseOrderAdapter
    private lateinit var goodsAdapter: GoodsOrdersAdapter

    /**
     * Each list is handed to its adapter in onCreateView and grows only through the matching show
     * method. Click positions index into these lists.
     */
    private val courses = mutableListOf<EducationOrdersListModel>()
    private val professions = mutableListOf<EducationOrdersListModel>()
    private val goods = mutableListOf<GoodsOrdersListModel>()
    private val vacancies = mutableListOf<Vacancies>()
    private val services = mutableListOf<EducationOrdersListModel>()

    /**
     * Every load request passes this value, and no code in this class moves it from 1.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_orders_products_pager, container, false)

        // A new presenter bound to this view is made on each view creation, so callbacks reach
        // whichever view is current.
        presenter = HomeOrdersProductsPagerPresenter(this)

        recyclerProducts = view.findViewById(R.id.home_products_pager_recycler_products)
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
        // The fragment instance and these lists outlive its view, so a reload starts from empty lists.
        courses.clear()
        professions.clear()
        goods.clear()
        vacancies.clear()
        services.clear()
        coursesOrdersAdapter = EducationCourseOrderAdapter(courses)
        professionsAdapter = EducationCourseOrderAdapter(professions)
        vacanciesAdapter = VacanciesSearchItemAdapter(vacancies)
        servicesAdapter = EducationCourseOrderAdapter(services)
        goodsAdapter = GoodsOrdersAdapter(goods)


        coursesOrdersAdapter.setOnAcceptClickListener(object : EducationCourseOrderAdapter.OnAcceptClickListener{
            override fun onAcceptClick(position: Int) {
            }
        })
        coursesOrdersAdapter.setOnDenyClickListener(object : EducationCourseOrderAdapter.OnDenyClickListener{
            override fun onDenyClick(position: Int) {
            }
        })
        // A tap passes the tapped order's id as "order_id" to the education order details screen.
        // The position must still be valid in courses, which holds everything appended since the
        // last reload.
        coursesOrdersAdapter.setOnCourseOrderClickListener(object :EducationCourseOrderAdapter.OnCourseOrderClickListener{
            override fun onCourseOrderClick(position: Int) {
                val bundle = Bundle()
                bundle.putLong("order_id", courses[position].id)
                findNavController().navigate(R.id.action_homeOrdersProductsFragment_to_educationOrderDetailsFragment, bundle)
            }
        })

        goodsAdapter.setOnOrderDetailClickListener(object : GoodsOrdersAdapter.OnOrderDetailClickListener{
            override fun onOrderDetailClick(position: Int) {
                val bundle = Bundle()
            }
        })

        // The type string selects the presenter call. Only professions, education and vacancies
        // pass the status; services and goods load by page alone, so a goods page with any status
        // requests loadGoodsOrders(1). Any other type loads nothing and shows a toast.
        when(type){
            "professions" -> presenter.loadProfessionsOrders(status, page)
            "education" -> presenter.loadCourseOrders(status, page)
            "vacancies" -> presenter.loadVacanciesOrders(status, page)
            "services" -> presenter.loadServicesOrders(page)
            "goods" -> presenter.loadGoodsOrders(page)
            else -> Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
        }

        return view
    }

    /**
     * Results are appended, not replaced. Two callbacks of 10 orders each leave 20 rows. Assigning
     * the adapter only when it differs avoids resetting the recycler on later pages.
     */
    override fun showCourseOrders(orders: List<EducationOrdersListModel>) {
        courses.addAll(orders)
        coursesOrdersAdapter.notifyDataSetChanged()

        if(recyclerProducts.adapter != coursesOrdersAdapter){
            recyclerProducts.adapter = coursesOrdersAdapter
        }
    }

    override fun showProfessionsOrders(orders: List<EducationOrdersListModel>) {
        professions.addAll(orders)
        professionsAdapter.notifyDataSetChanged()

        if(recyclerProducts.adapter != professionsAdapter){
            recyclerProducts.adapter = professionsAdapter
        }
    }

    override fun showGoodsOrders(orders: List<GoodsOrdersListModel>) {
        goods.addAll(orders)
        goodsAdapter.notifyDataSetChanged()

        if(recyclerProducts.adapter != goodsAdapter){
            recyclerProducts.adapter = goodsAdapter
        }
    }

    override fun showVacanciesOrders(orders: List<Vacancies>) {
        vacancies.addAll(orders)
        vacanciesAdapter.notifyDataSetChanged()

        if(recyclerProducts.adapter != vacanciesAdapter){
            recyclerProducts.adapter = vacanciesAdapter
        }
        // The listener is set again on every call, replacing the one set before. The new one reads
        // from the same vacancies list.
        vacanciesAdapter.setOnVacancyClickListener(object : VacanciesSearchItemAdapter.OnVacancyClickListener{
            override fun onVacancyClick(position: Int) {
                val bundle = Bundle()
                // Positions refer to the adapter's accumulated list
                bundle.putLong("vacancy_id", vacancies[position].id)
                findNavController().navigate(R.id.vacanciesOrdersFragment, bundle)
            }
        })
    }

    override fun showServicesOrders(orders: List<EducationOrdersListModel>) {
        services.addAll(orders)
        servicesAdapter.notifyDataSetChanged()

        if(recyclerProducts.adapter != servicesAdapter){
            recyclerProducts.adapter = servicesAdapter
        }
    }

    /**
     * Only a toast is shown. Rows already on screen stay, and no adapter is attached if nothing
     * was ever loaded.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * The error text from the presenter is shown as is after an "Error:" prefix. The lists and
     * adapter are left unchanged.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
