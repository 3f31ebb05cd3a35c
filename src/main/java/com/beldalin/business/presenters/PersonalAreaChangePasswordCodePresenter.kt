/*
 * Backs the screen where a code confirms a password change from the personal area. sendCode posts
 * the code and maps the boolean reply to showSuccess or showFail. resendCode repeats the password
 * change so that a new code is sent. loadUserInfo fetches the profile from the server, and
 * loadUser reads the logged-in user from the local UserDatabase. All four calls share one
 * CompositeDisposable, so dispose() stops every network and database subscription at once.
 */
package com.beldalin.business.presenters

import android.content.Context

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.PersonalAreaChangePasswordCodeView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonalAreaChangePasswordCodePresenter(
    private val itemView: PersonalAreaChangePasswordCodeView,
    context: Context
) {

    private val mService: RetrofitService = RetrofitCommon.getService()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The database handle comes from the Context passed in; the Context itself is not kept as a
     * field.
     */
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)

    fun sendCode(code: String) {
        itemView.startLoading()
        val disposable = mService.sendChangePasswordCode(UserHelper.token, UserHelper.id, code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it) {
                    itemView.showSuccess()
                } else {
                    itemView.showFail()
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Asks for a new code: the password change is sent again with the new password, and the
     * server mails a fresh code.
     */
    fun resendCode(password: String) {
        // The same value is passed for both password arguments.
        val disposable = mService.postFirstPasswordChange(UserHelper.token, UserHelper.id, password, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Unlike sendCode, this starts no loader and only fills in the view or reports an error.
     */
    fun loadUserInfo() {
        val disposable = mService.getUserInfo(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showUserInfo(it)
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun loadUser() {
        // If several logged users are returned, only the first is shown. An empty list is reported
        // as the error text "NULL", so the view is not left blank.
        val disposable = userDatabase.getUserDao.loggedUsers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    itemView.showUserFromDb(it[0])
                } else {
                    itemView.showError("NULL")
                }
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

}
