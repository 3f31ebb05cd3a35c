/*
 * Shows a QR code for an order and waits for it to be scanned. loadQRCode first asks the QR
 * service to generate a code for the order, then draws the image locally on success.
 * loadCompanyName fills in the company name. checkScanned polls the service until it reports the
 * code as scanned. All requests share one CompositeDisposable, and dispose() also ends the
 * polling, because a disposed composite disposes each newly added subscription at once.
 */
package com.beldalin.business.presenters

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.QRCodeService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.QRCodeView
import com.journeyapps.barcodescanner.BarcodeEncoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class QRCodePresenter(private val itemView: QRCodeView) {

    private val mService: QRCodeService = RetrofitCommon.getQrCodeService()
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null order id is reported straight away, and no loader is started.
     */
    fun loadQRCode(orderId: Long?) {
        if (orderId == null) {
            itemView.showError("Order id is null...")
        } else {
            itemView.startLoading()

            val disposable = mService.generateQR(UserHelper.token, UserHelper.id, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The server reply is not used. The image encodes only the order id as decimal
                    // text (for example, 42 becomes the string "42"), drawn into a 512 by 512 bit
                    // matrix and turned into a bitmap.
                    val qrCodeWriter = QRCodeWriter()
                    val bitMatrix = qrCodeWriter.encode(
                        orderId.toString(),
                        BarcodeFormat.QR_CODE,
                        512,
                        512
                    )
                    val barcodeEncoder = BarcodeEncoder()
                    val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                    itemView.showQRCode(bitmap)
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
            compositeDisposable.add(disposable)
        }
    }

    /** The user's company name (user/user), for the QR screen and the success or fail screen after it. */
    fun loadCompanyName() {
        val disposable = RetrofitCommon.userService.getUserInfo(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showCompanyName(it.companyName)
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun checkScanned(orderId: Long?) {
        if (orderId == null) {
            itemView.showError("Order id is null")
        } else {
            // Each false answer subscribes a fresh request with no delay between them and adds its
            // disposable to the composite. Polling therefore ends only on a true answer, an error
            // or dispose().
            val disposable = mService.checkScanned(UserHelper.token, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it) {
                        itemView.showScanned()
                    } else {
                        // Keep polling until the code has been scanned
                        checkScanned(orderId)
                    }
                }, {
                    itemView.showError(it.toString())
                })
            compositeDisposable.add(disposable)
        }
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

}
