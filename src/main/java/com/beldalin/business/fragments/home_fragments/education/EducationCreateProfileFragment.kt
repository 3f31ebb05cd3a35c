/*
 * Lets the user enter a name and an about-me text, pick a profile picture and optionally a
 * background picture, then submit through EducationCreateProfilePresenter. The profile image comes
 * back through startActivityForResult and onActivityResult, where its content is copied into the
 * app cache so that both the cached file's path and the Uri reach the presenter. The background
 * goes through a GetContent launcher and is only displayed. The text watchers and the image result
 * each rerun checkFields to tint and enable the post button, and the presenter answers through the
 * view callbacks, where profileCreated moves on to the welcome screen.
 */
package com.beldalin.business.fragments.home_fragments.education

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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.presenters.education.EducationCreateProfilePresenter
import com.beldalin.business.views.education.EducationCreateProfileView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class EducationCreateProfileFragment() : Fragment(), EducationCreateProfileView {

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton
    private lateinit var presenter: EducationCreateProfilePresenter
    private lateinit var permissionHelper: PermissionHelper


    /**
     * Request code that onActivityResult matches to recognise the chooser result for the profile
     * image.
     */
    private val SELECT_PICTURE_CODE = 102
    /**
     * Absolute path of the cached copy of the profile image; it stays empty until onActivityResult
     * has written a file.
     */
    private var path: String = ""
    /**
     * Set from the chooser result; while it is null, checkFields returns false and posting is
     * refused.
     */
    private var imageUri: Uri? = null
    private var backgroundUri: Uri? = null

    /**
     * Registered as a property initializer because ActivityResult launchers must be registered
     * before the fragment is started; a null uri, as when the picker is cancelled, leaves the
     * previous background and the pin label unchanged.
     */
    private val backgroundImageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                backgroundUri = uri
                Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .into(backgroundImage)
                // Hiding the label also removes the only click target that opens the background
                // picker again.
                pinBackgroundTv.visibility = View.GONE
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_education_create_profile, container, false)
        // The presenter is created before any listener is attached, since the post click calls it.
        presenter = EducationCreateProfilePresenter(this)
        setupViews(root)
        permissionHelper = PermissionHelper(requireContext(), requireActivity() as Activity)

        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }

        postBtn.setOnClickListener {
            // Validation runs again on click because the watchers only ever enable the button and
            // never disable it.
            if (checkFields()) {
                if (imageUri != null) {
                    val aboutMe = aboutMeEt.text.toString().trim()
                    presenter.createProfile(
                        aboutMe,
                        path,
                        imageUri!!,
                        requireContext()
                    )
                } else {
                    Toast.makeText(requireContext(), "Please, select profile image...", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        imageIv.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // The request-code API delivers this result to onActivityResult below rather than to a
            // registered launcher.
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }

        // Both watchers can only switch the button on. For example, typing the first letter of the
        // name while about-me and the image are already set makes checkFields true and turns the
        // button blue.
        fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        aboutMeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        // Reapplies the Uris kept on the fragment instance, for example when the view is rebuilt
        // after returning from the back stack.
        restoreFields()
        return root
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
     * True only when both fields hold at least one character, with whitespace counting because
     * nothing is trimmed here, and a profile image Uri is set.
     */
    private fun checkFields(): Boolean {
        return fullNameEt.text.isNotEmpty()
                && aboutMeEt.text.isNotEmpty()
                && imageUri != null
    }
    @SuppressLint("Range", "Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results fall through without changing any state.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            // Picasso shows the picture straight from the Uri, while the copy below runs on the
            // main thread.
            Picasso.get().load(data?.data).into(imageIv)

            imageUri = data?.data
            // Copy the picked image into the cache dir so it can be passed on as a file path
            val cr = requireActivity().contentResolver
            val inputStream: InputStream? = cr.openInputStream(imageUri!!)
            val fileCashDir = requireActivity().cacheDir
            // The cache file is named after the result of FileHelper.getFileName, cut to its last
            // path segment by File(...).name, so two picked images with the same name share one
            // cache file.
            val file =
                File(fileCashDir, File(FileHelper.getFileName(imageUri!!, requireContext())).name)
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(file)
                var read = 0
                val bufferSize = 1024 * 4
                val buffers = ByteArray(bufferSize)
                // Reads in 4096-byte chunks (1024 * 4); read holds each chunk's byte count, so
                // only filled bytes are written, and -1 ends the loop.
                while (inputStream!!.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                outputStream.flush()
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e")
                outputStream?.flush()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }

            path = file.absolutePath

            // Same enabling check as the watchers, so choosing the image last also activates the
            // button.
            if (checkFields()) {
                postBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    /**
     * Called by the presenter once the profile has been created.
     */
    override fun profileCreated() {
        findNavController().navigate(R.id.action_educationCreateProfileFragment_to_educationFirstWelcomeFragment)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The loading callbacks are empty, so no progress indicator is shown.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    private fun restoreFields() {
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }
}
