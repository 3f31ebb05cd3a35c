/*
 * Builds an equipment questionnaire screen with four spinners (microphone, camera, software,
 * operating system), each paired with a text field that is shown only while its spinner sits at
 * one specific index. All wiring happens in onCreateView. Views are looked up from the inflated
 * layout into lateinit fields, then each spinner gets a selection listener that toggles its field,
 * and two click handlers move forward or back through the navigation graph. The fields must be
 * assigned before the listeners are attached, because each listener reads its field directly.
 * Nothing the user picks or types is read here, and the forward action navigates with no
 * arguments.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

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

class ProfessionsFirstEquipmentFragment : Fragment() {
    /**
     * Every lateinit view below is set in onCreateView, and touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    private lateinit var microphoneSpinner: Spinner
    private lateinit var microphoneEt: EditText
    private lateinit var cameraSpinner: Spinner
    private lateinit var cameraEt: EditText
    private lateinit var softwareSpinner: Spinner
    private lateinit var softwareEt: EditText
    private lateinit var operatingSystemSpinner: Spinner
    private lateinit var operatingSystemEt: EditText
    private lateinit var nextBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the view and the FragmentManager adds
        // it to the container itself; passing true would attach it twice.
        val view = inflater.inflate(R.layout.fragment_education_first_equipments, container, false)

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

        // The last spinner entry ("Other") reveals a free-text field
        microphoneSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The index that reveals the field differs per spinner: 3 here, 4 for camera, 6
                // for software and 5 for operating system. Reordering or adding entries in a
                // spinner's list means updating its number. For example, picking index 2 here sets
                // the field to GONE, which also frees its layout space, unlike INVISIBLE.
                if (position == 3){
                    microphoneEt.visibility = View.VISIBLE
                } else{
                    microphoneEt.visibility = View.GONE
                }
            }

            // With no selection, the field keeps whatever visibility it last had.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        cameraSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 4){
                    cameraEt.visibility = View.VISIBLE
                } else{
                    cameraEt.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        softwareSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 6){
                    softwareEt.visibility = View.VISIBLE
                } else{
                    softwareEt.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        operatingSystemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 5){
                    operatingSystemEt.visibility = View.VISIBLE
                } else{
                    operatingSystemEt.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        nextBtn.setOnClickListener {
            // The action id must be defined from the current destination in the navigation graph,
            // or navigate throws IllegalArgumentException.
            findNavController().navigate(R.id.action_educationFirstEquipmentFragment_to_educationFirstTipFragment)
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

}
