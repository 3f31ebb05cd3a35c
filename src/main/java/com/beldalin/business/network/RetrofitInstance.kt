/*
 * Builds one shared Retrofit client on first request, parsing bodies with a lenient Gson and
 * returning calls as RxJava 3 observables.
 */
package com.beldalin.business.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Создание одною экземпляра
 * Retrofit
 */

object RetrofitInstance {

    private var retrofit: Retrofit? = null
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    fun getInstance(baseUrl : String): Retrofit {
        // Only the first call's baseUrl is used; later calls return that same client whatever URL
        // they pass.
        if (retrofit == null){
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
        return retrofit!!
    }
}
