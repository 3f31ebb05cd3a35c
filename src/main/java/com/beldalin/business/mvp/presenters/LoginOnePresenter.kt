/*
 * Drives the first login step. A login request and a password-changed check each do their network
 * work on an IO thread and deliver results to the view on the main thread, with every outcome
 * wrapped in startLoading and endLoading. Both subscriptions go into one composite, so dispose
 * cancels whichever are still running; after that, any subscription added to the disposed
 * composite is disposed at once. insertUser stores a user on an IO coroutine and then notifies the
 * view on the main dispatcher.
 */
package com.beldalin.business.mvp.presenters

import android.content.Context
import android.os.Build

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.UserModel
import com.beldalin.business.models.dto.LoginDTO
import com.beldalin.business.mvp.views.LoginOneView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginOnePresenter(private val itemView: LoginOneView, context: Context) {
    private val mService: RetrofitService = RetrofitCommon.service
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)
    private val compositeDisposable = CompositeDisposable()

    fun postLogin(phone: String, password: String){
        itemView.startLoading()

        // The third field is a device label made of manufacturer and product joined by one space,
        // e.g. manufacturer "maker" and product "phone1" give "maker phone1".
        val loginDTO = LoginDTO(phone, password, Build.MANUFACTURER + " " + Build.PRODUCT)
        val disposable = mService.postLogin(loginDTO, UserHelper.token)
            .observeOn(AndroidSchedulers.mainThread()).
            subscribeOn(Schedulers.io()).
            subscribe({
                    model ->
                    itemView.showResult(model)

                    itemView.endLoading()
            }, {
                    error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun checkChanged(){
        itemView.startLoading()
        // This follows the same flow as postLogin, but the Boolean reply chooses between
        // showTrueResult and showFalseResult.
        val disposable = mService.getPasswordChanged(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread()).
            subscribeOn(Schedulers.io()).
            subscribe({
                    isSuccessful ->
                if(isSuccessful)
                    itemView.showTrueResult()
                else{
                    itemView.showFalseResult()
                }
                itemView.endLoading()
            }, {
                    error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun insertUser(user : UserModel) = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.insertUser(user)
        // A new main-dispatcher scope makes updated run on the UI thread, and only after the
        // insert has returned.
        CoroutineScope(Dispatchers.Main).launch {
            itemView.updated()
        }
    }

    fun dispose(){
        if (compositeDisposable.size() > 0){
            compositeDisposable.dispose()
        }
    }
}
