/*
 * Uploads a seller profile made of the about-me text, paired with UserHelper.id in an
 * EducationTeacherProfileDTO, and one image file sent as a multipart part named "image". The view
 * sees startLoading, then endLoading followed by either profileCreated or showError with the error
 * text. The request runs on the io scheduler, since subscribeOn applies wherever it sits in the
 * chain, and the result arrives on the main thread.
 */
package com.beldalin.business.presenters.goods

import android.content.Context
import android.net.Uri
import android.util.Log

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationTeacherProfileDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsCreateProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GoodsCreateProfilePresenter(private val itemView: GoodsCreateProfileView) {

    private val mService = RetrofitCommon.goodsService

    fun createProfile(aboutMe: String, path: String, imageUri: Uri, context: Context) {
        itemView.startLoading()
        // The uploaded bytes are read from the file at path, while the part's file name is taken
        // from imageUri through FileHelper, so the two inputs are used independently.
        val file = File(path)
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            FileHelper.getFileName(imageUri, context),
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )

        val profile = EducationTeacherProfileDTO(UserHelper.id, aboutMe)
        Log.e("TAG", "createProfile: $imagePart", )
        mService.createSellerProfile(UserHelper.token, profile, imagePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.endLoading()
                itemView.profileCreated()
            }, {
                itemView.endLoading()
                itemView.showError(it.toString())
            })
    }

}
