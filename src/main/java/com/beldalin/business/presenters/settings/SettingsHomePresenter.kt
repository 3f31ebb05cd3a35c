/*
 * Backs the settings home screen by loading the current user from the server or from the local
 * user database, and by writing user rows through the database's DAO. Reactive loads are collected
 * in one composite that destroy() disposes. The two writes run as coroutines on the IO dispatcher
 * in a fresh scope each time, so destroy() does not cancel them and callers get the Job instead.
 */
package com.beldalin.business.presenters.settings

import android.content.Context
import android.util.Log

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.settings.SettingsHomeView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsHomePresenter(
    itemView: SettingsHomeView,
    context: Context
) {
    private val itemView: SettingsHomeView
    private val mService: RetrofitService
    private val compositeDisposable: CompositeDisposable
    private val database: UserDatabase = UserDatabase.getDatabase(context)

    init {
        this.itemView = itemView
        mService = RetrofitCommon.service
        compositeDisposable = CompositeDisposable()
    }

    fun destroy() {
        // This disposes even an empty composite, so any load started after destroy() is cancelled
        // as soon as its subscription is added.
        compositeDisposable.dispose()
    }

    /**
     * Загрузка пользователя с сервера
     */
    fun loadUser() {
        itemView.startLoading()
        val disposable: Disposable =
            mService.getUserInfo(UserHelper.getToken(), UserHelper.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    itemView.showUser(result)
                    itemView.endLoading()
                }) { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Загрузка пользователя из базы данных
     */
    fun loadUserFromDb() {
        // The DAO returns a list for the id; an empty list makes users[0] throw inside the success
        // callback, which the subscriber routes to the error callback, so the view gets a database
        // error.
        val listUserFlowable = database.getUserDao.getUserById(UserHelper.getId())
        compositeDisposable.add(listUserFlowable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { users ->
                    itemView.showUserFromDb(users[0])
                },
                { e ->
                    Log.e("TAG", "getUserFromDbById: error: $e")
                    itemView.showError("Database error: $e")
                }
            ))
    }

    /**
     * Обновление признака быстрого доступа в базе данных
     */
    fun updateFastAccessEnabled(enabled: Boolean): Job {
        // The scope is created per call and not kept, so the write is tied to nothing but the
        // returned Job.
        return CoroutineScope(Dispatchers.IO).launch {
            Log.e("TAG", "updateFastAccessEnabled: $enabled")
            database.getUserDao.updateUserFastAccessEnabled(enabled)
        }
    }

    /**
     * Очистка пользователей
     */
    fun clearUsers(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            database.getUserDao.clearUsers()
        }
    }
}
