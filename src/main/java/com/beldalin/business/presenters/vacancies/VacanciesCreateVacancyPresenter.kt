/*
 * Posts a new vacancy, with an optional video, to VacanciesService. post() builds the video part
 * inside a coroutine in ioScope, starts the Rx request from there and stores its subscription in
 * compositeDisposable, and the view hears the outcome on the main thread. The scope and the
 * subscriptions share one lifetime, because dispose() ends both.
 */
package com.beldalin.business.presenters.vacancies

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.vacancies.VacanciesDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesCreateVacancyView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VacanciesCreateVacancyPresenter(val itemView: VacanciesCreateVacancyView) {
    val mService: VacanciesService = RetrofitCommon.getVacanciesService()
    private val compositeDisposable = CompositeDisposable()
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * A null videoUri skips all file work, and the vacancy is sent with a null part.
     */
    fun post(vacanciesDTO: VacanciesDTO, context: Context, videoUri: Uri?) {
        itemView.startLoading()
        ioScope.launch {
            var part: MultipartBody.Part? = null

            if (videoUri != null) {
                // The Uri is resolved to a path off the main thread, since the whole coroutine
                // runs on Dispatchers.IO.
                val videoFile = File(FileHelper.getAbsolutePath(context, videoUri))
                val uuid = UUID.randomUUID()
                // File name: first UUID segment followed by the local file path
                val partName = uuid.toString().split('-').first() + (videoFile.absolutePath)
                part = MultipartBody.Part.createFormData(
                    "video_ad",
                    partName,
                    RequestBody.create("document/*".toMediaTypeOrNull(), videoFile)
                )
            }
            // subscribeOn moves the network call to the IO scheduler, and observeOn returns both
            // callbacks to the main thread; each callback ends with endLoading, matching the
            // startLoading before launch.
            compositeDisposable.add(mService.createVacancy(UserHelper.getToken(),vacanciesDTO, part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        itemView.showPost()
                        itemView.endLoading()
                    },
                    { e: Throwable ->
                        itemView.showError(e.toString())
                        itemView.endLoading()
                    }
                ))
        }
    }

    /**
     * Cancelling the scope stops any post() coroutine that has not begun running. One that is
     * already past that point still adds its subscription, but a disposed CompositeDisposable
     * disposes it at once, so no callback reaches the view.
     */
    fun dispose() {
        ioScope.cancel()
        compositeDisposable.dispose()
    }
}
