/*
 * Routes user-record operations from the UI to a UserDbProvider and sends outcomes back to the
 * Moxy view state. Each command method takes an Android Context, builds a new UserDbProvider from
 * this presenter and that context, and calls one matching provider method. The presenter keeps no
 * fields of its own, so no provider or user data is held between calls. The four methods that take
 * no Context only forward their argument to viewState, which reaches whatever UserDbView is
 * attached.
 */
package com.beldalin.business.mvp.presenters

import android.content.Context
import android.graphics.Bitmap
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.providers.UserDbProvider
import com.beldalin.business.mvp.views.UserDbView
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class UserDbPresenter : MvpPresenter<UserDbView>() {

    /**
     * A new provider is made on every call here and in each command below, and the presenter
     * itself is handed to it along with the context.
     */
    fun loadUser(context: Context) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.loadUser()
    }

    fun insertUser(user: UserModel, context: Context) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.insertUser(user)
    }

    fun updateUserName(context: Context, name: String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserName(name)
    }

    fun updateUserPhoneNumber(context: Context, phoneNumber: String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserPhoneNumber(phoneNumber)
    }

    fun updateUserEmail(context: Context, email: String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserEmail(email)
    }

    fun updateUserLocation(context: Context, location : String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserLocation(location)
    }

    fun updateUserPhotoBitmap(context: Context, bitmap : Bitmap) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserPhotoBitmap(bitmap)
    }

    fun updateUserPhotoUrl(context: Context, url : String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateUserPhotoUrl(url)
    }

    fun updatePassword(context: Context, password: String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updatePassword(password)
    }

    fun updateFastAccessEnabled(context: Context, fastAccess: Boolean) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateFastAccessEnabled(fastAccess)
    }

    fun updateFastAccessCode(context: Context, fastAccessCode: String) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateFastAccessCode(fastAccessCode)
    }

    fun updatePasswordChanged(context: Context, passwordChanged: Boolean) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updatePasswordChanged(passwordChanged)
    }

    /**
     * The lockChanged value goes to updateLockChanged, a provider method whose name differs from
     * this one.
     */
    fun updateLocked(context: Context, lockChanged: Boolean) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.updateLockChanged(lockChanged)
    }


    fun updated() {
        viewState.updated()
    }

    fun clearUsers(context: Context) {
        val userDbProvider = UserDbProvider(this, context)
        userDbProvider.clearUsers()
    }

    /**
     * Forwards to the view method named clearUsers, not usersCleared.
     */
    fun usersCleared() {
        viewState.clearUsers()
    }

    /**
     * Passes the loaded UserModel straight to the view's loadUserFromDb.
     */
    fun finishLoadUser(user: UserModel) {
        viewState.loadUserFromDb(user)
    }

    /**
     * The error text reaches the view unchanged.
     */
    fun showError(error: String) {
        viewState.showError(error)
    }
}
