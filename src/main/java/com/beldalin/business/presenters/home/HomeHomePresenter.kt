/*
 * Runs the backend's hasOneProfile check for the stored user token and id, and routes the boolean
 * answer to one of two view callbacks, with a loading indicator around the request.
 */
package com.beldalin.business.presenters.home

import android.util.Log

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeHomeView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeHomePresenter(private val itemView: HomeHomeView) {
    private val mService = RetrofitCommon.service

    fun checkHasOneProfile(){
        itemView.startLoading()
        mService.hasOneProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.e("TAG", "checkHasOneProfile: $it", )
                if (it){
                    itemView.hasOneProfile()
                }else{
                    itemView.notHasOneProfile()
                }
                // endLoading runs on both the success and the error path, so the indicator is
                // cleared whichever way the request ends.
                itemView.endLoading()
            },{
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
