/*
 * Plays a short staged loading sequence, then acts on the language chosen on the previous screen.
 * Two nested delays run on the main thread. After 2000 ms the spinner is swapped for a done icon
 * and message. After a further 1000 ms the language extra is compared with the kazakh, russian and
 * english resources. Russian opens the login screen and applies the language through
 * LanguageHelper, while the other two show a dialog that finishes the activity.
 */
package com.beldalin.business

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.beldalin.business.helpers.LanguageHelper

class LanguageLoadingActivity : AppCompatActivity() {

    private lateinit var loadingBar: ProgressBar
    private lateinit var loadingFinish: ImageView
    private lateinit var loadingMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_loading)

        loadingBar = findViewById(R.id.settings_loading)
        loadingFinish = findViewById(R.id.settings_loading_finish)
        loadingMessage = findViewById(R.id.settings_loading_message)
        // This is null if the activity was started without the extra, in which case no branch
        // below matches and the screen stays on the done state.
        val language = intent?.getStringExtra(getString(R.string.language_key))
        Handler().postDelayed({
            loadingFinish.setImageResource(R.drawable.ic_loading_done)
            loadingMessage.text = getString(R.string.app_language_changed)
            loadingBar.visibility = View.GONE
            loadingFinish.visibility = View.VISIBLE
            Handler().postDelayed({
                if (language == getString(R.string.kazakh)) {
                    // A dialog needs a live window, so it is skipped when the activity is
                    // finishing or destroyed by the time the delay fires.
                    if (isFinishing || isDestroyed) return@postDelayed
                    AlertDialog.Builder(this)
                        .setPositiveButton(
                            "OK"
                        ) { dialog, _ -> finish() }
                        .setOnDismissListener { finish() }
                        .setTitle("Этот язык временно недоступен. Вы работает над этим.")
                        .show()
                } else if (language == getString(R.string.russian)) {
                    val context = this
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                    finish()
                    // This runs after finish(), which only marks the activity to close, so the
                    // activity can still serve as the context here.
                    LanguageHelper.changeLanguage(getString(R.string.russian), context, this)
                } else if (language == getString(R.string.english)) {
                    if (isFinishing || isDestroyed) return@postDelayed
                    AlertDialog.Builder(this)
                        .setPositiveButton(
                            "OK"
                        ) { dialog, _ -> finish() }
                        .setOnDismissListener { finish() }
                        .setTitle("Этот язык временно недоступен. Вы работает над этим.")
                        .show()
                }
            }, 1000)
        }, 2000)
    }
}
