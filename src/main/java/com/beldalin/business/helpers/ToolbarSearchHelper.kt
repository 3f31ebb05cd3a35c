/*
 * Opens a full-width search dialog on demand: each showAlertSearch call inflates a fresh layout,
 * shows it, opens the keyboard and wires the field, reset icon and back button to that one dialog.
 */
package com.beldalin.business.helpers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.beldalin.business.R

class ToolbarSearchHelper(
    private val context: Context
) {
    fun showAlertSearch() {
        val view = LayoutInflater.from(context).inflate(R.layout.alert_search_layout, null)

        val backBtn: ImageView = view.findViewById(R.id.alert_search_layout_back_btn)
        val searchEt: EditText = view.findViewById(R.id.alert_search_layout_search_et)
        val resetIv: ImageView = view.findViewById(R.id.alert_search_layout_reset_iv)

        val dialog = AlertDialog.Builder(context, R.style.FullWidth_Dialog)
            .setView(view)
            .show()

        // Focus together with the always-visible soft input mode makes the keyboard appear as soon
        // as the dialog shows.
        searchEt.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Null or empty text hides the reset icon; any character shows it.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                } else {
                    resetIv.visibility = View.GONE
                }
            }

        })

        // Only the search key is consumed (true) and closes the dialog; other actions return false
        // and get default handling.
        searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                dialog.dismiss()
                true
            }else{
                false
            }
        }



        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            // Clearing the text also fires afterTextChanged, which hides the icon again.
            searchEt.setText("")
        }

        backBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
}
