/*
 * Creates a new product from form values and a list of images. post shows a loader, packs the text
 * fields into a GoodsProductDTO, turns each image uri into a multipart part and sends both in one
 * request on an IO thread. On the main thread the view gets the server result or an error, and the
 * loader is hidden in both cases.
 */
package com.beldalin.business.presenters.goods

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.goods.GoodsProductDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsCreateNewProductView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GoodsCreateNewProductPresenter(
    private val itemView: GoodsCreateNewProductView
) {


    private val mService = RetrofitCommon.goodsService

    fun post(
        name: String,
        article: String,
        parentCategory: String,
        category: String,
        childCategory: String,
        brand: String,
        weight: Float,
        volume: Float,
        country: String,
        color: String,
        additional: String,
        imageUri: List<Uri>,
        context: Context
    ) {
        itemView.startLoading()

        val productDTO = GoodsProductDTO(
            name = name,
            article = article,
            parentCategory = parentCategory,
            category = category,
            childCategory = childCategory,
            brand = brand,
            weight = weight,
            volume = volume,
            country = country,
            color = color,
            additional = additional
        )

        // One part per uri, in the order given; an empty uri list sends the request with an empty
        // image list.
        val files = mutableListOf<MultipartBody.Part>()

        for(i in imageUri.indices) {
            val file = FileHelper.getAbsolutePath(
                context = context,
                uri = imageUri[i]
            ).let { File(it) }
            val requestBody = RequestBody.create(
                "image/*".toMediaTypeOrNull(),
                file
            )
            // A fresh UUID per image keeps each file name distinct, even when the same uri appears
            // twice; the name is the first UUID group followed by the full path.
            val uuid = UUID.randomUUID()

            files.add(
                MultipartBody.Part.createFormData(
                    "images",
                    uuid.toString().split("-").first() + file.absolutePath,
                    requestBody
                )
            )
        }

        // The DTO and all image parts go in one request, so the view gets either one result or one
        // error for the whole product.
        mService.createNewProduct(
            token = UserHelper.token,
            dto = productDTO,
            images = files
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showSent(result)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }
}
