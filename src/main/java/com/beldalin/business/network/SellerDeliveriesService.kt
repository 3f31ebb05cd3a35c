/*
 * Declares the authorized delivery endpoints for a seller: add, update, fetch one, list by user
 * and delete. Each sends the token as the Authorization header and emits one parsed reply per
 * subscription.
 */
package com.beldalin.business.network

import com.beldalin.business.models.DeliveriesModel
import com.beldalin.business.models.DeliveryModel
import com.beldalin.business.models.dto.DeliveryDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SellerDeliveriesService {



    @POST("/api/v1/seller_deliveries/add")
    fun addDelivery(
        @Header("Authorization") token: String,
        @Body deliveryDTO: DeliveryDTO
    ): Observable<Boolean>


    /**
     * Sends the DTO as a JSON body and the target delivery_id as a query parameter in the same
     * request.
     */
    @POST("/api/v1/seller_deliveries/update")
    fun update(
        @Header("Authorization") token: String,
        @Body deliveryDTO: DeliveryDTO,
        @Query("delivery_id") deliveryId: Long
    ): Observable<Boolean>


    @GET("/api/v1/seller_deliveries")
    fun getDelivery(
        @Header("Authorization") token: String,
        @Query("delivery_id") deliveryId: Long
    ): Observable<DeliveryModel>


    /**
     * The list reply is parsed into DeliveriesModel items, a different model from the
     * single-delivery call.
     */
    @GET("/api/v1/seller_deliveries/list")
    fun getDeliveries(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<List<DeliveriesModel>>


    @POST("/api/v1/seller_deliveries/delete")
    fun deleteDelivery(
        @Header("Authorization") token: String,
        @Query("delivery_id") deliveryId: Long
    ): Observable<Boolean>
}
