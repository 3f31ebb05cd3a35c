/*
 * Declares two order QR endpoints, one to generate a code and one to check whether it was scanned.
 * Both POST an empty body with only query parameters and read a Boolean.
 */
package com.beldalin.business.network

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface QRCodeService {
    @POST("/api/v1/qr/order/generate")
    fun generateQR(
        @Header("Authorization") authToken: String,
        @Query("seller_id") sellerId: Long,
        @Query("order_id") orderId: Long
    ): Observable<Boolean>

    @POST("/api/v1/qr/order/scanned")
    fun checkScanned(
        @Header("Authorization") authToken: String,
        @Query("order_id") orderId: Long
    ): Observable<Boolean>
}
