/*
 * Acts as a splash screen: after 600 ms it asks LogoPresenter for a stored user and logs in with
 * that user's phone and password. The presenter answers through the LogoView callbacks. A usable
 * session fills UserHelper and opens MainActivity, while a null or BLOCK session status, or an
 * error, opens LoginActivity. Each outcome finishes this activity.
 */
package com.beldalin.business

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.UserModel
import com.beldalin.business.models.enums.Role
import com.beldalin.business.presenters.LogoPresenter
import com.beldalin.business.views.LogoView

class LogoActivity : AppCompatActivity(), LogoView {

    private lateinit var presenter: LogoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logo)
        presenter = LogoPresenter(this, this)

        Handler().postDelayed({
            presenter.loadUserFromDb()
        }, 600)
    }

    override fun loadUserFromDb(user: UserModel) {
        // The stored token is placed in UserHelper before login is requested, and it is later
        // replaced by the token the login returns.
        UserHelper.token = user.token
        presenter.login(user.phone, user.password)
    }

    override fun showLogin(login: LoginModel) {

        if (login.sessionStatus == null || login.sessionStatus == "BLOCK") {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        UserHelper.id = login.id
        UserHelper.token = login.token
        UserHelper.phone = login.phone
        UserHelper.roles.clear()
        Log.e("TAG", "showLoginRolesString: ${login.roles}", )
        // Each role string must match a Role constant name exactly, because valueOf throws
        // otherwise. The roles are cleared first so that repeated logins do not accumulate
        // entries.
        login.roles.forEach { UserHelper.roles.add(Role.valueOf(it)) }
        Log.e("TAG", "showLoginRoles: ${UserHelper.roles}", )
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun showError(error: String) {
        Log.e("TAG", "showError: $error")
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}
