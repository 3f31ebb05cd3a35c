/*
 * Builds a form for adding a portfolio project: title, description, a whole-number sum, device
 * images and key skills, each skill tagged with a level from a spinner. onCreateView inflates the
 * layout, binds the views, then wires the adapters and listeners. A picked image URI goes from the
 * content-picker callback into both the images adapter and the local images list. A skill goes
 * from the text field and spinner into the key skills adapter, through either the keyboard Done
 * action or the save icon. Save checks the three text fields, builds a portfolio model and pops
 * the back stack; the back button pops without any check.
 */
package com.beldalin.business.fragments.goods_fragments.goods_profile_fragments

import android.annotation.SuppressLint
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

class GoodsUploadPortfolioFragment : Fragment() {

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
    private lateinit var keySkillsAdapter: KeySkillsAdapter
    private val images = ArrayList<Uri>()
    private lateinit var imagesAdapter: ImageWithRemoveAdapter
    private val SELECT_PICTURE_CODE = 2

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * activity result API requires; a null uri, as when the picker is cancelled, adds nothing.
     */
    private val imageRequest = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { imagesAdapter.addImage(it) }
        uri?.let { images.add(it) }
    }

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Silences the lint warning for the full notifyDataSetChanged refresh used in the remove
     * listener.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each findViewById below assigns a platform type to a non-null lateinit property, so an
        // ID missing from this layout throws here rather than later.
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

        // Horizontal orientation makes the picked images scroll sideways in a single row.
        recyclerImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter

        imagesAdapter.setOnRemoveClickListener(object : ImageWithRemoveAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int) {
                // The position comes from the adapter's click; after removal the whole list is
                // redrawn instead of a single item.
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }

        })

        uploadTv.setOnClickListener {
                imageRequest.launch("image/*")
                Log.e("TAG", "onCreateView: LAUNCH")
                Log.e("TAG", "onCreateView: UPLOADBTN")

        }

        // Wrap plus row direction places skill chips left to right and starts a new line when a
        // row fills.
        val keySkillsManager = FlexboxLayoutManager(requireContext())
        keySkillsManager.flexWrap = FlexWrap.WRAP
        keySkillsManager.flexDirection = FlexDirection.ROW
        keySkillsRecyclerView.layoutManager = keySkillsManager
        keySkillsAdapter = KeySkillsAdapter()
        keySkillsRecyclerView.adapter = keySkillsAdapter

        // Only IME_ACTION_DONE is handled; returning false leaves the event unconsumed, so the
        // default behaviour for the action still runs.
        keySkillEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (keySkillEt.text.isNotEmpty()) {
                    // The typed title is paired with the level currently shown in the spinner, and
                    // the field is cleared for the next entry; empty text adds nothing.
                    keySkillsAdapter.addKeySkill(KeySkillModel(keySkillEt.text.toString(), keySkillSpinner.selectedItem.toString()))
                    keySkillEt.setText("")
                }
            }
            return@setOnEditorActionListener false
        }

        // Same add-and-clear logic as the Done action, triggered by tapping the save icon.
        keySkillSaveTv.setOnClickListener {
            if (keySkillEt.text.isNotEmpty()) {
                keySkillsAdapter.addKeySkill(KeySkillModel(keySkillEt.text.toString(), keySkillSpinner.selectedItem.toString()))
                keySkillEt.setText("")
            }
        }

        keySkillsAdapter.setOnEditClickListener(object : KeySkillsAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                // Copies only the tapped skill's title back into the input; the spinner and the
                // existing adapter entry are left unchanged.
                keySkillEt.setText(keySkillsAdapter.keySkills[position].title)
            }

        })



        saveBtn.setOnClickListener {
            // toIntOrNull rejects empty, non-numeric or out-of-Int-range sums, so "12a" or
            // "3000000000" leads to the toast, and parseInt below receives only valid digits.
            if (titleEt.text.isNotEmpty() && aboutProjectEt.text.isNotEmpty() && projectSumEt.text.toString().toIntOrNull() != null) {
                // The image list passed in is the adapter's own images, not the fragment's images
                // list.
                ServicesPortfolioModel(
                    titleEt.text.toString(),
                    Integer.parseInt(projectSumEt.text.toString()),
                    aboutProjectEt.text.toString(),
                    projectImagesList = imagesAdapter.images
                )
                findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), "Please, fill all fields.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        backBtn.setOnClickListener {
            // Leaves the screen without a prompt, discarding anything entered.
            findNavController().popBackStack()
        }


        return view
    }
}
