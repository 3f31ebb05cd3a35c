/*
 * Lists three language rows, marks the row matching the stored language code with a check icon,
 * and sends a picked language on to the loading screen. The current code comes from the companion
 * field, which starts as "en" and is updated by the loading screen after it applies a language.
 * Each row's click puts the chosen language string into a Bundle under the language_key resource
 * key and navigates with it. The back icon pops the back stack.
 */
package com.beldalin.business.fragments.settings_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class SettingsLanguagesFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var kazakhCheck: ImageView
    private lateinit var russianCheck: ImageView
    private lateinit var englishCheck: ImageView
    private lateinit var kazakhLanguageLinear: LinearLayout
    private lateinit var russianLanguageLinear: LinearLayout
    private lateinit var englishLanguageLinear: LinearLayout

    companion object{
        /**
         * Shared by all instances in the process and compared with the kazakh, russian and english
         * string resources. If it matches none of them, no row is checked and all rows stay
         * enabled.
         */
        var language: String = "en"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings_languages, container, false)

        backBtn = view.findViewById(R.id.settings_languages_back_btn)
        kazakhLanguageLinear = view.findViewById(R.id.language_kazakh_linear)
        russianLanguageLinear = view.findViewById(R.id.language_russian_linear)
        englishLanguageLinear = view.findViewById(R.id.language_english_linear)

        kazakhCheck = view.findViewById(R.id.language_kazakh_check_iv)
        russianCheck = view.findViewById(R.id.language_russian_check_iv)
        englishCheck = view.findViewById(R.id.language_english_check_iv)

        // A single Bundle is shared by all three row listeners, and each click overwrites the same
        // key before navigating, so only the latest pick is sent.
        var bundle = Bundle()

        // A disabled row does not deliver clicks, so the current language cannot be picked again.
        if (language == getString(R.string.kazakh)){
            kazakhCheck.visibility = View.VISIBLE
            kazakhLanguageLinear.isEnabled = false
        } else if (language == getString(R.string.russian)){
            russianCheck.visibility = View.VISIBLE
            russianLanguageLinear.isEnabled = false
        } else if (language == getString(R.string.english)){
            englishCheck.visibility = View.VISIBLE
            englishLanguageLinear.isEnabled = false
        }

        kazakhLanguageLinear.setOnClickListener {
            bundle.putString(getString(R.string.language_key), getString(R.string.kazakh))
            findNavController().navigate(R.id.action_settingsLanguagesFragment_to_settingsLanguageLoadingFragment, bundle)
        }

        russianLanguageLinear.setOnClickListener {
            bundle.putString(getString(R.string.language_key), getString(R.string.russian))
            findNavController().navigate(R.id.action_settingsLanguagesFragment_to_settingsLanguageLoadingFragment, bundle)
        }

        englishLanguageLinear.setOnClickListener {
            bundle.putString(getString(R.string.language_key), getString(R.string.english))
            findNavController().navigate(R.id.action_settingsLanguagesFragment_to_settingsLanguageLoadingFragment, bundle)
        }

        // Returns to the previous destination without passing back any result.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
