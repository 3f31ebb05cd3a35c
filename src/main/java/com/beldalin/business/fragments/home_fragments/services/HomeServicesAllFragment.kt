/*
 * Shows one become-a-partner row per seller role and routes a tap by whether the user already
 * holds that role. onCreateView fills the services list, gives it to ServicesMainAdapter and reads
 * rows back by adapter position on a click. The row builder sits in the companion so another list
 * can be filled the same way.
 */
package com.beldalin.business.fragments.home_fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesMainAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.models.enums.Role

class HomeServicesAllFragment : Fragment() {

    /**
     * Backing list given to ServicesMainAdapter; the click listener indexes it by adapter
     * position, so both must see the same rows in the same order.
     */
    private val services: MutableList<HomeServicesModel> = mutableListOf()

    private lateinit var recyclerServices: RecyclerView

    private lateinit var servicesAdapter: ServicesMainAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_services_all, container, false)

        recyclerServices = view.findViewById(R.id.home_services_recycler_services)

        // Fills the list before the adapter is built, so the first layout already shows all five
        // rows.
        setupServices()

        recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        servicesAdapter = ServicesMainAdapter(services)
        recyclerServices.adapter = servicesAdapter

        servicesAdapter.setOnServicesClickListener(object : ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // A holder of the row's role is sent to the parent's My tab instead of the sign-up
                // screen; for example a SELLER_GOODS holder tapping Молл lands on My.
                if (UserHelper.roles.contains<Role>(services[position].role)) {
                    HomeServicesFragment.goToMyServices()
                } else {
                    // Everyone else opens the row's destination with its own Bundle, which carries
                    // the role name under "title".
                    MainActivity.navigateToWithBundle(services[position].id, services[position].bundle)
                }
            }
        })

        return view
    }

    fun setupServices() = setupServices(services)

    companion object {
        /** Fills [services] with one become-a-partner row per seller role; the partners' home lists the same. */
        fun setupServices(services: MutableList<HomeServicesModel>) {
            // Clearing first keeps the count at five when onCreateView runs again for a recreated
            // view.
            services.clear()

            // One scratch Bundle is reused, and each row gets a copy made with Bundle(bundle), so
            // the later clear() and putString leave earlier rows with their own title.
            val bundle = Bundle()

            bundle.putString("title", Role.SELLER_EDUCATION.name)
            services.add(HomeServicesModel(R.id.partnersBecomePartnerFragment, R.drawable.ic_services_courses, "Курсы", Bundle(bundle), Role.SELLER_EDUCATION))

            bundle.clear()
            bundle.putString("title", Role.SELLER_PROFESSIONS.name)
            services.add(HomeServicesModel(R.id.partnersBecomePartnerFragment, R.drawable.ic_services_professions, "Профессии", Bundle(bundle), Role.SELLER_PROFESSIONS))

            bundle.clear()
            bundle.putString("title", Role.SELLER_GOODS.name)
            services.add(HomeServicesModel(R.id.partnersBecomePartnerFragment, R.drawable.ic_services_mall, "Молл", Bundle(bundle), Role.SELLER_GOODS))

            bundle.clear()
            bundle.putString("title", Role.SELLER_VACANCIES.name)
            services.add(HomeServicesModel(R.id.partnersBecomePartnerFragment, R.drawable.ic_services_vacancies, "Вакансии", Bundle(bundle), Role.SELLER_VACANCIES))

            bundle.clear()
            bundle.putString("title", Role.SELLER_SERVICES.name)
            services.add(HomeServicesModel(R.id.partnersBecomePartnerFragment, R.drawable.ic_services_projects, "Проекты", Bundle(bundle), Role.SELLER_SERVICES))
        }
    }
}
