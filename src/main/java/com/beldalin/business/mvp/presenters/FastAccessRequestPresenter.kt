/*
 * Runs the fast-access screen's work. One server check goes through an Rx chain that sends its
 * result to one of two view callbacks. Local user-record changes run in IO coroutines and report
 * back to the view on the main thread. Rx subscriptions are kept in a shared composite so dispose
 * can cancel any still pending, while the coroutine Jobs are returned to the caller.
 */
package com.beldalin.business.mvp.presenters

import android.content.Context

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.mvp.views.FastAccessRequestView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FastAccessRequestPresenter(private val itemView: FastAccessRequestView, context: Context) {
    private val mService: RetrofitService = RetrofitCommon.service
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)
    private val compositeDisposable = CompositeDisposable()

    fun checkChanged(){
        itemView.startLoading()
        // Token and id are read from UserHelper when the call is made, and the request runs on an
        // IO thread with callbacks on the main thread, where the view can be touched.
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
                // endLoading runs on both result branches and in the error handler, so each
                // startLoading is matched once.
                itemView.endLoading()
            }, {
                    error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }


    fun updateFastAccessEnabled(fastAccess: Boolean, fastAccessCode: String) = CoroutineScope(Dispatchers.IO).launch {
        // Both writes run in order in the same coroutine, so the view is told only after both
        // finish; if either throws, showFastAccessUpdated is not reached.
        userDatabase.getUserDao.updateUserFastAccessEnabled(fastAccess)
        userDatabase.getUserDao.updateUserFastAccessCode(fastAccessCode)
        CoroutineScope(Dispatchers.Main).launch {
            itemView.showFastAccessUpdated()
        }
    }

    fun clearUsers() = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.clearUsers()
        CoroutineScope(Dispatchers.Main).launch {
            itemView.showUserCleared()
        }
    }

    fun dispose(){
        if (compositeDisposable.size() > 0){
            compositeDisposable.dispose()
        }
    }

}
