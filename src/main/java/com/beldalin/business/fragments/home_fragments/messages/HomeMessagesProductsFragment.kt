/*
 * Shows one kind of product list (courses, professions, goods, vacancies or services), picked by
 * the "type" navigation argument, and opens a messages screen for a tapped item. onCreateView
 * builds all five adapters over the fragment's own lists and asks the presenter for the first page
 * of the chosen kind. Each show method appends its batch, attaches its adapter to the single
 * shared RecyclerView and sets a click listener that builds a navigation bundle. Vacancies open
 * vacanciesMessagesFragment with only an id; the other kinds open homeMessagesTabFragment with an
 * id, a ProductType and a title.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseAdapter
import com.beldalin.business.adapters.goods_adapters.GoodsProductsAdapter
import com.beldalin.business.adapters.services_adapters.ServicesOrderAdapter
import com.beldalin.business.adapters.vacancies.VacanciesSearchItemAdapter
import com.beldalin.business.helpers.OrientationHelper
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.vacancies_models.Vacancies
import com.beldalin.business.presenters.home.HomeMessagesProductsPresenter
import com.beldalin.business.views.home.HomeMessagesProductsView

class HomeMessagesProductsFragment: Fragment(), HomeMessagesProductsView {
    /**
     * Created in onCreateView with this fragment as its view, so loaded items arrive through the
     * show methods below.
     */
    private lateinit var presenter: HomeMessagesProductsPresenter

    private lateinit var backBtn: ImageView
    private lateinit var recyclerProducts: RecyclerView

    /**
     * Each adapter holds the fragment's own list, so appended items only appear after
     * notifyDataSetChanged. These lists are cleared each time the view is created.
     */
    private val courses = arrayListOf<EducationProductPosterModel>()
    private lateinit var coursesAdapter: EducationCourseAdapter

    private val professions = arrayListOf<EducationProductPosterModel>()
    private lateinit var professionsAdapter: EducationCourseAdapter

    private val goods = arrayListOf<GoodsProductPosterModel>()
    private lateinit var goodsWithChooseAdapter: GoodsProductsAdapter

    // Vacancies recycler
    private val vacancies: MutableList<Vacancies> = arrayListOf()
    private lateinit var vacanciesAdapter: VacanciesSearchItemAdapter

    //Services recycler
    private val services = arrayListOf<Services>()
    private lateinit var servicesAdapter: ServicesOrderAdapter

    /**
     * Nothing in this class changes it after this initializer, so every load request made here
     * asks for page 1.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_messages_products, container, false)

        presenter = HomeMessagesProductsPresenter(this)

        backBtn = view.findViewById(R.id.home_home_products_back_btn)
        recyclerProducts = view.findViewById(R.id.home_products_pager_recycler_products)

        // The accepted values are the five strings matched in the when below.
        val type = arguments?.getString("type")
        // Popping the back stack does not return from this method, so setup continues and a null
        // type then reaches the else branch of the when.
        if (type == null) {
            Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }

        // All five kinds share this one recycler and layout manager. No adapter is attached here;
        // a show method attaches one once its data arrives.
        recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
        courses.clear()
        professions.clear()
        goods.clear()
        vacancies.clear()
        services.clear()
        // All five adapters are built whatever the type, because the show methods compare these
        // fields with the recycler's current adapter and attach them.
        coursesAdapter = EducationCourseAdapter(courses)
        professionsAdapter = EducationCourseAdapter(professions)
        vacanciesAdapter = VacanciesSearchItemAdapter(vacancies)
        servicesAdapter = ServicesOrderAdapter(services)
        goodsWithChooseAdapter = GoodsProductsAdapter(
            goods,
            requireContext(),
            OrientationHelper.linearOrientation
        )

        // Each branch starts loading just one kind, and items of that kind are handled by the
        // matching show method below.
        when(type) {
            "education" -> {
                presenter.loadCourses(page)
            }
            "professions" -> {
                presenter.loadProfessions(page)
            }
            "goods" -> {
                presenter.loadGoodsProducts(page)
            }
            "vacancies" -> {
                presenter.loadVacancies(page)
            }
            "services" -> {
                presenter.loadServices(page)
            }
            else -> {
                Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Appends rather than replaces, so repeated calls add to the list. The adapter is set only
     * when it differs, so a later batch does not swap in the same adapter again.
     */
    override fun showCourseProducts(courses: List<EducationProductPosterModel>) {
        this.courses.addAll(courses)
        coursesAdapter.notifyDataSetChanged()
        if (recyclerProducts.adapter != coursesAdapter) {
            recyclerProducts.adapter = coursesAdapter
        }

        // Each call replaces the listener. The position is read from the courses field, the list
        // the adapter displays. The parameter holds only the latest batch. With 10 items from an
        // earlier call and 5 new ones, position 12 is valid in the field but out of range in the
        // parameter.
        coursesAdapter.setOnCourseClickListener(object: EducationCourseAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                val model = this@HomeMessagesProductsFragment.courses[position]

                val bundle = Bundle()
                // Every kind that opens homeMessagesTabFragment puts these same three keys; only
                // the ProductType differs.
                bundle.putLong("way_to_buy_id", model.wayToBuyId)
                bundle.putParcelable("type", ProductType.EDUCATION)
                bundle.putString("title", model.name)

                findNavController().navigate(R.id.homeMessagesTabFragment, bundle)
            }
        })
    }

    /**
     * Works like showCourseProducts, but on the professions list with ProductType.PROFESSIONS.
     */
    override fun showProfessionsProducts(professions: List<EducationProductPosterModel>) {
        this.professions.addAll(professions)
        professionsAdapter.notifyDataSetChanged()
        if (recyclerProducts.adapter != professionsAdapter) {
            recyclerProducts.adapter = professionsAdapter
        }

        professionsAdapter.setOnCourseClickListener(object: EducationCourseAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                val model = this@HomeMessagesProductsFragment.professions[position]

                val bundle = Bundle()
                bundle.putLong("way_to_buy_id", model.wayToBuyId)
                bundle.putParcelable("type", ProductType.PROFESSIONS)
                bundle.putString("title", model.name)

                findNavController().navigate(R.id.homeMessagesTabFragment, bundle)
            }
        })
    }

    /**
     * The parameter is named products, so the plain name goods inside the listener refers to the
     * field, the adapter's full list.
     */
    override fun showGoodsProducts(products: List<GoodsProductPosterModel>) {
        goods.addAll(products)
        goodsWithChooseAdapter.notifyDataSetChanged()
        if (recyclerProducts.adapter != goodsWithChooseAdapter) {
            recyclerProducts.adapter = goodsWithChooseAdapter
        }

        goodsWithChooseAdapter.setOnProductClickListener(object: GoodsProductsAdapter.OnProductClickListener {
            override fun onProductClick(position: Int) {
                val model = goods[position]

                val bundle = Bundle()
                bundle.putLong("way_to_buy_id", model.wayToBuyId)
                bundle.putParcelable("type", ProductType.GOODS)
                bundle.putString("title", model.name)

                findNavController().navigate(R.id.homeMessagesTabFragment, bundle)
            }
        })
    }

    /**
     * Vacancies take a separate route: the bundle carries only vacancy_id and the target is
     * vacanciesMessagesFragment.
     */
    override fun showVacanciesProducts(vacancies: List<Vacancies>) {
        this.vacancies.addAll(vacancies)
        vacanciesAdapter.notifyDataSetChanged()
        if (recyclerProducts.adapter != vacanciesAdapter) {
            recyclerProducts.adapter = vacanciesAdapter
        }

        vacanciesAdapter.setOnVacancyClickListener(
            object : VacanciesSearchItemAdapter.OnVacancyClickListener {
                override fun onVacancyClick(position: Int) {
                    // Qualified for the same reason as in showCourseProducts: the parameter
                    // vacancies shadows the field and holds only the latest batch.
                    val vacancy = this@HomeMessagesProductsFragment.vacancies[position]

                    val bundle = Bundle()
                    bundle.putLong("vacancy_id", vacancy.id)

                    findNavController().navigate(R.id.vacanciesMessagesFragment, bundle)
                }
            }
        )
    }

    /**
     * Appends like the others, but refreshes through filterStatus rather than
     * notifyDataSetChanged.
     */
    override fun showServicesProducts(services: List<Services>) {
        this.services.addAll(services)
        // The adapter shows a filtered copy of the list; an empty filter copies it all again.
        servicesAdapter.filterStatus("")
        if (recyclerProducts.adapter != servicesAdapter) {
            recyclerProducts.adapter = servicesAdapter
        }

        servicesAdapter.setOnOrderClickListener(object : ServicesOrderAdapter.OnOrderClickListener {
                // The listener receives the Services object itself rather than a position, so
                // positions in the adapter's filtered copy are never mapped back to this list. The
                // item's id is sent under way_to_buy_id.
                override fun onOrderClick(order: Services) {
                    val bundle = Bundle()
                    bundle.putLong("way_to_buy_id", order.id)
                    bundle.putParcelable("type", ProductType.SERVICES)
                    bundle.putString("title", order.name)

                    findNavController().navigate(R.id.homeMessagesTabFragment, bundle)
                }
            }
        )
    }

    /**
     * Only shows a toast. The lists, the adapters and the recycler's current adapter are left as
     * they are.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Both loading hooks are empty, so this screen shows no progress indicator while a page loads.
     */
    override fun startLoading() { }

    override fun endLoading() { }
}
