/*
 * Shows a form for a task, an instruction and an optional example image, using the
 * fragment_goods_add_home_work layout and its view ids. onCreateView binds the views and wires the
 * listeners before any click or picker result can reach them. Tapping the prompt launches the
 * image picker, and the result callback swaps the prompt for the picked image. Saving pops the
 * back stack only when both texts are non-empty, and back pops without checking.
 */
package com.beldalin.business.fragments.goods_fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsAddThesisFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private var imageUri: Uri? = null
    private lateinit var saveBtn: MaterialButton
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText

    private val imageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // A cancelled picker returns null, which leaves any earlier image and the prompt as
            // they were.
            if (it == null) return@registerForActivityResult
            exampleImage.setImageURI(it)
            // Hiding the prompt also hides the only view this class wires to the picker, so after
            // one pick another can't be started until the view is rebuilt.
            exampleTv.visibility = View.GONE
            // imageUri is the only place this class keeps the chosen image.
            imageUri = it
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        val view = inflater.inflate(R.layout.fragment_goods_add_home_work, container, false)

        backBtn = view.findViewById(R.id.education_add_home_work_back_btn)
        taskEt = view.findViewById(R.id.education_add_home_work_task_et)
        instructionEt = view.findViewById(R.id.education_add_home_work_instruction_et)
        exampleTv = view.findViewById(R.id.education_add_home_work_example_tv)
        exampleImage = view.findViewById(R.id.education_add_home_work_example_image)
        saveBtn = view.findViewById(R.id.education_add_home_work_save_btn)

        exampleTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {

            // Both fields need at least one character. Whitespace counts, and an empty field shows
            // a short toast instead of leaving.
            if (taskEt.text.isNotEmpty() && instructionEt.text.isNotEmpty()) {
                this.findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }


        }

        backBtn.setOnClickListener {
            this.findNavController().popBackStack()
        }

        return view
    }

}
