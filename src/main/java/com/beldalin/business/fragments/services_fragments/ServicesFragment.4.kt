package com.beldalin.business.fragments.services_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.vacancies_models.VacancyCompanyModel
import com.beldalin.business.models.vacancies_models.VacancyModel

class ServicesFragment : Fragment() {

    /**
     * These lists live in the companion, so every fragment instance shares them and they outlive
     * any single fragment; each setup call appends again and never clears.
     */
    companion object {
        private val vacancies = mutableListOf<VacancyModel>()
        private val companies = mutableListOf<VacancyCompanyModel>()
        private val responds = mutableListOf<ServicesRespondModel>()
        private val freelancers = mutableListOf<ServicesFreelancerModel>()
    }

    /**
     * Fill vacancies before calling this, because filter copies the matching entries now, and
     * later additions to vacancies never reach a company's list.
     */
    private fun setupCompanies() {
        companies += VacancyCompanyModel(
            1,
            "Beldalin",
            "Almaty",
            true,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "электронная торговая площадка стройматериалов, объединяющая застройщиков, сметчиков и поставщиков товаров и услуг. Цель - повысит эффективность участников Площадки за счет автоматизации сметно-закупочной деятельности и отказа от рутинных методов торогово-закупочных процессов, построенных на бумажано-телефонном методе",
            vacancies.filter { it.companyName == "Beldalin" },
            "IT",
            "https://magnum.kz/"
        )
        companies += VacancyCompanyModel(
            2,
            "MAGNUM",
            "Almaty",
            false,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "Мы полагаемся на достоверные статистические данные, аналитику и информацию о клиентском поведении и предпочтениях наших Покупателей. Мы не только ждем от вас опыта анализа данных, но и надеемся ощутить в вас дух предпринимательства, который нам близок.",
            vacancies.filter { it.companyName == "MAGNUM" },
            "Delivery",
            "https://magnum.kz/"
        )
    }

    /**
     * Needs at least two entries in freelancers; with fewer, freelancers[0] or freelancers[1]
     * throws IndexOutOfBoundsException.
     */
    private fun setupResponds() {
        responds +=
            ServicesRespondModel(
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
                true,
                false
            )
        responds +=
            ServicesRespondModel(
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
                false,
                false
            )
    }

}
