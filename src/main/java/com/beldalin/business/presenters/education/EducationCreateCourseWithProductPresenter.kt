/*
 * Drives the screen that attaches a way to buy, made of a price, a currency and a preview file, to
 * an existing course product, and loads the data that screen edits. Create and edit both send a
 * DTO plus a multipart preview part. Create demands a preview, while edit sends one only if a new
 * URI was picked. The two getters fetch the teacher's way to buy or the product by id for display.
 * Every method checks its id first and reports a null id through showError without starting
 * loading, so that path needs no endLoading.
 */
package com.beldalin.business.presenters.education

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationWaysToBuyDTO
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCreateCourseWithProductView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EducationCreateCourseWithProductPresenter(private val itemView: EducationCreateCourseWithProductView) {

    private val mService: EducationService = RetrofitCommon.getEducationService()

    fun createCourse(productId: Long?, price: Float, currency: String, article: String, previewUri: Uri?, context: Context) {

        if (productId == null) {
            itemView.showError("Product id is null...")
            return
        }
        // The create call needs a preview file.
        if (previewUri == null) {
            itemView.showError("Preview is null...")
            return
        }

        // The article text is sent only on create; the user id comes from the signed-in user.
        val dto = EducationWaysToBuyDTO(productId, price, currency, article, UserHelper.id)

        val file = File(FileHelper.getAbsolutePath(context, previewUri))
        // The part is named preview, and its filename is a UUID-derived prefix plus the file's
        // full path.
        val preview = MultipartBody.Part.createFormData(
            "preview",
            UUID.randomUUID().toString().split(*charArrayOf()).first() + file.absolutePath,
            RequestBody.create("document/*".toMediaTypeOrNull(), file)
        )

        // Loading starts only after both checks pass, so the early returns leave the view's
        // loading state untouched.
        itemView.startLoading()
        mService.createWayToBuy(UserHelper.token, dto, preview)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The server's response is handed to the view as the created course.
                    itemView.courseCreated(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

    fun editCourse(
        price: Float,
        currency: String,
        wayToBuy: Long?,
        productId: Long,
        context: Context,
        previewUri: Uri?
    ) {
        // Unlike create, only a missing way-to-buy id stops the call; the product id is non-null
        // by type.
        if (wayToBuy == null) {
            itemView.showError("Way to buy id is null...")
            return
        }
        itemView.startLoading()
        // Stays null when no new preview was chosen, and the null part goes to editWayToBuy as is.
        var preview: MultipartBody.Part? = null
        previewUri?.let {
            val file = File(FileHelper.getAbsolutePath(context, previewUri))
            preview = MultipartBody.Part.createFormData(
                "preview",
                UUID.randomUUID().toString().split(*charArrayOf()).first() + file.absolutePath,
                RequestBody.create("document/*".toMediaTypeOrNull(), file)
            )
        }

        // Edit sends an empty string as the article; price and currency come from the arguments.
        val dto = EducationWaysToBuyDTO(productId, price, currency, "", UserHelper.id)
        mService.editWayToBuy(UserHelper.token, wayToBuy, dto, preview)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Edit reuses courseCreated to hand back the response.
                    itemView.courseCreated(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

    fun getTeacherWayToBuy(wayToBuy: Long?) {
        // A null id only shows an error and makes no request.
        if (wayToBuy == null) {
            itemView.showError("Way to buy id is null")
        } else {
            itemView.startLoading()
            mService.getTeacherWaysToBuy(UserHelper.token, wayToBuy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        itemView.showCourse(it)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
        }
    }

    fun getCourseProduct(productId: Long?) {
        if (productId == null) {
            itemView.showError("Product id is null")
        } else {
            itemView.startLoading()
            // The product request also carries the current user id alongside the token.
            mService.getProductById(UserHelper.token, productId, UserHelper.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        itemView.showProduct(it)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
        }
    }

}
