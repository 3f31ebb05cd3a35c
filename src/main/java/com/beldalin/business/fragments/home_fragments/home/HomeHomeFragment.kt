/*
 * Shows the seller's home screen: either a list of service entries built from the user's roles, or
 * a create-profile panel when no profile exists. onCreateView binds the views, attaches the
 * adapter to the services list, wires the burger button to MainActivity.openDrawer, and then asks
 * HomeHomePresenter to check for a profile. The HomeHomeView methods hasOneProfile and
 * notHasOneProfile choose which of the two states is shown. The services list is shared by
 * setupServices, which fills it, the adapter, which renders it, and the click listener, which
 * reads bundles from it by position.
 */
package com.beldalin.business.fragments.home_fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesMainAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.models.enums.Role
import com.beldalin.business.presenters.home.HomeHomePresenter
import com.beldalin.business.views.home.HomeHomeView

class HomeHomeFragment : Fragment(), HomeHomeView {
    private lateinit var presenter: HomeHomePresenter

    /**
     * The same list instance is given to ServicesMainAdapter and indexed by the click listener.
     * That is why it is cleared and refilled in place rather than replaced.
     */
    private val services = mutableListOf<HomeServicesModel>()
    private lateinit var servicesMainAdapter: ServicesMainAdapter

    private lateinit var burgerBtn: ImageView
    private lateinit var recyclerServices: RecyclerView
    private lateinit var noProfileLinear: LinearLayout
    private lateinit var createProfileBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_home, container, false)
        // A new presenter is created on each onCreateView, with this fragment passed as its
        // HomeHomeView.
        presenter = HomeHomePresenter(this)

        burgerBtn = view.findViewById(R.id.main_burger)
        recyclerServices = view.findViewById(R.id.home_recycler_services)
        noProfileLinear = view.findViewById(R.id.home_home_not_profile_linear)
        createProfileBtn = view.findViewById(R.id.home_home_create_profile_btn)

        // SETUP RECYCLER
        recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts over an empty list. Rows appear only after setupServices fills the
        // list and notifies the adapter.
        servicesMainAdapter = ServicesMainAdapter(services)
        recyclerServices.adapter = servicesMainAdapter
        servicesMainAdapter.setOnServicesClickListener(object : ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // position indexes services directly, so it must match the adapter's row order.
                // The row's bundle carries its "type" string, such as "vacancies", to the
                // destination.
                findNavController().navigate(R.id.homeHomeSplashFragment, services[position].bundle)
            }
        })

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        // This call comes last, after the adapter and listeners exist, so hasOneProfile can fill
        // and refresh the list immediately.
        presenter.checkHasOneProfile()

        return view
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun hasOneProfile() {
        // Hides the create-profile panel before the service rows are built.
        noProfileLinear.visibility = View.GONE
        setupServices()
    }

    /**
     * Shows the create-profile panel. On click, the listener walks UserHelper.roles in order and
     * calls navigate for each seller role it meets. Roles outside the five seller roles are
     * ignored.
     */
    override fun notHasOneProfile() {
        noProfileLinear.visibility = View.VISIBLE
        createProfileBtn.setOnClickListener {
            for (i in UserHelper.roles){
                when (i){
                    Role.SELLER_EDUCATION -> findNavController().navigate(R.id.educationCreateProfileFragment)
                    Role.SELLER_PROFESSIONS -> findNavController().navigate(R.id.professionsCreateProfileFragment)
                    Role.SELLER_GOODS -> findNavController().navigate(R.id.goodsCreateProfileFragment)
                    Role.SELLER_SERVICES -> findNavController().navigate(R.id.servicesCreateProfileFragment)
                    Role.SELLER_VACANCIES -> findNavController().navigate(R.id.vacanciesCreateProfileFragment)
                    else -> {}
                }
            }
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Rebuilds services from UserHelper.roles in role order, adding one row per seller role.
     * Example: roles [SELLER_EDUCATION, SELLER_VACANCIES] give two rows, with position 0 typed
     * "education" and position 1 typed "vacancies". Roles with no branch add nothing, and an empty
     * role list leaves services empty.
     */
    fun setupServices(){
        services.clear()
        for (i in UserHelper.roles){
            // A fresh Bundle per role keeps each row's arguments separate. Sharing one bundle
            // would let later puts overwrite the "type" of earlier rows.
            val bundle = Bundle()
            if (i == Role.SELLER_EDUCATION){
                bundle.putString("type", "education")
                services.add(
                    HomeServicesModel(
                        R.id.educationCourseFragment,
                        R.drawable.ic_services_courses,
                        getString(R.string.courses),
                        bundle,
                        Role.SELLER_EDUCATION
                    )
                )
            } else if (i == Role.SELLER_PROFESSIONS){
                bundle.putString("type", "professions")
                services.add(
                    HomeServicesModel(
                        R.id.professionsCourseFragment,
                        R.drawable.ic_services_professions,
                        getString(R.string.professions),
                        bundle,
                        Role.SELLER_PROFESSIONS
                    )
                )
            } else if (i == Role.SELLER_GOODS){
                bundle.putString("type", "goods")
                services.add(
                    HomeServicesModel(
                        R.id.professionsCourseFragment,
                        R.drawable.ic_services_mall,
                        getString(R.string.mall),
                        bundle,
                        Role.SELLER_GOODS
                    )
                )
            }  else if (i == Role.SELLER_SERVICES){
                bundle.putString("type", "services")
                services.add(
                    HomeServicesModel(
                        R.id.servicesFragment,
                        R.drawable.ic_services_projects,
                        getString(R.string.projects),
                        bundle,
                        Role.SELLER_SERVICES
                    )
                )
            }  else if (i == Role.SELLER_VACANCIES){
                bundle.putString("type", "vacancies")
                services.add(
                    HomeServicesModel(
                        R.id.vacanciesFragment,
                        R.drawable.ic_services_vacancies,
                        getString(R.string.vacancies),
                        bundle,
                        Role.SELLER_VACANCIES
                    )
                )
            }
        }
        // setupServices is public and can run before onCreateView has built the adapter. In that
        // case the list is still filled and the adapter is created over it later.
        if (::servicesMainAdapter.isInitialized) {
            servicesMainAdapter.notifyDataSetChanged()
        }
    }

}
