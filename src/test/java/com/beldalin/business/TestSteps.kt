package com.beldalin.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/* Steps shared by the tests: starting the app, reading the screen and acting on it as a user does. */

/** The intent LogoActivity starts once it has looked for a stored user. */
fun startedFromLogo(): Intent {
    val controller = Robolectric.buildActivity(LogoActivity::class.java).setup()
    val logo = controller.get()
    var started: Intent? = null
    TestBackend.waitUntil { shadowOf(logo).nextStartedActivity?.also { started = it } != null }
    // Finished, it is destroyed as the system would, and no longer acts on stored-user changes.
    controller.pause().stop().destroy()
    return started!!
}

/** MainActivity as LogoActivity starts it for the stored user, once its drawer is built. */
fun mainFromLogo(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java, startedFromLogo()).setup().get()
    TestBackend.waitUntil { MainActivity.navigationView.itemAdapter.adapterItemCount > 0 }
    return activity
}

fun navController(activity: Activity): NavController =
    ((activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()).navController

fun destination(activity: Activity): String? =
    navController(activity).currentDestination?.let { activity.resources.getResourceEntryName(it.id) }

fun currentFragment(activity: Activity): Fragment =
    ((activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()).childFragmentManager.primaryNavigationFragment!!

/** The nested host [hostId]'s controller, inside the main host's current screen. */
fun innerNavController(activity: Activity, hostId: Int): NavController =
    currentFragment(activity).childFragmentManager.findFragmentById(hostId)!!.let { (it as NavHostFragment).navController }

fun innerDestination(activity: Activity, hostId: Int): String? =
    innerNavController(activity, hostId).currentDestination?.let { activity.resources.getResourceEntryName(it.id) }

/** Lays out the RecyclerView [id] as on screen and answers it. */
private fun laidOutRows(activity: Activity, id: Int): RecyclerView {
    val recycler = activity.findViewById<RecyclerView>(id)
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recycler.layout(0, 0, 1080, 1920)
    return recycler
}

/** Taps row [position] of the RecyclerView [id], as laid out on screen. */
fun clickRow(activity: Activity, id: Int, position: Int) {
    check(laidOutRows(activity, id).findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Taps the row of the RecyclerView [id] that shows [text]. */
fun clickRowWithText(activity: Activity, id: Int, text: String) {
    val recycler = activity.findViewById<RecyclerView>(id)
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400000, View.MeasureSpec.EXACTLY))
    recycler.layout(0, 0, 1080, 400000)
    val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { row ->
        val found = ArrayList<View>()
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.any { (it as TextView).text.toString() == text }
    }
    check(row.performClick())
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The text of view [viewId] in row [position] of the list [id]. */
fun rowText(activity: Activity, id: Int, position: Int, viewId: Int): String =
    laidOutRows(activity, id).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(viewId).text.toString()

fun type(activity: Activity, id: Int, text: String) {
    activity.findViewById<EditText>(id).setText(text)
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

fun click(activity: Activity, id: Int) {
    val view = activity.findViewById<View>(id)
    check(view.performClick()) { "${activity.resources.getResourceEntryName(id)} has no click listener" }
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
fun Fragment.click(id: Int) { requireView().findViewById<View>(id).performClick(); TestBackend.waitUntil { true } }
fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

/** The texts [this] view shows, its own or its children's in order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> listOf()
}

/** Taps the keys of [digits] on a keypad of fast_access_number_* keys (fast access, QR order number). */
fun keypad(activity: Activity, digits: String) = digits.forEach { click(activity, keypadKeys[it - '0']) }
private val keypadKeys = listOf(R.id.fast_access_number_zero, R.id.fast_access_number_one, R.id.fast_access_number_two,
    R.id.fast_access_number_three, R.id.fast_access_number_four, R.id.fast_access_number_five, R.id.fast_access_number_six,
    R.id.fast_access_number_seven, R.id.fast_access_number_eight, R.id.fast_access_number_nine)

/** Types the four digits of [code] into the code screen's four fields. */
fun enterCode(activity: Activity, code: String) {
    listOf(R.id.log_two_code_one_et, R.id.log_two_code_two_et, R.id.log_two_code_three_et, R.id.log_two_code_four_et)
        .forEachIndexed { i, id -> type(activity, id, code[i].toString()) }
}

/** From the login screen, "register" and the first registration step filled in: the registration form. */
fun registrationForm(activity: Activity, fio: String, email: String, digits: String): Fragment {
    click(activity, R.id.log_reg_register_tv)
    check(destination(activity) == "registrationOneFragment")
    type(activity, R.id.registration_one_fio_et, fio)
    type(activity, R.id.registration_one_email_et, email)
    type(activity, R.id.registration_one_phone_number_et, digits)
    click(activity, R.id.registration_one_continue_btn)
    check(destination(activity) == "registrationFormFragment")
    return currentFragment(activity)
}

/** On the registration form, opens the kind-of-activity sheet and taps the row [rowId]. */
fun chooseKindOfActivity(activity: Activity, rowId: Int) {
    click(activity, R.id.partners_form_kind_of_activity_tv)
    val sheet = currentFragment(activity).childFragmentManager.fragments.last()
    check(sheet.requireView().findViewById<View>(rowId).performClick())
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Measures and lays out the whole window, as a frame would: pagers and lists create their rows. */
fun layout(activity: Activity) {
    val root = activity.window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    shadowOf(android.os.Looper.getMainLooper()).idle()
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}

private val multipartHttp = OkHttpClient()

/**
 * A multipart POST to the stand-in with [token], as the app's Retrofit calls send them: a ByteArray
 * part goes as the file "<name>.<extension>" of media type [type], any other value as JSON.
 */
fun TestBackend.multipart(path: String, token: String, extension: String, type: String, vararg parts: Pair<String, Any>): String {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
    for ((name, value) in parts) {
        if (value is ByteArray) body.addFormDataPart(name, "$name.$extension", value.toRequestBody(type.toMediaType()))
        else body.addFormDataPart(name, null, Gson().toJson(value).toRequestBody("application/json".toMediaType()))
    }
    val request = Request.Builder().url("$url/api/v1/$path").header("Authorization", token).post(body.build()).build()
    multipartHttp.newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; return it.body!!.string() }
}
