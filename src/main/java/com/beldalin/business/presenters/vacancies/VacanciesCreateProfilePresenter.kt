/*
 * Sends a new seller profile to VacanciesService as one multipart request. The text goes in an
 * EducationTeacherProfileDTO together with the current user id, and the picture goes as a file
 * part. The view is told when loading starts, and again on success or failure.
 */
package com.beldalin.business.presenters.vacancies

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesCreateProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VacanciesCreateProfilePresenter (private val itemView: VacanciesCreateProfileView) {
    private val mService: VacanciesService = RetrofitCommon.getVacanciesService()
    /**
     * The uploaded bytes come from the file at path, while imageUri supplies only the part's file
     * name through FileHelper.
     */
    fun createProfile(aboutMe: String,path:String,
                      imageUri: Uri?,context: Context) {
        itemView.startLoading()
        val file = File(path)
        // The image part goes with the profile, named as the picked file.
        val filePart = MultipartBody.Part.createFormData(
            "image", FileHelper.getFileName(imageUri!!, context), RequestBody.create(
                "image/*".toMediaTypeOrNull(), file
            )
        )
        // The user id and token come from UserHelper at call time, so they belong to whoever is
        // signed in when the profile is created.
        val dto = EducationTeacherProfileDTO(UserHelper.getId(),aboutMe)
        // The request runs on the IO scheduler and both callbacks on the main thread; each clears
        // loading before reporting the outcome.
        mService.createSellerProfile(UserHelper.getToken(),dto,filePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.endLoading()
                itemView.profileCreated()
            }, { e: Throwable ->
                itemView.endLoading()
                itemView.showError(e.toString())
            })
    }
}
