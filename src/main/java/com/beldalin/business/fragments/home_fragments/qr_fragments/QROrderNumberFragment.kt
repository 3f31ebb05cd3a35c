/*
 * Lets the user enter an order number with an on-screen keypad and opens the QR screen for it.
 * initFields binds the ten digit views and the delete icon and collects the digits into
 * numbersList, so onCreateView must call it before attaching the keypad listeners. Digit taps
 * append to the EditText, delete drops the last character, and generate parses the text and hands
 * a valid number to QROrderNumberPresenter.search. The presenter answers through showOrderCorrect,
 * which navigates on with the number, or through showNotCorrect or showError.
 */
package com.beldalin.business.fragments.home_fragments.qr_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.presenters.QROrderNumberPresenter
import com.beldalin.business.views.QROrderNumberView

class QROrderNumberFragment : Fragment(), QROrderNumberView {

    private lateinit var presenter: QROrderNumberPresenter

    /**
     * Holds the digit views so one loop can give them all the same append listener; it lives as
     * long as the fragment, not the view.
     */
    private val numbersList = mutableListOf<TextView>()

    private lateinit var backBtn: ImageView
    private lateinit var orderNumberEt: EditText
    private lateinit var generateBtn: MaterialButton
    private lateinit var numberOneTxt: TextView
    private lateinit var numberTwoTxt: TextView
    private lateinit var numberThreeTxt: TextView
    private lateinit var numberFourTxt: TextView
    private lateinit var numberFiveTxt: TextView
    private lateinit var numberSixTxt: TextView
    private lateinit var numberSevenTxt: TextView
    private lateinit var numberEightTxt: TextView
    private lateinit var numberNineTxt: TextView
    private lateinit var numberZeroTxt: TextView
    private lateinit var numberDeleteIv: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_qr_order_number, container, false)

        presenter = QROrderNumberPresenter(this)

        initFields(root)

        backBtn = root.findViewById(R.id.qr_order_number_back_btn)
        orderNumberEt = root.findViewById(R.id.qr_order_number_order_et)
        generateBtn = root.findViewById(R.id.qr_order_number_generate_btn)

        for(i in numbersList) {
            i.setOnClickListener {
                // Appends the tapped view's own text, so the digit comes from the layout, not from
                // list position; "12" plus a key showing 3 gives "123".
                val defaultEt = orderNumberEt.text.toString()
                val passedEt = i.text
                orderNumberEt.setText("$defaultEt$passedEt")
            }
        }

        numberDeleteIv.setOnClickListener {
            // On empty text nothing happens; otherwise "123" becomes "12".
            if (orderNumberEt.text.length > 0) {
                orderNumberEt.setText(orderNumberEt.text.toString().substring(0, orderNumberEt.text.toString().length - 1))
            }
        }

        generateBtn.setOnClickListener {
            if(orderNumberEt.text.length > 0) {
                // The empty case is handled by the else branch, so toLongOrNull never sees an empty
                // string here.
                val orderId = orderNumberEt.text.toString().toLongOrNull()
                if (orderId != null) presenter.search(orderId) else showNotCorrect()
            } else {
                Toast.makeText(requireContext(), "Пожалуйста, введите номер заказа", Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    private fun initFields(root: View) {
        numberOneTxt = root.findViewById(R.id.fast_access_number_one)
        numberTwoTxt = root.findViewById(R.id.fast_access_number_two)
        numberThreeTxt = root.findViewById(R.id.fast_access_number_three)
        numberFourTxt = root.findViewById(R.id.fast_access_number_four)
        numberFiveTxt = root.findViewById(R.id.fast_access_number_five)
        numberSixTxt = root.findViewById(R.id.fast_access_number_six)
        numberSevenTxt = root.findViewById(R.id.fast_access_number_seven)
        numberEightTxt = root.findViewById(R.id.fast_access_number_eight)
        numberNineTxt = root.findViewById(R.id.fast_access_number_nine)
        numberZeroTxt = root.findViewById(R.id.fast_access_number_zero)
        numberDeleteIv = root.findViewById(R.id.fast_access_delete)

        // Clearing first keeps each view in the list only once when onCreateView runs again for a
        // rebuilt view, since this field outlives the old views.
        numbersList.clear()
        numbersList.add(numberOneTxt)
        numbersList.add(numberTwoTxt)
        numbersList.add(numberThreeTxt)
        numbersList.add(numberFourTxt)
        numbersList.add(numberFiveTxt)
        numbersList.add(numberSixTxt)
        numbersList.add(numberSevenTxt)
        numbersList.add(numberEightTxt)
        numbersList.add(numberNineTxt)
        numbersList.add(numberZeroTxt)
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showOrderCorrect(orderId: Long) {
        val bundle = Bundle()
        bundle.putLong("order_id", orderId)
        // The "order_id" key must match the one QRCodeFragment reads with getLong.
        findNavController().navigate(R.id.action_QROrderNumberFragment_to_QRCodeFragment, bundle)
    }

    override fun showNotCorrect() {
        Toast.makeText(requireContext(), "Номер заказа введен неправильно...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        // Presenter errors are logged, then shown with the same message as showNotCorrect.
        Log.e("TAG", "showError: $error" )
        Toast.makeText(requireContext(), "Номер заказа введен неправильно...", Toast.LENGTH_SHORT).show()
    }
}
