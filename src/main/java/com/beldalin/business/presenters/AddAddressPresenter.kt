/*
 * Sends a new address for the current user to UserService and tells AddAddressView when it has
 * been added or has failed, with a loading state around the request.
 */
package com.beldalin.business.presenters

import android.util.Log
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.AddressDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.AddAddressView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddAddressPresenter(private val itemView: AddAddressView) {

    private val mService: UserService = RetrofitCommon.getUserService()

    fun addAddress(address: String, country: String, location: String, house_number: Int, is_house: Boolean, flat: Int, floor: Int) {
        itemView.startLoading()
        // The snake_case arguments map onto AddressDTO's fields, so house_number becomes
        // homeNumber and is_house becomes isHouse.
        val addressDTO = AddressDTO(
                address = address,
                country = country,
                location = location,
                homeNumber = house_number,
                isHouse = is_house,
                flat = flat,
                floor = floor
        )
        // The Disposable is not kept, so the request can't be cancelled from here and its
        // callbacks reach the view whenever the response arrives.
        mService.addAddress(token = UserHelper.getToken(), userId = UserHelper.getId(), addressDTO = addressDTO)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.onAddressAdded()
                    Log.e("TAG", "addAddress: $it", )
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
    }
}
