/*
 * Retrofit API for the education section. It covers course search and browsing, teacher profiles
 * and test videos, creating and editing courses (ways to buy), syllabus content and orders. Every
 * call passes the Authorization header value unchanged and returns an RxJava Observable that runs
 * the request when subscribed and emits the parsed response. Read calls send ids, filters and a
 * page number as query parameters. Uploads use multipart requests: DTO parts are encoded by the
 * configured converter, and files travel as ready-made MultipartBody.Part values.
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

interface EducationService {

    /**
     * This and the three search calls below share one shape (user id, one filter string, page) and
     * return poster lists, differing only in path and filter key.
     */
    @GET("/api/v1/education/user/parentcategory")
    fun getProductsByParentCategory(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("parent_category") parentCategory: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/user/category")
    fun getProductsByCategory(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("category") category: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/user/childcategory")
    fun getProductsByChildCategory(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("child_category") childCategory: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/user/q")
    fun getProductsByQuery(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    /**
     * Same as the plain query search, but also sends level and language filters; all three strings
     * are required.
     */
    @GET("/api/v1/education/user/q/l")
    fun getProductsByQueryAndLevelAndLanguage(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("level") level: String,
        @Query("language") language: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/teacher/profile")
    fun getTeacherProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTeacherProfile>

    @GET("/api/v1/education/user")
    fun getAllCourses(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("user_id") userId: Long
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/user/product")
    fun getProductById(
        @Header("Authorization") token: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long
    ): Observable<EducationProductModel>

    /**
     * Retrofit repeats ways_to_buys once per list element, for example ids 3 and 7 give
     * ways_to_buys=3&ways_to_buys=7; null elements are skipped, and an empty list sends no such
     * parameter.
     */
    @GET("/api/v1/education/user/seller/products/ways_to_buys")
    fun getSellerProductsWithWaysToBuys(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("ways_to_buys") waysToBuys: List<Long?>
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/order")
    fun getOrderDetails(
        @Header("Authorization") token: String,
        @Query("order_id") orderId: Long
    ): Observable<EducationOrderModel>

    /**
     * status defaults to null, and Retrofit omits a null query parameter, so calls that leave
     * status out send only seller_id and page.
     */
    @GET("/api/v1/education/teacher/orders")
    fun getOrdersList(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int,
        @Query("status") status: String? = null
    ): Observable<List<EducationOrdersListModel>>

    @GET("/api/v1/education/teacher/testvideo")
    fun getTestVideo(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTestVideo>

    /**
     * Both parts are required here: the product DTO goes through the converter and image must be a
     * prepared file part.
     */
    @POST("/api/v1/education/teacher/product/course/create")
    @Multipart
    fun createCourseProduct(
        @Header("Authorization") token: String,
        @Part("product") product: EducationProductDTO,
        @Part image: MultipartBody.Part
    ): Observable<Boolean>

    /**
     * Mixes query parameters with a multipart video part; the profileId argument is sent under the
     * user_id key.
     */
    @POST("/api/v1/education/teacher/testvideo/send")
    @Multipart
    fun sendTestVideo(
        @Header("Authorization") token: String,
        @Query("user_id") profileId: Long,
        @Part video: MultipartBody.Part,
        @Query("video_name") videoName: String
    ): Observable<String>

    /**
     * Both test-video checks are keyed by profile_id and return a Boolean, but this one is a POST
     * while the sent check below is a GET.
     */
    @POST("/api/v1/education/teacher/testvideo/check")
    fun testVideoAccepted(
        @Header("Authorization") token: String,
        @Query("profile_id") profileId: Long
    ): Observable<Boolean>

    @GET("/api/v1/education/teacher/testvideo/sent")
    fun testVideoSent(
        @Header("Authorization") token: String,
        @Query("profile_id") profileId: Long
    ): Observable<Boolean>

    /**
     * A POST keyed by user_id that returns the teacher profile instead of a Boolean.
     */
    @POST("/api/v1/education/teacher/check")
    fun checkTeacherProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<EducationTeacherProfile>

    /**
     * Submits a way-to-buy by id; the result is only a Boolean.
     */
    @POST("/api/v1/education/teacher/course/send_to_check")
    fun sendWayToBuyToCheck(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") wayToBuyId: Long
    ): Observable<Boolean>

    @GET("/api/v1/education/teacher/product")
    fun getTeacherWaysToBuy(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") wayToBuyId: Long
    ): Observable<EducationProductPosterModel>

    @GET("/api/v1/education/teacher/products")
    fun getWaysToBuys(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    /**
     * Paged like getWaysToBuys, but here status is required and passed through as the given text.
     */
    @GET("/api/v1/education/teacher/products/type")
    fun getWaysToBuysByStatus(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<EducationProductPosterModel>>

    @GET("/api/v1/education/teacher/syllabuses")
    fun getTeacherSyllabuses(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") wayToBuyId: Long,
        @Query("seller_id") sellerId: Long
    ): Observable<List<EducationProductSyllabusModel>>

    /**
     * Adding a syllabus returns a Boolean, while renaming one returns a String.
     */
    @POST("/api/v1/education/teacher/syllabus/add")
    fun addSyllabus(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") wayToBuyId: Long,
        @Query("title") title: String
    ): Observable<Boolean>

    @POST("/api/v1/education/teacher/syllabus/rename")
    fun renameSyllabus(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("title") title: String
    ): Observable<String>

    /**
     * syllabusId and sellerId are sent as multipart parts rather than query parameters, so they
     * pass through the same request-body converter as the home_work DTO and their encoding depends
     * on that converter.
     */
    @Multipart
    @POST("/api/v1/education/teacher/home_work/add")
    fun addHomeWork(
        @Header("Authorization") token: String,
        @Part("home_work") homeWorkDTO: EducationHomeWorkDTO,
        @Part example: MultipartBody.Part,
        @Part("syllabus_id") syllabusId: Long,
        @Part("seller_id") sellerId: Long
    ): Observable<Boolean>

    @POST("/api/v1/education/teacher/home_work/remove")
    fun removeHomeWork(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("home_work_id") homeWorkId: Long
    ): Observable<Boolean>

    /**
     * Not multipart: the question list is the converter-encoded request body, and title and ids
     * travel as query parameters.
     */
    @POST("/api/v1/education/teacher/test/add")
    fun addTest(
        @Header("Authorization") token: String,
        @Body questions: List<EducationCourseQuestionsDTO>,
        @Query("title") title: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("seller_id") sellerId: Long
    ): Observable<String>

    @POST("/api/v1/education/teacher/test/remove")
    fun removeTest(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("test_id") testId: Long
    ): Observable<Boolean>

    /**
     * Retrofit adds each element of files as its own part, so an empty array sends the video DTO
     * with no file parts.
     */
    @Multipart
    @POST("/api/v1/education/teacher/video/add")
    fun addVideo(
        @Header("Authorization") token: String,
        @Part("video_dto") videoDTO: EducationVideoDTO,
        @Part files: Array<MultipartBody.Part>
    ): Observable<Boolean>

    @POST("/api/v1/education/teacher/video/remove")
    fun removeVideo(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("video_id") videoId: Long
    ): Observable<Boolean>

    /**
     * Removes a whole syllabus by its id alone, unlike the item removals, which need both the
     * syllabus id and the item id.
     */
    @POST("/api/v1/education/teacher/syllabus/remove")
    fun removeSyllabus(
        @Header("Authorization") token: String,
        @Query("syllabus_id")  syllabusId: Long
    ): Observable<Boolean>

    /**
     * The thesis DTO is the converter-encoded body; the syllabus and seller ids go in the query.
     */
    @POST("/api/v1/education/teacher/thesis/add")
    fun addThesis(
        @Header("Authorization") token: String,
        @Body thesisDTO: EducationThesisDTO,
        @Query("syllabus_id") syllabusId: Long,
        @Query("seller_id") sellerId: Long
    ): Observable<String>

    @POST("/api/v1/education/teacher/thesis/remove")
    fun removeThesis(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long,
        @Query("thesis_id") thesisId: Long
    ): Observable<Boolean>

    @GET("/api/v1/education/teacher/syllabus")
    fun getTeacherSyllabus(
        @Header("Authorization") token: String,
        @Query("syllabus_id") syllabusId: Long
    ): Observable<EducationProductSyllabusModel>

    /**
     * Creating a profile needs both the profile DTO part and an image part, and the call returns
     * the created profile.
     */
    @Multipart
    @POST("/api/v1/education/teacher/profile/create")
    fun createTeacherProfile(
        @Header("Authorization") token: String,
        @Part("profile") profile: EducationTeacherProfileDTO,
        @Part image: MultipartBody.Part
    ): Observable<EducationTeacherProfile>

    /**
     * Creation requires a preview part, while the edit call below accepts a null preview.
     */
    @Multipart
    @POST("/api/v1/education/teacher/course/create")
    fun createWayToBuy(
        @Header("Authorization") token: String,
        @Part("ways_to_buy_dto") wayToBuy: EducationWaysToBuyDTO,
        @Part preview: MultipartBody.Part
    ): Observable<EducationWaysToBuy>

    /**
     * When preview is null Retrofit sends no preview part, so an edit can change the DTO alone;
     * the target way-to-buy id is itself sent as a multipart part.
     */
    @Multipart
    @POST("/api/v1/education/teacher/course/edit")
    fun editWayToBuy(
        @Header("Authorization") token: String,
        @Part("ways_to_buy_id") waysToBuyId: Long,
        @Part("ways_to_buy_dto") wayToBuy: EducationWaysToBuyDTO,
        @Part preview: MultipartBody.Part?
    ): Observable<EducationWaysToBuy>
}
