/*
 * Lets the user enter a task and an instruction and optionally pick an example image, then leaves
 * the screen once both texts are filled. onCreateView inflates the layout, binds the views into
 * lateinit fields and wires the click listeners, so those fields are set before any listener or
 * the image callback can run. Tapping the prompt text opens the system content picker, and the
 * registered callback shows the chosen image and keeps its Uri in imageUri. Saving and going back
 * both pop the navigation back stack; only saving checks the two texts first.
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

class GoodsAddHomeWorkFragment : Fragment() {

    private lateinit var saveBtn: MaterialButton
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText
    private lateinit var backBtn: ImageView
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private var imageUri: Uri? = null

    /**
     * Registering in a field initializer runs while the fragment is being constructed, which meets
     * the Activity Result API rule that registration happen before the fragment is created.
     */
    private val imageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // it is null when the picker is cancelled; the previous image and prompt are then kept.
            // The prompt text is hidden once an image is picked.
            if (it == null) return@registerForActivityResult
            exampleImage.setImageURI(it)
            exampleTv.visibility = View.GONE
            imageUri = it
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_goods_add_home_work, container, false)

        backBtn = view.findViewById(R.id.education_add_home_work_back_btn)
        taskEt = view.findViewById(R.id.education_add_home_work_task_et)
        instructionEt = view.findViewById(R.id.education_add_home_work_instruction_et)
        exampleTv = view.findViewById(R.id.education_add_home_work_example_tv)
        exampleImage = view.findViewById(R.id.education_add_home_work_example_image)
        saveBtn = view.findViewById(R.id.education_add_home_work_save_btn)

        exampleTv.setOnClickListener {
            // The MIME filter makes the picker offer only images.
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {

            // isNotEmpty only checks length, so a field holding a single space passes, while an
            // empty field shows the toast and keeps the user here.
            if (taskEt.text.isNotEmpty() && instructionEt.text.isNotEmpty()) {
                this.findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }


        }

        backBtn.setOnClickListener {
            // No check is made here, so typed text and a picked image are dropped.
            this.findNavController().popBackStack()
        }

        return view
    }

}
