package com.beldalin.business.fragments.services_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.services_models.ServicesReviewModel

/**
 * Fragment that holds an in-memory catalogue of sample freelancer profiles built from literal
 * values. It keeps the default no-argument constructor, which Android needs to recreate a
 * Fragment. Because the catalogue lives in the companion object, it is not tied to any one
 * instance of this fragment.
 */
class ServicesFragment : Fragment() {

    /**
     * One list exists per loaded class, shared by every ServicesFragment instance. It outlives any
     * single fragment and its views, so destroying and recreating the fragment leaves the entries
     * in place. mutableListOf gives a list with no locking, so all reads and writes assume a
     * single thread. Nothing in this class removes entries; the list only grows.
     */
    companion object{
        /**
         * A list of sample freelancers.
         * */
        private val freelancers = mutableListOf<ServicesFreelancerModel>()
    }

    /**
     * Appends six profiles in the fixed order id 2, 1, 3, 4, 5, 6. It does not look at what the
     * list already holds, so each call adds another six entries with the same ids. After two calls
     * the list has twelve items and every id appears twice. List position does not follow id
     * order. After one call on an empty list, index 0 holds id 2 and index 1 holds id 1. Indices 2
     * to 5 hold ids 3 to 6, so index equals id minus one only for those four. Code that needs a
     * given profile has to match on id rather than on position.
     */
    private fun setupFreelancers() {
        freelancers.add(
            ServicesFreelancerModel(
                id = 2,
                ownerName = "Ivan Petrov",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 03:01",
                rating = 3.6f,
                freelancerStatus = true, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 18,
                dateRegistration = "april 2012",
                freelancersLevel = 1
            )
        )

        // Second entry, at index 1, with id 1. This is the only profile that differs in content
        // from the id 2 entry. freelancerStatus is false, rating is 4.7f, yearsOfExp is 15, and
        // avatar, additionalInfo, onlineStatus and dateRegistration have their own values. It also
        // omits freelancersLevel, so that field takes whatever default the ServicesFreelancerModel
        // constructor declares, not the explicit 1 the other five pass. The same positional rule
        // holds here: the unnamed portfolio and review lists must stay at the fourth and sixth
        // argument positions. Reading index 0 to get id 1 returns the id 2 profile instead.
        freelancers.add(
            ServicesFreelancerModel(
                id = 1,
                ownerName = "Noname Chuvak",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://i.ytimg.com/vi/L3wKzyIN1yk/maxresdefault.jpg",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Ректор КазНУ проведет брифинг. 2 июня в 16.00 Председатель Правления - Ректор Казахского национального университета имени аль-Фараб..",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 12:0",
                rating = 4.7f,
                freelancerStatus = false, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 15,
                dateRegistration = "april 2022"
            )
        )

        // Third entry, at index 2, with id 3. Apart from id, every field, including ownerName and
        // both nested lists, repeats the id 2 entry value for value. The id is the only field that
        // tells these profiles apart, so matching on ownerName would return several entries. From
        // here on, index equals id minus one: index 2 holds id 3.
        freelancers.add(
            ServicesFreelancerModel(
                id = 3,
                ownerName = "Ivan Petrov",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 03:01",
                rating = 3.6f,
                freelancerStatus = true, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 18,
                dateRegistration = "april 2012",
                freelancersLevel = 1
            )
        )

        // Fourth entry, at index 3, with id 4. Its content repeats the id 2 entry field for field,
        // so only the id separates it from ids 2, 3, 5 and 6. The unnamed portfolio and review
        // lists depend on the same argument positions as in the first entry.
        freelancers.add(
            ServicesFreelancerModel(
                id = 4,
                ownerName = "Ivan Petrov",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 03:01",
                rating = 3.6f,
                freelancerStatus = true, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 18,
                dateRegistration = "april 2012",
                freelancersLevel = 1
            )
        )

        // Fifth entry, at index 4, with id 5. Apart from the id, it repeats the id 2 entry. It
        // passes freelancersLevel = 1 explicitly, like every entry except id 1.
        freelancers.add(
            ServicesFreelancerModel(
                id = 5,
                ownerName = "Ivan Petrov",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 03:01",
                rating = 3.6f,
                freelancerStatus = true, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 18,
                dateRegistration = "april 2012",
                freelancersLevel = 1
            )
        )

        // Last entry, at index 5, with id 6. After one call on an empty list, the list holds
        // exactly six items at indices 0 to 5. The ids are 2, 1, 3, 4, 5, 6 in that order, and the
        // largest index is 5. Any added profile appended after this one lands at index 6 and
        // later. A fresh id should differ from 1 to 6, because only the id tells the repeated
        // profiles apart.
        freelancers.add(
            ServicesFreelancerModel(
                id = 6,
                ownerName = "Ivan Petrov",
                skills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        spheresName = "Fitness Club",
                        averageWage = 100000,
                        serviceDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        backgroundWorkers = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                profession = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project.",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 1100.0,
                        clientsName = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        serviceName = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        serviceClient = 5.0,
                        profileImage = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        averageWage = 100.0,
                        clientsName = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                avatar = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImage = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                description = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                additionalInfo = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationLevel = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateStart = "1.10.2020",
                        dateEnd = "1.12.2020"
                    )
                ),
                onlineStatus = "Был в сети сегодня в 03:01",
                rating = 3.6f,
                freelancerStatus = true, online = "Работает дистанционно",
                city = "Специалист из Жамбылской области",
                yearsOfExp = 18,
                dateRegistration = "april 2012",
                freelancersLevel = 1
            )
        )
    }
}
