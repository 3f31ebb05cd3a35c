/*
 * Backs the main screen with three independent flows: fetching the current user's info from the
 * server, logging in with phone and password, and looking up a stored user by id in the local
 * database. The two network flows call startLoading and then endLoading on both success and error,
 * while the database lookup leaves the loading state alone. All subscriptions share one
 * CompositeDisposable, which dispose() releases.
 */
package com.beldalin.business.presenters

import android.content.Context
import android.os.Build
import android.util.Log

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.LoginDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.MainView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainPresenter(private val itemView: MainView, context: Context) {
    private val mService: RetrofitService = RetrofitCommon.getService()
    private val compositeDisposable = CompositeDisposable()
    private val database = UserDatabase.getDatabase(context)

    fun loadUser() {
        itemView.startLoading()
        val disposable = mService.getUserInfo(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showUser(it)
                itemView.endLoading()
            }, {
                Log.e("TAG", "loadUser: Error in presenter: $it")
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun login(phone: String, password: String) {
        itemView.startLoading()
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
                itemView.logged(user)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun getUserFromDbById(userId: Long) {
        // take(1) keeps only the first result list and then ends the subscription, so if the query
        // stream emits again after the table changes, the view is not called a second time.
        val disposable = database.getUserDao.getUserById(userId).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ user ->
                if (user.isEmpty()) {
                    itemView.userFromDbNotFound()
                } else {
                    // When several rows match, only the first is used, and its fastAccessEnabled
                    // flag is passed as a separate argument.
                    itemView.userFromDbFound(user[0], user[0].fastAccessEnabled)
                }
            }, {
                // Database failures get this prefix, so the view's message tells them apart from
                // network errors.
                itemView.showError("Database error: $it")
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        if (compositeDisposable.size() > 0) {
            compositeDisposable.dispose()
        }
    }
}
