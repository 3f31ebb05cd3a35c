/*
 * Retrofit API for course homework: listing a way-to-buy's homeworks, paging through homework
 * chats and their messages, sending a message with an optional image, and accepting or denying a
 * submission. Each call passes the Authorization header value unchanged and returns an RxJava
 * Observable that performs the request on subscribe. Chats and messages are fetched page by page,
 * with the page number chosen by the caller.
 */
package com.beldalin.business.network

import com.beldalin.business.models.EducationHomeWorkModel
import com.beldalin.business.models.dto.education.EducationHomeWorkMessagesDTO
import com.beldalin.business.models.education_models.EducationHomeWorkChatModel
import com.beldalin.business.models.education_models.EducationHomeWorkMessagesModel

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface EducationHomeWorkService {

    @GET("/api/v1/education/home_work")
    fun getHomeWorks(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") waysToBuyId: Long
    ): Observable<List<EducationHomeWorkModel>>

    /**
     * A multipart request: the DTO part is encoded by the configured converter, and when image is
     * null Retrofit adds no image part, so text-only messages are allowed.
     */
    @Multipart
    @POST("/api/v1/education/home_work/send")
    fun sendMessage(
        @Header("Authorization") token: String,
        @Part("home_work") homeWorkMessagesDTO: EducationHomeWorkMessagesDTO,
        @Part image: MultipartBody.Part?
    ): Observable<EducationHomeWorkMessagesModel>

    @GET("/api/v1/education/home_work/chats")
    fun getChats(
        @Header("Authorization") token: String,
        @Query("home_work_id") homeWorkId: Long,
        @Query("page") page: Int
    ): Observable<List<EducationHomeWorkChatModel>>

    @GET("/api/v1/education/home_work/messages")
    fun getMessages(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long,
        @Query("page") page: Int
    ): Observable<List<EducationHomeWorkMessagesModel>>

    /**
     * Accept and deny both act on a whole chat and return the resulting message model.
     */
    @POST("/api/v1/education/home_work/accept")
    fun acceptHomeWork(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<EducationHomeWorkMessagesModel>

    @POST("/api/v1/education/home_work/deny")
    fun denyHomeWork(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<EducationHomeWorkMessagesModel>
}
