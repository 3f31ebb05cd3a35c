/*
 * Shows three language rows, and tapping one opens the language-loading screen with the chosen
 * language passed as an intent extra. The extra's key and value both come from string resources.
 * The receiving activity reads that key and compares the value against the same resources, so both
 * sides must use the same resource IDs.
 */
package com.beldalin.business

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

class LanguageActivity : AppCompatActivity() {

    /**
     * Tappable rows, one per language, bound to the layout in onCreate.
     */
    private lateinit var kazakhLanguageLinear: LinearLayout
    private lateinit var russianLanguageLinear: LinearLayout
    private lateinit var englishLanguageLinear: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        kazakhLanguageLinear = findViewById(R.id.language_kazakh_linear)
        russianLanguageLinear = findViewById(R.id.language_russian_linear)
        englishLanguageLinear = findViewById(R.id.language_english_linear)

        // The listeners do not finish this activity, so it stays on the back stack beneath the
        // loading screen.
        kazakhLanguageLinear.setOnClickListener {
            val intent = Intent(this, LanguageLoadingActivity::class.java)
            intent.putExtra(
                getString(R.string.language_key),
                getString(R.string.kazakh)
            )
            startActivity(intent)
        }
        russianLanguageLinear.setOnClickListener {
            val intent = Intent(this, LanguageLoadingActivity::class.java)
            intent.putExtra(
                getString(R.string.language_key),
                getString(R.string.russian)
            )
            startActivity(intent)
        }
        englishLanguageLinear.setOnClickListener {
            val intent = Intent(this, LanguageLoadingActivity::class.java)
            intent.putExtra(
                getString(R.string.language_key),
                getString(R.string.english)
            )
            startActivity(intent)
        }
    }
}
