/*
 * Uploads a video picked by content Uri as a test video. The Uri is resolved to a file path and
 * wrapped as a multipart "video" part, then sent through the education service with the user token
 * and id. Loading state, the server's result and any error go back to the view on the main thread.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri
import android.util.Log

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationFirstTipView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationFirstTipPresenter(
        private val itemView: EducationFirstTipView
) {

    private val mService = RetrofitCommon.educationService

    /**
     * When the Uri cannot be resolved to a path, nothing is uploaded and loading is never started;
     * the view gets only an error.
     */
    fun sendTestVideo(userId: Long, videoUri: Uri, context: Context) {
        val path = FileHelper.getAbsolutePath(context, videoUri)
        if (path != null) {
            Log.e("TAG", "sendTestVideo: Path: $path")
            val file = File(path)
            // Form file name: first UUID segment followed by the file's absolute path
            val videoPart = MultipartBody.Part.createFormData(
                    "video",
                    "${UUID.randomUUID().toString().split("-").first()}${file.absolutePath}",
                    RequestBody.create("video/*".toMediaTypeOrNull(), file)
            )
            Log.e("TAG", "sendTestVideo: VideoPart: ${videoPart.body}")
            itemView.startLoading()
            // subscribeOn acts on the source wherever it sits, so the upload runs on the io
            // scheduler while observeOn delivers both callbacks on the main thread. endLoading
            // runs first in each branch.
            mService.sendTestVideo(
                    UserHelper.token,
                    userId,
                    videoPart,
                    FileHelper.getFileName(videoUri, context)
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.endLoading()
                        itemView.testVideoSent(it)
                    }, {
                        itemView.endLoading()
                        itemView.showError(it.toString())
                    })
        } else {
            itemView.showError("Path is null...")
        }
    }

}
