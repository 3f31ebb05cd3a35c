/*
 * Uploads a teacher profile made of an about-me text and one image, sending the current user's id
 * and token with it, and reports the outcome to the view. No input is checked before loading
 * starts. The image bytes are read from the given path, while the part's file name comes from the
 * URI through FileHelper. Both callbacks end loading before telling the view about success or the
 * error's toString.
 */
package com.beldalin.business.presenters.professions

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCreateProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfessionsCreateProfilePresenter(private val itemView: ProfessionsCreateProfileView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    fun createProfile(aboutMe: String, path: String, imageUri: Uri, context: Context) {
        itemView.startLoading()
        // The bytes come from path; imageUri is used only for the part's file name on the next
        // step.
        val file = File(path)
        val imagePart = MultipartBody.Part.createFormData(
                "image",
                FileHelper.getFileName(imageUri, context),
                RequestBody.create("image/*".toMediaTypeOrNull(), file))
        val dto = EducationTeacherProfileDTO(UserHelper.getId(), aboutMe)
        mService.createTeacherProfile(UserHelper.getToken(), dto, imagePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    {
                        // Here endLoading runs before the result callbacks, the reverse of the
                        // order used in the course presenter.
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
