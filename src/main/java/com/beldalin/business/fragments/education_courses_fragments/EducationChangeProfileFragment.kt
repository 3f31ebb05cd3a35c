/*
 * Lets the user edit a teacher profile with a name, an about-me text, a required avatar picked
 * through a system chooser and an optional background picked through the Activity Result API.
 * onCreateView works in a fixed order. It looks up the views, attaches the listeners, prefills the
 * about text from EducationNotProfileFragment.teacher, then re-applies any images chosen before.
 * Both text watchers and the avatar result call checkFields, and when it passes they tint and
 * enable the post button. The post button navigates to educationNotProfileFragment only when
 * checkFields passes; otherwise it shows a toast.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.helpers.PermissionHelper
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class EducationChangeProfileFragment : Fragment() {

    /**
     * Request code that links the avatar chooser opened from imageIv to its branch in
     * onActivityResult; results with any other code are ignored there.
     */
    private val SELECT_PICTURE_CODE = 102

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton

    /**
     * Avatar URI, set only in onActivityResult; checkFields treats null as a missing required
     * field. It lives on the fragment instance rather than the view, so it outlives a rebuild of
     * the view.
     */
    private var imageUri: Uri? = null
    /**
     * Background URI, set only by backgroundImageRequest; it is optional and checkFields ignores
     * it.
     */
    private var backgroundUri: Uri? = null

    private lateinit var permissionHelper: PermissionHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)

        // Must run before any listener below, because they all use the lateinit views this
        // assigns.
        setupViews(view)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }

        postBtn.setOnClickListener {
            // Example: with the name and about text filled but no avatar chosen this is false, so
            // the toast shows and no navigation happens.
            if(checkFields()) {
                findNavController().navigate(R.id.educationNotProfileFragment)
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        imageIv.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // Uses the older startActivityForResult path, so the picked image arrives in
            // onActivityResult under SELECT_PICTURE_CODE instead of through a registered launcher.
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    "Select Picture"
                ), SELECT_PICTURE_CODE
            )
        }

        fullNameEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The watcher only enables and tints the button; clearing a field does not disable
                // it again here.
                if(checkFields()) {
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })

        aboutMeEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if(checkFields()) {
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })

        // Runs after the watchers are attached, so setting the about text fires afterTextChanged
        // once; the button is then enabled and given the blue_800 colour whatever checkFields
        // returns.
        setupFields()

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Called last so that images chosen before a view rebuild show on the new views.
        restoreFields()

        return view
    }

    private fun setupViews(root: View) {
        backBtn = root.findViewById(R.id.create_resume_back_btn)
        imageIv = root.findViewById(R.id.create_resume_image)
        pinBackgroundTv = root.findViewById(R.id.education_create_profile_pin_background_tv)
        backgroundImage = root.findViewById(R.id.education_create_profile_background_image)
        fullNameEt = root.findViewById(R.id.create_resume_full_name_et)
        aboutMeEt = root.findViewById(R.id.create_resume_about_me_et)
        postBtn = root.findViewById(R.id.create_resume_post_btn)
    }

    // Check required fields on empty
    private fun checkFields(): Boolean {
        // Only emptiness is checked, so text made only of spaces counts as filled.
        return fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() && imageUri != null
    }

    // Restore if fragment was recreated
    private fun restoreFields() {
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }

    // Fill fields from the existing teacher profile
    private fun setupFields() {
        // A null teacher or null aboutMe leaves the field empty.
        aboutMeEt.setText(EducationNotProfileFragment.teacher?.aboutMe)

        postBtn.isEnabled = true
        postBtn.setBackgroundColor(resources.getColor(R.color.blue_800))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick gives a result code other than RESULT_OK, so imageUri and the image
        // stay unchanged.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == RESULT_OK) {
            Picasso.get().load(data?.data).into(imageIv)
            // Assigned before checkFields runs, which needs it non-null to pass.
            imageUri = data?.data

            if(checkFields()) {
                postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment starts.
     */
    private val backgroundImageRequest = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            backgroundUri = it
            Glide
                .with(this)
                .asBitmap()
                .load(it)
                .into(backgroundImage)

            // Hides the pin label once a background is chosen; nothing in this class shows it
            // again.
            pinBackgroundTv.visibility = View.GONE
        }
    }

}
