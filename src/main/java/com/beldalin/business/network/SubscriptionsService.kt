/*
 * Declares one authorized GET per product kind, each listing a seller's subscribers as
 * SubscriberModel items; the five differ only in the path segment after /subscribers.
 */
package com.beldalin.business.network

import com.beldalin.business.models.SubscriberModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SubscriptionsService {



    /** AUTHORIZED GET REQUEST */

    @GET("/api/v1/subscriptions/subscribers/professions")
    fun getProfessionsSubscribers(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long
    ): Observable<List<SubscriberModel>>


    /**
     * Every call takes the same token and seller_id pair, so choosing a kind means choosing the
     * method. An empty list is a normal reply, while a non-2xx status comes through as an error.
     */
    @GET("/api/v1/subscriptions/subscribers/services")
    fun getServicesSubscribers(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long
    ): Observable<List<SubscriberModel>>


    @GET("/api/v1/subscriptions/subscribers/goods")
    fun getGoodsSubscribers(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long
    ): Observable<List<SubscriberModel>>


    @GET("/api/v1/subscriptions/subscribers/vacancies")
    fun getVacanciesSubscribers(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long
    ): Observable<List<SubscriberModel>>


    @GET("/api/v1/subscriptions/subscribers/education")
    fun getEducationSubscribers(
        @Header("Authorization") token: String,
        @Query("seller_id") sellerId: Long,
    ): Observable<List<SubscriberModel>>
}
