/*
 * Declares the authentication and account endpoints as a Retrofit interface, whose methods become
 * HTTP calls through Retrofit.create. The first group needs no token. The rest send the caller's
 * token unchanged as the Authorization header, so any scheme prefix must already be in the string.
 * Each method returns an Observable that sends its request when subscribed and emits the parsed
 * body once; a non-2xx reply arrives as an error instead. Paths begin with a slash, so Retrofit
 * resolves them from the host root and drops any path in the base URL.
 */
package com.beldalin.business.network

import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.User
import com.beldalin.business.models.dto.LoginDTO
import com.beldalin.business.models.dto.SellerUserRegisterDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Базовый сервис
 */

interface RetrofitService {

    /** UNAUTHORIZED POST REQUEST */

    @POST("/api/v1/auth/login")
    fun postLogin(@Body loginDTO: LoginDTO, @Query("last_token") lastToken: String): Observable<LoginModel>


    /**
     * Sends the number as a URL-encoded query parameter with an empty POST body and emits the
     * server's Boolean reply.
     */
    @POST("/api/v1/auth/check_phone")
    fun postPhoneNumber(@Query("phone_number") phoneNumber: String): Observable<Boolean>


    /**
     * The five seller registration calls post the same SellerUserRegisterDTO as a JSON body and
     * differ only in path; the String reply is read through lenient Gson, so even an unquoted text
     * body parses.
     */
    @POST("/api/v1/auth/register/education_seller")
    fun postRegisterEducation(@Body registerDTO: SellerUserRegisterDTO): Observable<String>


    @POST("/api/v1/auth/register/professions_seller")
    fun postRegisterProfessions(@Body registerDTO: SellerUserRegisterDTO): Observable<String>


    @POST("/api/v1/auth/register/goods_seller")
    fun postRegisterGoods(@Body registerDTO: SellerUserRegisterDTO): Observable<String>


    @POST("/api/v1/auth/register/services_seller")
    fun postRegisterServices(@Body registerDTO: SellerUserRegisterDTO): Observable<String>


    @POST("/api/v1/auth/register/vacancies_seller")
    fun postRegisterVacancies(@Body registerDTO: SellerUserRegisterDTO): Observable<String>


    /**
     * Both user_id and role go in the query string, and role is sent exactly as given.
     */
    @POST("/api/v1/auth/add/role")
    fun addSellerRole(
        @Query("user_id") userId: Long,
        @Query("role") role: String
    ): Observable<String>


    /**
     * The link variants post the same DTO body plus a required parent_id query parameter.
     */
    @POST("/api/v1/auth/register/link/education")
    fun postRegisterLinkEducation(@Body registerDTO: SellerUserRegisterDTO, @Query("parent_id") parentId: Long): Observable<String>


    @POST("/api/v1/auth/register/link/goods")
    fun postRegisterLinkGoods(@Body registerDTO: SellerUserRegisterDTO, @Query("parent_id") parentId: Long): Observable<String>


    @POST("/api/v1/auth/register/link/vacancies")
    fun postRegisterLinkVacancies(@Body registerDTO: SellerUserRegisterDTO, @Query("parent_id") parentId: Long): Observable<String>


    @POST("/api/v1/auth/register/link/services")
    fun postRegisterLinkServices(@Body registerDTO: SellerUserRegisterDTO, @Query("parent_id") parentId: Long): Observable<String>



    /** AUTHORIZED POST REQUEST */

    @POST("/api/v1/user/change_password")
    fun postPasswordChange(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("password") password: String,
        @Query("confirm_password") confirmPassword: String
    ): Observable<Boolean>


    /**
     * A GET rather than a POST, keyed by user_id where the neighbouring user calls use id.
     */
    @GET("/api/v1/user/has_seller_profile")
    fun hasOneProfile(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long
    ): Observable<Boolean>


    /**
     * Mirrors postPasswordChange under /user_data instead of /user; both password values are sent
     * as URL-encoded query parameters.
     */
    @POST("/api/v1/user_data/first_change_password")
    fun postFirstPasswordChange(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("password") password: String,
        @Query("confirm_password") confirmPassword: String
    ): Observable<Boolean>


    /**
     * Unlike the first-change call, this takes a single password with no confirmation value.
     */
    @POST("/api/v1/user_data/change_password")
    fun changePassword(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("password") password: String
    ): Observable<Boolean>


    /**
     * The code is sent as a query string value, so leading zeros in it are kept as text.
     */
    @POST("/api/v1/user_data/confirm_activation_code")
    fun confirmActivationCode(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("code") code: String
    ): Observable<Boolean>


    @POST("/api/v1/user_data/change_phone")
    fun changePhone(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("new_phone") newPhone: String
    ): Observable<Boolean>


    @POST("/api/v1/user_data/change_email")
    fun changeEmail(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("new_email") newEmail: String
    ): Observable<Boolean>


    /**
     * Posts to the same path as confirmChangePassword, but names the user parameter user_id where
     * confirmChangePassword sends id.
     */
    @POST("/api/v1/user_data/confirm_change_password")
    fun sendChangePasswordCode(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Long,
        @Query("code") code: String
    ): Observable<Boolean>


    @POST("/api/v1/user_data/confirm_change_password")
    fun confirmChangePassword(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
        @Query("code") code: String
    ): Observable<Boolean>


    /** AUTHORIZED GET REQUEST */

    @GET("/api/v1/user_data/permission_change_phone_with_phone")
    fun getPermissionChangePhoneWithPhone(
        @Header("Authorization") token: String,
        @Query("phone") phone: String,
        @Query("password") password: String
    ): Observable<Boolean>


    @GET("/api/v1/user_data/permission_change_password_with_email")
    fun getPermissionChangePasswordWithEmail(
        @Header("Authorization") token: String,
        @Query("email") email: String
    ): Observable<Boolean>


    @GET("/api/v1/user_data/permission_change_email_with_email")
    fun getPermissionChangeEmailWithEmail(
        @Header("Authorization") token: String,
        @Query("email") email: String,
        @Query("password") password: String
    ): Observable<Boolean>


    /**
     * The profile field getters through getCity share one shape: token and id go in, one String
     * comes out, and lenient Gson accepts a bare unquoted body.
     */
    @GET("/api/v1/user/full_name")
    fun getFullName(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user/phone_number")
    fun getPhoneNumber(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user/email")
    fun getEmail(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user/country")
    fun getCountry(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user/region")
    fun getRegion(
        @Header("Authorization") token: String,
        @Query("id") id: Long,
    ): Observable<String>


    @GET("/api/v1/user/city")
    fun getCity(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<String>


    @GET("/api/v1/user/password_changed")
    fun getPasswordChanged(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<Boolean>


    /**
     * Emits the whole User parsed from JSON; UserService declares the same path and parameters.
     */
    @GET("/api/v1/user/user")
    fun getUserInfo(
        @Header("Authorization") token: String,
        @Query("id") id: Long
    ): Observable<User>
}
