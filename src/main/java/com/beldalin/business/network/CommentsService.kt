/*
 * Retrofit API for reading and posting comments on way-to-buy items. The add and reply calls send
 * the author id, message text and way-to-buy id as query parameters, so the message is URL-encoded
 * into the request line. Each call passes the Authorization header value unchanged and returns an
 * RxJava Observable that runs the request on subscribe and emits the parsed Comment or list.
 */
package com.beldalin.business.network

import com.beldalin.business.models.Comment

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentsService {

    /**
     * Here productType is a plain String, so the caller must supply the exact text the server
     * expects.
     */
    @GET("/api/v1/comments/way_to_buy")
    fun getCommentsForWayToBuy(
        @Header("Authorization") token: String,
        @Query("way_to_buy") wayToBuy: Long,
        @Query("product_type") productType: String
    ): Observable<List<Comment>>

    /**
     * The four add endpoints take identical parameters and differ only in path, so the caller
     * picks the one matching the product's kind.
     */
    @POST("/api/v1/comments/goods/add")
    fun addCommentGoods(
        @Header("Authorization") token: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>

    @POST("/api/v1/comments/education/add")
    fun addCommentEducation(
        @Header("Authorization") token: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>

    @POST("/api/v1/comments/services/add")
    fun addCommentServices(
        @Header("Authorization") token: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>

    @POST("/api/v1/comments/vacancies/add")
    fun addCommentVacancies(
        @Header("Authorization") token: String,
        @Query("product_id") productId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>

    /**
     * Replies target an existing comment by comment_id instead of a product; only goods and
     * education have reply endpoints here.
     */
    @POST("/api/v1/comments/reply/goods")
    fun replyGoodsComment(
        @Header("Authorization") token: String,
        @Query("comment_id") commentId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>

    @POST("/api/v1/comments/reply/education")
    fun replyEducationComment(
        @Header("Authorization") token: String,
        @Query("comment_id") commentId: Long,
        @Query("user_id") userId: Long,
        @Query("message") message: String,
        @Query("way_to_buy") wayToBuy: Long
    ): Observable<Comment>
}
