package com.beldalin.business.fragments.services_fragments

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

class ServicesFragment : Fragment() {
    // Fills the shared resume list with sample data.
    private fun setupResumes() {
        // Only appends. Calling setupResumes twice leaves two identical resumes with id 1.
        resumes.add(
            VacancyResumeModel(
                1,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "JS Стажер",
                "Мария Иванова",
                18,
                "+7 (700) 0000000",
                "user@mail.example",
                "Алматы",
                listOf("Частичная занятность", "Полная занятность"),
                listOf("гибкий график", "полный день"),
                true,
                2019,
                2020,
                "Higher",
                "Хебейский университет бизнеса и экономики",
                "Международная торговля, Бизнес",
                2019,
                listOf(KeySkillModel("Android SDK", "Advanced"), KeySkillModel("SQL", "Advanced")),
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


    // Fills the shared chat list with sample data.
    private fun setupChats() {
        // Appends without clearing, so a second call repeats all three chats.
        chats.add(
            ServicesChatModel(
                1,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "User", "User", "21:22")
                ),
                1,
                "21:22"
            )
        )
        // The last argument is ready-made display text in mixed forms (a time, a word, a date), so
        // these entries cannot be ordered by it.
        chats.add(
            ServicesChatModel(
                2,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("It's Ok!", "User", "User", "21:22")
                ),
                2,
                "Вчера"
            )
        )
        // Reuses id 2 from the previous entry and differs only in its last argument, so id alone
        // does not tell the two apart.
        chats.add(
            ServicesChatModel(
                2,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("It's Ok!", "User", "User", "21:22")
                ),
                2,
                "21.12.2020"
            )
        )
    }


    /**
     * Everything here belongs to the class, not to a fragment instance, so it outlives a recreated
     * fragment and every instance sees the same data.
     */
    companion object {
        /**
         * Reading either lateinit property before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bottomNavigation: BottomNavigationView
        lateinit var customer: ServicesCustomerModel
        /**
         * These lists are never cleared here, so each setup call appends again and leaves
         * duplicates.
         */
        val orders = mutableListOf<ServicesServiceModel>()
        val resumes = mutableListOf<VacancyResumeModel>()
        val vacancies = mutableListOf<VacancyModel>()
        val favoriteVacancies = arrayListOf<VacancyModel>()
        val companies = mutableListOf<VacancyCompanyModel>()
        val responds = mutableListOf<ServicesRespondModel>()
        val freelancers = mutableListOf<ServicesFreelancerModel>()
        val chats = mutableListOf<ServicesChatModel>()
        val products = mutableListOf<HomeProductModel>()
        var destination = ""
    }
}
