/*
 * Lets the user fill in a profile: an avatar picked through a system chooser, an optional
 * background picked through a registered content launcher, and two text fields. The post button is
 * turned on only once the name, the about text and the avatar are all present. Both text watchers
 * and the avatar result run the same `checkFields` test, and the post click checks it again before
 * navigating. `onCreateView` binds the views first, then wires the listeners, and finally shows
 * any images already picked.
 */
package com.beldalin.business.fragments.professions_fragments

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

class ProfessionsChangeProfileFragment : Fragment() {
    private var permissionHelper: PermissionHelper? = null
    /**
     * Background picture chosen by the user; only the launcher callback sets it, and `checkFields`
     * ignores it, so the background is optional.
     */
    private var backgroundUri: Uri? = null

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var pinBackgroundTv: TextView

    /**
     * Avatar picture, set in `onActivityResult`; `checkFields` needs it to be non-null, so without
     * an avatar the form never counts as complete.
     */
    private var imageUri: Uri? = null
    /**
     * Request code passed with the avatar chooser and matched in `onActivityResult`, so that
     * results from other requests are ignored.
     */
    private val SELECT_PICTURE_CODE = 102

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; a cancelled pick delivers null and changes nothing.
     */
    private val backgroundImageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                backgroundUri = uri
                Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .into(backgroundImage)
                // Once a background is shown, the prompt text is hidden so it no longer covers the
                // image.
                pinBackgroundTv.visibility = View.GONE
            }

        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)
        // Must run before anything else here, because the listeners and `restoreFields` use the
        // `lateinit` views, and reading them unset would throw.
        setupViews(view)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")

        }

        postBtn.setOnClickListener {
            // Checked again on click, so a tap only navigates when the name, the about text and
            // the avatar are all present.
            if (checkFields()) {
                findNavController().navigate(R.id.educationNotProfileFragment)
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        imageIv.setOnClickListener {
            val intent: Intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            // The picked image comes back in `onActivityResult` under `SELECT_PICTURE_CODE`.
            startActivityForResult(
                Intent.createChooser(
                    intent, "Select Picture"
                ), SELECT_PICTURE_CODE
            )
        }
        fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Re-runs the full check on each edit, so typing a name and an about text without an
            // avatar leaves the button unchanged.
            override fun afterTextChanged(s: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }


            }

        })
        aboutMeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same rule as the name field: the button is turned on only when all three inputs are
            // present.
            override fun afterTextChanged(s: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }


            }

        })

        setupFields()

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // If the view is rebuilt while this fragment instance still exists, the saved URIs are
        // shown again; on a first creation both are null.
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

    private fun setupFields() {

    }

    private fun checkFields(): Boolean {
        // `isNotEmpty` counts whitespace as content, so a name of "  " passes the check.
        return fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() && imageUri != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through untouched; if the result carries no
        // data, `imageUri` becomes null and the check stays false.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == RESULT_OK) {
            Picasso.get()
                .load(data?.data)
                .into(imageIv)
            imageUri = data?.data
            if (checkFields()) {
                postBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    private fun restoreFields() {

        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)

    }
}
