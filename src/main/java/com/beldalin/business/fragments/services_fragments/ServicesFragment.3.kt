package com.beldalin.business.fragments.services_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.vacancies_models.VacancyModel

/**
 * Fragment whose companion list holds vacancy entries, which setupVacancies fills.
 */
class ServicesFragment : Fragment() {

    /**
     * State is kept at class level rather than per fragment, so recreating the fragment does not
     * empty or refill the list.
     */
    companion object {
        /**
         * This list sits in the companion object, so every ServicesFragment instance shares it and
         * it outlives each of them for the life of the process. Anything added here is seen by
         * every reader. mutableListOf gives an unsynchronized list, so additions and reads should
         * stay on one thread. Iteration follows insertion order and is not sorted by any field.
         */
        val vacancies: MutableList<VacancyModel> = mutableListOf()
    }

    /**
     * Appends eight fixed entries with ids 1 through 8. It neither clears the list first nor
     * checks what is already there. Because the list is shared, a second call in the same process
     * leaves sixteen entries with every id appearing twice, so call it once or clear the list
     * before calling. All eight entries carry the same salary range, description, requirements,
     * tools, conditions, view and response counts, working hours, key skill, avatar link and
     * status text. Only id, company_name, vacancy_name and publication_date vary.
     */
    private fun setupVacancies(){
        // Id 1. Entries go in ascending id order, so after one call on an empty list each entry
        // sits at index id - 1. The amounts keep min_amount below max_amount: 80000 to 100000 is a
        // spread of 20000.
        vacancies.add(
            VacancyModel(
                id = 1,
                company_name = "Lumenfield",
                vacancy_name = "Android developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "22 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 2. publication_date is a plain display string, so list order does not follow it.
        // Entries stay in id order whatever their dates read.
        vacancies.add(
            VacancyModel(
                id = 2,
                company_name = "MAGNUM",
                vacancy_name = "IOS developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "21 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 3. The text fields are multi-line strings built with "\n", so whatever shows them
        // must allow more than one line.
        vacancies.add(
            VacancyModel(
                id = 3,
                company_name = "Lumenfield",
                vacancy_name = "Java Spring developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "29 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 4. target_key_skills is a one-element list here as in every entry, so nothing shown
        // yields an empty skill list.
        vacancies.add(
            VacancyModel(
                id = 4,
                company_name = "Lumenfield",
                vacancy_name = "Designer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "26 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 5. Entries 5, 6 and 8 share company_name and vacancy_name and differ only in id and
        // publication_date. Any lookup that must pick exactly one of them has to use the id, not
        // the name pair.
        vacancies.add(
            VacancyModel(
                id = 5,
                company_name = "MAGNUM",
                vacancy_name = "Android developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "25 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 6. It matches id 5 in every field except id and publication_date.
        vacancies.add(
            VacancyModel(
                id = 6,
                company_name = "MAGNUM",
                vacancy_name = "Android developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "22 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 7. It shares company_name and vacancy_name with id 1 and differs from it only in id
        // and publication_date.
        vacancies.add(
            VacancyModel(
                id = 7,
                company_name = "Lumenfield",
                vacancy_name = "Android developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "30 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )

        // Id 8, the last entry. After one call on an empty list the size is 8 and this entry sits
        // at index 7.
        vacancies.add(
            VacancyModel(
                id = 8,
                company_name = "MAGNUM",
                vacancy_name = "Android developer",
                company_place = "Almaty, Kazakhstan",
                min_amount = 80000,
                max_amount = 100000,
                company_description = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirements = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                dev_tools = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                conditions = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                publication_date = "24 апреля",
                views = 1,
                responses = 3,
                working_hours = listOf("Полный рабочий день"),
                target_key_skills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                driver_licence_required = false,
                company_avatar_link = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                current_status_vacancy = "Отклик отправлен"
            )
        )


    }

}
