/*
 * Declares the Retrofit endpoints for the goods side of the backend: seller profiles, product
 * listings and search, ways to buy with their properties, and seller orders. Each method becomes
 * one HTTP call that sends the caller's token verbatim as the Authorization header, so any scheme
 * prefix must already be in that string. Every path starts with "/", so Retrofit resolves it
 * against the host of the base URL and drops any path that URL carries. Results come back as
 * RxJava3 Observables, which need an RxJava3 call adapter on the Retrofit instance that builds
 * this interface.
 */
package com.beldalin.business.network

import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.models.dto.goods.GoodsProductDTO
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyDTO
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.goods_models.GoodsSellerProfile
import com.beldalin.business.models.goods_models.GoodsWayToBuyModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface GoodsService {
    @POST("/api/v1/goods/seller/check")
    fun checkSellerProfile(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<GoodsSellerProfile>

    @GET("/api/v1/goods/seller/profile")
    fun getSellerProfile(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<GoodsSellerProfile>

    /**
     * The profile DTO becomes the part named profile through the Retrofit instance's converter.
     * The profilePicture part is appended as given, so it must already carry its own part headers.
     * The profile type is the education DTO, used here for goods sellers.
     */
    @Multipart
    @POST("/api/v1/goods/seller/profile/create")
    fun createSellerProfile(
        @Header("Authorization") authToken: String,
        @Part("profile") profile: EducationTeacherProfileDTO,
        @Part profilePicture: MultipartBody.Part
    ): Observable<GoodsSellerProfile>

    /**
     * Returns a page of GoodsProductPosterModel items for the given user rather than seller
     * objects. Page is sent as a plain decimal query value.
     */
    @GET("/api/v1/goods/user")
    fun getAllSeller(
        @Header("Authorization") authToken: String,
        @Query("page") page: Int,
        @Query("user_id") userId: Long
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/sellers")
    fun getSellersForProduct(
        @Header("Authorization") authToken: String,
        @Query("product_id") productId: Long
    ): Observable<List<GoodsWayToBuyModel>>

    @GET("/api/v1/goods/user/category")
    fun getProductsByCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("category") category: String,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/user/parentcategory")
    fun getProductsByParentCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("parent_category") parentCategory: String,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/user/childcategory")
    fun getProductsByChildCategory(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("child_category") childCategory: String,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/product")
    fun getProductById(
        @Header("Authorization") token: String,
        @Query("user_id") id: Long,
        @Query("product_id") productId: Long
    ): Observable<GoodsProductModel>

    @GET("/api/v1/goods/user/q")
    fun getProductsByQuery(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long,
        @Query("query") query: String,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/user/last")
    fun getLastProducts(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<List<GoodsProductPosterModel>>

    /**
     * Despite its name, this returns a page of product posters for one seller_id.
     */
    @GET("/api/v1/goods/seller/products")
    fun getWaysToBuys(
        @Header("Authorization") token: String,
        @Query("seller_id") id: Long,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    @GET("/api/v1/goods/seller/product")
    fun getSellerWaysToBuy(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") goodsWaysToBuyId: Long
    ): Observable<GoodsProductPosterModel>

    @GET("/api/v1/goods/seller/product/properties")
    fun getSellerWaysToBuyProperties(
        @Header("Authorization") token: String,
        @Query("way_to_buy_id") waysToBuyId: Long
    ): Observable<List<GoodsWaysToBuyPropertyModel>>

    /**
     * The whole property list is serialized as the request body by the converter, and the reply is
     * decoded as a list of the same model type.
     */
    @POST("/api/v1/goods/seller/product/properties/edit")
    fun editSellerWaysToBuyProperties(
        @Header("Authorization") authToken: String,
        @Body properties: List<GoodsWaysToBuyPropertyModel>
    ): Observable<List<GoodsWaysToBuyPropertyModel>>

    /**
     * Same request shape as getWaysToBuys, with an extra status filter. Retrofit percent-encodes
     * the status text, so characters such as & or = cannot break into a separate parameter.
     */
    @GET("/api/v1/goods/seller/products/type")
    fun getWaysToBuysByStatus(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<List<GoodsProductPosterModel>>

    //DTO
    @Multipart
    @POST("/api/v1/goods/product/new/create")
    fun createNewProduct(
        @Header("Authorization") token: String,
        @Part("product_dto") dto: GoodsProductDTO,
        @Part images: List<MultipartBody.Part>
    ): Observable<Long>

    /**
     * video is nullable. Passing null makes Retrofit skip that part, so the request then holds
     * only the ways_to_buy_dto part.
     */
    @Multipart
    @POST("/api/v1/goods/seller/product/create")
    fun createWayToBuy(
        @Header("Authorization") token: String,
        @Part("ways_to_buy_dto") dto: GoodsWaysToBuyDTO,
        @Part video: MultipartBody.Part?
    ): Observable<Boolean>

    /**
     * ways_to_buy_id travels as its own multipart part, converted from the Long by the converter,
     * not as a query parameter. A null video again leaves the video part out.
     */
    @Multipart
    @POST("/api/v1/goods/seller/product/edit")
    fun editSellerWaysToBuy(
        @Header("Authorization") token: String,
        @Part("ways_to_buy_dto") dto: GoodsWaysToBuyDTO,
        @Part("ways_to_buy_id") waysToBuyId: Long,
        @Part video: MultipartBody.Part?
    ): Observable<Boolean>

    /**
     * orderMethods is a list, so Retrofit repeats the key once per element: listOf("a", "b") gives
     * order_methods=a&order_methods=b. An empty list sends no order_methods key at all.
     */
    @GET("/api/v1/goods/seller/orders")
    fun getOrdersList(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("order_status") orderStatus: String,
        @Query("order_methods") orderMethods: List<String>,
        @Query("page") page: Int
    ): Observable<List<GoodsOrdersListModel>>

    @GET("/api/v1/goods/seller/order/check")
    fun checkOrder(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
        @Query("order_id") orderId: Long
    ): Observable<Boolean>

    /**
     * acceptOrder and denyOrder differ only in path. Both POST an empty body with order_id in the
     * query string and read a Boolean response.
     */
    @POST("/api/v1/goods/seller/orders/accept")
    fun acceptOrder(
        @Header("Authorization") token: String,
        @Query("order_id") orderId: Long
    ): Observable<Boolean>

    @POST("/api/v1/goods/seller/orders/deny")
    fun denyOrder(
        @Header("Authorization") token: String,
        @Query("order_id") orderId: Long
    ): Observable<Boolean>
}
