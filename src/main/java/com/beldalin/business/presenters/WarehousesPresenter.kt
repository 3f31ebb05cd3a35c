/*
 * Lists the user's warehouses and deletes single warehouses on behalf of a WarehousesView. Both
 * calls go through WarehousesService on the io scheduler and report back on the main thread. The
 * list load ends loading on success and on failure. A delete passes the caller's list position and
 * View back to the view so it can update that row. The returned subscriptions are not stored
 * anywhere.
 */
package com.beldalin.business.presenters

import android.view.View

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.WarehousesService
import com.beldalin.business.views.WarehousesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WarehousesPresenter(private val itemView: WarehousesView) {

    private val mService: WarehousesService =
        RetrofitCommon.warehousesService

    /**
     * An empty response goes to showEmptyList rather than showWarehouses, and loading ends in all
     * three outcomes.
     */
    fun loadWarehouses() {
        itemView.startLoading()
        mService.getWarehouses(
            UserHelper.token,
            UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.isEmpty())
                        itemView.showEmptyList()
                    else itemView.showWarehouses(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

    /**
     * The delete request itself uses only warehouseId. position and v are carried through
     * untouched to showDeleted, so the caller must pass the row that matches that id. This method
     * does not call startLoading, but both callbacks still call endLoading.
     */
    fun deleteWarehouse(warehouseId: Long, position: Int, v: View) {
        mService.deleteWarehouse(
            UserHelper.token,
            warehouseId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // showDeleted is called only after the server call succeeds, so the row stays
                    // in the view if the delete fails.
                    itemView.showDeleted(position, v)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

}
