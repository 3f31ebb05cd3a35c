/*
 * Uploads a new course product, sending the form fields as one DTO and the chosen picture as a
 * multipart image part, and tells the view about loading, success or error. Each request's
 * subscription is kept in a shared composite so the owner can cancel pending uploads through
 * dispose. After dispose, any later request is disposed as soon as it is added, because a disposed
 * composite disposes whatever it receives.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationProductDTO
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCreateCourseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationCreateCoursePresenter(private val itemView: EducationCreateCourseView) {

    private val mService: EducationService = RetrofitCommon.getEducationService()
    /**
     * Collects every upload subscription so dispose() can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun createCourseProduct(
        name: String,
        overview: String,
        parentCategory: String,
        category: String,
        childCategory: String,
        educationCourseLevel: String,
        educationCourseLanguage: String,
        requirements: List<String>,
        imageUri: Uri?,
        context: Context
    ) {
        itemView.startLoading()

        val dto = EducationProductDTO(
            name,
            overview,
            parentCategory,
            category,
            childCategory,
            educationCourseLevel,
            educationCourseLanguage,
            requirements
        )

        // Without a picture nothing is sent; loading is ended here because it was started above.
        if (imageUri == null) {
            itemView.showError("Please, select picture for course")
            itemView.endLoading()
            return
        }

        // The URI is resolved to a file path so the file's bytes can be read as the request body.
        val file = File(FileHelper.getAbsolutePath(context, imageUri))
        // The part's filename is a UUID-derived prefix followed by the file's full path.
        val image =
            MultipartBody.Part.createFormData(
                "image",
                UUID.randomUUID().toString().split(*charArrayOf()).first() + file.absolutePath,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )

        val disposable: Disposable = mService.createCourseProduct(UserHelper.token, dto, image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    itemView.courseCreated()
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Cancels all pending uploads; their results no longer reach the view.
     */
    fun dispose(){
        compositeDisposable.dispose()
    }

}
