package com.beldalin.business

import android.os.Looper

import backend.Backend

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.models.UserModel
import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The backend stand-in for the tests: started once per class loader, and the app's RetrofitCommon
 * pointed at it. Data goes in through its endpoints, as the app's own calls put it there.
 */
object TestBackend {
    val backend = Backend()
    val url: String = backend.start().also { System.setProperty("backend.url", it) }
    private val http = OkHttpClient()
    private val gson = Gson()

    fun call(method: String, path: String, json: Any? = null, token: String = ""): String {
        val body = json?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        val request = Request.Builder().url("$url/api/v1/$path").header("Authorization", token)
            .method(method, body ?: if (method == "POST") ByteArray(0).toRequestBody() else null).build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "$method $path: ${response.code}" }
            return response.body!!.string()
        }
    }

    /** Registers a seller of [kind] and answers the temporary password it was mailed. */
    fun registerSeller(kind: String, phone: String, email: String, fullName: String): String {
        call("POST", "auth/register/${kind}_seller", mapOf(
            "email" to email, "fullName" to fullName, "phone" to phone, "country" to "Казахстан",
            "city" to "Алматы", "region" to "Алматы", "typeOfProperty" to "ТОО", "iinBin" to 123456789012L,
            "companyName" to "ТОО Тест", "employeesCount" to 5
        ))
        return backend.lastMail(email)!!.substringAfterLast(' ')
    }

    fun login(phone: String, password: String): JsonObject =
        gson.fromJson(call("POST", "auth/login?last_token=", mapOf("phone" to phone, "password" to password, "device" to "test")), JsonObject::class.java)

    /** Runs [block] off the main thread (Room refuses the main thread) and waits for it. */
    fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get(10, TimeUnit.SECONDS)

    /** Stores the user the way LoginOneFragment does after a login. */
    fun storeUser(database: UserDatabase, login: JsonObject, password: String) = background {
        database.getUserDao.insertUser(UserModel(id = login["id"].asLong, phone = login["phone"].asString, token = login["token"].asString, password = password))
    }

    /**
     * Lets the main looper run, its clock going on about as fast as real time (a faster clock
     * would reach MainActivity's five-minute inactivity lock in a slow run), until [done] holds.
     */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Registers a seller of [kind] who has already replaced the temporary password, and answers the new one. */
fun TestBackend.changedPasswordSeller(kind: String, phone: String, email: String): String {
    val login = login(phone, registerSeller(kind, phone, email, "Тест Тестов"))
    val token = login["token"].asString
    val id = login["id"].asLong
    call("POST", "user_data/first_change_password?id=$id&password=Secret1!&confirm_password=Secret1!", token = token)
    val code = backend.lastMail(email)!!.takeLast(4)
    call("POST", "user_data/confirm_change_password?user_id=$id&code=$code", token = token)
    return "Secret1!"
}

/** Starts the stand-in (if not yet) and forgets the users earlier tests stored in [database]. */
fun TestBackend.clearStoredUsers(database: UserDatabase) {
    url
    background { database.getUserDao.clearUsers() }
}
