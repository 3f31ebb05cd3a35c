/*
 * Drives the about-me screen: it loads and changes the user's about-me text and company video
 * through UserService and reports results to AboutMeView. Every request uses the token and id from
 * UserHelper, runs on the IO scheduler and delivers to the main thread, and calls endLoading on
 * both success and error after startLoading. Subscriptions are collected in one
 * CompositeDisposable, which dispose() cancels.
 */
package com.beldalin.business.presenters

import android.content.Context
import android.net.Uri
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.AboutMeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AboutMePresenter(private val itemView: AboutMeView) {
    private val mService: UserService = RetrofitCommon.getUserService()
    /**
     * Holds every in-flight request; once dispose() has run, RxJava disposes any later addition
     * immediately, so calls made after dispose() get no callbacks.
     */
    private val compositeDisposable = CompositeDisposable()

    fun loadAboutMe() {
        itemView.startLoading()
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain,
        // while observeOn(mainThread) makes the view callbacks run on the UI thread.
        val disposable = mService.getAboutMe(token = UserHelper.getToken(), userId = UserHelper.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showAboutMe(it)
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
        compositeDisposable.add(disposable)
    }

    fun loadVideo(){
        itemView.startLoading()
        val disposable = mService.getCompanyVideo(token = UserHelper.getToken(), userId = UserHelper.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showVideoUrl(it)
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
        compositeDisposable.add(disposable)
    }

    /**
     * The server's reply is passed to showAboutMe, so the view shows what the server returns
     * rather than the string sent.
     */
    fun changeAboutMe(aboutMe: String) {
        itemView.startLoading()
        val disposable = mService.changeAboutMe(token = UserHelper.getToken(), userId = UserHelper.getId(), aboutMe = aboutMe)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    itemView.showAboutMe(it)
                    itemView.endLoading()

                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
        compositeDisposable.add(disposable)
    }

    fun changeCompanyVideo(context: Context, video: Uri?) {
        // A missing video is reported without entering the loading state, so this path needs no
        // endLoading.
        if (video == null){
            itemView.showError("Video not chosen")
        } else {
            itemView.startLoading()
            val file = File(FileHelper.getAbsolutePath(context, video))
            // The part's filename is the first dash-separated group of a random UUID followed by
            // the file's absolute path, e.g. UUID 1b4e28ba-2fa1-11d2-883f-0016d3cca427 and path
            // /sdcard/v.mp4 give 1b4e28ba/sdcard/v.mp4.
            val name = UUID.randomUUID().toString()
            val videoPart = MultipartBody.Part.createFormData(
                    "video",
                    name.split('-').first() + file.absolutePath,
                    RequestBody.create("document/*".toMediaTypeOrNull(), file)
            )
            val disposable = mService.changeCompanyVideo(token = UserHelper.getToken(), userId = UserHelper.getId(), video = videoPart)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.showVideoLoaded()
                        itemView.endLoading()
                    }, { error ->
                        itemView.showError(error.toString())
                        itemView.endLoading()
                    })
            compositeDisposable.add(disposable)
        }
    }

    fun dispose(){
        compositeDisposable.dispose()
    }
}
