/*
 * Creates a course product. It builds a DTO from the form values, checks that a picture was
 * chosen, and then uploads the DTO together with the picture as a multipart part. Without a
 * picture it reports an error and sends nothing. Each upload is kept in a CompositeDisposable that
 * dispose cancels. On success the view is told the course was created, and loading ends.
 */
package com.beldalin.business.presenters.professions

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationProductDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCreateCourseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfessionsCreateCoursePresenter(private val itemView: ProfessionsCreateCourseView) {
    private val mService = RetrofitCommon.professionsService
    private val compositeDisposable = CompositeDisposable()

    fun createCourseProduct(name: String, overview: String,
                            parentCategory: String, category: String, childCategory: String,
                            educationCourseLevel: String, educationCourseLanguage: String,
                            requirements: List<String>, imageUri: Uri?, context: Context) {
        itemView.startLoading()

        // The DTO is built before the picture check, so it is simply discarded when imageUri is
        // null.
        val dto = EducationProductDTO(name, overview,
            parentCategory, category, childCategory,
            educationCourseLevel, educationCourseLanguage,
            requirements)
        // This check runs after startLoading, so endLoading must be called here as well to switch
        // loading off again.
        if (imageUri == null) {
            itemView.showError("Please, select picture for course")
            itemView.endLoading()
        } else {
            // FileHelper turns the Uri into a filesystem path, and the request body reads the file
            // from that path when the upload is written.
            val file = File(FileHelper.getAbsolutePath(context, imageUri))

            val fileName = UUID.randomUUID().toString()
            // The part's filename is the UUID's first dash-separated group followed directly by
            // the full path. For example, 3f2a9c1b and /storage/pics/a.jpg give
            // 3f2a9c1b/storage/pics/a.jpg.
            val filePart = MultipartBody.Part.createFormData("image", fileName.split('-').first() + file.absolutePath,
                RequestBody.create("image/*".toMediaTypeOrNull(), file))

            // With observeOn placed before subscribeOn, the upload still runs on io and the
            // callbacks still reach the view on the main thread.
            val disposable = mService.createCourseProduct(UserHelper.token, dto, filePart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.courseCreated()
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
            compositeDisposable.add(disposable)
        }
    }

    fun dispose() {
        // Unlike the check-all presenter, this disposes even when no upload was started. Any
        // upload added afterwards is disposed immediately, and its callbacks never run.
        compositeDisposable.dispose()
    }
}
