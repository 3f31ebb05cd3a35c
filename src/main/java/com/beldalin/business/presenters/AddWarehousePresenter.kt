/*
 * Submits a WarehousesDTO through WarehousesService.addWarehouse and reports the result to
 * AddWarehouseView; each request is tracked so destroy() can cancel it.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.WarehousesDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.WarehousesService
import com.beldalin.business.views.AddWarehouseView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AddWarehousePresenter(private val itemView: AddWarehouseView) {

    private val mService: WarehousesService = RetrofitCommon.getWarehousesService()
    private val composite_disposable = CompositeDisposable()

    fun addWarehouse(warehousesDTO: WarehousesDTO) {
        itemView.startLoading()
        // The token is passed positionally; showAdded is called for any successful response, and
        // the Boolean value itself is not checked.
        val disposable = mService.addWarehouse(UserHelper.getToken(), warehousesDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showAdded()
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
        composite_disposable.add(disposable)
    }

    /**
     * After destroy, any further addWarehouse subscription is disposed as soon as it is added to
     * the composite.
     */
    fun destroy() {
        composite_disposable.dispose()
    }
}
