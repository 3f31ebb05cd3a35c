/*
 * Builds Picasso image loaders whose downloads go through one shared OkHttp client, which adds an
 * Authorization header to each request. The client is created once with the object, while each get
 * call wraps it in a new Picasso instance.
 */
package com.beldalin.business.helpers

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkPicasso {

    // Adds the user's token to every image request
    private val client = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            val originalRequest = chain.request()
            // UserHelper.token is read each time a request passes through, so a later token change
            // applies to later downloads.
            val newRequest =
                originalRequest.newBuilder().addHeader("Authorization", UserHelper.token)
                    .build()
            return@Interceptor chain.proceed(newRequest)
        })
        .build()

    fun get(context: Context): Picasso {
        return Picasso.Builder(context)
            .downloader(OkHttp3Downloader(client))
            .build()
    }
}
