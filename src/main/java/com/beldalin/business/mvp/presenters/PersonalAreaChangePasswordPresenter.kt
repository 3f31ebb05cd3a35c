/*
 * Changes the signed-in user's password on the server, and separately writes a new password into
 * the local user database. changePassword sends the password and its confirmation with
 * UserHelper's token and id; the request runs on the io scheduler and its callbacks run on the
 * main thread. updatePassword uses the UserDatabase taken from the context at construction. The
 * two calls are independent, so a caller that needs both must invoke each.
 */
package com.beldalin.business.mvp.presenters

import android.content.Context
import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.mvp.views.PersonalAreaChangePasswordView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalAreaChangePasswordPresenter(
    private val itemView: PersonalAreaChangePasswordView,
    context: Context
) {
    private val mService: RetrofitService = RetrofitCommon.service
    private val database = UserDatabase.getDatabase(context)

    fun changePassword(
        password: String,
        confirmPassword: String
    ) {
        itemView.startLoading()
        mService.postFirstPasswordChange(
            token = UserHelper.token,
            id = UserHelper.id,
            password = password,
            confirmPassword = confirmPassword
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                itemView.showSuccess()
                itemView.endLoading()

            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

    }

    /**
     * Launches in a fresh IO-dispatcher scope, so passwordChangedInDb is called on a background
     * thread after the DAO update returns. The returned Job lets the caller wait for the write or
     * cancel it.
     */
    fun updatePassword(
        password: String,
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        database.getUserDao.updatePassword(password)
        itemView.passwordChangedInDb()
    }

}
