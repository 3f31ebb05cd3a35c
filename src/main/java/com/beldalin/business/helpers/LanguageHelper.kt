/*
 * Sets one language as both the JVM default locale and the locale of the given context's
 * resources, then recreates the activity so its screens are built again in that language.
 */
package com.beldalin.business.helpers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import androidx.core.app.ActivityCompat

import java.util.Locale

/**
 * Switches the app's locale to the given language code and recreates the activity.
 */
object LanguageHelper {
    fun changeLanguage(language: String, context: Context, activity: Activity) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.locale = locale
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        // Views already shown keep their old text until the activity is recreated.
        ActivityCompat.recreate(activity)
    }
}
