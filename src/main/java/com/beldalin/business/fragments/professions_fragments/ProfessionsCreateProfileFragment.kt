/*
 * Lets the user build a profile from a name, an about text, a required profile image and an
 * optional background image. It then hands the profile to ProfessionsCreateProfilePresenter and
 * navigates back when the presenter reports success. The profile image is picked through
 * startActivityForResult and copied into the app cache, so the presenter receives both its Uri and
 * a file path. The background image comes from an Activity Result launcher and is only displayed.
 * Text watchers and the image callback re-run checkFields and enable the post button once
 * everything is filled, and picked Uris kept in fields let restoreFields redisplay them when the
 * view is recreated.
 */
package com.beldalin.business.fragments.professions_fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.presenters.professions.ProfessionsCreateProfilePresenter
import com.beldalin.business.views.professions.ProfessionsCreateProfileView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ProfessionsCreateProfileFragment : Fragment(), ProfessionsCreateProfileView {

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton
    private lateinit var presenter: ProfessionsCreateProfilePresenter
    private lateinit var permissionHelper: PermissionHelper

    /**
     * Request code that ties the chooser launched from imageIv to the matching branch in
     * onActivityResult; results with any other code are ignored there.
     */
    private val SELECT_PICTURE_CODE = 102

    /**
     * Profile image Uri; it stays null until a pick succeeds and is reset to null if copying
     * fails, which keeps checkFields false.
     */
    private var imageUri: Uri? = null
    private var backgroundUri: Uri? = null
    /**
     * Absolute path of the cached copy of the profile image, empty until a copy succeeds; it is
     * sent to the presenter together with imageUri.
     */
    private var path = ""


    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment reaches STARTED. GetContent returns null when the picker is cancelled,
     * so the let block skips that case and the pin label stays visible.
     */
    private val backgroundImageRequest: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        it?.let {
            backgroundUri = it
            Glide.with(this).asBitmap().load(it).into(backgroundImage)
            pinBackgroundTv.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)

        // The presenter is created before the listeners are attached, since the post button calls
        // it.
        presenter = ProfessionsCreateProfilePresenter(this)

        setupViews(view)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }
        // Posting requires checkFields to pass; the about text is trimmed before sending, and the
        // cached path and the Uri are passed together.
        postBtn.setOnClickListener {
            if (checkFields()) {
                if (imageUri != null) {
                    presenter.createProfile(
                        aboutMeEt.text.toString().trim(),
                        path,
                        imageUri!!,
                        requireContext()
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Please, select profile image...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The picked result comes back in onActivityResult under SELECT_PICTURE_CODE.
        imageIv.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }

        fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit; the button is switched on here only when the name, the about
            // text and the profile image are all present.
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

            override fun afterTextChanged(s: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs on each view creation so that images chosen before the view was destroyed are shown
        // again from the stored Uris.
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

    /**
     * A field counts as filled when it is not empty, so whitespace alone passes this check.
     */
    private fun checkFields(): Boolean {
        return fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() &&
                imageUri != null
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both conditions must hold; a cancelled chooser returns a non-OK result and leaves the
        // previous image and path unchanged.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            // The preview is shown before the copy starts, so it stays visible even if the copy
            // below fails.
            Picasso.get().load(data?.data).into(imageIv)
            imageUri = data?.data
            var outputStream: FileOutputStream? = null
            val inputStream: InputStream? =
                requireActivity().contentResolver.openInputStream(imageUri!!)


            // Copy the picked image into the cache dir so it can be uploaded by path
            val cacheDir = requireActivity().cacheDir
            // Only the last name component of the provider-reported file name is kept. The check
            // that follows throws IllegalStateException unless the resolved file sits directly in
            // cacheDir, and the catch below handles that exception.
            val file = File(cacheDir, File(FileHelper.getFileName(imageUri!!, requireContext())).name)
            try {
                check(file.canonicalFile.parentFile == cacheDir.canonicalFile) {
                    "Invalid file name: ${file.name}"
                }
                outputStream = FileOutputStream(file)

                // If openInputStream returned null, this throws and the catch clears the
                // selection.
                inputStream!!.let {
                    var length: Int
                    val buffer = ByteArray(4 * 1024)

                    // Copies in 4 KiB chunks until read returns -1; for example, a 10000-byte
                    // image is written as 4096, 4096 and 1808 bytes.
                    do {
                        length = inputStream.read(buffer)
                        if (length != -1) {
                            outputStream.write(buffer, 0, length)
                        }

                    } while (length != -1)
                }

                path = file.absolutePath
            } catch (e: Exception) {
                // Any failure, including a rejected name or an unreadable stream, clears both path
                // and imageUri, so posting stays blocked until a new pick succeeds.
                Log.e("TAG", "onActivityResult: $e")
                path = ""
                imageUri = null
            } finally {
                // Both streams are closed whether or not the copy succeeded.
                outputStream?.flush()
                outputStream?.close()
                inputStream?.close()
            }

            if (checkFields()) {
                postBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the presenter on success and returns to the previous screen.
     */
    override fun profileCreated() {
        findNavController().popBackStack()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    private fun restoreFields() {
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }
}
