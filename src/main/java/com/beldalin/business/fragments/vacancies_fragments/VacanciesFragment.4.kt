package com.beldalin.business.fragments.vacancies_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.vacancies_models.VacancyCompanyModel
import com.beldalin.business.models.vacancies_models.VacancyModel

class VacanciesFragment : Fragment() {
    /**
     * These lists live in the companion object, so every VacanciesFragment instance shares them,
     * and they outlast any one fragment.
     */
    companion object {
        private val vacancies: MutableList<VacancyModel> = mutableListOf()

        private val companies: MutableList<VacancyCompanyModel> = mutableListOf()

        private val responds: MutableList<ServicesRespondModel> = mutableListOf()
        //// for services
        private val freelancers: MutableList<ServicesFreelancerModel> = mutableListOf()
    }

    private fun setupCompanies() {
        // The filter matches company names exactly and case-sensitively, and returns a new list,
        // so vacancies added after this call never reach the company model.
        val beldalinVacancies = vacancies.filter { it.companyName == "Beldalin" }
        val magnumVacancies = vacancies.filter { it.companyName == "MAGNUM" }
        // Entries are appended, not replaced, so calling this twice duplicates both companies.
        companies.add(VacancyCompanyModel(
            1,
            "Beldalin",
            "Almaty",
            true,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "электронная торговая площадка стройматериалов, объединяющая застройщиков, сметчиков и поставщиков товаров и услуг. Цель - повысит эффективность участников Площадки за счет автоматизации сметно-закупочной деятельности и отказа от рутинных методов торогово-закупочных процессов, построенных на бумажано-телефонном методе",
            beldalinVacancies,
            "IT",
            "https://magnum.kz/",
        ))
        companies.add(VacancyCompanyModel(
            2,
            "MAGNUM",
            "Almaty",
            false,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "Мы полагаемся на достоверные статистические данные, аналитику и информацию о клиентском поведении и предпочтениях наших Покупателей. Мы не только ждем от вас опыта анализа данных, но и надеемся ощутить в вас дух предпринимательства, который нам близок.",
            magnumVacancies,
            "Delivery",
            "https://magnum.kz/",
        ))
    }

    /**
     * Requires at least two entries in freelancers; with fewer, the indexing below throws
     * IndexOutOfBoundsException. Repeated calls append duplicate responds.
     */
    private fun setupResponds(){
        responds.add(ServicesRespondModel(
            0,
            freelancers[0],
            "none",
            "This is сопроводительное письмо",
            false,
            30.0,
            20,
            723.0,
            "Every Monday",
            "Every Wednesday",
            null,
            true
        ))
        responds.add(ServicesRespondModel(
            1,
            freelancers[1],
            "none",
            "This is сопроводительное письмо",
            false,
            null,
            null,
            null,
            null,
            null,
            159.0,
            false
        ))

    }

}
