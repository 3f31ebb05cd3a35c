package com.beldalin.business.fragments.vacancies_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.vacancies_models.VacancyModel

/**
 * Vacancy data is kept in the companion object rather than on the instance, so every
 * VacanciesFragment created in the process reads and writes the same list.
 */
class VacanciesFragment : Fragment() {
    companion object {
        /**
         * There is one list per process, and it outlives any single fragment instance, including
         * instances the system destroys and recreates. ArrayList keeps insertion order, so entries
         * stay in the order setupVacancies adds them.
         */
        private val vacancies: MutableList<VacancyModel> = ArrayList()
    }

    // Fills the shared list with sample vacancy entries.
    private fun setupVacancies() {
        // Each call appends eight entries without checking what the list already holds. A second
        // call leaves sixteen entries with ids 1 to 8 each appearing twice, and a lookup by id
        // would then find two matches. Inside each entry, trimIndent strips the leading spaces
        // shared by the lines of each raw string. The middle block then gets "\n" appended, so it
        // ends on a newline like the plain description string above it. The conditions block gets
        // nothing appended and ends without one.
        vacancies.add(
            VacancyModel(
                1,
                "Lumenhart",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "22 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Ids are assigned in insertion order, 1 to 8, but the date strings are not in that order:
        // id 1 carries "22 апреля" and id 2 carries "21 апреля". Code that wants date order has to
        // sort; the list does not provide it.
        vacancies.add(
            VacancyModel(
                2,
                "MAGNUM",
                "IOS developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "21 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Dates are free text with the day first. Comparing them as plain strings gives day order
        // only because every day here has two digits ("21" through "30"). A one-digit day such as
        // "5" would sort after "30".
        vacancies.add(
            VacancyModel(
                3,
                "Lumenhart",
                "Java Spring developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "29 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // This entry differs from id 3 only in id, title and date string; every salary number,
        // text block, list and flag is the same.
        vacancies.add(
            VacancyModel(
                4,
                "Lumenhart",
                "Designer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "26 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Entries 5 and 6 share employer, title and every text field, differing only in id and
        // date string. The id is therefore the only field that reliably tells them apart.
        vacancies.add(
            VacancyModel(
                5,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "25 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // The date string "22 апреля" also appears on id 1, so the date cannot serve as a unique
        // key for an entry.
        vacancies.add(
            VacancyModel(
                6,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "22 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        vacancies.add(
            VacancyModel(
                7,
                "Lumenhart",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "30 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // This is the last entry added. If the list was empty before the call, it now holds
        // exactly eight items with ids 1 to 8, and id n sits at index n - 1. That mapping holds
        // only for that first fill of an empty list.
        vacancies.add(
            VacancyModel(
                8,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "24 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
    }
}
