/*
 * Collects one portfolio project: title, description, a whole-number sum, picked images and a list
 * of key skills, each with a level chosen in a spinner. Pressing the upload text opens the system
 * content picker, and each picked image goes both to the image adapter and to a local list. Skills
 * are added either by the keyboard's Done action or by the save icon, and both paths read the text
 * field and the spinner's current item. The save button checks the fields, builds a
 * ServicesPortfolioModel from them and the adapter's images, then pops the back stack; the back
 * button pops without that check. All views and listeners are set up in onCreateView.
 */
package com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ImageWithRemoveAdapter
import com.beldalin.business.adapters.KeySkillsAdapter
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel

class EducationUploadPortfolioFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var recyclerImages: RecyclerView
    private lateinit var uploadTv: TextView
    private lateinit var saveBtn: MaterialButton
    private lateinit var projectSumEt: EditText
    private lateinit var keySkillsRecyclerView: RecyclerView
    private lateinit var keySkillSpinner: Spinner
    private lateinit var keySkillEt: EditText
    private lateinit var keySkillSaveTv: ImageView
    /**
     * Picked image URIs in the order they were chosen; the remove callback's position is used as
     * an index into this list.
     */
    private val images = ArrayList<Uri>()
    private lateinit var keySkillsAdapter: KeySkillsAdapter

    private val SELECT_PICTURE_CODE = 2

    private lateinit var imagesAdapter: ImageWithRemoveAdapter

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Registered while the fragment is constructed, since activity result launchers must be
     * registered before the fragment is started. The uri is null when the picker is closed without
     * a choice, and then nothing is added.
     */
    private val imageRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // The adapter gets the image first so the thumbnail shows, then the local list
                // records the same uri.
                imagesAdapter.addImage(uri)
                images.add(uri)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_upload_portlofio, container, false)

        backBtn = view.findViewById(R.id.services_upload_portfolio_back_btn)
        titleEt = view.findViewById(R.id.services_upload_portfolio_title_et)
        aboutProjectEt = view.findViewById(R.id.services_upload_portfolio_about_project_et)
        recyclerImages = view.findViewById(R.id.services_upload_portfolio_recycler_images)
        uploadTv = view.findViewById(R.id.services_upload_portfolio_upload_image_tv)
        projectSumEt = view.findViewById(R.id.services_upload_portfolio_sum_et)
        keySkillsRecyclerView = view.findViewById(R.id.services_upload_portfolio_key_skills_recycler)
        keySkillSpinner = view.findViewById(R.id.services_upload_portfolio_key_skills_level_spinner)
        keySkillEt = view.findViewById(R.id.services_upload_portfolio_key_skills_et)
        keySkillSaveTv = view.findViewById(R.id.services_upload_portfolio_key_skill_save_tv)

        saveBtn = view.findViewById(R.id.services_upload_portfolio_save_btn)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        recyclerImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter

        // Removes the entry at the given position from images and redraws the whole list.
        imagesAdapter.setOnRemoveClickListener(object: ImageWithRemoveAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int) {
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }
        })

        uploadTv.setOnClickListener {
            imageRequest.launch("image/*")
            Log.e("TAG", "onCreateView: LAUNCH")
            Log.e("TAG", "onCreateView: UPLOADBTN")
        }

        // Skills are laid out in rows that wrap onto a new line when the width runs out.
        keySkillsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }
        keySkillsAdapter = KeySkillsAdapter()
        keySkillsRecyclerView.adapter = keySkillsAdapter


        // Returning false in every branch leaves the Done action unconsumed, so the keyboard's
        // default handling still runs after a skill is added.
        keySkillEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // An empty field adds nothing; a title such as "Kotlin" with spinner item
                    // "Middle" becomes one KeySkillModel, and the field is cleared for the next
                    // skill.
                    if (keySkillEt.text.isNotEmpty()) {
                        val skillTitle = keySkillEt.text.toString()
                        val skillLevel = keySkillSpinner.selectedItem.toString()

                        keySkillsAdapter.addKeySkill(KeySkillModel(skillTitle, skillLevel))
                        keySkillEt.setText("")
                    }
                    false
                }
                else -> false
            }
        }

        // Same add-and-clear steps as the Done action, for users who tap the icon instead.
        keySkillSaveTv.setOnClickListener {
            if (keySkillEt.text.isNotEmpty()) {
                val skillTitle = keySkillEt.text.toString()
                val skillLevel = keySkillSpinner.selectedItem.toString()

                keySkillsAdapter.addKeySkill(KeySkillModel(skillTitle, skillLevel))
                keySkillEt.setText("")
            }
        }

        keySkillsAdapter.setOnEditClickListener(object: KeySkillsAdapter.OnEditClickListener{
            override fun onEditClick(position: Int) {
                // Copies only the tapped skill's title back into the input field; the spinner is
                // left as it is.
                keySkillEt.setText(keySkillsAdapter.keySkills[position].title)
            }

        })

        saveBtn.setOnClickListener {
            // toIntOrNull guards the later toInt call: "1500" passes, while "", "12a" or
            // "99999999999" (beyond Int range) give null and show the toast instead.
            if (titleEt.text.isNotEmpty() && aboutProjectEt.text.isNotEmpty() && projectSumEt.text.toString().toIntOrNull() != null){
                // The images come from the adapter's own list, not from the local images list.
                ServicesPortfolioModel(
                    titleEt.text.toString(),
                    projectSumEt.text.toString().toInt(),
                    aboutProjectEt.text.toString(),
                    projectImagesList = imagesAdapter.images
                )
                // Leaving the screen after a successful check returns the user to the previous
                // destination.
                findNavController().popBackStack()

            }else{
                Toast.makeText(requireContext(), "Please, fill all fields.", Toast.LENGTH_SHORT).show()
            }

        }

        // Goes back without the field check that the save button applies.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

}
