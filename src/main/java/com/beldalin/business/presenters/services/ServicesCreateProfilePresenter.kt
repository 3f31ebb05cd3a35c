/*
 * Creates a seller profile by uploading an about-me text and an image in one multipart request.
 * createProfile builds the image part from a file path and takes the uploaded file name from the
 * content Uri through FileHelper. It pairs the user id with the text in a profile DTO and posts
 * both with the user's token. The result is observed on the main thread, where endLoading comes
 * first and is followed by profileCreated or showError.
 */
package com.beldalin.business.presenters.services

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.models.services_models.ServicesSeller
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.ServicesCreateProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ServicesCreateProfilePresenter(
    private val itemView: ServicesCreateProfileView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    fun createProfile(aboutMe: String, path: String, imageUri: Uri, context: Context) {
        itemView.startLoading()
        val file = File(path)
        // The form field is "image"; the bytes come from path while the name comes from imageUri,
        // so both should refer to the same picture.
        val fileToUpload = MultipartBody.Part.createFormData(
            "image",
            FileHelper.getFileName(imageUri, context),
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )
        val profileDTO = EducationTeacherProfileDTO(UserHelper.id, aboutMe)
        mService.createSellerProfile(
            UserHelper.token, profileDTO, fileToUpload
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { seller -> onCreated(seller) },
                { e -> onCreateError(e) }
            )
    }

    /**
     * The returned seller is not used; success only switches the view state.
     */
    private fun onCreated(seller: ServicesSeller?) {
        itemView.endLoading()
        itemView.profileCreated()
    }

    private fun onCreateError(e: Throwable) {
        itemView.endLoading()
        itemView.showError(e.toString())
    }
}
