package com.beldalin.business.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Chains single-character fields so that filling one moves focus to afterEditText.
 */
class TransitionTextWatcher(
    private val afterEditText: EditText?,
    private val beforeEditText: EditText?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    // Moves focus to the next field once a single character has been entered
    override fun afterTextChanged(s: Editable?) {
        // Fires only at exactly one character. Pasting several characters or clearing the field
        // keeps the current focus.
        if (s?.length == 1) {
            afterEditText?.requestFocus()
        }
    }

}
