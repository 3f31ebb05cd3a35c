/*
 * Shows an equipment form for the first-launch education flow: four spinners, each paired with a
 * text field that appears only for one specific spinner position. Views are looked up once in
 * onCreateView and stored in lateinit fields, so nothing may touch them before that method runs.
 * The Next button moves forward in the navigation graph to the tip screen, and the back arrow pops
 * the back stack. The selections and typed text are not read or passed along anywhere in this
 * code.
 */
package com.beldalin.business.fragments.home_fragments.education.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class EducationFirstEquipmentFragment : Fragment() {
    /**
     * Every view field is lateinit and assigned in onCreateView from the inflated layout; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    private lateinit var nextBtn: MaterialButton
    private lateinit var microphoneSpinner: Spinner
    private lateinit var microphoneEt: EditText
    private lateinit var cameraSpinner: Spinner
    private lateinit var cameraEt: EditText
    private lateinit var softwareSpinner: Spinner
    private lateinit var softwareEt: EditText
    private lateinit var operatingSystemSpinner: Spinner
    private lateinit var operatingSystemEt: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        val view: View = inflater.inflate(R.layout.fragment_education_first_equipments, container, false)

        backBtn = view.findViewById(R.id.education_first_equipment_back_btn)
        microphoneSpinner = view.findViewById(R.id.education_first_equipment_microphone_spinner)
        microphoneEt = view.findViewById(R.id.education_first_equipment_microphone_et)
        cameraSpinner = view.findViewById(R.id.education_first_equipment_camera_spinner)
        cameraEt = view.findViewById(R.id.education_first_equipment_camera_et)
        softwareSpinner = view.findViewById(R.id.education_first_equipment_software_spinner)
        softwareEt = view.findViewById(R.id.education_first_equipment_software_et)
        operatingSystemSpinner = view.findViewById(R.id.education_first_equipment_operation_system_spinner)
        operatingSystemEt = view.findViewById(R.id.education_first_equipment_operation_system_et)
        nextBtn = view.findViewById(R.id.education_first_equipment_next_btn)

        // Positions are zero-based, so 3 is the fourth entry of this spinner; only that entry
        // reveals the microphone text field, and any other choice hides it with GONE so it takes
        // no layout space.
        microphoneSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if( position == 3) microphoneEt.visibility = View.VISIBLE
                else microphoneEt.visibility = View.GONE
            }

            // The same empty handler is used for all four spinners, so when nothing is selected
            // each paired field keeps whatever visibility it last had.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        cameraSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The trigger position differs per spinner: 4 here, 6 for software and 5 for the
                // operating system, each an index into that spinner's own entry list.
                if( position == 4) cameraEt.visibility = View.VISIBLE
                else cameraEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        softwareSpinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 6) softwareEt.visibility = View.VISIBLE
                else softwareEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        operatingSystemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if( position == 5) operatingSystemEt.visibility = View.VISIBLE
                else operatingSystemEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Navigates by action id, so the action must be defined from this destination in the nav
        // graph or navigate throws IllegalArgumentException.
        nextBtn.setOnClickListener {
            findNavController()
                .navigate(R.id.action_educationFirstEquipmentFragment_to_educationFirstTipFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
