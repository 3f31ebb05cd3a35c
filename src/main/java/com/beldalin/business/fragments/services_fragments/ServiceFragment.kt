/*
 * Shows one vacancy's details, picked by the "vacancy_id" argument, and lets the user mark it as a
 * favorite or start a response. onCreateView inflates the layout and binds every view field, then
 * calls setupVacancy. setupVacancy fills in the text and reads the lists held on ServicesFragment:
 * vacancies, favoriteVacancies, responds, companies and orders. The favorite toggle writes back
 * into those shared lists, so the change outlives this screen.
 */
package com.beldalin.business.fragments.services_fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.vacancies_models.VacancyModel
import moxy.MvpAppCompatFragment

class ServiceFragment : MvpAppCompatFragment() {

    /**
     * Every view field is lateinit and assigned in onCreateView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vacancyName: TextView
    private lateinit var cityName: TextView
    private lateinit var salaryTv: TextView
    private lateinit var experienceTv: TextView
    private lateinit var typeEmploymentTv: TextView
    private lateinit var taskTv: TextView
    private lateinit var requirementTv: TextView
    private lateinit var advantagesTv: TextView
    private lateinit var conditionTv: TextView
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var respondBtn: MaterialButton

    private lateinit var companyNameTv: TextView
    private lateinit var checkedIv: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var toFavorites: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_services_vacancy, container, false)

        backBtn = view.findViewById(R.id.service_back_btn)
        companyNameTv = view.findViewById(R.id.service_company_name_tv)
        checkedIv = view.findViewById(R.id.service_company_checked_iv)
        toFavorites = view.findViewById(R.id.service_add_to_favorite_iv)
        vacancyName = view.findViewById(R.id.service_vacancy_name_tv)
        cityName = view.findViewById(R.id.service_city_tv)
        salaryTv = view.findViewById(R.id.service_salary_tv)
        experienceTv = view.findViewById(R.id.service_experience)
        typeEmploymentTv = view.findViewById(R.id.service_type_employment)
        taskTv = view.findViewById(R.id.service_task_tv)
        requirementTv = view.findViewById(R.id.service_requirement)
        advantagesTv = view.findViewById(R.id.service_advantages_tv)
        conditionTv = view.findViewById(R.id.service_condition_tv)
        recyclerKeySkills = view.findViewById(R.id.service_recycler_key_skills)
        respondBtn = view.findViewById(R.id.service_respond_btn)

        checkedIv.setOnClickListener {
            Toast.makeText(requireContext(), "Проверенный работодатель", Toast.LENGTH_SHORT).show()
        }

        // Bundle.getInt yields 0 when the key is absent, so a missing argument looks up id 0. The
        // id must match a vacancy in the shared list, or the non-null assertion throws.
        val id = arguments?.getInt("vacancy_id")
        val vacancy = ServicesFragment.vacancies.firstOrNull { it.id == id }!!

        setupVacancy(vacancy)

        // Back pops this screen off the navigation stack.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    /**
     * Relies on the view fields being bound, so it runs only after the findViewById calls in
     * onCreateView.
     */
    fun setupVacancy(vacancy: VacancyModel) {

        companyNameTv.text = vacancy.companyName
        vacancyName.text = vacancy.vacancyName
        cityName.text = vacancy.location

        // A salaryFrom of zero or less counts as unspecified; for example, 100000 and 150000 give
        // "100000 - 150000T".
        if (vacancy.salaryFrom > 0) {
            salaryTv.text = "${vacancy.salaryFrom} - ${vacancy.salaryTo}T"
        } else {
            salaryTv.text = "Зарплата не указана"
        }

        // When secondExperience is not positive, the experience text stays as the layout set it.
        if (vacancy.secondExperience > 0) {
            experienceTv.text =
                "От ${vacancy.firstExperience} года до ${vacancy.secondExperience} лет"
        }
        // Joins the employment types with ", " and then drops the trailing separator, so ["A",
        // "B"] becomes "A, B" and an empty list gives an empty string.
        var s = ""
        for (type in vacancy.typeOfEmployments) s += "$type, "
        typeEmploymentTv.text = s.removeSuffix(", ")

        taskTv.text = vacancy.task
        requirementTv.text = vacancy.requirement
        advantagesTv.text = vacancy.advantages
        conditionTv.text = vacancy.condition

        // The icon starts filled only if a vacancy with the same id is already in
        // favoriteVacancies.
        val isVacancyAdded = ServicesFragment.favoriteVacancies.firstOrNull { it.id == vacancy.id }
        if (isVacancyAdded != null) toFavorites.setImageResource(R.drawable.ic_favorite_black)
        else toFavorites.setImageResource(R.drawable.ic_favorites)

        // Every respond is checked, and any whose freelancer id equals the vacancy id switches the
        // button to a disabled, outlined state.
        for (respond in ServicesFragment.responds) {
            if (respond.freelancer.id == vacancy.id) {
                respondBtn.isEnabled = false
                respondBtn.setTextColor(Color.BLACK)
                respondBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                respondBtn.strokeWidth = 1
                respondBtn.strokeColor = ColorStateList.valueOf(Color.parseColor("#383F4F"))
                respondBtn.text = "Откликнулись"
            }
        }

        // The checked badge follows the company whose vacancies contain this id. If several match,
        // the last one wins; if none matches, the layout's visibility stays.
        for (company in ServicesFragment.companies) {
            var isVacancy = false
            for (vacancy2 in company.vacancies) {
                if (vacancy2.id == vacancy.id) isVacancy = true
            }
            if (isVacancy) {
                if (company.checked) checkedIv.visibility = View.VISIBLE
                else checkedIv.visibility = View.INVISIBLE

            }
        }

        // Wrapping rows let the key-skill items flow onto a new line once a row is full.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerKeySkills.layoutManager = layoutManager

        // Indexes the shared vacancies list by vacancy.id, so it relies on each id equalling the
        // vacancy's position in that list. The flag is flipped first, and its new value then picks
        // the icon and decides whether the vacancy is added to or removed from favoriteVacancies.
        toFavorites.setOnClickListener {
            ServicesFragment.vacancies[vacancy.id].isFavorite =
                !ServicesFragment.vacancies[vacancy.id].isFavorite
            if (ServicesFragment.vacancies[vacancy.id].isFavorite) {
                toFavorites.setImageResource(R.drawable.ic_favorite_black)
                ServicesFragment.favoriteVacancies.add(vacancy)
            } else {
                toFavorites.setImageResource(R.drawable.ic_favorites)
                ServicesFragment.favoriteVacancies.remove(ServicesFragment.vacancies[vacancy.id])
            }
        }


        // Offers the titles of ServicesFragment.orders as single-choice items, with the first one
        // preselected.
        respondBtn.setOnClickListener {

            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle("Выберите резюме")

            val selectedItem = 0
            val orders = ArrayList<String>()
            for (order in ServicesFragment.orders) orders.add(order.title)

            val options = orders.toTypedArray()
            dialog.setSingleChoiceItems(options, selectedItem) { _, _ -> }
            val alertDialog = dialog.create()
            alertDialog.show()
        }
    }
}
