/*
 * Declares the authorized support-chat endpoints: open a chat, list a user's chats by page, read a
 * chat's messages or only its last one, and send a message. Each method returns an Observable of
 * the parsed chat or message models.
 */
package com.beldalin.business.network

import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.MessagesModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TechnicalSupportService {



    /**
     * The opening message, the title and both type values travel as query parameters, not a body;
     * the Kotlin name supportType maps to the query key type.
     */
    @POST("/api/v1/technical-support-chat/save")
    fun createChat(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("title") title: String,
        @Query("product_type") productType: String,
        @Query("type") supportType: String
    ): Observable<ChatModel>


    @GET("/api/v1/technical-support-chat/user/list")
    fun getChatList(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("type") type: String,
        @Query("product_type") productType: String,
        @Query("page") page: Int
    ): Observable<List<ChatModel>>


    @GET("/api/v1/technical-support-chat/messages/list")
    fun getChatMessages(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<List<MessagesModel>>


    @GET("/api/v1/technical-support-chat/last_message")
    fun getLastMessage(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<MessagesModel>


    /**
     * Replies with the stored MessagesModel, the same type getLastMessage emits.
     */
    @POST("/api/v1/technical-support-chat/messages/save")
    fun sendMessage(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long,
        @Query("sender_id") senderId: Long,
        @Query("message") message: String
    ): Observable<MessagesModel>
}
