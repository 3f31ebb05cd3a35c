/*
 * Uploads a video with its extra material files for one syllabus. The work starts in an IO
 * coroutine, where the video uri is resolved to a file and turned into a multipart part. The
 * request is then made as an Rx call whose result is delivered to the view on the main thread.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri
import android.util.Log

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationVideoDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationAddVideoView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationAddVideoPresenter(
    private val itemView: EducationAddVideoView
) {

    private val mService = RetrofitCommon.educationService

    fun addVideo(
        title: String,
        videoUri: Uri,
        context: Context,
        materials: MutableList<MultipartBody.Part>,
        syllabusId: Long
    ) {
        itemView.startLoading()

        // Resolving the path and building the file part happen off the main thread, while
        // startLoading above still runs on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val path = FileHelper.getAbsolutePath(context, videoUri)
            val file = File(path)

            val part = MultipartBody.Part.createFormData(
                "files",
                UUID.randomUUID().toString().split("-").first() + file.absolutePath,
                RequestBody.create("document/*".toMediaTypeOrNull(), file)
            )
            // The video part is put at index 0, ahead of the caller's material parts, and this
            // changes the list the caller passed in.
            materials.add(0, part)

            Log.e("TAG", "addVideo: Materials: "+ file.absolutePath )

            val dto = EducationVideoDTO(
                title,
                syllabusId,
                UserHelper.getId()
            )

            // The array sent holds the video part followed by the materials, in list order, beside
            // a DTO with the title, syllabus id and user id.
            mService.addVideo(UserHelper.getToken(), dto, materials.toTypedArray())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showSuccessResult()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
        }

    }


}
