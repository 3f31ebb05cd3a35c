package com.beldalin.business.fragments.vacancies_fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldalin.business.models.HomeProductModel
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.MessageModel
import com.beldalin.business.models.services_models.ServicesChatModel
import com.beldalin.business.models.services_models.ServicesCustomerModel
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.services_models.ServicesServiceModel
import com.beldalin.business.models.vacancies_models.VacancyCompanyModel
import com.beldalin.business.models.vacancies_models.VacancyModel
import com.beldalin.business.models.vacancies_models.VacancyResumeModel

class VacanciesFragment : Fragment() {
    /**
     * Adds one fixed sample resume to the shared list each time it runs. A second call stores a
     * second identical entry.
     */
    private fun setupResumes() {
        resumes.add(
            VacancyResumeModel(
                1,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "JS Стажер",
                "Мария Петрова",
                18,
                "+7 (700) 0000000",
                "user@mail.example",
                "Алматы",
                listOf(
                    "Частичная занятность",
                    "Полная занятность"
                ),
                listOf(
                    "гибкий график",
                    "полный день"
                ),
                true,
                2019,
                2020,
                "Higher",
                "Хебейский университет бизнеса и экономики",
                "Международная торговля, Бизнес",
                2019,
                listOf(
                    KeySkillModel("Android SDK", "Advanced"),
                    KeySkillModel("SQL", "Advanced")
                ),
                100000,
                "Net salary",
                "Magnum",
                "Продавец",
                "Updated today at 09:50",
                "10.02.2000",
                "Female",
                "Russian"
            )
        )
    }

    /**
     * Appends three fixed sample chats in this order. Running it again appends them again.
     */
    private fun setupChats() {
        chats.add(ServicesChatModel(1,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "User", "User", "21:22")
        ),  1,"21:22"))


        chats.add(ServicesChatModel(2,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("It's Ok!", "User", "User", "21:22")
        ),  2, "Вчера"))

        chats.add(ServicesChatModel(2,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("It's Ok!", "User", "User", "21:22")
        ),  2, "21.12.2020"))
    }

    /**
     * Everything here lives on the class, not on a fragment instance, so it outlives fragment
     * recreation and is shared by every VacanciesFragment and any other code that reads it.
     */
    companion object {
        var destination: String = ""
        /**
         * Reading this or customer before assignment throws UninitializedPropertyAccessException,
         * so it must be set before first use.
         */
        lateinit var bottomNavigation: BottomNavigationView

        lateinit var customer: ServicesCustomerModel

        /**
         * These lists start empty and are only ever appended to here, so each setup call adds to
         * whatever is already stored.
         */
        val orders: MutableList<ServicesServiceModel> = mutableListOf()
        val resumes: MutableList<VacancyResumeModel> = mutableListOf()
        val vacancies: MutableList<VacancyModel> = mutableListOf()
        val companies: MutableList<VacancyCompanyModel> = mutableListOf()
        val responds: MutableList<ServicesRespondModel> = mutableListOf()
        val freelancers: MutableList<ServicesFreelancerModel> = mutableListOf()
        val chats: MutableList<ServicesChatModel> = mutableListOf()
        val products: MutableList<HomeProductModel> = mutableListOf()

        /**
         * Kept apart from vacancies, so adding or removing a favorite leaves that list untouched.
         */
        val favoriteVacancies = arrayListOf<VacancyModel>()
    }
}
