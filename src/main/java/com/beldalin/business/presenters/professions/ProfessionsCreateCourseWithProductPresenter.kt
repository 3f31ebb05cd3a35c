/*
 * Creates, edits and loads a course offer tied to a product, sending each request through the
 * professions service with the current user's token and passing the replies to the view. Each
 * method first checks its nullable ids and reports a null with showError, making no request and
 * leaving the loading state untouched. Otherwise it calls startLoading and runs the request on the
 * I/O scheduler. On the main thread it then hands the view either the result or the error's
 * toString, followed by endLoading.
 */
package com.beldalin.business.presenters.professions

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationWaysToBuyDTO
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCreateCourseWithProductView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfessionsCreateCourseWithProductPresenter(private val itemView: ProfessionsCreateCourseWithProductView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    /**
     * A null productId is reported first, then a null previewUri. The seller is always the current
     * user from UserHelper.
     */
    fun createCourse(productId: Long?, price: Float, currency: String, article: String, previewUri: Uri?, context: Context) {
        if (productId == null)
            itemView.showError("Product id is null...")
        // The create call needs a preview file.
        else if (previewUri == null)
            itemView.showError("Preview is null...")
        else {
            val dto = EducationWaysToBuyDTO(
                    productId = productId,
                    price = price,
                    currency = currency,
                    article = article,
                    sellerId = UserHelper.getId())
            val file = File(FileHelper.getAbsolutePath(context, previewUri))
            // The part's file name is the first dash-separated UUID group joined to the absolute
            // path, e.g. ab12cd34 plus /storage/img.png gives ab12cd34/storage/img.png, so each
            // upload gets a different name.
            val previewPart = MultipartBody.Part.createFormData(
                    "preview",
                    "${UUID.randomUUID().toString().split("-").first()}${file.absolutePath}",
                    RequestBody.create("document/*".toMediaTypeOrNull(), file))
            // Loading starts only once validation has passed, so the error branches above never
            // leave it running.
            itemView.startLoading()
            // subscribeOn sets where the upstream subscription runs wherever it appears in the
            // chain, so the request goes to the I/O scheduler while observeOn moves both callbacks
            // to the main thread.
            mService.createWayToBuy(UserHelper.getToken(), dto, previewPart)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                itemView.courseCreated(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                    )
        }
    }

    /**
     * Here productId is required and the preview is optional, so only a null wayToBuy id stops the
     * call.
     */
    fun editCourse(price: Float, currency: String, wayToBuy: Long?, productId: Long, context: Context, previewUri: Uri?) {
        if (wayToBuy == null)
            itemView.showError("Way to buy id is null...")
        else {

            // Unlike createCourse, loading starts before the preview file is resolved.
            itemView.startLoading()
            // A missing URI and one the helper can't resolve to a path both leave previewPart
            // null, and that null goes straight to editWayToBuy.
            val path = if(previewUri == null) null else FileHelper.getAbsolutePath(context, previewUri)
            val previewPart = if (path == null) null else {
                val file = File(path)
                MultipartBody.Part.createFormData(
                        "preview",
                        "${UUID.randomUUID().toString().split("-").first()}${file.absolutePath}",
                        RequestBody.create("document/*".toMediaTypeOrNull(), file))
            }

            // article is always sent as an empty string on edit.
            val dto = EducationWaysToBuyDTO(
                    productId = productId,
                    price = price,
                    currency = currency,
                    article = "",
                    sellerId = UserHelper.getId())

            mService.editWayToBuy(UserHelper.getToken(), wayToBuy, dto, previewPart)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                // Edit replies reach the same courseCreated callback as creation.
                                itemView.courseCreated(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                    )
        }
    }

    /**
     * Fetches one way-to-buy record for the current token and shows it with showCourse.
     */
    fun getTeacherWayToBuy(wayToBuy: Long?) {
        if (wayToBuy == null)
            itemView.showError("Way to buy id is null")
        else {
            itemView.startLoading()
            mService.getTeacherWaysToBuy(UserHelper.getToken(), wayToBuy)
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
        if (productId == null)
            itemView.showError("Product id is null")
        else {
            itemView.startLoading()
            // The product lookup also sends the current user id.
            mService.getProductById(UserHelper.getToken(), productId, UserHelper.getId())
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
