/*
 * Creates the current user's teacher profile and tells the view whether it worked. The about-me
 * text is sent in a DTO and the profile picture as a multipart image part. The picture's bytes are
 * read from the given path, while the URI is used only to look up the filename sent with the part.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri
import android.util.Log

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCreateProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationCreateProfilePresenter(private val itemView: EducationCreateProfileView) {

    private val mService: EducationService = RetrofitCommon.getEducationService()

    fun createProfile(aboutMe: String, path: String, imageUri: Uri, context: Context) {
        itemView.startLoading()
        // The request body reads from this path; imageUri does not affect the uploaded bytes.
        val file = File(path)
        val imagePart =
            MultipartBody.Part.createFormData(
                "image",
                FileHelper.getFileName(imageUri, context),
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )

        val dto = EducationTeacherProfileDTO(
            userId = UserHelper.id,
            aboutMe = aboutMe
        )

        // Writes the part's string form to the log at error level under the tag TAG.
        Log.e("TAG", "createProfile: $imagePart")

        mService.createTeacherProfile(UserHelper.token, dto, imagePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Loading ends before the result callback here, the reverse of the order used
                    // by the other presenters.
                    itemView.endLoading()
                    itemView.profileCreated()
                },
                {
                    itemView.endLoading()
                    itemView.showError(it.toString())
                }
            )
    }

}
