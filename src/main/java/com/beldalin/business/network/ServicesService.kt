/*
 * Declares the authorized services endpoints: creating a seller profile and a service, checking
 * and reading the seller, and paged lists of services, portfolios and responds. Every call passes
 * the caller's token unchanged as the Authorization header. Page numbers go straight into the page
 * query with no default, so callers choose where numbering starts. Each list arrives as one
 * emission holding the whole page.
 */
package com.beldalin.business.network

import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.services_models.ServicesDTO
import com.beldalin.business.models.services_models.ServicesProfileModel
import com.beldalin.business.models.services_models.ServicesRespond
import com.beldalin.business.models.services_models.ServicesSeller
import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ServicesService {



    /** AUTHORIZED POST REQUEST */

    @Multipart
    @POST("/api/v1/services/seller/profile/create")
    fun createSellerProfile(
        @Header("Authorization") token: String,
        @Part("profile") profile: EducationTeacherProfileDTO,
        @Part image: MultipartBody.Part
    ): Observable<ServicesSeller>


    /**
     * The service is sent as a ServicesDTO JSON body, and the created Services is emitted back.
     */
    @POST("/api/v1/services/seller/service/create")
    fun createService(
        @Header("Authorization") token: String,
        @Body wayToBuy: ServicesDTO
    ): Observable<Services>


    /**
     * A POST with only a user_id query and an empty body, emitting the seller profile as
     * ServicesSeller.
     */
    @POST("/api/v1/services/seller/check")
    fun checkSellerProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<ServicesSeller>

    /** AUTHORIZED GET REQUEST */

    @GET("/api/v1/services/seller/profile")
    fun getSellerProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<ServicesSeller>


    @GET("/api/v1/services/seller/product")
    fun getSellerVacancy(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") wayToBuyId: Long
    ): Observable<Services>


    /**
     * Same as getSellerServices plus a status filter, passed through as a raw string.
     */
    @GET("/api/v1/services/seller/products/type")
    fun getSellerServicesByStatus(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<Services>>


    @GET("/api/v1/services/seller/products")
    fun getSellerServices(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int
    ): Observable<List<Services>>


    @GET("/api/v1/services/user")
    fun getAllVacancies(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("user_id") userId: Long
    ): Observable<List<Services>>


    @GET("/api/v1/services/profile/portfolios")
    fun getUserPortfolios(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<List<VacanciesPortfolioModel>>


    @GET("/api/v1/services/profile")
    fun getUserProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<ServicesProfileModel>


    /**
     * Retrofit URL-encodes the query text, so spaces and symbols in a search string are escaped
     * rather than breaking the URL.
     */
    @GET("/api/v1/services/user/q")
    fun getProductsByQuery(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("page") page: Int
    ): Observable<List<Services>>


    @GET("/api/v1/services/seller/responds")
    fun getRespondsByCustomerId(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int
    ): Observable<List<ServicesRespond>>

}
