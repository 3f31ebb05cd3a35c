/*
 * Declares the Retrofit endpoints for the vacancies area: seller profiles, vacancy listings and
 * creation, responses to vacancies with their folders, and the chat messages tied to a response.
 * Each method takes the value for the Authorization header as its first argument. Each returns an
 * RxJava Observable that emits the converted response body or an error. Ids link the calls: the
 * listing calls return vacancies, the responds call takes a seller_id and vacancy_id and returns
 * responses, and the decision, chat, message and folder calls are keyed by a respond_id.
 */
package com.beldalin.business.network

import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.models.dto.vacancies.VacanciesDTO
import com.beldalin.business.models.vacancies_models.Vacancies
import com.beldalin.business.models.vacancies_models.VacanciesChatModel
import com.beldalin.business.models.vacancies_models.VacanciesMessageModel
import com.beldalin.business.models.vacancies_models.VacanciesMessagesListModel
import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel
import com.beldalin.business.models.vacancies_models.VacanciesProfileModel
import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel
import com.beldalin.business.models.vacancies_models.VacanciesSeller
import com.beldalin.business.models.vacancies_models.VacancyRespondModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface VacanciesService {
    /**
     * Sent as a POST with no body; the user id travels only as the user_id query parameter, and
     * the reply is read as a VacanciesSeller.
     */
    @POST("/api/v1/vacancies/seller/check")
    fun checkSellerProfile(@Header("Authorization") token: String, @Query("user_id") userId: Long): Observable<VacanciesSeller>

    @GET("/api/v1/vacancies/seller/profile")
    fun getSellerProfile(@Header("Authorization") token: String, @Query("user_id") userId: Long): Observable<VacanciesSeller>

    /**
     * The teacher profile goes as the "profile" part through Retrofit's converter, with the logo
     * as the "image" part.
     */
    @Multipart
    @POST("/api/v1/vacancies/seller/profile/create")
    fun createSellerProfile(@Header("Authorization") token: String, @Part("profile") profile: EducationTeacherProfileDTO, @Part image: MultipartBody.Part): Observable<VacanciesSeller>

    /**
     * Sends seller_id, status and page as query parameters to the same path as
     * getSellerVacanciesByStatus, which has an identical signature, so both issue the same request
     * for the same arguments.
     */
    @GET("/api/v1/vacancies/seller/products/type")
    fun getSellerVacancies(
        @Header("Authorization") token: String,
        @Query("seller_id") seller_id: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<Vacancies>>

    @GET("/api/v1/vacancies/seller/products/type")
    fun getSellerVacanciesByStatus(
        @Header("Authorization") token: String,
        @Query("seller_id") seller_id: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<Vacancies>>

    /**
     * A single vacancy is fetched by an id sent under the query name way_to_buy_id.
     */
    @GET("/api/v1/vacancies/seller/product")
    fun getSellerVacancy(@Header("Authorization") token: String, @Query("way_to_buy_id") way_to_buy_id: Long): Observable<Vacancies>

    /**
     * Results are paged: each call returns one page of vacancies for the given user_id.
     */
    @GET("/api/v1/vacancies/user")
    fun getAllVacancies(@Header("Authorization") token: String, @Query("page") page: Int, @Query("user_id") user_id: Long): Observable<List<Vacancies>>

    /**
     * The search text goes in the query string, where Retrofit URL-encodes it, so spaces and
     * reserved characters can be passed as they are.
     */
    @GET("/api/v1/vacancies/user/q")
    fun getProductsByQuery(@Header("Authorization") token: String, @Query("user_id") userId: Long, @Query("query") query: String, @Query("page") page: Int): Observable<List<Vacancies>>

    /**
     * The DTO is serialized by the configured converter as the part named vacancies_dto; when
     * video_ad is null Retrofit leaves that part out, so a vacancy can be created without a video.
     */
    @Multipart
    @POST("/api/v1/vacancies/seller/vacancy/create")
    fun createVacancy(
        @Header("Authorization") token: String,
        @Part("vacancies_dto") way_to_buy: VacanciesDTO,
        @Part video_ad: MultipartBody.Part?
    ): Observable<Vacancies>

    /**
     * The think, deny and accept calls share one shape: the respond_id and a message go as query
     * parameters on a body-less POST, and the reply is read as a Boolean.
     */
    @POST("/api/v1/vacancies/responds/think")
    fun thinkRespond(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long, @Query("message") message: String): Observable<Boolean>

    @POST("/api/v1/vacancies/responds/deny")
    fun denyRespond(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long, @Query("message") message: String): Observable<Boolean>

    @POST("/api/v1/vacancies/responds/accept")
    fun acceptRespond(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long, @Query("message") message: String): Observable<Boolean>

    /**
     * Filters by the seller_id and vacancy_id query parameters and returns one page of responses
     * at a time.
     */
    @GET("/api/v1/vacancies/seller/responds")
    fun getRespondsByCustomerId(@Header("Authorization") token: String, @Query("seller_id") seller_id: Long, @Query("vacancy_id") vacancy_id: Long, @Query("page") page: Int): Observable<List<VacancyRespondModel>>

    @GET("/api/v1/vacancies/profile")
    fun getUserProfile(@Header("Authorization") token: String, @Query("user_id") user_id: Long): Observable<VacanciesProfileModel>

    @GET("/api/v1/vacancies/profile/portfolios")
    fun getUserPortfolios(@Header("Authorization") token: String,  @Query("user_id") user_id: Long): Observable<List<VacanciesPortfolioModel>>

    /**
     * The chat is fetched by respond_id alone, with no user or vacancy id.
     */
    @GET("/api/v1/vacancies/chat")
    fun getChat(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long): Observable<VacanciesChatModel>

    /**
     * The message text is sent in the query string rather than a body, together with user_id,
     * receiver_id and the respond_id that ties it to a chat; the reply is read as a String.
     */
    @POST("/api/v1/vacancies/messages/send")
    fun sendMessage(@Header("Authorization") token: String, @Query("user_id") user_id: Long, @Query("receiver_id") receiver_id: Long, @Query("message") message: String, @Query("respond_id") respond_id: Long): Observable<String>

    /**
     * Returns one page of VacanciesMessagesListModel for the given user_id and vacancy_id.
     */
    @GET("/api/v1/vacancies/seller/messages/list")
    fun getMessagesList(@Header("Authorization") token: String, @Query("user_id") user_id: Long, @Query("vacancy_id") vacancy_id: Long, @Query("page") page: Int): Observable<List<VacanciesMessagesListModel>>

    /**
     * Folders are listed by seller_id; createRespondsFolder below takes the same seller_id plus
     * the folder name and returns the new folder.
     */
    @GET("/api/v1/vacancies/seller/folders")
    fun getRespondsFolders(@Header("Authorization") token: String, @Query("seller_id") seller_id: Long): Observable<List<VacanciesRespondsFoldersModel>>

    @POST("/api/v1/vacancies/seller/folders/create")
    fun createRespondsFolder(@Header("Authorization") token: String, @Query("seller_id") seller_id: Long, @Query("name") name: String): Observable<VacanciesRespondsFoldersModel>

    /**
     * Removal needs only the respond_id, while addRespondToFolder also takes the target folder_id.
     */
    @POST("/api/v1/vacancies/seller/respond/remove_from_folder")
    fun removeRespondToFolder(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long): Observable<Boolean>

    @POST("/api/v1/vacancies/seller/respond/add_to_folder")
    fun addRespondToFolder(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long, @Query("folder_id") folder_id: Long): Observable<Boolean>

    /**
     * Unlike the other message calls this is a GET, and it returns the messages for the respond as
     * a list.
     */
    @GET("/api/v1/vacancies/messages/read")
    fun readMessages(@Header("Authorization") token: String, @Query("respond_id") respond_id: Long): Observable<List<VacanciesMessageModel>>
}
