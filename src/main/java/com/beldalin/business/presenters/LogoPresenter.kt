/*
 * Serves the launch screen by reading stored logged-in users from the local database and by
 * logging in with phone and password over the network. The view reference is nullable and
 * dispose() clears it, so every callback goes through a safe call and results that arrive after
 * dispose() are dropped.
 */
package com.beldalin.business.presenters

import android.content.Context
import android.os.Build

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.LoginDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.LogoView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LogoPresenter(
    private var itemView: LogoView?,
    context: Context
) {
    private val mService: RetrofitService = RetrofitCommon.getService()
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)
    private val compositeDisposable = CompositeDisposable()

    fun loadUserFromDb() {
        val disposable = userDatabase.getUserDao.loggedUsers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first stored user is passed on, and an empty list is reported as an
                // error instead of being ignored.
                if (it.isNotEmpty()) {
                    itemView?.loadUserFromDb(it[0])
                } else {
                    itemView?.showError("User from db is empty")
                }
            }, {
                itemView?.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun login(phone: String, password: String) {
        // The device label sent with the login is the manufacturer and the product name joined by
        // a space.
        val disposable = mService.postLogin(
            LoginDTO(
                phone,
                password,
                Build.MANUFACTURER + " " + Build.PRODUCT
            ), UserHelper.getToken()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ user ->
                itemView?.showLogin(user)
            }, {
                // Every failure, from the network or elsewhere, is shown as this fixed message,
                // and the throwable is discarded.
                itemView?.showError("Email or password incorrect")
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        itemView = null
        if (compositeDisposable.size() > 0) {
            compositeDisposable.dispose()
        }
    }
}
