/*
 * Drives the screen for adding or editing a seller's way to buy a product. It loads the base
 * product, an existing way to buy and its properties, the seller login and the warehouse list. It
 * also sends create or edit requests, each with an optional video. Every request takes the token
 * from UserHelper, runs on an IO thread and reports to the view on the main thread. Each
 * subscription goes into one CompositeDisposable, so a single dispose() cancels every pending
 * call.
 */
package com.beldalin.business.presenters.goods

import android.content.Context
import android.net.Uri

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsAddProductView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GoodsAddProductPresenter(
    private val itemView: GoodsAddProductView
) {

    private val mService = RetrofitCommon.goodsService
    private val userService = RetrofitCommon.userService
    private val warehousesService = RetrofitCommon.warehousesService
    /**
     * Holds every subscription this presenter starts; once disposed it stays disposed.
     */
    private val compositeDisposable = CompositeDisposable()

    fun loadProduct(productId: Long?) {
        // A null id shows an error without starting the loader, so loading state stays balanced.
        if(productId == null) {
            itemView.showError("Product id is null...")
        } else {

            itemView.startLoading()

            val disposable = mService.getProductById(
                token = UserHelper.token,
                id = UserHelper.id,
                productId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        itemView.showProduct(result)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
            // Tracked so dispose() can cancel it while still in flight; then neither callback
            // runs, and this call never hides the loader.
            compositeDisposable.add(disposable)
        }
    }

    fun createWayToBuy(
        wayToBuyDTO: GoodsWaysToBuyDTO,
        videoUri: Uri?,
        context: Context
    ) {

        itemView.startLoading()

        // Video is optional: a null uri yields a null part, which is passed to the service as is.
        val video = videoUri?.let {
            val file = FileHelper.getAbsolutePath(
                context = context,
                uri = it
            ).let { path -> File(path) }
            // The file is only referenced here; OkHttp reads its bytes when the body is written
            // during the request on the IO thread.
            val requestBody = RequestBody.create(
                "video/*".toMediaTypeOrNull(),
                file
            )
            val uuid = UUID.randomUUID()

            // The part is named "video", and its file name is the first UUID group plus the full
            // path. For example, "1b4e28ba" and "/sdcard/a.mp4" give "1b4e28ba/sdcard/a.mp4", so
            // repeated uploads of one file get different names.
            MultipartBody.Part.createFormData(
                "video",
                uuid.toString().split("-").first() + file.absolutePath,
                requestBody
            )
        }

        // Only the token is sent here, not the user id that the load calls also pass.
        val disposable = mService.createWayToBuy(
            token = UserHelper.token,
            dto = wayToBuyDTO,
            video = video
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showAdded()
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
        compositeDisposable.add(disposable)
    }

    fun editWayToBuy(
        wayToBuyDTO: GoodsWaysToBuyDTO,
        waysToBuyId: Long,
        videoUri: Uri?,
        context: Context
    ) {

        itemView.startLoading()

        // Builds the optional video part exactly as createWayToBuy does; a change to the naming or
        // media type must be made in both places.
        val video = videoUri?.let {
            val file = FileHelper.getAbsolutePath(
                context = context,
                uri = it
            ).let { path -> File(path) }
            val requestBody = RequestBody.create(
                "video/*".toMediaTypeOrNull(),
                file
            )
            val uuid = UUID.randomUUID()

            MultipartBody.Part.createFormData(
                "video",
                uuid.toString().split("-").first() + file.absolutePath,
                requestBody
            )
        }

        // Updates the way to buy identified by waysToBuyId; success reaches the view through the
        // same showAdded callback as creation.
        val disposable = mService.editSellerWaysToBuy(
            token = UserHelper.token,
            dto = wayToBuyDTO,
            waysToBuyId = waysToBuyId,
            video = video
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showAdded()
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
        compositeDisposable.add(disposable)
    }

    fun loadWaysToBuy(wayToBuyId: Long?) {

        // Without an id there is nothing to load, so the error is shown and no loader is started.
        if(wayToBuyId == null) {
            itemView.showError("Way to buy id is null...")
        } else {

            itemView.startLoading()

            val disposable = mService.getSellerWaysToBuy(
                token = UserHelper.token,
                goodsWaysToBuyId = wayToBuyId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        itemView.showSellerProduct(result)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
            compositeDisposable.add(disposable)
        }
    }

    fun loadProperties(wayToBuyId: Long) {
        // Loads the properties of one way to buy without touching the loader, so it cannot hide
        // the loader of a running loadWaysToBuy early.
        val disposable = mService.getSellerWaysToBuyProperties(
            token = UserHelper.token,
            waysToBuyId = wayToBuyId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showSellerProductProperties(result)
                },
                {
                    itemView.showError(it.toString())
                }
            )
        compositeDisposable.add(disposable)
    }

    fun getSellerLogin() {
        // Fetches the seller login; like loadProperties it leaves the loader untouched.
        val disposable = userService.getSellerLogin(
            token = UserHelper.token,
            id = UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showSellerLogin(result)
                },
                {
                    itemView.showError(it.toString())
                }
            )
        compositeDisposable.add(disposable)
    }

    fun loadWarehouses() {
        // Passes the list to the view even when empty; this presenter has no separate empty state.
        val disposable = warehousesService.getWarehouses(
            token = UserHelper.token,
            id = UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showWarehouses(result)
                },
                {
                    itemView.showError(it.toString())
                }
            )
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Cancels every tracked request. Any request started later is disposed as soon as it is
        // added, so the presenter cannot be reused after this.
        compositeDisposable.dispose()
    }
}
