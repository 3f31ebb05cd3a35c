/*
 * Declares authorized user-account endpoints: subscriptions, addresses, profile text, media
 * uploads, reads of profile fields and per-user lists of product ids. Every method sends the
 * caller's token unchanged as the Authorization header. Each identifies the user by a query
 * parameter, named user_id in most calls but id in others, so copy the exact key when adding a
 * call. Calls return Observables that emit one parsed value per subscription.
 */
package com.beldalin.business.network

import com.beldalin.business.models.AddressModel
import com.beldalin.business.models.User
import com.beldalin.business.models.dto.AddressDTO
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {



    /** AUTHORIZED POST REQUEST */

    @POST("/api/v1/user/subscribe")
    fun subscribe(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("subscription_id") subscriptionId: Long
    ): Observable<Boolean>


    /**
     * Mirrors subscribe with the same two query keys; both emit a Boolean from the reply body.
     */
    @POST("/api/v1/user/unsubscribe")
    fun unsubscribe(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("subscription_id") subscriptionId: Long
    ): Observable<Boolean>


    /**
     * Sends one address as a JSON body and emits a list of AddressModel rather than the single new
     * entry.
     */
    @POST("/api/v1/user_data/addresses/add")
    fun addAddress(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Body addressDTO: AddressDTO
    ): Observable<List<AddressModel>>

    /**
     * The three change calls send the new text as a query parameter and emit a String reply;
     * lenient Gson lets an unquoted text body parse.
     */
    @POST("/api/v1/user_data/change/country")
    fun changeCountry(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("country") country: String
    ): Observable<String>


    @POST("/api/v1/user_data/change/location")
    fun changeLocation(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("location") location: String
    ): Observable<String>


    @POST("/api/v1/user_data/change/about_me")
    fun changeAboutMe(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("about_me") aboutMe: String
    ): Observable<String>


    @Multipart
    @POST("/api/v1/user_data/change/video")
    fun changeCompanyVideo(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Part video: MultipartBody.Part
    ): Observable<Boolean>


    /**
     * The image and background uploads share the video call's shape and differ only in path.
     */
    @Multipart
    @POST("/api/v1/user_data/change/image")
    fun changeUserImage(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Part image: MultipartBody.Part
    ): Observable<Boolean>


    @Multipart
    @POST("/api/v1/user_data/change/background")
    fun changeBackgroundImage(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Part image: MultipartBody.Part
    ): Observable<Boolean>


    /** AUTHORIZED GET REQUEST */

    @GET("/api/v1/user/user")
    fun getUserInfo(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<User>



    /**
     * Unlike RetrofitService.getFullName, this reads /user_data/full_name keyed by user_id instead
     * of /user/full_name keyed by id.
     */
    @GET("/api/v1/user_data/full_name")
    fun getFullName(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<String>


    @GET("/api/v1/user/seller_login")
    fun getSellerLogin(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user_data/about_me")
    fun getAboutMe(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<String>


    @GET("/api/v1/user_data/video")
    fun getCompanyVideo(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<String>



    @GET("/api/v1/user_data/addresses")
    fun getAddresses(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<List<AddressModel>>

    /**
     * The six list getters each emit a List<Long> under /user, keyed by id; they return only ids,
     * not product models.
     */
    @GET("/api/v1/user/education_favorites")
    fun getUserEducationFavorites(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>


    @GET("/api/v1/user/education_cart")
    fun getUserEducationCarts(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>


    @GET("/api/v1/user/goods_favorites")
    fun getUserGoodsFavorites(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>


    @GET("/api/v1/user/goods_cart")
    fun getUserGoodsCarts(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>


    @GET("/api/v1/user/goods_purchased_products")
    fun getUserGoodsPurchases(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>


    @GET("/api/v1/user/education_purchased_products")
    fun getUserEducationPurchases(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<List<Long>>
}
