/*
 * Shows one page of the user's own listings of a single kind (courses, professions, goods,
 * vacancies or services), filtered by a status. onCreateView empties the five backing lists,
 * builds an adapter over each, and asks the presenter to load the current page for the kind named
 * in the arguments. The presenter answers through the show callbacks. Each callback appends its
 * batch to its list, refreshes the matching adapter and attaches that adapter to the single
 * RecyclerView. The lists and adapters must exist before the load request, because a callback may
 * use them as soon as data arrives.
 */
package com.beldalin.business.fragments.home_fragments.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseAdapter
import com.beldalin.business.adapters.goods_adapters.GoodsProductsWithChooseAdapter
import com.beldalin.business.adapters.services_adapters.ServicesOrderAdapter
import com.beldalin.business.adapters.vacancies.VacanciesSearchItemAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.vacancies_models.Vacancies
import com.beldalin.business.presenters.home.HomeHomeProductsPagerPresenter
import com.beldalin.business.views.home.HomeHomeProductsPagerView
import com.beldalin.business.helpers.OrientationHelper

/**
 * The presenter is created in onCreateView with this fragment as its view, and it pushes results
 * back through the show, empty and error callbacks below.
 */
class HomeHomeProductsPagerFragment() : Fragment(), HomeHomeProductsPagerView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(type: String, status: ProductStatus) : this() {
        arguments = bundleOf("type" to type, "status" to status)
    }
    /**
     * Read from the arguments on every access, so requireArguments throws if the page was built
     * without arguments; the cast expects the String stored by the secondary constructor.
     */
    private val type get() = requireArguments().get("type") as String
    /**
     * Enum values go into the bundle as Serializable and are cast back to ProductStatus here.
     */
    private val status get() = requireArguments().get("status") as ProductStatus


    /**
     * Replaced on every onCreateView, so callbacks go to the presenter of the current view.
     */
    private lateinit var presenter: HomeHomeProductsPagerPresenter
    private lateinit var recyclerProducts: RecyclerView

    /**
     * One backing list per kind. The show methods only append to these lists, so successive
     * batches add up until the next onCreateView clears them.
     */
    private val courses = mutableListOf<EducationProductPosterModel>()
    private val professions = mutableListOf<EducationProductPosterModel>()
    private val goods = mutableListOf<GoodsProductPosterModel>()
    private val vacancies = mutableListOf<Vacancies>()
    private val services = mutableListOf<Services>()

    private lateinit var coursesAdapter: EducationCourseAdapter
    private lateinit var professionsAdapter: EducationCourseAdapter
    private lateinit var vacanciesAdapter: VacanciesSearchItemAdapter
    private lateinit var servicesAdapter: ServicesOrderAdapter
    private lateinit var goodsWithChooseAdapter : GoodsProductsWithChooseAdapter
    /**
     * Passed to every load request in onCreateView.
     */
    private var page = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_home_home_products_pager, container, false)
        presenter = HomeHomeProductsPagerPresenter(this)

        recyclerProducts = rootView.findViewById(R.id.home_products_pager_recycler_products)
        // A vertical list that is shared by all five adapters; only the adapter of the kind being
        // shown is attached.
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())

        // The fragment instance and these lists outlive its view, so a reload starts from empty lists.
        courses.clear()
        professions.clear()
        goods.clear()
        vacancies.clear()
        services.clear()
        // New adapters are built over the cleared lists on every view creation, so a recreated
        // view starts with fresh adapters.
        coursesAdapter = EducationCourseAdapter(courses)
        professionsAdapter = EducationCourseAdapter(professions)
        vacanciesAdapter = VacanciesSearchItemAdapter(vacancies)
        servicesAdapter = ServicesOrderAdapter(services)
        goodsWithChooseAdapter = GoodsProductsWithChooseAdapter(goods, requireContext(), OrientationHelper.linearOrientation)

        // Exactly one load starts, chosen by type. For example, "goods" calls
        // loadGoodsProducts(page, status), and its result comes back through showGoodsProducts.
        // Any other type shows a toast, and no adapter is ever attached.
        when(type){
            "education" -> {
                presenter.loadCourses(page, status)
            }
            "professions" -> {
                presenter.loadProfessions(page, status)
            }
            "goods" -> {
                presenter.loadGoodsProducts(page, status)
            }
            "vacancies" -> {
                presenter.loadVacancies(page, status)
            }
            "services" -> {
                presenter.loadServices(page, status)
            }
            else ->  {
                Toast.makeText(requireContext(),  "TYPE ERROR", Toast.LENGTH_SHORT).show()
            }
        }

        return rootView
    }


    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * Appends the batch, refreshes the adapter, then attaches it only if the RecyclerView does not
     * already hold it. A second batch is therefore added below the first, and the adapter is not
     * set a second time.
     */
    override fun showCourseProducts(courses: List<EducationProductPosterModel>) {
        this.courses.addAll(courses)
        coursesAdapter.notifyDataSetChanged()
        Log.e("TAG", "showCourseProductsCourses: $courses" )
        if(recyclerProducts.adapter != coursesAdapter){
            Log.e("TAG", "showCourseProductsAdapter", )
            recyclerProducts.adapter = coursesAdapter
        }
    }

    /**
     * Uses the same adapter class as courses but its own list and adapter instance, so the two
     * kinds never mix.
     */
    override fun showProfessionsProducts(professions: List<EducationProductPosterModel>) {
        this.professions.addAll(professions)
        professionsAdapter.notifyDataSetChanged()
        if(recyclerProducts.adapter != professionsAdapter){
            recyclerProducts.adapter = professionsAdapter
        }
    }

    /**
     * The goods adapter also gets the context and the linear orientation flag at construction.
     */
    override fun showGoodsProducts(products: List<GoodsProductPosterModel>) {
        this.goods.addAll(products)
        goodsWithChooseAdapter.notifyDataSetChanged()
        if(recyclerProducts.adapter != goodsWithChooseAdapter){
            recyclerProducts.adapter = goodsWithChooseAdapter
        }
    }

    override fun showVacanciesProducts(vacancies: List<Vacancies>) {
        this.vacancies.addAll(vacancies)
        vacanciesAdapter.notifyDataSetChanged()
        if(recyclerProducts.adapter != vacanciesAdapter){
            recyclerProducts.adapter = vacanciesAdapter
        }
    }

    /**
     * Unlike the other show methods, this one does not call notifyDataSetChanged directly; the
     * refresh comes from re-running the filter.
     */
    override fun showServicesProducts(services: List<Services>) {
        this.services.addAll(services)
        // The adapter shows a filtered copy of the list; an empty filter copies it all again.
        servicesAdapter.filterStatus("")
        if(recyclerProducts.adapter != servicesAdapter){
            recyclerProducts.adapter = servicesAdapter
        }
    }

    /**
     * Only a toast is shown; no adapter is attached, so the list area stays blank.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shown as a short toast; loaded lists and the attached adapter stay as they are.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
