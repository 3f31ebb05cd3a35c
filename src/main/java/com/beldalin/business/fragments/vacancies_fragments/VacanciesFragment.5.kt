package com.beldalin.business.fragments.vacancies_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.services_models.ServicesReviewModel

// Holds the shared list of freelancers; setupFreelancers fills it with the sample freelancer entries.
class VacanciesFragment : Fragment() {
    /**
     * The companion object belongs to the class, not to any one fragment instance, so what it
     * holds lives as long as the class stays loaded in the process. Every VacanciesFragment,
     * including a new instance the system builds after a configuration change, reads and writes
     * this same state rather than a fresh copy.
     */
    companion object {
        /**
         * This single list is shared by every instance of the fragment. Being private inside the
         * companion, only code within VacanciesFragment can reach it. It starts empty and nothing
         * here clears or removes from it, so it only grows; each add appends at the end and keeps
         * insertion order. mutableListOf gives an unsynchronized list, so reads and writes are
         * expected on one thread, normally the main thread where fragment callbacks run. Because
         * it outlives fragment instances, every model object stored here stays reachable after the
         * fragment that added it is gone.
         */
        private val freelancers = mutableListOf<ServicesFreelancerModel>()

    }


    private fun setupFreelancers() {
      
        // The entry with id 2 is added first, so it sits at index 0. It carries six skill strings,
        // seven portfolio items, seven reviews and one certificate. The first portfolio item
        // passes the Int 100000, and the other six repeat one identical set of values with 120000,
        // so the item integers total 100000 + 6 × 120000 = 820000. Each review passes the Double
        // 5.0 first, then either 1100.0 or 100.0. Near the end the call passes the Float 3.6f and
        // the Boolean true, then two Russian-language strings. It closes with the Int 18, a
        // month-and-year string and the Int 1.
        freelancers.add(
            ServicesFreelancerModel(
                2, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // The entry with id 1 is added second, so it lands at index 1 even though its id is the
        // lowest. Unlike the other five, its call stops after the month-and-year string and passes
        // no final Int. Because the call compiles, ServicesFreelancerModel must supply that last
        // value itself, so this entry gets whatever the model provides rather than the 1 the
        // others pass. It also differs from the rest in several arguments: the Float is 4.7f
        // instead of 3.6f, and the Boolean is false instead of true. The Int before the
        // month-and-year string is 15 instead of 18, and the first image string, the second
        // Russian text and the time string differ too. Its skill, portfolio, review and
        // certificate lists hold the same values as every other entry's.
        freelancers.add(
            ServicesFreelancerModel(
                1, "Noname Chuvak",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://i.ytimg.com/vi/L3wKzyIN1yk/maxresdefault.jpg",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Ректор КазНУ проведет брифинг. 2 июня в 16.00 Председатель Правления - Ректор Казахского национального университета имени аль-Фараб..",
                "University",
                listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        "1.10.2020",
                        "1.12.2020"
                    )
                ),
                "Был в сети сегодня в 12:0",
                4.7f, false,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                15, "april 2022"
            )
        )

        // The entry with id 3 is added third, at index 2. Apart from the id, every argument
        // matches the id 2 entry. The first argument is therefore the only field that tells these
        // two apart, and any comparison or grouping on another field treats them as the same
        // freelancer.
        freelancers.add(
            ServicesFreelancerModel(
                3, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // The entry with id 4 is added fourth, at index 3. Its arguments repeat those of ids 2 and
        // 3 except for the id, so it adds a fourth entry that differs from them only in that
        // field.
        freelancers.add(
            ServicesFreelancerModel(
                4, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // The entry with id 5 is added fifth, at index 4. Like ids 2, 3 and 4, it differs from
        // them only in the first argument, and it passes the same trailing Int 1 that the id 1
        // entry leaves out.
        freelancers.add(
            ServicesFreelancerModel(
                5, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // The entry with id 6 is added last, at index 5. After one call the list holds six
        // entries, and five of them (ids 2 to 6) differ only in their id. This entry also passes
        // the same nested lists of seven portfolio items and seven reviews as the rest.
        freelancers.add(
            ServicesFreelancerModel(
                6, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

    }

}
