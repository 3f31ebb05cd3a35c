/*
 * Drives the home profile screen by fetching the current user's info, uploading a new profile or
 * background image as multipart requests, and clearing the local user table on logout. Each
 * network call wraps its work in startLoading and endLoading on the view, and reads the token and
 * id from UserHelper at call time. All Rx subscriptions share one CompositeDisposable, which
 * dispose() releases when the view is finished.
 */
package com.beldalin.business.presenters

import android.content.Context
import android.net.Uri

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.network.UserService
import com.beldalin.business.views.home.HomeProfileInfoView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeProfileInfoPresenter(
    private val itemView: HomeProfileInfoView,
    context: Context
) {
    private val mService: RetrofitService = RetrofitCommon.getService()
    private val userService: UserService = RetrofitCommon.getUserService()
    private val compositeDisposable = CompositeDisposable()
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)

    /**
     * Runs the DAO clear on the IO dispatcher in a new scope that is not bound to any lifecycle;
     * the returned Job lets the caller wait for the deletion or cancel it.
     */
    fun logout(): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.clearUsers()
    }

    fun loadUser() {
        itemView.startLoading()
        // subscribeOn applies upstream wherever it sits in the chain, so the request still runs on
        // io while both callbacks run on the main thread, where the view may be touched.
        val disposable = mService.getUserInfo(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ user ->
                itemView.showUser(user)
                itemView.endLoading()
            }, { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun changeImage(imageUri: Uri, context: Context) {
        itemView.startLoading()
        // The Uri is resolved to a filesystem path through FileHelper so the request body can be
        // built from a File.
        val fileFromUri = File(FileHelper.getAbsolutePath(context, imageUri))
        val image: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            UUID.randomUUID().toString().split(*charArrayOf()).first() + fileFromUri.absolutePath,
            RequestBody.create("image/*".toMediaTypeOrNull(), fileFromUri)
        )

        val disposable = userService.changeUserImage(UserHelper.getToken(), UserHelper.getId(), image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response value is ignored; the view is only told that loading has ended.
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun changeBackgroundImage(imageUri: Uri, context: Context) {
        itemView.startLoading()
        val fileFromUri = File(FileHelper.getAbsolutePath(context, imageUri))
        val image: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            UUID.randomUUID().toString().split(*charArrayOf()).first() + fileFromUri.absolutePath,
            RequestBody.create("image/*".toMediaTypeOrNull(), fileFromUri)
        )

        val disposable = userService.changeBackgroundImage(UserHelper.getToken(), UserHelper.getId(), image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Disposes only if a subscription was ever added. A disposed CompositeDisposable stays
        // disposed and disposes anything added later straight away, so requests started after this
        // never reach the view.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.dispose()
        }
    }
}
