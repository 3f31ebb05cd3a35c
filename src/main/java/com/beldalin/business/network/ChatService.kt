/*
 * Retrofit API for chats: sending messages, finding chats by way-to-buy or by seller and buyer
 * ids, listing a chat's messages and accepting a buyer's chat. Every call passes the Authorization
 * header value unchanged and sends all other arguments as query parameters, so even the message
 * text goes in the URL of the POST. Each method returns an RxJava Observable that runs the request
 * when subscribed and emits the parsed response.
 */
package com.beldalin.business.network

import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.MessagesModel
import com.beldalin.business.models.enums.ProductType

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatService {

    @POST("/api/v1/chat/messages/save")
    fun sendMessage(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long,
        @Query("sender_id") senderId: Long,
        @Query("message") message: String
    ): Observable<MessagesModel>

    /**
     * ProductType is an enum; as a query value Retrofit turns it into text through the converter's
     * string conversion, which by default is its toString.
     */
    @GET("/api/v1/chat/list/ways_to_buy")
    fun getChatListByWaysToBuy(
        @Header("Authorization") token: String,
        @Query("ways_to_buy_id") waysToBuyId: Long,
        @Query("product_type") productType: ProductType
    ): Observable<List<ChatModel>>

    /**
     * A chat is looked up by the pair of seller and buyer ids rather than by its own id.
     */
    @GET("/api/v1/chat/")
    fun getChat(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("buyer_id") buyerId: Long
    ): Observable<ChatModel>

    @GET("/api/v1/chat/ways_to_buy/buyer")
    fun getChatByWaysToBuyAndBuyerId(
        @Header("Authorization") token: String,
        @Query("ways_to_buy_id") waysToBuyId: Long,
        @Query("buyer_id") buyerId: Long,
        @Query("product_type") productType: ProductType
    ): Observable<ChatModel>

    @GET("/api/v1/chat/messages/list")
    fun getChatMessages(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<List<MessagesModel>>

    @POST("/api/v1/chat/accept/buyer")
    fun acceptBuyerChat(
        @Header("Authorization") token: String,
        @Query("chat_id") chatId: Long
    ): Observable<ChatModel>
}
