/*
 * Shows a first-launch equipment form with four spinner and text-field pairs, plus forward and
 * back navigation. Each text field appears only while its spinner has one particular position
 * selected. All wiring happens in onCreateView: views are looked up first, then each spinner gets
 * its own listener, then the buttons get navigation handlers. The listeners use the lateinit
 * fields, so the lookups must come before any listener can fire. No spinner choice or typed text
 * is read here, so the next button navigates whatever has been entered.
 */
package com.beldalin.business.fragments.goods_fragments.first_launch_fragments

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

class GoodsFirstEquipmentFragment : Fragment() {
    private lateinit var backBtn : ImageView
    /**
     * Each spinner is paired with the text field after it, and only that spinner's listener sets
     * the field's visibility.
     */
    private lateinit var microphoneSpinner : Spinner
    private lateinit var microphoneEt : EditText
    private lateinit var cameraSpinner : Spinner
    private lateinit var cameraEt : EditText
    private lateinit var softwareSpinner : Spinner
    private lateinit var softwareEt : EditText
    private lateinit var operatingSystemSpinner : Spinner
    private lateinit var operatingSystemEt : EditText
    private lateinit var nextBtn : MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view : View = inflater.inflate(R.layout.fragment_goods_first_equipments, container, false)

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

        // Spinner also reports its initial selection after layout, so the field's visibility is
        // set from the starting position and not only after the user picks an item. Here index 3
        // shows the field and any other index hides it.
        microphoneSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                if (position == 3)
                    microphoneEt.visibility = View.VISIBLE
                else
                    microphoneEt.visibility = View.GONE
            }

            // Left empty, so when nothing is selected the field keeps the visibility it last had.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        cameraSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                // The index that shows the field differs per spinner: 4 here, 3 for the
                // microphone, 6 for software and 5 for the operating system. Changing a spinner's
                // item list means checking its index too.
                if (position == 4)
                    cameraEt.visibility = View.VISIBLE
                else
                    cameraEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        softwareSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                if (position == 6)
                    softwareEt.visibility = View.VISIBLE
                else
                    softwareEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        operatingSystemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                if (position == 5)
                    operatingSystemEt.visibility = View.VISIBLE
                else
                    operatingSystemEt.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Moves forward through a navigation graph action. The action id must be reachable from
        // this destination or navigate throws.
        nextBtn.setOnClickListener {
            findNavController().navigate(R.id.action_goodsFirstEquipmentFragment_to_goodsFirstTipFragment)
        }

        // Returns to the destination below this one on the back stack.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
