/*
 * Builds a fixed, two-level catalog of service categories: fourteen parent groups, each with a
 * title, a drawable resource id and a list of named children, and each child carrying a list of
 * topic strings. The getParentCatalogItems property is the entry point. Its getter calls one
 * getGet method per child, and each of those allocates and returns a new ArrayList of string
 * literals. The object keeps no fields, so the methods can be called in any order, and repeated
 * calls give equal but separate lists. Each topic list ends with the literal "Other". Many topic
 * strings recur across lists or repeat a child title, so the text alone does not say which level
 * or list an entry came from.
 */
package com.beldalin.business.helpers

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

/**
 * As a Kotlin object it exists once per process, but it holds no state. The single instance only
 * groups the builder methods, and none of them reads or writes shared data.
 */
object ServicesCatalogHelper {
    /**
     * The custom getter has no backing field, so every read rebuilds the whole tree: 14 parents
     * and 134 child-method calls, each making its own ArrayList. Per parent the child counts are
     * 11, 15, 11, 5, 6, 16, 11, 14, 9, 7, 12, 7, 10 and 0, which sum to 134. A caller that reads
     * the property in a loop or a bind callback repeats all of that work, so holding one result is
     * cheaper. "Esoteric Practices" sits under both Personal Development and Lifestyle through the
     * same method, yet each of those children gets a separate list instance.
     */
    val getParentCatalogItems: List<CatalogParentItemModel> get() {
        // Parents stay in the order written here, and nothing sorts them. The result is an
        // ArrayList returned as List, so callers get a read-only type over a fresh mutable
        // instance that nothing else holds. The last parent, "Other", has an empty children list and
        // imageRes 0, which is the null resource id on Android. Code that reads these parents has
        // to handle both.
        return arrayListOf(
            CatalogParentItemModel(
                title = "Development",
                children = listOf(
                    CatalogChildItemModel("Web Development", getGetWebDevelopment()),
                    CatalogChildItemModel("Data Science", getGetDataScience()),
                    CatalogChildItemModel("Mobile Development", getGetMobileDevelopment()),
                    CatalogChildItemModel("Programming Languages", getGetProgrammingLanguages()),
                    CatalogChildItemModel("Game Development", getGetGameDevelopment()),
                    CatalogChildItemModel("Database Design & Development", getGetDatabaseDesignAndDevelopment()),
                    CatalogChildItemModel("Software Testing", getGetSoftwareTesting()),
                    CatalogChildItemModel("Software Engineering", getGetSoftwareEngineering()),
                    CatalogChildItemModel("Development Tools", getGetDevelopmentTools()),
                    CatalogChildItemModel("No-Code Development", getGetNoCodeDevelopment()),
                    CatalogChildItemModel("Other Development", getGetNoCodeDevelopment())
                ),
                imageRes = R.drawable.ic_catalog_development,
            ),
            CatalogParentItemModel(
                title = "Business",
                children = listOf(
                    CatalogChildItemModel("Entrepreneurship", getGetEntrepreneurship()),
                    CatalogChildItemModel("Communications", getGetCommunications()),
                    CatalogChildItemModel("Management", getGetManagement()),
                    CatalogChildItemModel("Sales", getGetSales()),
                    CatalogChildItemModel("Business Strategy", getGetBusinessStrategy()),
                    CatalogChildItemModel("Operations", getGetOperations()),
                    CatalogChildItemModel("Project Management", getGetProjectManagement()),
                    CatalogChildItemModel("Business Law", getGetBusinessLaw()),
                    CatalogChildItemModel("Business Analytics & Intelligence", getGetBusinessAnalyticsAndIntelligence()),
                    CatalogChildItemModel("Human Resources", getGetHumanResources()),
                    CatalogChildItemModel("Industry", getGetIndustry()),
                    CatalogChildItemModel("E-Commerce", getGetECommerce()),
                    CatalogChildItemModel("Media", getGetMedia()),
                    CatalogChildItemModel("Real Estate", getGetRealEstate()),
                    CatalogChildItemModel("Other Business", getGetOtherBusiness())
                ),
                imageRes = R.drawable.ic_catalog_business
            ),
            CatalogParentItemModel(
                title = "Finance & Accounting",
                children = listOf(
                    CatalogChildItemModel("Accounting & Bookkeeping", getGetAccountingAndBookkeeping()),
                    CatalogChildItemModel("Compliance", getGetCompliance()),
                    CatalogChildItemModel("Cryptocurrency & Blockchain", getGetCryptocurrencyAndBlockchain()),
                    CatalogChildItemModel("Economics", getGetEconomics()),
                    CatalogChildItemModel("Finance", getGetFinance()),
                    CatalogChildItemModel("Finance Cert & Exam Prep", getGetFinanceCertAndExamPrep()),
                    CatalogChildItemModel("Financial Modeling & Analysis", getGetFinancialModelingAndAnalysis()),
                    CatalogChildItemModel("Investing & Trading", getGetInvestingAndTrading()),
                    CatalogChildItemModel("Money Management Tools", getGetMoneyManagementTools()),
                    CatalogChildItemModel("Taxes", getGetTaxes()),
                    CatalogChildItemModel("Other Finance & Accounting", getGetOtherFinanceAndAccounting()),
                ),
                imageRes = R.drawable.ic_catalog_finance
            ),
            CatalogParentItemModel(
                title = "IT & Software",
                children = listOf(
                    CatalogChildItemModel("IT Certification", getGetITCertification()),
                    CatalogChildItemModel("Network & Security", getGetNetworkAndSecurity()),
                    CatalogChildItemModel("Hardware", getGetHardware()),
                    CatalogChildItemModel("Operating Systems", getGetOperatingSystems()),
                    CatalogChildItemModel("Other IT & Software", getGetOtherITAndSoftware()),
                ),
                imageRes = R.drawable.ic_catalog_it
            ),
            CatalogParentItemModel(
                title = "Office Productivity",
                children = listOf(
                    CatalogChildItemModel("Microsoft", getGetMicrosoft()),
                    CatalogChildItemModel("Apple", getGetApple()),
                    CatalogChildItemModel("Google", getGetGoogle()),
                    CatalogChildItemModel("SAP", getGetSAP()),
                    CatalogChildItemModel("Oracle", getGetOracle()),
                    CatalogChildItemModel("Other Office Productivity", getGetOtherOfficeProductivity())
                ),
                imageRes = R.drawable.ic_catalog_office_productivity
            ),
            CatalogParentItemModel(
                title = "Personal Development",
                children = listOf(
                    CatalogChildItemModel("Personal Transformation", getGetPersonalTransformation()),
                    CatalogChildItemModel("Personal Productivity", getGetPersonalProductivity()),
                    CatalogChildItemModel("Leadership", getGetLeadership()),
                    CatalogChildItemModel("Career Development", getGetCareerDevelopment()),
                    CatalogChildItemModel("Parenting & Relationships", getGetParentingAndRelationships()),
                    CatalogChildItemModel("Happiness", getGetHappiness()),
                    CatalogChildItemModel("Esoteric Practices", getGetEsotericPractices()),
                    CatalogChildItemModel("Religion & Spirituality", getGetReligionAndSpirituality()),
                    CatalogChildItemModel("Personal Brand Building", getGetPersonalBrandBuilding()),
                    CatalogChildItemModel("Creativity", getGetCreativity()),
                    CatalogChildItemModel("Influence", getGetInfluence()),
                    CatalogChildItemModel("Self Esteem & Confidence", getGetSelfEsteemAndConfidence()),
                    CatalogChildItemModel("Stress Management", getGetStressManagement()),
                    CatalogChildItemModel("Memory & Study Skills", getGetMemoryAndStudySkills()),
                    CatalogChildItemModel("Motivation", getGetMotivation()),
                    CatalogChildItemModel("Other Personal Development", getGetOtherPersonalDevelopment()),
                ),
                imageRes = R.drawable.ic_catalog_personal_development,
            ),
            CatalogParentItemModel(
                title = "Design",
                children = listOf(
                    CatalogChildItemModel("Web Design", getGetWebDesign()),
                    CatalogChildItemModel("Graphic Design & Illustration", getGetGraphicDesignAndIllustration()),
                    CatalogChildItemModel("Design Tools", getGetDesignTools()),
                    CatalogChildItemModel("User Experience Design", getGetUserExperienceDesign()),
                    CatalogChildItemModel("Game Design", getGetGameDesign()),
                    CatalogChildItemModel("Design Thinking", getGetDesignThinking()),
                    CatalogChildItemModel("3D & Animation", getGet3DAndAnimation()),
                    CatalogChildItemModel("Fashion Design", getGetFashionDesign()),
                    CatalogChildItemModel("Architectural Design", getGetArchitectualDesign()),
                    CatalogChildItemModel("Interior Design", getGetInteriorDesign()),
                    CatalogChildItemModel("Other Design", getGetOtherDesign()),
                ),
                imageRes = R.drawable.ic_catalog_design,
            ),
            CatalogParentItemModel(
                title = "Marketing",
                children = listOf(
                    CatalogChildItemModel("Digital Marketing", getGetDigitalMarketing()),
                    CatalogChildItemModel("Search Engine Optimization", getGetSearchEngineOptimization()),
                    CatalogChildItemModel("Social Media Marketing", getGetSocialMediaMarketing()),
                    CatalogChildItemModel("Branding", getGetBranding()),
                    CatalogChildItemModel("Marketing Fundamentals", getGetMarketingFundamentals()),
                    CatalogChildItemModel("Marketing Analytics & Automation", getGetMarketingAnalysticsAndAutomation()),
                    CatalogChildItemModel("Public Relations", getGetPublicRelations()),
                    CatalogChildItemModel("Advertising", getGetAdvertising()),
                    CatalogChildItemModel("Video & Mobile Marketing", getGetVideoAndMobileMarketing()),
                    CatalogChildItemModel("Content Marketing", getGetContentMarketing()),
                    CatalogChildItemModel("Growth Hacking", getGetGrowthHacking()),
                    CatalogChildItemModel("Affiliate Marketing", getGetAffiliateMarketing()),
                    CatalogChildItemModel("Product Marketing", getGetProductMarketing()),
                    CatalogChildItemModel("Other Marketing", getGetOtherMarketing()),
                ),
                imageRes = R.drawable.ic_catalog_marketing,
            ),
            CatalogParentItemModel(
                title = "Lifestyle",
                children = listOf(
                    CatalogChildItemModel("Arts & Crafts", getGetArtsAndCrafts()),
                    CatalogChildItemModel("Beauty & Makeup", getGetBeautyAndMakeup()),
                    CatalogChildItemModel("Esoteric Practices", getGetEsotericPractices()),
                    CatalogChildItemModel("Food & Beverage", getGetFoodAndBeverage()),
                    CatalogChildItemModel("Gaming", getGetGaming()),
                    CatalogChildItemModel("Home Improvement", getGetHomeImprovement()),
                    CatalogChildItemModel("Pet Care & Training", getGetPetCareAndTraining()),
                    CatalogChildItemModel("Travel", getGetTravel()),
                    CatalogChildItemModel("Other Lifestyle", getGetOtherLifestyle()),
                ),
                imageRes = R.drawable.ic_catalog_lifestyle,
            ),
            CatalogParentItemModel(
                title = "Photography & Video",
                children = listOf(
                    CatalogChildItemModel("Digital Photography", getGetDigitalPhotography()),
                    CatalogChildItemModel("Photography", getGetPhotography()),
                    CatalogChildItemModel("Portrait Photography", getGetPortraitPhotography()),
                    CatalogChildItemModel("Photography Tools", getGetPhotographyTools()),
                    CatalogChildItemModel("Commercial Photography", getGetCommercialPhotography()),
                    CatalogChildItemModel("Video Design", getGetVideoDesign()),
                    CatalogChildItemModel("Other Photography & Video", getGetOtherPhotographyAndVideo()),
                ),
                imageRes = R.drawable.ic_catalog_photography_video,
            ),
            CatalogParentItemModel(
                title = "Health & Fitness",
                children = listOf(
                    CatalogChildItemModel("Fitness", getGetFitness()),
                    CatalogChildItemModel("General Health", getGetGeneralHealth()),
                    CatalogChildItemModel("Sports", getGetSports()),
                    CatalogChildItemModel("Nutrition", getGetNutrition()),
                    CatalogChildItemModel("Yoga", getGetYoga()),
                    CatalogChildItemModel("Mental Health", getGetMentalHealth()),
                    CatalogChildItemModel("Dieting", getGetDieting()),
                    CatalogChildItemModel("Self Defense", getGetSelfDefense()),
                    CatalogChildItemModel("Safety & First Aid", getGetSafetyAndFirstAid()),
                    CatalogChildItemModel("Dance", getGetDance()),
                    CatalogChildItemModel("Meditation", getGetMeditation()),
                    CatalogChildItemModel("Other Health & Fitness", getGetOtherHealthAndFitness()),
                ),
                imageRes = R.drawable.ic_catalog_health_fitness,
            ),
            CatalogParentItemModel(
                title = "Music",
                children = listOf(
                    CatalogChildItemModel("Instruments", getGetInstruments()),
                    CatalogChildItemModel("Music Production", getGetMusicProduction()),
                    CatalogChildItemModel("Music Fundamentals", getGetMusicFundamentals()),
                    CatalogChildItemModel("Vocal", getGetVocal()),
                    CatalogChildItemModel("Music Techniques", getGetMusicTechniques()),
                    CatalogChildItemModel("Music Software", getGetMusicSoftware()),
                    CatalogChildItemModel("Other Music", getGetOtherMusic()),
                ),
                imageRes = R.drawable.ic_catalog_music,
            ),
            CatalogParentItemModel(
                title = "Teaching & Academics",
                children = listOf(
                    CatalogChildItemModel("Engineering", getGetEngineering()),
                    CatalogChildItemModel("Humanities", getGetHumanities()),
                    CatalogChildItemModel("Math", getGetMath()),
                    CatalogChildItemModel("Science", getGetScience()),
                    CatalogChildItemModel("Online Education", getGetOnlineEducation()),
                    CatalogChildItemModel("Social Science", getGetSocialScience()),
                    CatalogChildItemModel("Language", getGetLanguage()),
                    CatalogChildItemModel("Teacher Training", getGetTeacherTraining()),
                    CatalogChildItemModel("Test Prep", getGetTestPrep()),
                    CatalogChildItemModel("Other Teaching & Academics", getGetOtherTeachingAndAcademics()),
                ),
                imageRes = R.drawable.ic_catalog_teacher,
            ),
            CatalogParentItemModel(
                title = "Other",
                children = emptyList(),
                imageRes = 0
            )
        )
    }

    /**
     * Supplies the topics of the first Development child, "Web Development", in nine entries.
     * "WordPress" here also appears in the No-Code, E-Commerce, Search Engine Optimization and
     * Content Marketing lists, so a selection of it does not by itself identify this child.
     */
    fun getGetWebDevelopment(): List<String> {
        return arrayListOf(
            "JavaScript",
            "React",
            "CSS",
            "Angular",
            "PHP",
            "NodeJS",
            "WordPress",
            "VueJS",
            "Other"
        )
    }

    /**
     * Nine topics for "Data Science". "Python" also opens Programming Languages and appears in
     * Software Engineering, Financial Modeling & Analysis, Other IT & Software and Other Office
     * Productivity, six lists in all counting this one.
     */
    fun getGetDataScience(): List<String> {
        return arrayListOf(
            "Python",
            "Machine Learning",
            "Deep Learning",
            "Data Analysis",
            "Artificial Inteligence",
            "R (programming language)",
            "TensorFlow",
            "Statistics",
            "Other"
        )
    }

    /**
     * Nine topics for "Mobile Development", ending in "Other" like the rest. Entries carry no ids,
     * so the string itself is the only key a caller can store for a choice.
     */
    fun getGetMobileDevelopment(): List<String> {
        return arrayListOf(
            "Google Flutter",
            "Android Development",
            "IOS Development",
            "React Native",
            "Swift",
            "Dart (programming language)",
            "Kotlin",
            "SwiftUI",
            "Other"
        )
    }

    /**
     * Ten topics for "Programming Languages". "React" is listed here as well as under Web
     * Development and Other IT & Software. Equality checks across the tree are plain String
     * comparisons, so all three copies match each other.
     */
    fun getGetProgrammingLanguages(): List<String> {
        return arrayListOf(
            "Python",
            "Java",
            "C#",
            "React",
            "C++",
            "JavaScript",
            "C (programming language)",
            "Spring Framework",
            "Go (programming language)",
            "Other"
        )
    }

    /**
     * Ten topics for "Game Development". "C#" and "C++" repeat from Programming Languages, and
     * "Unity", "Unreal Engine" and "Blender" recur in the Design parent's Game Design list.
     */
    fun getGetGameDevelopment(): List<String> {
        return arrayListOf(
            "Unity",
            "Game Development Fundamentals",
            "Unreal Engine",
            "C#",
            "3D Game Development",
            "C++",
            "2D Game Development",
            "Unreal Engine Blueprints",
            "Blender",
            "Other"
        )
    }

    /**
     * Ten topics for "Database Design & Development". "SQL", its first entry, is also listed under
     * Business Analytics & Intelligence and Marketing Analytics & Automation.
     */
    fun getGetDatabaseDesignAndDevelopment(): List<String> {
        return arrayListOf(
            "SQL",
            "MySQL",
            "Oracle SQL",
            "Apache Kafka",
            "Oracle Certification",
            "Mongo DB",
            "SQL Server",
            "Database Programming",
            "PostgreSQL",
            "Other"
        )
    }

    /**
     * Nine topics for "Software Testing". The first two entries both start with "Selenium", and
     * "Java" also appears in Programming Languages under the same parent.
     */
    fun getGetSoftwareTesting(): List<String> {
        return arrayListOf(
            "Selenium WebDriver",
            "Selenium Testing Framework",
            "Java",
            "Automation Testing ",
            "API Testing ",
            "Cypress.io",
            "REST Assured",
            "Appium",
            "Other"
        )
    }

    /**
     * Ten topics for "Software Engineering". "Kubernetes" appears here and in Development Tools,
     * Network & Security and Other IT & Software, four lists in all.
     */
    fun getGetSoftwareEngineering(): List<String> {
        return arrayListOf(
            "Coding Interview",
            "Data Structures",
            "Kubernetes",
            "Certified Kubernetes Application Developer (CKAD)",
            "Microservises",
            "Algorithms",
            "Python",
            "Spring Boot",
            "Blockchain",
            "Other"
        )
    }

    /**
     * Ten topics for "Development Tools". "Git", "Docker" and "DevOps" are shared with Other IT &
     * Software, which lists the same tools under the IT & Software parent.
     */
    fun getGetDevelopmentTools(): List<String> {
        return arrayListOf(
            "Git",
            "Docker",
            "Kubernetes",
            "DevOps",
            "Jenkins",
            "JIRA",
            "AWS Certified Solutions Architect-Associate",
            "Continuous Integration",
            "Confluence",
            "Other"
        )
    }

    /**
     * Ten topics for "No-Code Development". Its "Web Design" entry equals the title of the first
     * Design child, so a topic string and a child title can hold the same text.
     */
    fun getGetNoCodeDevelopment(): List<String> {
        return arrayListOf(
            "Artificial Intelligence",
            "Elementor",
            "Bubble Visual Programming",
            "Wix",
            "WordPress",
            "Microsoft PowerApps",
            "Software Development",
            "Automation",
            "Web Design",
            "Other"
        )
    }

    /**
     * Ten topics for "Entrepreneurship". "Business Strategy" is both an entry here and the title
     * of a sibling child, and it recurs as an entry in Management.
     */
    fun getGetEntrepreneurship(): List<String> {
        return arrayListOf(
            "Business Fundamentals",
            "Entrepreneurship Fundamentals",
            "Business Strategy",
            "Startup",
            "Business Plan",
            "Freelancing",
            "Online Business",
            "Blogging",
            "Home Business",
            "Other"
        )
    }

    /**
     * Ten topics for "Communications". "Writing" also appears under Media, Creativity, Public
     * Relations, Content Marketing and Travel.
     */
    fun getGetCommunications(): List<String> {
        return arrayListOf(
            "Communication Skills",
            "Pressentation Skills",
            "Writing",
            "Public Speaking",
            "Fiction Writing",
            "Business Writing",
            "Email Etiquette",
            "Business Communication",
            "Technical Writing",
            "Other"
        )
    }

    /**
     * Ten topics for "Management". "Leadership" matches the title of a Personal Development child,
     * and "Risk Management" is also under Project Management and Compliance.
     */
    fun getGetManagement(): List<String> {
        return arrayListOf(
            "Product Management",
            "Leadership",
            "Management Skills",
            "Business Strategy",
            "ISO 9001",
            "Business Process Management",
            "Risk Management",
            "Quality Management",
            "Manager Training",
            "Other"
        )
    }

    /**
     * Ten topics for "Sales". "Presentation Skills" recurs in Influence and Other Personal
     * Development, and "B2B Sales" in SAP and Growth Hacking.
     */
    fun getGetSales(): List<String> {
        return arrayListOf(
            "Sales Skills",
            "B2B Sales",
            "Linkedin",
            "Business Development",
            "Presentation Skills",
            "Lead Generation",
            "Customer Service",
            "Customer Success Management",
            "Cold Email",
            "Other"
        )
    }

    /**
     * Nine topics for "Business Strategy", one fewer than most Business lists. Its first entry,
     * "Digital Marketing", matches the title of the first Marketing child.
     */
    fun getGetBusinessStrategy(): List<String> {
        return arrayListOf(
            "Digital Marketing",
            "Management Consulting",
            "Futures Trading",
            "Google Ads (Adwords)",
            "Business Model",
            "Innovation",
            "TOGAF 9 Foundation",
            "Digital Transformation",
            "Other"
        )
    }

    /**
     * Ten topics for "Operations", five of them Six Sigma variants at positions 0, 1, 4, 5 and 8.
     * Since the written order is kept, a UI shows them scattered unless it sorts.
     */
    fun getGetOperations(): List<String> {
        return arrayListOf(
            "Six Sigma",
            "Six Sigma Green Belt",
            "Supply Chain",
            "Quality Management",
            "Six Sigma Black Belt",
            "Six Sigma Yellow Belt",
            "Lean",
            "Robotic Process Automation",
            "Six Sigma White Belt",
            "Other"
        )
    }

    /**
     * Nine topics for "Project Management". "PMP" and "PMBOK" also appear in Test Prep under
     * Teaching & Academics.
     */
    fun getGetProjectManagement(): List<String> {
        return arrayListOf(
            "PMP",
            "PMBOK",
            "Agile",
            "Scrum",
            "CAPM",
            "PMI-ACP",
            "Microsoft Project",
            "Risk Management",
            "Other"
        )
    }

    /**
     * Eight topics for "Business Law", shorter than most lists. Code that assumes a fixed count
     * per child, such as a grid of ten, must read the size instead.
     */
    fun getGetBusinessLaw(): List<String> {
        return arrayListOf(
            "GDPR",
            "Contract Law",
            "Law",
            "Medical Device Development",
            "Contract Management",
            "Data Protection",
            "Healthcare IT",
            "Other"
        )
    }

    /**
     * Ten topics for "Business Analytics & Intelligence". "Microsoft Power BI" recurs in the
     * Microsoft list, and "Data Analysis" in Data Science, Microsoft and Marketing Analytics &
     * Automation.
     */
    fun getGetBusinessAnalyticsAndIntelligence(): List<String> {
        return arrayListOf(
            "Microsoft Power BI",
            "SQL",
            "Tableau",
            "Business Analysis",
            "Data Modeling",
            "Business Intelligence",
            "MySQL",
            "Data Analysis",
            "Blockchain",
            "Other"
        )
    }

    /**
     * Nine topics for "Human Resources". "Instructional Design" also appears in Teacher Training,
     * and "Emotional Intelligence" in several Personal Development and Lifestyle lists.
     */
    fun getGetHumanResources(): List<String> {
        return arrayListOf(
            "Recruiting",
            "HR Analytics",
            "Instructional Design",
            "Hiring",
            "Emotional Intelligence",
            "Diversity and Inclusion",
            "Conflict Management",
            "Employment Law",
            "Other"
        )
    }

    /**
     * Ten topics for "Industry". "Life Coach Training" is shared with five other lists under
     * Personal Development and Lifestyle, and "Solar Energy" with Engineering and Science.
     */
    fun getGetIndustry(): List<String> {
        return arrayListOf(
            "Piping",
            "EPLAN Electric P8",
            "Electrical Engineering",
            "Freigt Broker",
            "Life Coach Training",
            "Solar Energy",
            "Chemical Engineering",
            "Oil and Gas Industry",
            "Salesforce",
            "Other"
        )
    }

    /**
     * Nine topics for "E-Commerce". "Online Business" also sits in Entrepreneurship, Marketing
     * Fundamentals and Online Education.
     */
    fun getGetECommerce(): List<String> {
        return arrayListOf(
            "Amazon FBA",
            "Dropshipping",
            "Shopify",
            "Shopify Dropshipping",
            "Selling on Amazon",
            "WooCommerce",
            "WordPress",
            "Online Business",
            "Other"
        )
    }

    /**
     * Ten topics for "Media". "SEO" is also an entry in three Marketing lists, and "After Effects"
     * recurs in Design Tools and 3D & Animation.
     */
    fun getGetMedia(): List<String> {
        return arrayListOf(
            "Writing",
            "Audiobook Creation",
            "Podcasting",
            "Screenwriting",
            "Journalism",
            "SEO",
            "Amazon Kindle Direct Publishing (KDP)",
            "Scrivener",
            "After Effects",
            "Other"
        )
    }

    /**
     * Eight topics for "Real Estate". "Airbnb Hosting" is also under Travel, and "Financial
     * Modeling" under Financial Modeling & Analysis.
     */
    fun getGetRealEstate(): List<String> {
        return arrayListOf(
            "Mortgage",
            "Airbnb Hosting",
            "Construction",
            "Financial Modeling",
            "Property Management",
            "Real Estate Marketing",
            "Real Estate Flipping",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Business", the last Business child, so it sits at index 14 of that
     * parent's 15 children.
     */
    fun getGetOtherBusiness(): List<String> {
        return arrayListOf(
            "QuickBooks Online",
            "Grant Writing",
            "Transcription",
            "PowerPoint",
            "Bitcoin",
            "Freelance Writing",
            "PMI-RMP",
            "Fundraising",
            "Tax Preparation",
            "Other"
        )
    }

    /**
     * Ten topics for "Accounting & Bookkeeping". "QuickBooks Online" and "QuickBooks" are separate
     * entries here, as they are in Money Management Tools.
     */
    fun getGetAccountingAndBookkeeping(): List<String> {
        return arrayListOf(
            "Accounting",
            "Finance Fundamentals",
            "Bookkeeping",
            "Financial Accounting",
            "Financial Statement",
            "QuickBooks Online",
            "Xero",
            "Cost Accounting",
            "QuickBooks",
            "Other"
        )
    }

    /**
     * Ten topics for "Compliance". "Accounting" also appears in Financial Modeling & Analysis and
     * Taxes, and it opens Accounting & Bookkeeping.
     */
    fun getGetCompliance(): List<String> {
        return arrayListOf(
            "Anti-Money Laundering",
            "Risk Management",
            "Sarbanes-Oxley (SOX)",
            "Internal Auditing",
            "IFRS",
            "Trade and Commerce",
            "CAMS Certification",
            "Accounting",
            "Financial Risk Manager (FRM)",
            "Other"
        )
    }

    /**
     * Ten topics for "Cryptocurrency & Blockchain". "Bitcoin" and "Bitcoin Trading" are separate
     * strings: "Bitcoin" also sits in Other Business, and "Bitcoin Trading" in Money Management
     * Tools.
     */
    fun getGetCryptocurrencyAndBlockchain(): List<String> {
        return arrayListOf(
            "Cryptocurrency",
            "Personal Finance",
            "Bitcoin",
            "Blockchain",
            "Day Trading",
            "Algorithmic Trading",
            "Bitcoin Trading",
            "Technical Analysis",
            "Ethereum",
            "Other"
        )
    }

    /**
     * Nine topics for "Economics". "ANBIMA Certification" is shared with Finance Cert & Exam Prep,
     * and "Entrepreneurship Fundamentals" with Entrepreneurship and Taxes.
     */
    fun getGetEconomics(): List<String> {
        return arrayListOf(
            "Stata",
            "Macroeconomics",
            "Microeconomics",
            "Finance Fundamentals",
            "Entrepreneurship Fundamentals",
            "Regression Analysis",
            "Data Visualization",
            "ANBIMA Certification",
            "Other"
        )
    }

    /**
     * Ten topics for "Finance". "Finance Fundamentals" recurs in Accounting & Bookkeeping,
     * Economics and Financial Modeling & Analysis.
     */
    fun getGetFinance(): List<String> {
        return arrayListOf(
            "Personal Finance",
            "Investment Banking",
            "CFA",
            "Finance Fundamentals",
            "Financial Management",
            "Corporate Finance",
            "Financial Analysis",
            "Stock Trading",
            "Company Valuation",
            "Other"
        )
    }

    /**
     * Ten topics for "Finance Cert & Exam Prep". The first entry is written with Unicode escapes
     * rather than plain letters, so a text search of the source for what the screen shows will not
     * find it.
     */
    fun getGetFinanceCertAndExamPrep(): List<String> {
        return arrayListOf(
            "\u0421\u0415\u0410",
            "Quantitative Finance",
            "Stock Trading",
            "Certified Management Accountant",
            "ANBIMA Certification",
            "Financial Management",
            "Corporate Finance",
            "Financial Markets",
            "Financial Planning",
            "Other"
        )
    }

    /**
     * Ten topics for "Financial Modeling & Analysis". "Excel" appears here and in Money Management
     * Tools, Microsoft, Google and Growth Hacking.
     */
    fun getGetFinancialModelingAndAnalysis(): List<String> {
        return arrayListOf(
            "Financial Analysis",
            "Financial Modeling",
            "Finance Fundamentals",
            "Excel",
            "Investing",
            "Python",
            "Accounting",
            "Investment Banking",
            "Financial Management",
            "Other"
        )
    }

    /**
     * The eleven-entry lists, the longest in the object, are IT Certification and Marketing
     * Analytics & Automation.
     */
    fun getGetInvestingAndTrading(): List<String> {
        // Ten topics for "Investing & Trading", the eighth Finance child. "Stock Trading" also
        // appears in Finance, Finance Cert & Exam Prep and Other Finance & Accounting.
        return arrayListOf(
            "Stock Trading",
            "Technical Analysis",
            "Investing",
            "Forex",
            "Day Trading",
            "Options Trading",
            "Algorithmic Trading",
            "Cryptocurrency",
            "Financial Trading",
            "Other"
        )
    }

    /**
     * Ten topics for "Money Management Tools". It holds three QuickBooks variants, which compare
     * as three distinct strings.
     */
    fun getGetMoneyManagementTools(): List<String> {
        return arrayListOf(
            "QuickBooks Online",
            "QuickBooks",
            "QuickBooks Pro",
            "SAP FICO",
            "Excel",
            "Bitcoin Trading",
            "Xero",
            "Excel Analytics",
            "Financial Analysis",
            "Other"
        )
    }

    /**
     * Ten topics for "Taxes". "Tax Preparation" is also under Other Business, and "Home Business"
     * under Entrepreneurship.
     */
    fun getGetTaxes(): List<String> {
        return arrayListOf(
            "Tax Preparation",
            "Goods and Services Tax",
            "Accounting",
            "SAT",
            "Home Business",
            "Financial Accounting",
            "Entrepreneurship Fundamentals",
            "Value Added Tax (VAT)",
            "QuickBooks Online",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Finance & Accounting". "Passive Income" recurs under Growth Hacking
     * and Online Education, and "Coaching" under Teacher Training.
     */
    fun getGetOtherFinanceAndAccounting(): List<String> {
        return arrayListOf(
            "Technical Analysis",
            "Stock Trading",
            "PowerPoint",
            "Passive Income",
            "Binary Options",
            "Financial Planning",
            "Coaching",
            "Credit Repair",
            "Personal Finance",
            "Other"
        )
    }

    /**
     * Topics for "IT Certification", the first of five IT & Software children. "Cisco CCNA" and
     * "CompTIA Security+" both recur in Network & Security.
     */
    fun getGetITCertification(): List<String> {
        return arrayListOf(
            "AWS Certification",
            "Microsoft Certification",
            "AWS Certified Solutions Architect",
            "Associate",
            "AWS Certified Cloud Practitioner",
            "CompTIA A+",
            "Cisco CCNA",
            "Amazon AWS",
            "CompTIA Security+",
            "Microsoft AZ-900",
            "Other"
        )
    }

    /**
     * Ten topics for "Network & Security". Its shared entries match IT Certification by exact
     * text, so a choice made in either list yields the same string.
     */
    fun getGetNetworkAndSecurity(): List<String> {
        return arrayListOf(
            "Ethical Hacking",
            "Cyber Security",
            "IT Networking Fundamentals",
            "Network Security",
            "Penetration Testing",
            "CompTIA Security+",
            "Cisco CCNA",
            "CompTIA Network+",
            "Kubernetes",
            "Other"
        )
    }

    /**
     * Ten topics for "Hardware". "Electronics" also appears in Other Design and Engineering.
     */
    fun getGetHardware(): List<String> {
        return arrayListOf(
            "PLC",
            "Arduino",
            "Electronics",
            "Microcontroller",
            "Raspberry Pi",
            "Embedded Systems",
            "FPGA",
            "Siemens TIA Portal",
            "Embedded C",
            "Other"
        )
    }

    /**
     * Ten topics for "Operating Systems". Three entries start with "Linux", at positions 0, 1 and
     * 6, since nothing sorts the list.
     */
    fun getGetOperatingSystems(): List<String> {
        return arrayListOf(
            "Linux",
            "Linux Administration",
            "Windows Server",
            "Active Directory",
            "Shell Scripting",
            "PowerShell",
            "Linux Command Line",
            "VMware Vsphere",
            "macos",
            "Other"
        )
    }

    /**
     * Ten topics for "Other IT & Software", the last of the five IT children. It repeats tools
     * from Development lists, such as "Python", "Docker" and "Git".
     */
    fun getGetOtherITAndSoftware(): List<String> {
        return arrayListOf(
            "Python",
            "Docker",
            "Kubernetes",
            "DevOps",
            "Git",
            "Algorithms",
            "Ansible",
            "React",
            "Terraform",
            "Other"
        )
    }

    /**
     * Ten topics for "Microsoft", the first of six Office Productivity children. "PowerPoint"
     * appears here and in Other Business, Other Finance & Accounting and Video & Mobile Marketing.
     */
    fun getGetMicrosoft(): List<String> {
        return arrayListOf(
            "Excel",
            "Excel VBA",
            "Excel Formulas and Functions",
            "Data Analysis",
            "Microsoft Power BI",
            "PowerPoint",
            "Pivot Tables",
            "Microsoft Office",
            "Microsoft Word",
            "Other"
        )
    }

    /**
     * Ten topics for "Apple". "Mac Basics" and "iMovie" recur in Travel under Lifestyle.
     */
    fun getGetApple(): List<String> {
        return arrayListOf(
            "Mac Basics",
            "iMovie",
            "macOS",
            "Apple Keynote",
            "Numbers For Mac",
            "Mac Pages",
            "Microsoft Word",
            "Microsoft Office 365",
            "Video Editing",
            "Other"
        )
    }

    /**
     * Ten topics for "Google". It includes "Excel", which also sits in Microsoft.
     */
    fun getGetGoogle(): List<String> {
        return arrayListOf(
            "Google Sheets",
            "Google Workspace (G Suite)",
            "Google Drive",
            "Google Apps",
            "Google Data Studio",
            "Gmail Productivity",
            "Excel",
            "Google Office",
            "Google Docs",
            "Other"
        )
    }

    /**
     * Nine topics for "SAP". "B2B Sales" is shared with Sales and Growth Hacking.
     */
    fun getGetSAP(): List<String> {
        return arrayListOf(
            "SAP S/4HANA",
            "SAP MM",
            "SAP ABAP",
            "SAP Financial Accounting",
            "SAP SD",
            "B2B Sales",
            "Logistics Management",
            "Sales Management",
            "Other"
        )
    }

    /**
     * Ten topics for "Oracle", the fifth Office Productivity child. "Database Administration"
     * appears in no other list here.
     */
    fun getGetOracle(): List<String> {
        return arrayListOf(
            "Oracle SOL",
            "Oracle Database",
            "PI/SQL",
            "Database Administration",
            "Oracle Fusion HCM",
            "Oracle Data Integrator",
            "Oracle Business Intelligence",
            "Oracle Primavera",
            "SOL",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Office Productivity". "Salesforce" is also under Industry, and
     * "QuickBooks Pro" under Money Management Tools.
     */
    fun getGetOtherOfficeProductivity(): List<String> {
        return arrayListOf(
            "Typing",
            "ServiceNow",
            "QuickBooks Pro",
            "Construction Estimation",
            "Office Productivity",
            "QuickBooks",
            "Python",
            "Time Management",
            "Salesforce",
            "Other"
        )
    }

    /**
     * First of 16 Personal Development children, the largest parent. Nine topics, including
     * "Meditation", which recurs in several lists and is also the title of a Health & Fitness
     * child.
     */
    fun getGetPersonalTransformation(): List<String> {
        return arrayListOf(
            "Life Coach Training",
            "Personal Development",
            "Neuro-Linguistic Programming",
            "Mindfulness",
            "Life Purpose",
            "Meditation",
            "CBT",
            "Emotional Intelligence",
            "Other"
        )
    }

    /**
     * Nine topics for "Personal Productivity". That title is itself an entry in Memory & Study
     * Skills, so the same text can be both a child title and a topic.
     */
    fun getGetPersonalProductivity(): List<String> {
        return arrayListOf(
            "Notion Workspace",
            "Time Management",
            "Speed Reading",
            "Focus Mastery",
            "Goal Setting",
            "Organization",
            "Procrastination",
            "Sketchnoting",
            "Other"
        )
    }

    /**
     * Nine topics for "Leadership". The title also appears as a topic in Management, under the
     * Business parent.
     */
    fun getGetLeadership(): List<String> {
        return arrayListOf(
            "Management Skills",
            "Manager Training",
            "Communication Skills",
            "Conflict Management",
            "Public Speaking",
            "Listening Skills",
            "Facilitation",
            "Emotional Intelligence",
            "Other"
        )
    }

    /**
     * Nine topics for "Career Development". "Reflexology" is shared with General Health.
     */
    fun getGetCareerDevelopment(): List<String> {
        return arrayListOf(
            "Resume and CV Writing",
            "Interviewing Skills",
            "Job Search",
            "Personal Networking",
            "LinkedIn",
            "Business Communication",
            "Business Writing",
            "Reflexology",
            "Other"
        )
    }

    /**
     * Ten topics for "Parenting & Relationships". "Early Childhood Education" recurs in Teacher
     * Training and Other Teaching & Academics.
     */
    fun getGetParentingAndRelationships(): List<String> {
        return arrayListOf(
            "Parenting",
            "Relationship Building",
            "Child Psychology",
            "Love",
            "Counseling",
            "Early Childhood Education",
            "Life Coach Training",
            "Childhood Trauma Healing",
            "Marriage",
            "Other"
        )
    }

    /**
     * Nine topics for "Happiness". "CBT" is shared with Personal Transformation, Other Lifestyle
     * and Mental Health.
     */
    fun getGetHappiness(): List<String> {
        return arrayListOf(
            "Life Coach Training",
            "Childhood Trauma Healing",
            "Eye Movement Desensitization and Reprocessing (EMDR)",
            "Positive Psychology",
            "Law of Attraction",
            "CBT",
            "Mindfulness",
            "Self-Awareness",
            "Other"
        )
    }

    /**
     * Ten topics for "Esoteric Practices". It is called from both the Personal Development and
     * Lifestyle parents, so a single edit here changes both children, while each call still hands
     * back a separate list.
     */
    fun getGetEsotericPractices(): List<String> {
        return arrayListOf(
            "Reiki",
            "Energy Healing",
            "Tarot Reading",
            "Psychic",
            "Hypnotherapy",
            "Crystal Energy",
            "Chakra",
            "Shamanism",
            "Spiritual Healing",
            "Other"
        )
    }

    /**
     * Ten topics for "Religion & Spirituality". "Tarot Reading", "Psychic" and "Spiritual Healing"
     * overlap with Esoteric Practices.
     */
    fun getGetReligionAndSpirituality(): List<String> {
        return arrayListOf(
            "Spirituality",
            "Mindfulness",
            "Life Coach Training",
            "Tarot Reading",
            "Spiritual Healing",
            "Numerology",
            "Med tation",
            "Psychic",
            "Divination",
            "Other"
        )
    }

    /**
     * Ten topics for "Personal Brand Building". "Writing a Book" recurs in Creativity, and "Voice
     * Training" in Influence and Vocal.
     */
    fun getGetPersonalBrandBuilding(): List<String> {
        return arrayListOf(
            "Personal Branding",
            "French Language",
            "LinkedIn",
            "Voice Training",
            "Body Language",
            "Communication Skills",
            "Writing a Book",
            "Business Communication",
            "Meetings",
            "Other"
        )
    }

    /**
     * Ten topics for "Creativity". "Screenwriting" also sits under Media, and "English Literature"
     * under Humanities.
     */
    fun getGetCreativity(): List<String> {
        return arrayListOf(
            "Creative Writing",
            "Writing",
            "Screenwriting",
            "Art Therapy",
            "Writing a Book",
            "Storytelling",
            "Aromatherapy",
            "Drawing",
            "English Literature",
            "Other"
        )
    }

    /**
     * Ten topics for "Influence". "Confidence" is shared with Self Esteem & Confidence and
     * Motivation.
     */
    fun getGetInfluence(): List<String> {
        return arrayListOf(
            "Voice Training",
            "Communication Skills",
            "Public Speaking",
            "Persuasion",
            "Negotiation",
            "Confidence",
            "Body Language",
            "Psychology",
            "Presentation Skills",
            "Other"
        )
    }

    /**
     * Ten topics for "Self Esteem & Confidence". "Neuro-Linguistic Programming" also appears in
     * Personal Transformation and Other Lifestyle.
     */
    fun getGetSelfEsteemAndConfidence(): List<String> {
        return arrayListOf(
            "Confidence",
            "Self-Esteem",
            "Fashion",
            "Communication Skills",
            "Neuro-Linguistic Programming",
            "Art for Kids",
            "Drawing",
            "Social Skills",
            "Personal Development",
            "Other"
        )
    }

    /**
     * Nine topics for "Stress Management". That title is also an entry in the Meditation list
     * under Health & Fitness.
     */
    fun getGetStressManagement(): List<String> {
        return arrayListOf(
            "Anger Management",
            "Emotional Intelligence",
            "Anxiety Management",
            "EFT",
            "Resilience",
            "Mindfulness",
            "Meditation",
            "Ayurveda",
            "Other"
        )
    }

    /**
     * Ten topics for "Memory & Study Skills". "Speed Reading" and "Focus Mastery" are shared with
     * Personal Productivity.
     */
    fun getGetMemoryAndStudySkills(): List<String> {
        return arrayListOf(
            "Memory",
            "Speed Reading",
            "Learning Strategies",
            "Study Skills",
            "Focus Mastery",
            "Mind Mapping",
            "Learning Disability",
            "Personal Development",
            "Personal Productivity",
            "Other"
        )
    }

    /**
     * Nine topics for "Motivation". "Neuroscience" recurs in Science, and "Procrastination" and
     * "Goal Setting" in Personal Productivity.
     */
    fun getGetMotivation(): List<String> {
        return arrayListOf(
            "Neuroplasticity",
            "Neuroscience",
            "Procrastination",
            "Personal Success",
            "Goal Setting",
            "Habits",
            "Confidence",
            "Personal Development",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Personal Development", the sixteenth and last child of its parent, at
     * index 15.
     */
    fun getGetOtherPersonalDevelopment(): List<String> {
        return arrayListOf(
            "Freight Broker",
            "American Accent",
            "English Pronunciation",
            "French Language",
            "Car Repair",
            "Public Speaking",
            "Social Psychology",
            "Presentation Skills",
            "Personal Development",
            "Other"
        )
    }

    /**
     * Eight topics for "Web Design", the first Design child. "CSS" also appears in Web
     * Development, and "HTML" and "HTML5" are separate entries.
     */
    fun getGetWebDesign(): List<String> {
        return arrayListOf(
            "CSS",
            "Mobile App Design",
            "Photoshop",
            "HTML",
            "User Interface",
            "Adobe XD",
            "HTML5",
            "Other"
        )
    }

    /**
     * Ten topics for "Graphic Design & Illustration". "Canva" recurs in Branding and Online
     * Education.
     */
    fun getGetGraphicDesignAndIllustration(): List<String> {
        return arrayListOf(
            "Graphic Design",
            "Photoshop",
            "Adobe Illustrator",
            "Drawing",
            "Digital Painting",
            "InDesign",
            "Character Design",
            "Canva",
            "Design Theon",
            "Other"
        )
    }

    /**
     * Ten topics for "Design Tools". "Procreate Digital Illustration App" is shared with Other
     * Design and Arts & Crafts.
     */
    fun getGetDesignTools(): List<String> {
        return arrayListOf(
            "Photoshop",
            "After Effects",
            "Adobe Illustrator",
            "Procreate Digital Illustration App",
            "AutoCAD",
            "Adobe Premiere",
            "Digital Art",
            "Affinity Designer",
            "SOLIDWORKS",
            "Other"
        )
    }

    /**
     * Nine topics for "User Experience Design". That title also appears as an entry in Design
     * Thinking.
     */
    fun getGetUserExperienceDesign(): List<String> {
        return arrayListOf(
            "User Interface",
            "Adobe XD",
            "Figma",
            "Web Design",
            "Product Design",
            "Mobile App Design",
            "Professional Portfolio",
            "Usability Testing",
            "Other"
        )
    }

    /**
     * Nine topics for "Game Design". Several entries repeat Game Development under the Development
     * parent, so one tool can be offered under two parents.
     */
    fun getGetGameDesign(): List<String> {
        return arrayListOf(
            "Unreal Engine",
            "Drawing",
            "Pixel Art",
            "Unity",
            "Blender",
            "Game Development Fundamentals",
            "Digital Painting",
            "Level Design",
            "Other"
        )
    }

    /**
     * Nine topics for "Design Thinking". "SOLIDWORKS" is shared with Design Tools, and
     * "Innovation" with Business Strategy.
     */
    fun getGetDesignThinking(): List<String> {
        return arrayListOf(
            "Anime",
            "User Experience Design",
            "SOLIDWORKS",
            "Digital Painting",
            "Gamification",
            "VLSI",
            "Adobe Illustrator",
            "Innovation",
            "Other"
        )
    }

    /**
     * Ten topics for "3D & Animation". "3D Modeling" also appears under Other Photography & Video,
     * and "3D Animation" under Architectural Design.
     */
    fun getGet3DAndAnimation(): List<String> {
        return arrayListOf(
            "Blender",
            "3D Modeling",
            "After Effects",
            "Motion Graphics",
            "3D Animation",
            "Character Design",
            "ZBrush",
            "Fusion 360",
            "2D Animation",
            "Other"
        )
    }

    /**
     * Nine topics for "Fashion Design". "Fashion" also sits in Self Esteem & Confidence, and
     * "Anime" in Design Thinking.
     */
    fun getGetFashionDesign(): List<String> {
        return arrayListOf(
            "Fashion",
            "Sewing",
            "Adobe Illustrator",
            "Photoshop",
            "Jewelry Design",
            "T-Shirt Design",
            "Anime",
            "Jewelry Making",
            "Other"
        )
    }

    /**
     * Nine topics for "Architectural Design". "AutoCAD" is shared with Design Tools, and
     * "SketchUp" with Interior Design.
     */
    fun getGetArchitectualDesign(): List<String> {
        return arrayListOf(
            "AutoCAD",
            "Revit",
            "SketchUp",
            "ARCHICAD",
            "Blender",
            "Landscape Architecture",
            "3D Animation",
            "LEED",
            "Other"
        )
    }

    /**
     * Nine topics for "Interior Design". "Blender" here is one of several appearances, alongside
     * Game Development, Game Design, 3D & Animation and Architectural Design.
     */
    fun getGetInteriorDesign(): List<String> {
        return arrayListOf(
            "SketchUp",
            "Color Theory",
            "Lighting Design",
            "HVAC",
            "Minimalist Lifestyle",
            "Blender",
            "3ds Max",
            "Photoshop",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Design", the last of eleven Design children. "Circuit Design" appears
     * only here.
     */
    fun getGetOtherDesign(): List<String> {
        return arrayListOf(
            "Character Design",
            "Electronics",
            "Drawing",
            "Circuit Design",
            "Digital Painting",
            "Comic Book Creation",
            "Perspective Drawing",
            "Portraiture",
            "Procreate Digital Illustration App",
            "Other"
        )
    }

    /**
     * Nine topics for "Digital Marketing", the first of 14 Marketing children. "Google Ads
     * (AdWords)" and "Google Ads (AdWords) Certification" are separate entries.
     */
    fun getGetDigitalMarketing(): List<String> {
        return arrayListOf(
            "Google Ads (AdWords)",
            "Social Media Marketing",
            "Marketing Strategy",
            "Google Ads (AdWords) Certification",
            "Internet Marketing",
            "YouTube Marketing",
            "Email Marketing",
            "Instagram Marketing",
            "Other"
        )
    }

    /**
     * Ten topics for "Search Engine Optimization". "SEO Audit" and "Local SEO" are distinct
     * strings from "SEO", which opens the list, and "Shopify" also appears in E-Commerce.
     */
    fun getGetSearchEngineOptimization(): List<String> {
        return arrayListOf(
            "SEO",
            "WordPress",
            "Keyword Research",
            "SEO Audit",
            "Google my Business",
            "Local SEO",
            "Link Building",
            "Google Ads (AdWords)",
            "Shopify",
            "Other"
        )
    }

    /**
     * Nine topics for "Social Media Marketing". "Instagram Marketing" recurs in Digital Marketing
     * and Other Marketing, and this child's title is an entry in both of those lists.
     */
    fun getGetSocialMediaMarketing(): List<String> {
        return arrayListOf(
            "Instagram Marketing",
            "Facebook Ads",
            "Facebook Marketing",
            "PPC Advertising",
            "Social Media Management",
            "TikTok Marketing",
            "LinkedIn",
            "Instagram Photography",
            "Other"
        )
    }

    /**
     * Ten topics for "Branding". "YouTube Audience Growth" is shared with Video & Mobile Marketing
     * and Other Marketing.
     */
    fun getGetBranding(): List<String> {
        return arrayListOf(
            "Business Branding",
            "YouTube Audience Growth",
            "YouTube Marketing",
            "Personal Branding",
            "Brand Management",
            "Marketing Strategy",
            "Canva",
            "Graphic Design",
            "Customer Service",
            "Other"
        )
    }

    /**
     * Ten topics for "Marketing Fundamentals". "Marketing Strategy" is here as in seven other
     * lists under the Marketing and Photography & Video parents.
     */
    fun getGetMarketingFundamentals(): List<String> {
        return arrayListOf(
            "Copywriting",
            "Marketing Strategy",
            "Marketing Management",
            "Neuromarketing",
            "Marketing Analytics",
            "Event Planning",
            "Sales Skills",
            "Marketing Plan",
            "Online Business",
            "Other"
        )
    }

    /**
     * Three entries begin with "Google Analytics" and stay apart in the written order. "Marketing
     * Analytics" also appears in Marketing Fundamentals.
     */
    fun getGetMarketingAnalysticsAndAutomation(): List<String> {
        return arrayListOf(
            "Google Analytics",
            "Google Analytics Individual",
            "Qualification (10)",
            "Data Analysis",
            "Google Tag Manager",
            "Marketing Analytics",
            "SQL",
            "Marketing Strategy",
            "Google Analytics Reports",
            "Marketing Automation",
            "Other"
        )
    }

    /**
     * Nine topics for "Public Relations". "Event Planning" recurs in Marketing Fundamentals and
     * Other Marketing, and "Podcasting" in Media.
     */
    fun getGetPublicRelations(): List<String> {
        return arrayListOf(
            "Media Training",
            "Business Communication",
            "Communication Skills",
            "Writing",
            "Public Speaking",
            "Startup",
            "Podcasting",
            "Event Planning",
            "Other"
        )
    }

    /**
     * Ten topics for "Advertising". "Mailchimp" appears only here, and "Amazon PPC Advertising"
     * also appears in Product Marketing.
     */
    fun getGetAdvertising(): List<String> {
        return arrayListOf(
            "Google Ads (Adwords)",
            "Facebook Ads",
            "Email Marketing",
            "Mailchimp",
            "Linkedin",
            "PPC Advertising",
            "Google Ads (AdWords) Certification",
            "Amazon PPC Advertising",
            "Facebook Marketing",
            "Other"
        )
    }

    /**
     * Ten topics for "Video & Mobile Marketing". "App Marketing" is shared with Growth Hacking,
     * and "Live Streaming" with Gaming.
     */
    fun getGetVideoAndMobileMarketing(): List<String> {
        return arrayListOf(
            "YouTube Marketing",
            "YouTube Audience Growth",
            "Video Creation",
            "PowerPoint",
            "Video Editing",
            "Video Marketing",
            "App Marketing",
            "App Store Optimization",
            "Live Streaming",
            "Other"
        )
    }

    /**
     * Nine topics for "Content Marketing". "Copywriting" also opens Marketing Fundamentals and
     * Other Marketing.
     */
    fun getGetContentMarketing(): List<String> {
        return arrayListOf(
            "Copywriting",
            "Blogging",
            "Content Writing",
            "Writing",
            "Content Creation",
            "WordPress",
            "Storytelling",
            "YouTube Marketing",
            "Other"
        )
    }

    /**
     * Nine topics for "Growth Hacking". It borrows entries from outside Marketing, such as "Excel"
     * and "B2B Sales".
     */
    fun getGetGrowthHacking(): List<String> {
        return arrayListOf(
            "Digital Marketing",
            "Marketing Strategy",
            "App Marketing",
            "Lead Generation",
            "SEO",
            "Passive Income",
            "Excel",
            "B2B Sales",
            "Other"
        )
    }

    /**
     * Nine topics for "Affiliate Marketing". "Internet Marketing" is shared with Digital
     * Marketing.
     */
    fun getGetAffiliateMarketing(): List<String> {
        return arrayListOf(
            "ClickBank",
            "SEO",
            "Amazon Affiliate Marketing",
            "CPA Marketing",
            "Marketing Strategy",
            "Teespring",
            "Pinterest Marketing",
            "Internet Marketing",
            "Other"
        )
    }

    /**
     * Ten topics for "Product Marketing". "Voice-Over" recurs in Vocal and Teacher Training, and
     * "Amazon Kindle Direct Publishing (KDP)" in Media.
     */
    fun getGetProductMarketing(): List<String> {
        return arrayListOf(
            "Marketing Plan",
            "Product Management",
            "Facebook Ads",
            "Amazon Kindle Direct Publishing (KDP)",
            "Self-Publishing",
            "Voice-Over",
            "SaaS",
            "Marketing Management",
            "Amazon PPC Advertising",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Marketing", the fourteenth and final Marketing child.
     */
    fun getGetOtherMarketing(): List<String> {
        return arrayListOf(
            "Copywriting",
            "Google Ads (AdWords) Certification",
            "Conversion Rate Optimization",
            "Marketing Strategy",
            "Event Planning",
            "Instagram Marketing",
            "YouTube Audience Growth",
            "Customer Experience Management",
            "Social Media Marketing",
            "Other"
        )
    }

    /**
     * Ten topics for "Arts & Crafts", the first Lifestyle child. "Portraiture" also appears in
     * Other Design.
     */
    fun getGetArtsAndCrafts(): List<String> {
        return arrayListOf(
            "Drawing",
            "Watercolor Painting",
            "Sketching",
            "Pencil Drawing",
            "Painting",
            "Portraiture",
            "Figure Drawing",
            "Procreate Digital Illustration App",
            "Acrylic Painting",
            "Other"
        )
    }

    /**
     * Ten topics for "Beauty & Makeup". "Makeup Artistry", "Skincare", "Facial Massage" and
     * "Beauty" are all repeated in Other Health & Fitness.
     */
    fun getGetBeautyAndMakeup(): List<String> {
        return arrayListOf(
            "Beauty",
            "Makeup Artistry",
            "Nail Art",
            "Skincare",
            "Cosmetics",
            "Hair Styling",
            "Tattoo Art",
            "Facial Massage",
            "Herbalism",
            "Other"
        )
    }

    /**
     * Ten topics for "Food & Beverage". "Sourdough Bread Baking" and "Bread Baking" are separate
     * entries, and the first also sits in Other Teaching & Academics.
     */
    fun getGetFoodAndBeverage(): List<String> {
        return arrayListOf(
            "Cooking",
            "Sourdough Bread Baking",
            "Baking",
            "Bread Baking",
            "Wine Appreciation and Oenology",
            "Indian Cooking",
            "Coffee",
            "Cake Decorating",
            "Bartending",
            "Other"
        )
    }

    /**
     * Nine topics for "Gaming". "Rubik's Cube" contains an apostrophe, which is plain text in a
     * Kotlin string and needs no escaping here.
     */
    fun getGetGaming(): List<String> {
        return arrayListOf(
            "Chess",
            "Poker",
            "eSports",
            "Twitch",
            "Open Broadcaster",
            "Live Streaming",
            "League of Legends",
            "Rubik's Cube",
            "Other"
        )
    }

    /**
     * Nine topics for "Home Improvement". "Electricity" and "Electrical Wiring" are separate
     * entries, as are "Gardening" and "Garden Design".
     */
    fun getGetHomeImprovement(): List<String> {
        return arrayListOf(
            "Electricity",
            "Gardening",
            "Electrical Wiring",
            "Home Repair",
            "Feng Shui",
            "Decluttering",
            "Aquaponics",
            "Garden Design",
            "Other"
        )
    }

    /**
     * Ten topics for "Pet Care & Training". "Beekeeping" appears only here.
     */
    fun getGetPetCareAndTraining(): List<String> {
        return arrayListOf(
            "Dog Training",
            "Dog Behavior",
            "Dog Care",
            "Pet Care",
            "Pet Training",
            "Animal Nutrition",
            "Cat Behavior",
            "Horsemanship",
            "Beekeeping",
            "Other"
        )
    }

    /**
     * Ten topics for "Travel". "iMovie" and "Mac Basics" are shared with the Apple list under
     * Office Productivity.
     */
    fun getGetTravel(): List<String> {
        return arrayListOf(
            "Digital Nomad",
            "Travel Tips",
            "Travel Writing",
            "Writing",
            "Airbnb Hosting",
            "Travel Hacking",
            "Hiking",
            "iMovie",
            "Mac Basics",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Lifestyle", the last of nine Lifestyle children.
     */
    fun getGetOtherLifestyle(): List<String> {
        return arrayListOf(
            "Neuro-Linguistic Programming",
            "EFT",
            "Meditation",
            "Permaculture",
            "Emotional Intelligence",
            "Life Coach Training",
            "Acting",
            "Mindfulness",
            "CBT",
            "Other"
        )
    }

    /**
     * Nine topics for "Digital Photography", the first of seven Photography & Video children. Its
     * first entry, "Photography", equals the title of the next sibling, whose list in turn
     * contains "Digital Photography".
     */
    fun getGetDigitalPhotography(): List<String> {
        return arrayListOf(
            "Photography",
            "iPhone Photography",
            "Adobe Lightroom",
            "DSLR",
            "Affinity Photo",
            "Mobile Photography",
            "Photoshop",
            "GIMP",
            "Other"
        )
    }

    /**
     * Nine topics for "Photography". "Affinity Photo" and "DSLR" recur in Digital Photography and
     * Photography Tools.
     */
    fun getGetPhotography(): List<String> {
        return arrayListOf(
            "Mobile Photography",
            "Affinity Photo",
            "Digital Photography",
            "Photography Composition",
            "Food Photography",
            "DSLR",
            "Landscape Photography",
            "Photography Lighting",
            "Other"
        )
    }

    /**
     * Nine topics for "Portrait Photography". "Photoshop Retouching" and "Image Editing" are
     * shared with Photography Tools.
     */
    fun getGetPortraitPhotography(): List<String> {
        return arrayListOf(
            "Posing",
            "Photography",
            "Photoshop Retouching",
            "Photography Lighting",
            "Family Portrait Photography",
            "Photoshop",
            "Flash Photography",
            "Image Editing",
            "Other"
        )
    }

    /**
     * Ten topics for "Photography Tools". "Drone Photography" recurs in Other Photography & Video.
     */
    fun getGetPhotographyTools(): List<String> {
        return arrayListOf(
            "Adobe Lightroom",
            "Photoshop",
            "Affinity Photo",
            "Image Editing",
            "Photoshop Retouching",
            "Drone Photography",
            "Photography",
            "Cameras",
            "DSLR",
            "Other"
        )
    }

    /**
     * Ten topics for "Commercial Photography". "Food Photography" is shared with Photography.
     */
    fun getGetCommercialPhotography(): List<String> {
        return arrayListOf(
            "Real Estate Photography",
            "Architecture Photography",
            "Product Photography",
            "Food Photography",
            "Marketing Strategy",
            "Photography Business",
            "Wedding Photography",
            "Photography",
            "Photoshop",
            "Other"
        )
    }

    /**
     * Ten topics for "Video Design". "Color Grading" recurs in Other Photography & Video, and
     * "Video Editing" in Apple, Video & Mobile Marketing and Other Photography & Video.
     */
    fun getGetVideoDesign(): List<String> {
        return arrayListOf(
            "Video Editing",
            "Adobe Premiere",
            "Video Production",
            "DaVinci Resolve",
            "Filmmaking",
            "Final Cut Pro",
            "Cinematography",
            "Color Grading",
            "Videography",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Photography & Video". "Drone" and "Drone Photography" are separate
     * entries.
     */
    fun getGetOtherPhotographyAndVideo(): List<String> {
        return arrayListOf(
            "Photography",
            "Drone Photography",
            "Landscape Photography",
            "Drone",
            "Video Editing",
            "Nature Photography",
            "Aerial Videography",
            "3D Modeling",
            "Color Grading",
            "Other"
        )
    }

    /**
     * Nine topics for "Fitness", the first of twelve Health & Fitness children. "Teacher Training"
     * here equals the title of a Teaching & Academics child.
     */
    fun getGetFitness(): List<String> {
        return arrayListOf(
            "Pilates",
            "Home Workout",
            "Teacher Training",
            "Muscle Building",
            "Kettlebell",
            "Testosterone",
            "Stretching Exercise",
            "Posture",
            "Other"
        )
    }

    /**
     * Ten topics for "General Health". "Herbalism" is shared with Beauty & Makeup and Safety &
     * First Aid.
     */
    fun getGetGeneralHealth(): List<String> {
        return arrayListOf(
            "Massage",
            "Herbalism",
            "Holistic Medicine",
            "Aromatherapy",
            "Acupressure",
            "Health",
            "Natural Medicine",
            "Reflexology",
            "Cupping Therapy",
            "Other"
        )
    }

    /**
     * Ten topics for "Sports". "Self-Defense" and "Martial Arts" also appear in the Self Defense
     * list, whose child title is written without the hyphen.
     */
    fun getGetSports(): List<String> {
        return arrayListOf(
            "Soccer",
            "Sports Coaching",
            "Tennis",
            "Sport Psychology",
            "Martial Arts",
            "Self-Defense",
            "Swimming",
            "Running",
            "Golf",
            "Other"
        )
    }

    /**
     * Nine topics for "Nutrition". "Dieting" names the sibling child whose own list contains
     * "Nutrition".
     */
    fun getGetNutrition(): List<String> {
        return arrayListOf(
            "Health Coaching",
            "Dieting",
            "Vegan Cooking",
            "Sports Nutrition",
            "Ketogenic Diet",
            "Gut Health",
            "Weight Loss",
            "Farming",
            "Other"
        )
    }

    /**
     * Nine topics for "Yoga". "Anatomy" also sits under Science, and the title "Yoga" is an entry
     * in Vocal under Music.
     */
    fun getGetYoga(): List<String> {
        return arrayListOf(
            "Yoga for Kids",
            "Pranayama",
            "Face Yoga",
            "Chair Yoga",
            "Teacher Training",
            "Kundalini",
            "Anatomy",
            "Meditation",
            "Other"
        )
    }

    /**
     * Nine topics for "Mental Health". "Counseling" recurs in Parenting & Relationships and Social
     * Science.
     */
    fun getGetMentalHealth(): List<String> {
        return arrayListOf(
            "CBT",
            "PTSD",
            "Art Therapy",
            "Counseling",
            "Childhood Trauma Healing",
            "REBT",
            "Anxiety Management",
            "Addiction Recovery",
            "Other"
        )
    }

    /**
     * Nine topics for "Dieting". "Ketogenic Diet" and "Ketosis" are separate entries, and
     * "Fitness" names the first sibling child.
     */
    fun getGetDieting(): List<String> {
        return arrayListOf(
            "Weight Loss",
            "Nutrition",
            "Ketogenic Diet",
            "Ketosis",
            "Psychology",
            "Fitness",
            "Muscle Building",
            "Positive Psychology",
            "Other"
        )
    }

    /**
     * Ten topics for "Self Defense". "Martial Arts" and "Self-Defense" are shared with Sports, so
     * the same string can come from either child.
     */
    fun getGetSelfDefense(): List<String> {
        return arrayListOf(
            "Krav Maga",
            "Self-Defense",
            "Martial Arts",
            "Close Combat",
            "Boxing",
            "Tai Chi",
            "Kung Fu",
            "Wing Chun",
            "Muay Thai",
            "Other"
        )
    }

    /**
     * Ten topics for "Safety & First Aid". "Health Coaching" recurs in Nutrition, and "Health" in
     * General Health.
     */
    fun getGetSafetyAndFirstAid(): List<String> {
        return arrayListOf(
            "First Aid",
            "Herbalism",
            "Workplace Health and Safety",
            "Health",
            "Nursing",
            "Health Coaching",
            "Survival Skills",
            "OSHA",
            "Grief Healing",
            "Other"
        )
    }

    /**
     * Nine topics for "Dance", none of which appears in any other list.
     */
    fun getGetDance(): List<String> {
        return arrayListOf(
            "Belly Dancing",
            "Salsa Dancing",
            "Tango Dance",
            "Hip Hop Dancing",
            "Poi Spinning",
            "Bachata",
            "Ballet",
            "Indian Dance",
            "Other"
        )
    }

    /**
     * Nine topics for "Meditation". Its fourth entry is written with a Unicode escape, so a search
     * of the source for the displayed text misses it. "Qi Gong" also sits in Other Health &
     * Fitness.
     */
    fun getGetMeditation(): List<String> {
        return arrayListOf(
            "Sound Therapy",
            "Mindfulness",
            "Addiction Recovery",
            "T\u1ea1i Chi",
            "Qi Gong",
            "Stress Management",
            "Energy Healing",
            "Reiki",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Health & Fitness", the last of twelve children in its parent.
     */
    fun getGetOtherHealthAndFitness(): List<String> {
        return arrayListOf(
            "Massage",
            "Sports Massage",
            "Qi Gong",
            "EFT",
            "Holistic Medicine",
            "Makeup Artistry",
            "Skincare",
            "Facial Massage",
            "Beauty",
            "Other"
        )
    }

    /**
     * Ten topics for "Instruments", the first of seven Music children. "Piano" is also in Music
     * Fundamentals, Music Techniques and Other Music.
     */
    fun getGetInstruments(): List<String> {
        return arrayListOf(
            "Piano",
            "Guitar",
            "Keyboard Instrument",
            "Ukulele",
            "Drums",
            "Bass Guitar",
            "Piano Chords",
            "Harmonica",
            "Violin",
            "Other"
        )
    }

    /**
     * Nine topics for "Music Production". That title is an entry in Music Software, which shares
     * "Logic Pro X", "Ableton Live" and "FL Studio".
     */
    fun getGetMusicProduction(): List<String> {
        return arrayListOf(
            "Logic Pro X",
            "Music Mixing",
            "Ableton Live",
            "FL Studio",
            "Music Composition",
            "Audio Production",
            "Game Music",
            "Sound Design",
            "Other"
        )
    }

    /**
     * Ten topics for "Music Fundamentals". "Piano Chords" recurs in Instruments and Music
     * Techniques.
     */
    fun getGetMusicFundamentals(): List<String> {
        return arrayListOf(
            "Music Theory",
            "Music Composition",
            "Electronic Music",
            "Songwriting",
            "Reading Music",
            "Piano",
            "ABRSM",
            "Piano Chords",
            "Ear Training",
            "Other"
        )
    }

    /**
     * Ten topics for "Vocal". "Voice Training" is shared with Personal Brand Building and
     * Influence.
     */
    fun getGetVocal(): List<String> {
        return arrayListOf(
            "Singing",
            "Voice Training",
            "Voice Acting",
            "Rapping",
            "Raga Music",
            "Yoga",
            "Breathing Techniques",
            "Carnatic Music",
            "Voice-Over",
            "Other"
        )
    }

    /**
     * Ten topics for "Music Techniques". Four guitar entries stay in their written positions: 0,
     * 1, 3 and 6.
     */
    fun getGetMusicTechniques(): List<String> {
        return arrayListOf(
            "Fingerstyle Guitar",
            "Guitar",
            "Music Composition",
            "Blues Guitar",
            "Piano",
            "Reading Music",
            "Acoustic Guitar",
            "Music Improvisation",
            "Piano Chords",
            "Other"
        )
    }

    /**
     * Ten topics for "Music Software". "DJ" also opens Other Music.
     */
    fun getGetMusicSoftware(): List<String> {
        return arrayListOf(
            "FL Studio",
            "Logic Pro X",
            "Ableton Live",
            "Music Production",
            "GarageBand",
            "Pro Tools",
            "Cubase",
            "Audacity Software",
            "DJ",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Music", the last of the seven Music children. "Sound Therapy" also
     * appears under Meditation.
     */
    fun getGetOtherMusic(): List<String> {
        return arrayListOf(
            "DJ",
            "Songwriting",
            "Music Business",
            "Music Marketing",
            "Luthiery",
            "Sound Therapy",
            "Rapping",
            "Lyric Writing",
            "Piano",
            "Other"
        )
    }

    /**
     * Ten topics for "Engineering", the first Teaching & Academics child. "Electrical Engineering"
     * and "Solar Energy" are shared with Industry.
     */
    fun getGetEngineering(): List<String> {
        return arrayListOf(
            "Electrical Engineering",
            "Electronics",
            "Civil Engineering",
            "Robotics",
            "Structural Engineering",
            "Mechanical Engineering",
            "Control Systems",
            "Aerospace Engineering",
            "Solar Energy",
            "Other"
        )
    }

    /**
     * Ten topics for "Humanities". "Statistics" recurs in Data Science and Math.
     */
    fun getGetHumanities(): List<String> {
        return arrayListOf(
            "Christianity",
            "The Bible",
            "Psychology",
            "Statistics",
            "Philosophy",
            "Creative Writing",
            "Art History",
            "Critical Thinking",
            "English Literature",
            "Other"
        )
    }

    /**
     * Nine topics for "Math". The title "Math" is also an entry in Online Education and Test Prep.
     */
    fun getGetMath(): List<String> {
        return arrayListOf(
            "Calculus",
            "Statistics",
            "Linear Algebra",
            "Algebra",
            "Probability",
            "Discrete Math",
            "Trigonometry",
            "Geometry",
            "Other"
        )
    }

    /**
     * Ten topics for "Science". "Solar Energy" appears here, under Engineering and under Industry.
     */
    fun getGetScience(): List<String> {
        return arrayListOf(
            "Orthodontics",
            "Solar Energy",
            "Chemistry",
            "Physics",
            "Anatomy",
            "Neuroscience",
            "Bioinformatics",
            "Astronomy",
            "Biology",
            "Other"
        )
    }

    /**
     * Ten topics for "Online Education". "Teaching Online" is shared with Other Teaching &
     * Academics.
     */
    fun getGetOnlineEducation(): List<String> {
        return arrayListOf(
            "Online Course Creation",
            "Teaching Online",
            "Canva",
            "Freelancing",
            "Online Business",
            "Articulate Storyline",
            "Teaching English",
            "Passive Income",
            "Math",
            "Other"
        )
    }

    /**
     * Ten topics for "Social Science". "Economics" matches the title of a Finance & Accounting
     * child.
     */
    fun getGetSocialScience(): List<String> {
        return arrayListOf(
            "Psychology",
            "Counseling",
            "Economics",
            "Psychotherapy",
            "Critical Thinking",
            "Dialectical Behavior Therapy (DBT)",
            "Criminology",
            "Pesearch Methods",
            "Child Psychology",
            "Other"
        )
    }

    /**
     * Ten topics for "Language". "French Language" recurs in Personal Brand Building and Other
     * Personal Development.
     */
    fun getGetLanguage(): List<String> {
        return arrayListOf(
            "English Language",
            "German Language",
            "Spanish Language",
            "Japanese Language",
            "English Grammar",
            "French Language",
            "English Conversation",
            "English Vocabulary",
            "Sign Language",
            "Other"
        )
    }

    /**
     * Nine topics for "Teacher Training". That title is also an entry in Fitness and Yoga under
     * Health & Fitness.
     */
    fun getGetTeacherTraining(): List<String> {
        return arrayListOf(
            "Train the Trainer",
            "Instructional Design",
            "Voice-Over",
            "Coaching",
            "Early Childhood Education",
            "Teaching English",
            "Moodle",
            "Personal Development",
            "Other"
        )
    }

    /**
     * Ten topics for "Test Prep". "Microsoft Certification" is shared with IT Certification, and
     * "Bookkeeping" with Accounting & Bookkeeping.
     */
    fun getGetTestPrep(): List<String> {
        return arrayListOf(
            "IELTS",
            "PMP",
            "TOEFL",
            "Microsoft Certification",
            "Microsoft AZ-104",
            "Math",
            "PMBOK",
            "Bookkeeping",
            "GMAT",
            "Other"
        )
    }

    /**
     * Ten topics for "Other Teaching & Academics", the final child of the last parent that has
     * children, since the "Other" parent after it has none. "Technical Analysis" also appears in
     * Finance lists.
     */
    fun getGetOtherTeachingAndAcademics(): List<String> {
        return arrayListOf(
            "Teaching Online",
            "Proofreading",
            "Academic Writing",
            "Sourdough Bread Baking",
            "Research Methods",
            "NVivo",
            "Technical Analysis",
            "Early Childhood Education",
            "Punctuation",
            "Other"
        )
    }
}
