/*
 * Callbacks that show a QR code as an android Bitmap, a company name, or a scanned state,
 * alongside loading and error hooks.
 */
package com.beldalin.business.views

import android.graphics.Bitmap

interface QRCodeView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showQRCode(bitmap: Bitmap)

    fun showCompanyName(companyName: String)

    fun showScanned()

}
