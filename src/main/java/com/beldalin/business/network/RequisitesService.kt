/*
 * Declares Retrofit endpoints to add, update, delete, list and fetch requisites. Add and update
 * send a RequisitesDTO as the converted request body, and the other calls are keyed only by query
 * ids.
 */
package com.beldalin.business.network

import com.beldalin.business.models.RequisitesModel
import com.beldalin.business.models.dto.RequisitesDTO

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RequisitesService {
    @POST("/api/v1/requisites/add")
    fun addRequisite(
        @Header("Authorization") authToken: String,
        @Body requisitesDTO: RequisitesDTO
    ): Observable<RequisitesModel>

    /**
     * The DTO travels in the body, while requisite_id in the query string selects the record. The
     * reply is decoded as a RequisitesModel.
     */
    @POST("/api/v1/requisites/update")
    fun updateRequisite(
        @Header("Authorization") authToken: String,
        @Body requisitesDTO: RequisitesDTO,
        @Query("requisite_id") requisiteId: Long
    ): Observable<RequisitesModel>

    @POST("/api/v1/requisites/delete")
    fun deleteRequisite(
        @Header("Authorization") authToken: String,
        @Query("requisite_id") requisiteId: Long
    ): Observable<Boolean>

    @GET("/api/v1/requisites/user")
    fun getRequisitesList(
        @Header("Authorization") authToken: String,
        @Query("user_id") userId: Long
    ): Observable<List<RequisitesModel>>

    @GET("/api/v1/requisites/requisite")
    fun getRequisite(
        @Header("Authorization") authToken: String,
        @Query("requisite_id") requisiteId: Long
    ): Observable<RequisitesModel>
}
