package com.beldalin.business

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the program as a user would: the backend stand-in in this process, then LogoActivity
 * under Robolectric. Follows the activities it starts, lets the main looper run, and saves a PNG
 * of the screen reached (target/screen.png). Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        TestBackend.url
        var activity: Activity = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        settle(activity)
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle(activity)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${activity.javaClass.simpleName}${destination(activity)}; saved ${file.absolutePath}")
    }

    /** Lets the main looper and the background calls run for a while, or until another activity starts. */
    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun destination(activity: Activity): String {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        return host?.navController?.currentDestination?.let { " / " + activity.resources.getResourceEntryName(it.id) } ?: ""
    }
}
