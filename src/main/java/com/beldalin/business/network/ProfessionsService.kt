/*
 * Declares the Retrofit endpoints for the professions side: teacher profiles and test videos,
 * course browsing and search, ways to buy, their syllabuses with videos, theses, tests and
 * homework, and teacher orders. Each method sends the caller's token verbatim as the Authorization
 * header and returns an RxJava3 Observable. Most syllabus-content calls take a syllabus_id, and
 * the remove calls pair it with the id of the item to drop. Several POSTs carry only query
 * parameters, so Retrofit sends them with an empty body.
 */
package com.beldalin.business.network

import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.EducationProductSyllabusModel
import com.beldalin.business.models.EducationTeacherProfile
import com.beldalin.business.models.EducationTestVideo
import com.beldalin.business.models.dto.education.EducationCourseQuestionsDTO
import com.beldalin.business.models.dto.education.EducationHomeWorkDTO
import com.beldalin.business.models.dto.education.EducationProductDTO
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.models.dto.education.EducationThesisDTO
import com.beldalin.business.models.dto.education.EducationVideoDTO
import com.beldalin.business.models.dto.education.EducationWaysToBuyDTO
import com.beldalin.business.models.education_models.EducationOrderModel
import com.beldalin.business.models.education_models.EducationOrdersListModel
import com.beldalin.business.models.education_models.EducationProductModel
import com.beldalin.business.models.education_models.EducationWaysToBuy

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfessionsService {
    /**
     * POST with query parameters only, so the body is empty. The reply is decoded as a full
     * EducationTeacherProfile.
     */
    @POST("/api/v1/professions/teacher/check")
    fun checkTeacherProfile(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTeacherProfile>

    @GET("/api/v1/professions/teacher/profile")
    fun getTeacherProfile(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTeacherProfile>

    /**
     * The profile DTO is converted into the part named profile. profilePicture is appended as
     * given and must already hold its own part headers.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/profile/create")
    fun createTeacherProfile(
        @Header("Authorization") authToken: String,
        @Part("profile") profile: EducationTeacherProfileDTO,
        @Part profilePicture: MultipartBody.Part
    ): Observable<EducationTeacherProfile>

    /**
     * In this signature page comes before user_id, unlike the category and query methods, so
     * positional callers must follow this order.
     */
    @GET("/api/v1/professions/user")
    fun getAllCourses(
        @Header("Authorization") authToken: String,
        @Query("page") page: Int,
        @Query("user_id") userId: Long
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/professions/user/parentcategory")
    fun getProductsByParentCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("parent_category") parentCategory: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/professions/user/category")
    fun getProductsByCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("category") category: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/professions/user/childcategory")
    fun getProductsByChildCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("child_category") childCategory: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    /**
     * product_id comes before user_id here, the reverse of the goods getProductById. Both are
     * Longs, so swapping the arguments still compiles but sends each id under the other key.
     */
    @GET("/api/v1/professions/user/product")
    fun getProductById(
        @Header("Authorization") authToken: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long
    ): Observable<EducationProductModel>

    /**
     * query, level and language are each required Strings and are percent-encoded into the URL.
     * Characters such as & or = inside a search text therefore stay inside their own parameter.
     */
    @GET("/api/v1/professions/user/q/l")
    fun getProductsByQueryAndLevelAndLanguage(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("level") level: String,
        @Query("language") language: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/professions/user/q")
    fun getProductsByQuery(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    /**
     * Returns a page of posters for one seller_id. getWaysToBuysByStatus adds a status filter to
     * the same request, and getTeacherWaysToBuy fetches a single entry by way_to_buy_id.
     */
    @GET("/api/v1/professions/teacher/products")
    fun getWaysToBuys(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/professions/teacher/product")
    fun getTeacherWaysToBuy(
        @Header("Authorization") authToken: String,
        @Query("way_to_buy_id") wayToBuyId: Long
    ): Observable<EducationProductPosterModel>

    @GET("/api/v1/professions/teacher/products/type")
    fun getWaysToBuysByStatus(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    /**
     * Sends an empty-body POST, and the Boolean is the decoded response body.
     */
    @POST("/api/v1/professions/teacher/course/send_to_check")
    fun sendWayToBuyToCheck(
        @Header("Authorization") authToken: String,
        @Query("way_to_buy_id") waysToBuyId: Long
    ): Observable<Boolean>

    @GET("/api/v1/professions/teacher/testvideo")
    fun getTestVideo(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTestVideo>

    /**
     * A multipart request whose only body part is the video. profile_id and video_name still
     * travel in the URL, so the name is percent-encoded there rather than sent as a part.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/testvideo/send")
    fun sendTestVideo(
        @Header("Authorization") authToken: String,
        @Query("profile_id") sellerId: Long,
        @Part video: MultipartBody.Part,
        @Query("video_name") name: String
    ): Observable<String>

    /**
     * testVideoSent is a GET and testVideoAccepted is a POST, but both send only profile_id and
     * read a Boolean.
     */
    @GET("/api/v1/professions/teacher/testvideo/sent")
    fun testVideoSent(
        @Header("Authorization") token: String,
        @Query("profile_id") sellerId: Long
    ): Observable<Boolean>

    @POST("/api/v1/professions/teacher/testvideo/check")
    fun testVideoAccepted(
        @Header("Authorization") token: String,
        @Query("profile_id") sellerId: Long
    ): Observable<Boolean>

    /**
     * videos takes one pre-built part, not a list, so one file goes with each product DTO in a
     * call.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/product/course/create")
    fun createCourseProduct(
        @Header("Authorization") authToken: String,
        @Part("product") product: EducationProductDTO,
        @Part videos: MultipartBody.Part
    ): Observable<Boolean>

    /**
     * The preview part is required here, and the reply is decoded as EducationWaysToBuy.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/course/create")
    fun createWayToBuy(
        @Header("Authorization") authToken: String,
        @Part("ways_to_buy_dto") waysToBuyDTO: EducationWaysToBuyDTO,
        @Part previewFile: MultipartBody.Part
    ): Observable<EducationWaysToBuy>

    /**
     * ways_to_buy_id is sent as a multipart part converted from the Long. A null previewFile is
     * skipped by Retrofit, so the request then carries only the id and the DTO.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/course/edit")
    fun editWayToBuy(
        @Header("Authorization") authToken: String,
        @Part("ways_to_buy_id") waysToBuyId: Long,
        @Part("ways_to_buy_dto") waysToBuyDTO: EducationWaysToBuyDTO,
        @Part previewFile: MultipartBody.Part?
    ): Observable<EducationWaysToBuy>

    /**
     * The title goes in the query string, not in a body, so it is percent-encoded into the URL.
     */
    @POST("/api/v1/professions/teacher/syllabus/add")
    fun addSyllabus(
        @Header("Authorization") authToken: String,
        @Query("way_to_buy_id") waysToBuyId: Long,
        @Query("title") title: String
    ): Observable<String>

    @POST("/api/v1/professions/teacher/syllabus/remove")
    fun removeSyllabus(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long
    ): Observable<Boolean>

    /**
     * The Kotlin parameter is called name, but its query key is title, matching addSyllabus.
     */
    @POST("/api/v1/professions/teacher/syllabus/rename")
    fun renameSyllabus(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("title") name: String
    ): Observable<String>

    @GET("/api/v1/professions/teacher/syllabus")
    fun getTeacherSyllabus(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long
    ): Observable<EducationProductSyllabusModel>

    /**
     * profileId is bound to seller_id, so this takes the same id that the other calls pass as
     * sellerId.
     */
    @GET("/api/v1/professions/teacher/syllabuses")
    fun getTeacherSyllabuses(
        @Header("Authorization") authToken: String,
        @Query("way_to_buy_id") waysToBuyId: Long,
        @Query("seller_id") profileId: Long
    ): Observable<List<EducationProductSyllabusModel>>

    /**
     * video is an array of parts. Retrofit adds each element as its own part after the video_dto
     * part, and an empty array adds none.
     */
    @Multipart
    @POST("/api/v1/professions/teacher/video/add")
    fun addVideo(
        @Header("Authorization") authToken: String,
        @Part("video_dto") videoDTO: EducationVideoDTO,
        @Part video: Array<MultipartBody.Part>
    ): Observable<String>

    @POST("/api/v1/professions/teacher/video/remove")
    fun removeVideo(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("video_id") videoId: Long
    ): Observable<Boolean>

    /**
     * Combines a body converted from the thesis DTO with syllabus_id and seller_id in the query
     * string. This is not a multipart request.
     */
    @POST("/api/v1/professions/teacher/thesis/add")
    fun addThesis(
        @Header("Authorization") authToken: String,
        @Body thesisDTO: EducationThesisDTO,
        @Query("syllabus_id") syllabusId: Long,
        @Query("seller_id") sellerId: Long
    ): Observable<String>

    @POST("/api/v1/professions/teacher/thesis/remove")
    fun removeThesis(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("thesis_id") thesisId: Long
    ): Observable<Boolean>

    /**
     * The whole question list becomes the request body, while the test title and both ids go in
     * the URL.
     */
    @POST("/api/v1/professions/teacher/test/add")
    fun addTest(
        @Header("Authorization") authToken: String,
        @Body testQuestions: List<EducationCourseQuestionsDTO>,
        @Query("title") title: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("seller_id") sellerId: Long
    ): Observable<String>

    @POST("/api/v1/professions/teacher/test/remove")
    fun removeTest(
        @Header("Authorization") authToken: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("test_id") testId: Long
    ): Observable<Boolean>

    @GET("/api/v1/professions/order")
    fun getOrderDetails(
        @Header("Authorization") authToken: String,
        @Query("order_id") orderId: Long
    ): Observable<EducationOrderModel>

    //HomeWorks
    @Multipart
    @POST("/api/v1/professions/teacher/home_work/add")
    fun addHomeWork(
        @Header("Authorization") token: String,
        @Part("home_work") homeWorkDTO: EducationHomeWorkDTO,
        @Part image: MultipartBody.Part,
        @Part("syllabus_id") syllabusId: Long,
        @Part("seller_id") sellerId: Long
    ): Observable<String>

    /**
     * Like the other remove calls, this pairs syllabus_id with the id of the item itself.
     */
    @POST("/api/v1/professions/teacher/home_work/remove")
    fun removeHomeWork(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("home_work_id") homeWorkId: Long
    ): Observable<Boolean>

    /**
     * status defaults to null, and Retrofit drops a null query parameter. Calling without it
     * therefore sends only seller_id and page.
     */
    @GET("/api/v1/professions/teacher/orders")
    fun getOrdersList(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int,
        @Query("status") status: String? = null
    ): Observable<List<EducationOrdersListModel>>

    /**
     * waysToBuys repeats the key once per element, so listOf(3L, 7L) gives
     * ways_to_buys=3&ways_to_buys=7. An empty list sends no ways_to_buys key.
     */
    @GET("/api/v1/professions/user/seller/products/ways_to_buys")
    fun getSellerProductsWithWaysToBuys(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("ways_to_buys") waysToBuys: List<Long>
    ): Observable<List<EducationProductPosterModel>>
}
