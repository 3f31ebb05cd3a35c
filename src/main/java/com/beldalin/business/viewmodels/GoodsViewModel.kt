/*
 * A ViewModel keeping one mutable boolean flag, false by default, across configuration changes.
 */
package com.beldalin.business.viewmodels

import androidx.lifecycle.ViewModel

class GoodsViewModel: ViewModel() {

    var deliveryChoose = false

}
