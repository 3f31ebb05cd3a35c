/*
 * Shows a timed loading screen for the language picked on the previous screen, then applies that
 * language or reports that it is unavailable. The language arrives as a string argument under the
 * language_key resource key. After 2000 ms the spinner is swapped for a done icon and message, and
 * 1000 ms later the branch for the chosen language runs. The russian choice navigates to settings
 * home and then calls changeLanguage, which also records the code in
 * SettingsLanguagesFragment.language so that screen marks it. The kazakh and english choices show
 * a dialog whose dismissal navigates to settings home.
 */
package com.beldalin.business.fragments.settings_fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import java.util.Locale

class SettingsLanguageLoadingFragment : Fragment() {

    private lateinit var loadingBar: ProgressBar
    private lateinit var loadingFinish: ImageView
    private lateinit var loadingMessage: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings_language_loading, container, false)

        loadingBar = view.findViewById(R.id.settings_loading)
        loadingFinish = view.findViewById(R.id.settings_loading_finish)
        loadingMessage = view.findViewById(R.id.settings_loading_message)
        // This is null when no arguments were passed, and then no branch below matches, so the
        // screen stays on its done state.
        val language = arguments?.getString(getString(R.string.language_key))

        // A Handler built without a looper uses the calling thread's looper, here the main thread,
        // so the callbacks may touch views. The branch runs 2000 + 1000 = 3000 ms after the view
        // is created.
        Handler().postDelayed({
            // The screen may have been left during the wait; then there is nothing to act on.
            if (this.view == null) return@postDelayed

            loadingFinish.setImageResource(R.drawable.ic_loading_done)
            loadingMessage.setText(getString(R.string.app_language_changed))
            loadingBar.visibility = View.GONE
            loadingFinish.visibility = View.VISIBLE

            Handler().postDelayed({
                // The view can also be destroyed during the second 1000 ms wait, so it is checked
                // again before the context and navigation are used.
                if (this.view == null) return@postDelayed

                if (language == getString(R.string.kazakh)) {
                    // Navigation sits in the dismiss listener, not the button, so closing the
                    // dialog by OK or by cancelling it both return to settings home.
                    AlertDialog.Builder(requireContext(), )
                        .setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }
                        .setOnDismissListener { dialogInterface ->
                            findNavController().navigate(R.id.action_settingsLanguageLoadingFragment_to_settingsHomeFragment)
                        }
                        .setTitle("Этот язык временно недоступен. Вы работает над этим.")
                        .show()
                } else if (language == getString(R.string.russian)) {
                    // Navigation is issued before the activity is recreated.
                    findNavController().navigate(R.id.action_settingsLanguageLoadingFragment_to_settingsHomeFragment)
                    changeLanguage(getString(R.string.russian), requireContext(), requireActivity())
                } else if (language == getString(R.string.english)) {
                    AlertDialog.Builder(requireContext(), )
                        .setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }
                        .setOnDismissListener { dialogInterface ->
                            findNavController().navigate(R.id.action_settingsLanguageLoadingFragment_to_settingsHomeFragment)
                        }
                        .setTitle("Этот язык временно недоступен. Вы работает над этим.")
                        .show()
                }
            }, 1000)
        }, 2000)

        return view
    }


    /**
     * Acts on shared state: Locale.setDefault changes the default for the whole process, the
     * configuration taken from context.resources is changed and pushed back with
     * updateConfiguration, and recreate rebuilds the activity so its views are inflated under the
     * new locale.
     */
    fun changeLanguage(language: String, context: Context, activity: Activity) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.locale = locale
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
        ActivityCompat.recreate(activity)
        // A companion field lives in process memory, so it keeps its value through the activity
        // recreation but not after the process restarts.
        SettingsLanguagesFragment.language = language
    }
}
