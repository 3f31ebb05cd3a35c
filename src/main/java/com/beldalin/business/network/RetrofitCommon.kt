/*
 * Hands out Retrofit service proxies for the backend API interfaces, each built with
 * RetrofitInstance.getInstance(BASE_URL).create. The properties only forward to the matching get
 * functions, so every read calls create again and gets a new proxy. Whether the underlying
 * Retrofit object is shared depends on getInstance. The chat, comments, requisites, seller
 * deliveries and QR code services have no property and are reached only through their get
 * functions.
 */
package com.beldalin.business.network

/**
 * Kotlin initializes this object on first access, so BASE_URL reads the system property once;
 * setting backend.url after that has no effect.
 */
object RetrofitCommon {
    /**
     * The backend's address; the system property "backend.url" points it elsewhere.
     */
    val BASE_URL: String = System.getProperty("backend.url", "http://203.0.113.10:8088")

    /**
     * The services as properties, as most callers read them.
     */
    val service: RetrofitService
        /**
         * The JvmName is needed because the default getter name, getService, would clash on the
         * JVM with the declared fun getService(). Java callers therefore use service() for the
         * property, and the same holds for each property below.
         */
        @JvmName("service") get() = getService()
    val educationService: EducationService
        @JvmName("educationService") get() = getEducationService()
    val professionsService: ProfessionsService
        @JvmName("professionsService") get() = getProfessionsService()
    val goodsService: GoodsService
        @JvmName("goodsService") get() = getGoodsService()
    val vacanciesService: VacanciesService
        @JvmName("vacanciesService") get() = getVacanciesService()
    val servicesService: ServicesService
        @JvmName("servicesService") get() = getServicesService()
    val subscriptionsService: SubscriptionsService
        @JvmName("subscriptionsService") get() = getSubscriptionsService()
    val userService: UserService
        @JvmName("userService") get() = getUserService()
    val warehousesService: WarehousesService
        @JvmName("warehousesService") get() = getWarehousesService()
    val technicalSupportService: TechnicalSupportService
        @JvmName("technicalSupportService") get() = getTechnicalSupportService()
    val educationHomeWorkService: EducationHomeWorkService
        @JvmName("educationHomeWorkService") get() = getEducationHomeWorkService()

    /**
     * Retrofit.create returns a new proxy on each call, so a caller that wants one instance should
     * keep the result rather than call this again.
     */
    fun getService(): RetrofitService {
        return RetrofitInstance.getInstance(BASE_URL).create(RetrofitService::class.java)
    }

    fun getEducationService(): EducationService {
        return RetrofitInstance.getInstance(BASE_URL).create(EducationService::class.java)
    }

    fun getProfessionsService(): ProfessionsService {
        return RetrofitInstance.getInstance(BASE_URL).create(ProfessionsService::class.java)
    }

    fun getGoodsService(): GoodsService {
        return RetrofitInstance.getInstance(BASE_URL).create(GoodsService::class.java)
    }

    fun getVacanciesService(): VacanciesService {
        return RetrofitInstance.getInstance(BASE_URL).create(VacanciesService::class.java)
    }

    fun getServicesService(): ServicesService {
        return RetrofitInstance.getInstance(BASE_URL).create(ServicesService::class.java)
    }

    fun getChatService(): ChatService {
        return RetrofitInstance.getInstance(BASE_URL).create(ChatService::class.java)
    }

    fun getCommentsService(): CommentsService {
        return RetrofitInstance.getInstance(BASE_URL).create(CommentsService::class.java)
    }

    fun getSubscriptionsService(): SubscriptionsService {
        return RetrofitInstance.getInstance(BASE_URL).create(SubscriptionsService::class.java)
    }

    fun getRequisitesService(): RequisitesService {
        return RetrofitInstance.getInstance(BASE_URL).create(RequisitesService::class.java)
    }

    fun getUserService(): UserService {
        return RetrofitInstance.getInstance(BASE_URL).create(UserService::class.java)
    }

    fun getWarehousesService(): WarehousesService {
        return RetrofitInstance.getInstance(BASE_URL).create(WarehousesService::class.java)
    }

    fun getSellerDeliveriesService(): SellerDeliveriesService {
        return RetrofitInstance.getInstance(BASE_URL).create(SellerDeliveriesService::class.java)
    }

    /**
     * This is named getQrCodeService even though the interface is QRCodeService.
     */
    fun getQrCodeService(): QRCodeService {
        return RetrofitInstance.getInstance(BASE_URL).create(QRCodeService::class.java)
    }

    fun getTechnicalSupportService(): TechnicalSupportService {
        return RetrofitInstance.getInstance(BASE_URL).create(TechnicalSupportService::class.java)
    }

    fun getEducationHomeWorkService(): EducationHomeWorkService {
        return RetrofitInstance.getInstance(BASE_URL).create(EducationHomeWorkService::class.java)
    }
}
