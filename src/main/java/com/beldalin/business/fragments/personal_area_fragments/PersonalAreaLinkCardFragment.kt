/*
 * Collects card details in four fields and shows the link button only once all four have passed
 * validation. Each field is checked when it loses focus, and the CVV/CVC is also checked on the
 * keyboard's Done action. Each check stores its result in that field's flag and tints the field
 * red or clears the tint; gaining focus tints the field orange. After every check, checkFields
 * ANDs the four flags to show or hide the button. A TextWatcher inserts spaces into the card
 * number as it is typed, and the button passes that spaced string to the loading screen.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class PersonalAreaLinkCardFragment : Fragment() {

    private lateinit var backBtn : ImageView

    private lateinit var cardNumber : EditText
    private lateinit var ownerName : EditText
    private lateinit var term : EditText
    private lateinit var cvvCvc : EditText

    private lateinit var linkBtn : Button

    /**
     * All four flags start false and change only when their field is checked, so checkFields stays
     * false until every field has been validated at least once. Editing a field does not reset its
     * flag until focus leaves it again.
     */
    private var correctCardNumber = false
    private var correctOwnerName = false
    private var correctTerm = false
    private var correctCvvCvc = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_link_card, container, false)

        backBtn = view.findViewById(R.id.link_card_back_btn)

        cardNumber = view.findViewById(R.id.card_number_et)
        ownerName = view.findViewById(R.id.card_owner_name_et)
        term = view.findViewById(R.id.card_term_et)
        cvvCvc = view.findViewById(R.id.card_cvv_cvc_et)

        linkBtn = view.findViewById(R.id.link_btn)

        addFocuses()

        // Groups the card number into blocks of four digits separated by spaces
        cardNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable) {
                // The buffer receives the inserted space, while cs is a snapshot of the text
                // before insertion, used only for the position checks.
                val buffer = StringBuffer(s)
                val cs = s.toString().toCharArray()

                // Checks the lowest missing boundary first and inserts at most one space per pass.
                // setText in setContent fires this watcher again, so "12345" becomes "1234 5" and
                // each later block is split the same way.
                if (s.length >= 5 && cs[4] != ' ') {
                    buffer.insert(4, " ")
                    setContent(buffer)
                } else if (s.length >= 10 && cs[9] != ' ') {
                    buffer.insert(9, " ")
                    setContent(buffer)
                } else if (s.length >= 15 && cs[14] != ' ') {
                    buffer.insert(14, " ")
                    setContent(buffer)
                }
            }
        })

        cvvCvc.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // Exactly three characters pass: "123" is valid, but "12" and "1234" are not. The
                // characters are not checked for being digits.
                correctCvvCvc = cvvCvc.text.toString().length == 3
                if (correctCvvCvc) {
                    cvvCvc.backgroundTintList = null
                } else cvvCvc.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red))

                // The button is only ever shown or hidden here and in addFocuses.
                if (checkFields()) {
                    linkBtn.visibility = View.VISIBLE
                } else linkBtn.visibility = View.GONE
                // Returning true consumes the Done action; any other action returns false, so its
                // default handling still runs.
                true
            } else false
        }

        linkBtn.setOnClickListener {
            val bundle = Bundle()
            // Only the card number is passed on, with its inserted spaces. The key must match the
            // one the loading screen reads.
            bundle.putString("cardNumber", cardNumber.text.toString())
            findNavController().navigate(R.id.personalAreaLoadingFragment, bundle)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun setContent(sb : StringBuffer) {
        cardNumber.setText(sb.toString())
        // Puts the cursor after the last character so typing continues at the end of the number.
        cardNumber.setSelection(sb.length)
    }

    private fun checkFields(): Boolean {
        return correctCardNumber && correctCvvCvc && correctOwnerName && correctTerm
    }

    private fun addFocuses() {
        cardNumber.setOnFocusChangeListener{ _, b ->
            if (!b) {
                // Nineteen characters is sixteen digits plus the three spaces the watcher inserts,
                // as in "1234 5678 9012 3456". Only the length is compared.
                correctCardNumber = cardNumber.text.length == 19
                if (correctCardNumber) {
                    cardNumber.backgroundTintList = null
                } else cardNumber.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red))
            } else cardNumber.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_main_orange))

            if (checkFields()) {
                linkBtn.visibility = View.VISIBLE
            } else linkBtn.visibility = View.GONE
        }
        ownerName.setOnFocusChangeListener{ _, b ->
            if (!b) {
                // Any single space gives at least two parts. "A B" passes and "AB" fails, while
                // "AB " also passes because the trailing space yields an empty second part.
                correctOwnerName = ownerName.text.toString().split(" ").size >= 2
                if (correctOwnerName) {
                    ownerName.backgroundTintList = null
                } else ownerName.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red))
            } else ownerName.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_main_orange))

            if (checkFields()) {
                linkBtn.visibility = View.VISIBLE
            } else linkBtn.visibility = View.GONE
        }
        term.setOnFocusChangeListener{ _, b ->
            if (!b) {
                // Exactly one slash is required. "12/25" passes, while "1225" gives one part and
                // "1/2/3" gives three, so both fail. The parts are not checked as numbers.
                correctTerm = term.text.toString().split("/").size == 2
                if (correctTerm) {
                    term.backgroundTintList = null
                } else term.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red))
            } else term.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_main_orange))

            if (checkFields()) {
                linkBtn.visibility = View.VISIBLE
            } else linkBtn.visibility = View.GONE
        }
        cvvCvc.setOnFocusChangeListener{ _, b ->
            if (!b) {
                correctCvvCvc = cvvCvc.text.toString().length == 3
                if (correctCvvCvc) {
                    cvvCvc.backgroundTintList = null
                } else cvvCvc.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.red))
            } else cvvCvc.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_main_orange))

            if (checkFields()) {
                linkBtn.visibility = View.VISIBLE
            } else linkBtn.visibility = View.GONE
        }
    }
}
