/*
 * Shows the QR code for the order passed as "order_id" and leaves for a result screen once the
 * presenter reports the outcome. The presenter, built with this fragment as its view, first
 * delivers the company name and the QR bitmap through the QRCodeView callbacks. The scan check
 * starts only after the image is on screen, and onDestroyView disposes the presenter.
 */
package com.beldalin.business.fragments.home_fragments.qr_fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.presenters.QRCodePresenter
import com.beldalin.business.views.QRCodeView

class QRCodeFragment : Fragment(), QRCodeView {

    private lateinit var presenter: QRCodePresenter

    private lateinit var backBtn: ImageView
    private lateinit var toolbarCompanyNameTv: TextView
    private lateinit var qrCodeIv: ImageView
    private lateinit var companyNameTv: TextView
    private lateinit var shareBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_qr_code, container, false)

        presenter = QRCodePresenter(this)

        backBtn = root.findViewById(R.id.qr_code_back_btn)

        toolbarCompanyNameTv = root.findViewById(R.id.qr_code_toolbar_company_name_tv)
        qrCodeIv = root.findViewById(R.id.qr_code_qr_code_iv)
        companyNameTv = root.findViewById(R.id.qr_code_company_name_tv)
        shareBtn = root.findViewById(R.id.qr_code_share_btn)

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        presenter.loadCompanyName()
        // getLong gives 0 when arguments exist without "order_id", and the safe call gives null
        // when there are no arguments, so the presenter may receive either.
        presenter.loadQRCode(arguments?.getLong("order_id"))

        return root
    }

    override fun onDestroyView() {
        // Ends the scanned polling once the screen is left.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showQRCode(qrCode: Bitmap) {
        qrCodeIv.setImageBitmap(qrCode)
        // The scan check starts here rather than in onCreateView, so it runs only after a bitmap
        // has arrived.
        presenter.checkScanned(arguments?.getLong("order_id"))
    }

    override fun showCompanyName(companyName: String) {
        toolbarCompanyNameTv.setText(companyName)
        companyNameTv.setText(companyName)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        // The name is read back from the view, so if it has not been delivered yet the result
        // screen gets whatever text the view holds.
        bundle.putString("company_name_tv", companyNameTv.text.toString())
        findNavController().navigate(R.id.QRCodeFailFragment, bundle)
    }

    override fun showScanned() {
        val bundle = Bundle()
        bundle.putString("company_name_tv", companyNameTv.text.toString())
        findNavController().navigate(R.id.QRCodeSuccessFragment, bundle)
    }
}
