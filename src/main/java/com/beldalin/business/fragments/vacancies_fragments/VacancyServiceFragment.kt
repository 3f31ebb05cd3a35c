/*
 * Shows one vacancy's details and lets the user mark it as a favorite or start a response.
 * onCreateView inflates the layout, binds every view, finds the vacancy whose id matches the
 * "vacancy_id" argument in the shared VacanciesFragment.vacancies list, and passes it to
 * setupVacancy. setupVacancy fills the text fields and then reads the shared favoriteVacancies,
 * responds, companies and orders collections on VacanciesFragment to set the icons, the button
 * state and the click handlers. The favorite handler writes back to those shared lists, so other
 * screens see the change.
 */
package com.beldalin.business.fragments.vacancies_fragments

import android.annotation.SuppressLint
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

class VacancyServiceFragment : MvpAppCompatFragment() {


    /**
     * Every view field is lateinit and is assigned only in onCreateView, so setupVacancy must not
     * run before the views are bound or it throws UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    private lateinit var companyNameTv: TextView
    private lateinit var checkedIv: ImageView
    private lateinit var toFavorites: ImageView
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


    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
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

        // Tapping the checkmark shows a short toast that says "Verified employer".
        checkedIv.setOnClickListener {
            Toast.makeText(requireContext(), "Проверенный работодатель", Toast.LENGTH_SHORT).show()
        }

        // If arguments are missing, the comparison against null never matches, so find returns
        // null and !! throws; the same happens when no vacancy has the given id.
        val vacancy = VacanciesFragment.vacancies.find {it.id == arguments?.getInt("vacancy_id")}!!

        // Runs only after all findViewById calls, because setupVacancy writes to these views.
        setupVacancy(vacancy)

        // Closes this screen by popping the navigation back stack.
        backBtn.setOnClickListener { findNavController().popBackStack() }


        return view
    }

    /**
     * Copies the vacancy into the bound views and attaches the favorite and respond handlers; the
     * state of the icons and the button is taken from VacanciesFragment's shared lists at call
     * time.
     */
    @SuppressLint("SetTextI18n")
    fun setupVacancy(vacancy: VacancyModel) {

        companyNameTv.text = vacancy.companyName
        vacancyName.text = vacancy.vacancyName
        cityName.text = vacancy.location

        // For example, salaryFrom 100000 and salaryTo 200000 give "100000 - 200000T"; a salaryFrom
        // of zero or less shows the "salary not specified" text.
        if (vacancy.salaryFrom > 0) salaryTv.text = "${vacancy.salaryFrom} - ${vacancy.salaryTo}T" else salaryTv.text = "Зарплата не указана"
        // When secondExperience is zero or less, the text is left as the layout sets it.
        if (vacancy.secondExperience > 0) experienceTv.text = "От ${vacancy.firstExperience} года до ${vacancy.secondExperience} лет"

        // For example, ["full", "part"] builds "full, part, ", which becomes "full, part"; an
        // empty list leaves an empty string.
        var str = ""
        vacancy.typeOfEmployments.forEach {
            str += "$it, "
        }
        // drop the trailing ", "
        typeEmploymentTv.text = str.dropLast(2)

        taskTv.text = vacancy.task
        requirementTv.text = vacancy.requirement
        advantagesTv.text = vacancy.advantages
        conditionTv.text = vacancy.condition

        // The filled icon is shown only if an entry with the same id is already in
        // favoriteVacancies.
        val checkIsFavorite = VacanciesFragment.favoriteVacancies.find{it.id==vacancy.id}
        if (checkIsFavorite != null) toFavorites.setImageResource(R.drawable.ic_favorite_black) else toFavorites.setImageResource(R.drawable.ic_favorites)

        val isResponded = VacanciesFragment.responds.find {it.freelancer.id == vacancy.id}
        // An existing response turns the button into a disabled, outlined, white button that reads
        // "Responded".
        if (isResponded != null) {
            respondBtn.isEnabled=false
            respondBtn.setTextColor(Color.BLACK)
            respondBtn.backgroundTintList =  ColorStateList.valueOf(Color.WHITE)
            respondBtn.strokeWidth=1
            respondBtn.strokeColor = ColorStateList.valueOf(Color.parseColor("#383F4F"))
            respondBtn.text = "Откликнулись"
        }

        // Checkmark visibility is set only for a company whose vacancies include this id; if
        // several match, the last one wins, and if none match, the layout's visibility stays.
        for (company in VacanciesFragment.companies) {
            var isThisCompany = false
            for (v in company.vacancies) {
                if (v.id == vacancy.id) {
                    isThisCompany = true
                }
            }
            if (isThisCompany) {
                if (company.checked) checkedIv.visibility = View.VISIBLE else checkedIv.visibility = View.INVISIBLE
            }
        }

        // Wraps the key-skill items into rows that flow left to right.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerKeySkills.layoutManager = layoutManager

        // Flips isFavorite on the shared list entry at position vacancy.id, then adds or removes
        // the vacancy in favoriteVacancies so it matches the new icon.
        toFavorites.setOnClickListener {

            VacanciesFragment.vacancies[vacancy.id].isFavorite = !VacanciesFragment.vacancies[vacancy.id].isFavorite
            if (VacanciesFragment.vacancies[vacancy.id].isFavorite) {
                toFavorites.setImageResource(R.drawable.ic_favorite_black)
                VacanciesFragment.favoriteVacancies.add(vacancy)
            } else {
                toFavorites.setImageResource(R.drawable.ic_favorites)
                VacanciesFragment.favoriteVacancies.remove(VacanciesFragment.vacancies[vacancy.id])
            }
        }

        // Opens a single-choice dialog that lists the title of each entry in
        // VacanciesFragment.orders, with the first item preselected.
        respondBtn.setOnClickListener {

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Выберите резюме")
            val orders = ArrayList<String>()
            for (order in VacanciesFragment.orders) {orders.add(order.title)}
            builder.setSingleChoiceItems(orders.toTypedArray(), 0) { _, _ -> }
            val dialog = builder.create()
            dialog.show()

        }

    }



}
