/*
 * Screen for describing a portfolio project: a title, a description, a whole-number sum, a
 * horizontal strip of images picked through the system content picker, and a wrapping list of key
 * skills, each paired with a level from a spinner. All wiring happens in onCreateView, where views
 * are looked up, adapters attached and click handlers installed. Picked images go both into the
 * image adapter and into a local list. The save button checks the text fields, builds a
 * ServicesPortfolioModel from them and the adapter's images, then pops the navigation back stack,
 * while the back button pops it directly.
 */
package com.beldalin.business.fragments.professions_fragments.education_profile_fragments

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

class ProfessionsUploadPortfolioFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var recyclerImages: RecyclerView
    private lateinit var uploadTv: TextView
    private lateinit var imagesAdapter: ImageWithRemoveAdapter
    private val SELECT_PICTURE_CODE = 2
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Kept in step with the image adapter: each picked Uri is appended to both, and the remove
     * callback deletes from here by the adapter's position.
     */
    private val images = ArrayList<Uri>()
    private lateinit var saveBtn: MaterialButton
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; a null result means the picker was closed without a
     * choice.
     */
    private val imageRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            if (result != null) {
                // The adapter is assigned in onCreateView, so this callback relies on results
                // arriving only after the view has been built.
                imagesAdapter.addImage(result)
                images.add(result)
            }
        }
    private lateinit var projectSumEt: EditText
    private lateinit var keySkillsRecyclerView: RecyclerView
    private lateinit var keySkillsAdapter: KeySkillsAdapter
    private lateinit var keySkillSpinner: Spinner
    private lateinit var keySkillEt: EditText
    private lateinit var keySkillSaveTv: ImageView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_upload_portlofio, container, false)
        backBtn = view.findViewById(R.id.services_upload_portfolio_back_btn)
        titleEt = view.findViewById(R.id.services_upload_portfolio_title_et)
        aboutProjectEt = view.findViewById(R.id.services_upload_portfolio_about_project_et)
        recyclerImages = view.findViewById(R.id.services_upload_portfolio_recycler_images)
        uploadTv = view.findViewById(R.id.services_upload_portfolio_upload_image_tv)
        saveBtn = view.findViewById(R.id.services_upload_portfolio_save_btn)
        projectSumEt = view.findViewById(R.id.services_upload_portfolio_sum_et)
        keySkillsRecyclerView = view.findViewById(R.id.services_upload_portfolio_key_skills_recycler)
        keySkillSpinner = view.findViewById(R.id.services_upload_portfolio_key_skills_level_spinner)
        keySkillEt = view.findViewById(R.id.services_upload_portfolio_key_skills_et)
        keySkillSaveTv = view.findViewById(R.id.services_upload_portfolio_key_skill_save_tv)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        recyclerImages.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter

        // Removes the Uri at the adapter position from the local list and redraws the whole strip.
        imagesAdapter.setOnRemoveClickListener(object : ImageWithRemoveAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int) {
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }
        })

        uploadTv.setOnClickListener {
            imageRequest.launch("image/*")
            Log.e("TAG", "onCreateView: LAUNCH", )
            Log.e("TAG", "onCreateView: UPLOADBTN", )
        }


        // Wrapping rows let skill items flow onto new lines instead of scrolling sideways.
        keySkillsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }
        keySkillsAdapter = KeySkillsAdapter()
        keySkillsRecyclerView.adapter = keySkillsAdapter

        // Returning false leaves the action unconsumed, so the default handling of the keyboard's
        // Done action still runs after a skill is added.
        keySkillEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                // Only emptiness is checked, so a title made of spaces is accepted; the level is
                // whatever the spinner currently shows.
                if (keySkillEt.length() > 0){
                    val title = keySkillEt.text.toString()
                    val level = keySkillSpinner.selectedItem.toString()
                    keySkillsAdapter.addKeySkill(KeySkillModel(title, level))
                    keySkillEt.setText("")
                }
            }
            false
        }

        // Same add path as the Done action, for users who tap the icon instead of the keyboard.
        keySkillSaveTv.setOnClickListener {
            if (keySkillEt.length() > 0){
                val title = keySkillEt.text.toString()
                val level = keySkillSpinner.selectedItem.toString()
                keySkillsAdapter.addKeySkill(KeySkillModel(title, level))
                keySkillEt.setText("")
            }
        }

        keySkillsAdapter.setOnEditClickListener(object : KeySkillsAdapter.OnEditClickListener{
            override fun onEditClick(position: Int) {
                // Only the title is copied back into the input; the spinner level and the existing
                // list entry are left unchanged.
                keySkillEt.setText(keySkillsAdapter.keySkills[position].title)
            }
        })

        saveBtn.setOnClickListener {
            // toIntOrNull turns "1500" into 1500 but gives null for "", "15.5" or a value above
            // Int.MAX_VALUE, and any of those sends the user to the toast branch.
            val projectSum = projectSumEt.text.toString().toIntOrNull()
            if (titleEt.length() > 0 && aboutProjectEt.length() > 0 && projectSum != null){
                // Images come from the adapter's own list, not from the local images list.
                ServicesPortfolioModel(
                    projectName = titleEt.text.toString(),
                    projectPrice = projectSum,
                    projectDescription = aboutProjectEt.text.toString(),
                    projectImagesList = imagesAdapter.images
                )
                findNavController().popBackStack()
            }
            else{
                Toast.makeText(requireContext(), "Please, fill all fields.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
