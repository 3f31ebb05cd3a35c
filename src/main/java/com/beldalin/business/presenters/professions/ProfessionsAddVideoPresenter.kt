/*
 * Uploads a video, together with any extra material parts, for a syllabus. Path resolution and
 * multipart building run in an IO coroutine. The request itself is an Rx call whose callbacks
 * return on the main thread to update the view. The caller's materials list is changed in place,
 * because the video part is inserted at its front.
 */
package com.beldalin.business.presenters.professions

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationVideoDTO
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsAddVideoView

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

class ProfessionsAddVideoPresenter(private val itemView: ProfessionsAddVideoView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    fun addVideo(
        title: String,
        videoUri: Uri,
        context: Context,
        materials: MutableList<MultipartBody.Part>,
        syllabusId: Long
    ) {
        itemView.startLoading()
        // A new scope is created on every call and is not kept, so the work is not tied to the
        // screen's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            val path = FileHelper.getAbsolutePath(context, videoUri)
            val file = File(path)
            // Splitting without delimiters keeps the whole UUID as the file name prefix
            val video = MultipartBody.Part.createFormData(
                "files",
                UUID.randomUUID().toString().split(*charArrayOf()).first() + file.absolutePath,
                RequestBody.create("document/*".toMediaTypeOrNull(), file)
            )
            // Putting the video at index 0 makes it the first part. Because the caller's list
            // grows by one on every call, reusing the same list would send an earlier video again.
            materials.add(0, video)
            val dto = EducationVideoDTO(title, syllabusId, UserHelper.getId())
            // toTypedArray turns the list into the array form that the service call expects.
            mService.addVideo(UserHelper.getToken(), dto, materials.toTypedArray())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showSuccessResult()
                    // Loading stops whether the upload succeeds or fails.
                    itemView.endLoading()
                }) {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
        }
    }

}
