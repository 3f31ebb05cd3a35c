/*
 * Builds the My services list from the roles the user holds and opens a row's destination when it
 * is tapped. setupServices rebuilds the list in place before the adapter is created; the click
 * listener reads rows back by adapter position and navigates by destination id alone.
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

class HomeServicesMyFragment : Fragment() {

    /**
     * Same list instance given to ServicesMainAdapter and indexed by the click listener.
     */
    private val services: MutableList<HomeServicesModel> = mutableListOf()

    private lateinit var recyclerServices: RecyclerView

    private lateinit var servicesAdapter: ServicesMainAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_services_my, container, false)

        recyclerServices = view.findViewById(R.id.home_services_recycler_services)

        setupServices()

        recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        servicesAdapter = ServicesMainAdapter(services)
        recyclerServices.adapter = servicesAdapter

        servicesAdapter.setOnServicesClickListener(object : ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // Unlike the All tab there is no role check and no Bundle: every row goes straight
                // to its id.
                MainActivity.navigateTo(services[position].id)
            }
        })

        return view
    }

    fun setupServices() {
        // Clearing keeps rows from doubling when the view is recreated.
        services.clear()

        // The QR row comes first for every user, whatever roles they hold, and is tagged
        // SELLER_EDUCATION.
        services.add(HomeServicesModel(R.id.QRAlertFragment, R.drawable.ic_beldalin_qr, "Beldalin QR", role = Role.SELLER_EDUCATION))

        // Rows follow the order of UserHelper.roles and roles not matched below add nothing, so a
        // user with SELLER_GOODS and SELLER_VACANCIES sees QR, Молл, Вакансии.
        for (role in UserHelper.roles) {
            when (role) {
                Role.SELLER_EDUCATION -> {
                    services.add(HomeServicesModel(R.id.homeServicesEducationFragment, R.drawable.ic_services_courses, "Курсы", role = Role.SELLER_EDUCATION))
                }
                Role.SELLER_PROFESSIONS -> {
                    services.add(HomeServicesModel(R.id.homeServicesProfessionsFragment, R.drawable.ic_services_professions, "Профессии", role = Role.SELLER_PROFESSIONS))
                }
                Role.SELLER_GOODS -> {
                    services.add(HomeServicesModel(R.id.homeServicesGoodsFragment, R.drawable.ic_services_mall, "Молл", role = Role.SELLER_GOODS))
                }
                Role.SELLER_VACANCIES -> {
                    services.add(HomeServicesModel(R.id.homeServicesVacanciesFragment, R.drawable.ic_services_vacancies, "Вакансии", role = Role.SELLER_VACANCIES))
                }
                Role.SELLER_SERVICES -> {
                    services.add(HomeServicesModel(R.id.homeServicesServicesFragment, R.drawable.ic_services_projects, "Проекты", role = Role.SELLER_SERVICES))
                }
                else -> { }
            }
        }
    }
}
