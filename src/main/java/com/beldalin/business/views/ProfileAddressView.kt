/*
 * Callbacks for an address list: loading and error hooks, a list of AddressModel, or an empty
 * state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.AddressModel

interface ProfileAddressView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showAddresses(addresses: List<AddressModel>)

    fun showEmptyList()

}
