/*
 * Stand-in for br.com.sapereaude:MaskedEditText, which no registry here serves: an EditText that
 * lays typed digits into a mask ('#' is a digit place, every other character is shown as is). Only
 * the `mask` property is provided, set from code by LoginFragment and
 * SettingsChangePhoneStepOneFragment; a layout's app:mask is not read, as stubs hold no resources.
 */
package br.com.sapereaude.maskedEditText

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MaskedEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** An empty mask leaves the text as typed. Setting a mask reformats the current text. */
    var mask: String = ""
        set(value) {
            field = value
            val current = text ?: return
            reformat(current, current.length)
        }

    private var formatting = false

    // Set when a single mask literal is deleted, so the digit before it goes as well; otherwise
    // reformatting would put the literal straight back and backspace could not pass it.
    private var deletedLiteralAt = -1

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                deletedLiteralAt = -1
                if (!formatting && mask.isNotEmpty() && count == 1 && after == 0 && !s[start].isDigit()) {
                    deletedLiteralAt = start
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (formatting || mask.isEmpty()) return
                var cursor = Selection.getSelectionEnd(s).takeIf { it >= 0 } ?: s.length
                if (deletedLiteralAt >= 0) {
                    val digitBefore = (deletedLiteralAt - 1 downTo 0).firstOrNull { s[it].isDigit() }
                    deletedLiteralAt = -1
                    if (digitBefore != null) {
                        formatting = true
                        try {
                            s.delete(digitBefore, digitBefore + 1)
                        } finally {
                            formatting = false
                        }
                        cursor = digitBefore
                    }
                }
                reformat(s, cursor)
            }
        })
    }

    // Rewrites the text from its digits and keeps the cursor after the same number of digits.
    private fun reformat(s: Editable, cursor: Int) {
        if (mask.isEmpty()) return
        val digitsBeforeCursor = digitsOf(s.subSequence(0, cursor.coerceIn(0, s.length))).length
        val formatted = applyMask(digitsOf(s))
        if (formatted != s.toString()) {
            formatting = true
            try {
                s.replace(0, s.length, formatted)
            } finally {
                formatting = false
            }
        }
        Selection.setSelection(s, cursorAfterDigits(formatted, digitsBeforeCursor))
    }

    // The digits typed into the mask's '#' places. Characters matching the mask's literals at
    // their places (a digit literal such as the 7 of "+7 ###" included) are not counted.
    private fun digitsOf(text: CharSequence): String {
        val digits = StringBuilder()
        var m = 0
        for (c in text) {
            if (m < mask.length && mask[m] != DIGIT && c == mask[m]) {
                m++
                continue
            }
            if (!c.isDigit()) continue
            while (m < mask.length && mask[m] != DIGIT) m++
            if (m >= mask.length) break
            digits.append(c)
            m++
        }
        return digits.toString()
    }

    // Literals are written only up to the last digit, so deleting the last digit is not undone
    // by a trailing separator.
    private fun applyMask(digits: String): String {
        val out = StringBuilder()
        var d = 0
        for (m in mask) {
            if (d >= digits.length) break
            if (m == DIGIT) out.append(digits[d++]) else out.append(m)
        }
        return out.toString()
    }

    private fun cursorAfterDigits(formatted: String, digitCount: Int): Int {
        if (digitCount == 0) return mask.indexOf(DIGIT).coerceIn(0, formatted.length)
        var seen = 0
        for (i in formatted.indices) {
            if (i < mask.length && mask[i] == DIGIT) {
                seen++
                if (seen == digitCount) return i + 1
            }
        }
        return formatted.length
    }

    private companion object {
        const val DIGIT = '#'
    }
}
