/*
 * Retrofit endpoints for warehouses: listing, adding, deleting, reading a name and listing
 * locations. Each call sends the token in the Authorization header and returns an Observable of
 * the converted reply.
 */
package com.beldalin.business.network

import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.dto.WarehousesDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WarehousesService {

    @GET("/api/v1/warehouses/")
    fun getWarehouses(@Header("Authorization") token: String, @Query("user_id")id: Long): Observable<List<WarehouseModel>>

    /**
     * Unlike the other calls, the new warehouse travels as the request body, serialized by the
     * configured converter.
     */
    @POST("/api/v1/warehouses/add")
    fun addWarehouse(@Header("Authorization") token: String, @Body warehousesDTO: WarehousesDTO):Observable<Boolean>

    @GET("/api/v1/warehouses/warehouse/name")
    fun getWarehouseName(@Header("Authorization") token: String, @Query("user_id") user_id: Long):Observable<String>

    @POST("/api/v1/warehouses/delete")
    fun deleteWarehouse(@Header("Authorization") token: String, @Query("warehouse_id")warehouse_id: Long):Observable<Boolean>

    @GET("/api/v1/warehouses/locations")
    fun getLocations(@Header("Authorization") token: String, @Query("user_id")user_id:Long):Observable<List<String>>
}
