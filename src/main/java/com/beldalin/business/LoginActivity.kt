package com.beldalin.business

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the login graph (activity_login), which starts at loginFragment.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * The extras MainActivity sends when an account is added: kept for the login graph's screens.
     */
    companion object {
        var addAccount = false
        var parentUserId = 0L
        var natural = false
        var ip = false
        var juridical = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addAccount = intent.getBooleanExtra("add_account", false)
        parentUserId = intent.getLongExtra("parent_user_id", 0L)
        natural = intent.getBooleanExtra("natural", false)
        ip = intent.getBooleanExtra("ip", false)
        juridical = intent.getBooleanExtra("juridical", false)
        setContentView(R.layout.activity_login)
    }
}
