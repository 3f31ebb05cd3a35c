/*
 * Turns a teacher's home-work or thesis form into a request on the shared education service and
 * reports the outcome to the view. Each method calls startLoading first, subscribes on the IO
 * scheduler and observes on the main thread. In both the success and the error branch it pairs its
 * result call with endLoading. Home work uploads the picked example file as a multipart part,
 * while the thesis sends all of its fields in a DTO.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationHomeWorkDTO
import com.beldalin.business.models.dto.education.EducationThesisDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationAddHomeWorkView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationAddHomeWorkPresenter(
    private val itemView: EducationAddHomeWorkView
) {

    private val mService = RetrofitCommon.educationService

    fun addHomeWork(
        title: String,
        instruction: String,
        taskQuestions: String,
        syllabusId: Long,
        context: Context,
        exampleUri: Uri
    ) {
        // The uri is resolved to a file path first. When that gives null, the error is shown and
        // the method returns before startLoading, so no loading state is opened.
        val path = FileHelper.getAbsolutePath(context, exampleUri) ?: return itemView.showError("Path is null...")

        itemView.startLoading()
        val file = File(path)
        // The part's file name joins the first UUID segment with the absolute path, e.g.
        // "3f2a9c1d" and "/sdcard/a.jpg" give "3f2a9c1d/sdcard/a.jpg", so repeated picks of one
        // file rarely share a name.
        val example = MultipartBody.Part.createFormData(
            "example",
            UUID.randomUUID().toString().split("-").first() + file.absolutePath,
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )

        val dto = EducationHomeWorkDTO(
            title,
            "",
            instruction,
            taskQuestions
        )

        // Token and user id are read from UserHelper when the call is made. The subscription is
        // not stored, so nothing here can cancel an upload that is under way.
        mService.addHomeWork(UserHelper.getToken(), dto, example, syllabusId, UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                itemView.showSuccessResult()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    /**
     * The thesis goes as a JSON body, so its example is the picked image's uri as text.
     */
    fun addThesis(title: String, instruction: String, taskQuestions: String, example: String, syllabusId: Long) {
        itemView.startLoading()
        mService.addThesis(UserHelper.getToken(), EducationThesisDTO(title, "", example, instruction, taskQuestions), syllabusId, UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showSuccessResult()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
