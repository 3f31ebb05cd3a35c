/*
 * Shows a confirmation screen after settings are saved, reusing the registration-complete layout.
 * onCreateView looks up the views, stores them in lateinit fields and wires their clicks: the
 * confirm button navigates to the settings home destination, and the back arrow pops the back
 * stack.
 */
package com.beldalin.business.fragments.settings_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class SettingsCompleteFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_registration_complete, container, false)
        completeBtn = view.findViewById(R.id.reg_complete_complete_btn)
        completeTv = view.findViewById(R.id.complete_text)
        backBtn = view.findViewById(R.id.reg_complete_back_btn)

        // Replaces the layout's text so the shared registration layout reads as a settings-saved
        // message.
        completeTv.text = "Ваши изменений были успешно сохранены."
        completeBtn.setOnClickListener {
            findNavController().navigate(R.id.action_settingsCompleteFragment_to_settingsHomeFragment)
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
    /**
     * Assigned only in onCreateView, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var completeBtn : Button
    private lateinit var completeTv : TextView
    private lateinit var backBtn : ImageView

}
