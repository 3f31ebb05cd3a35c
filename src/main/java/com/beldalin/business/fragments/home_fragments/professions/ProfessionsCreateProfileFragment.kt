/*
 * Collects a profile picture, an optional background picture, a full name and an about-me text,
 * and hands the trimmed about text, the cached image path and the image URI to the presenter. The
 * profile picture comes back through the older request-code result callback, which copies it into
 * the cache directory and stores that path. The background picture comes through a registered
 * GetContent launcher and is only displayed. The text watchers and the image callback each re-run
 * the same field check and turn the post button blue and enabled once it passes. The presenter
 * reports back through profileCreated, which leaves the screen, or showError, which shows a toast.
 */
package com.beldalin.business.fragments.home_fragments.professions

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
import com.beldalin.business.presenters.professions.ProfessionsCreateProfilePresenter
import com.beldalin.business.views.professions.ProfessionsCreateProfileView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream

class ProfessionsCreateProfileFragment : Fragment(), ProfessionsCreateProfileView {
    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton
    private lateinit var presenter: ProfessionsCreateProfilePresenter
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Request code sent with the chooser intent; onActivityResult acts only on results carrying
     * this value.
     */
    private val SELECT_PICTURE_CODE = 102
    private var imageUri: Uri? = null
    private var backgroundUri: Uri? = null
    /**
     * Absolute path of the cached copy of the profile image; stays empty until a copy finishes and
     * is then passed to createProfile.
     */
    private var path = ""

    /**
     * Registered as a property initializer because the launcher must exist before the fragment
     * reaches STARTED; a null result means the picker was dismissed and the current background is
     * kept.
     */
    private val backgroundImageRequest = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        if (it != null) {
            backgroundUri = it
            Glide.with(this).asBitmap().load(it).into(backgroundImage)
            pinBackgroundTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)
        presenter = ProfessionsCreateProfilePresenter(this)
        setupViews(view)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }

        postBtn.setOnClickListener {
            // checkFields requires both text fields and a picked profile image, so a click posts
            // only when all three are present.
            if (checkFields()){
                if (imageUri != null){
                    presenter.createProfile(aboutMeEt.text.toString().trim(), path, imageUri!!, requireContext())
                }else{
                    Toast.makeText(requireContext(),
                        "Please, select profile image...", Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        imageIv.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        fullNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Re-checked after every edit; the name field's content feeds only this check and
                // is not passed to the presenter.
                if (checkFields()){
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })

        aboutMeEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()){
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Reapplies URIs still held in the fields when the view is rebuilt for the same fragment
        // instance, for example on return from the back stack; a null URI leaves the view empty.
        restoreFields()

        return view
    }

    private fun setupViews(view: View) {
        backBtn = view.findViewById(R.id.create_resume_back_btn)
        imageIv = view.findViewById(R.id.create_resume_image)
        pinBackgroundTv = view.findViewById(R.id.education_create_profile_pin_background_tv)
        backgroundImage = view.findViewById(R.id.education_create_profile_background_image)
        fullNameEt = view.findViewById(R.id.create_resume_full_name_et)
        aboutMeEt = view.findViewById(R.id.create_resume_about_me_et)
        postBtn = view.findViewById(R.id.create_resume_post_btn)
    }

    private fun checkFields(): Boolean{
        // isNotEmpty counts whitespace, so a field holding only spaces passes here even though the
        // about text is trimmed before sending.
        return fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() && imageUri != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or another request code falls through, so the previous image, URI and
        // path stay as they were.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK){
            Picasso.get().load(data?.data).into(imageIv)
            imageUri = data?.data

            // Copy the picked image into the cache directory so it can be uploaded by path
            val contentResolver = requireActivity().contentResolver
            val inputStream = contentResolver.openInputStream(imageUri!!)
            val selectedFile = cacheFileFor(FileHelper.getFileName(imageUri!!, requireContext()))
            var outputStream: FileOutputStream? = null
            // Copies in 4096-byte chunks until read returns -1 at end of stream; a 10,000-byte
            // image takes three reads of 4096, 4096 and 1808 bytes.
            val buf = ByteArray(4096)
            var len: Int

            try {
                outputStream = FileOutputStream(selectedFile)
                len = inputStream!!.read(buf)

                while (len != -1) {
                    outputStream.write(buf, 0, len)
                    len = inputStream.read(buf)
                }

            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e" )
                // Clearing the URI makes checkFields false, so a later click shows the toast
                // instead of posting with an incomplete copy.
                imageUri = null
                return
            } finally {
                outputStream?.flush()
                outputStream?.close()
                inputStream?.close()
            }
            // The path is set only once the copy completed.
            path = selectedFile.absolutePath

            if (checkFields()){
                postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    /**
     * Keeps only the last path segment of the display name, so "a/b/photo.jpg" becomes
     * cacheDir/photo.jpg. Falls back to a fresh temp file when that segment is empty, "." or "..",
     * or when its canonical parent is not the canonical cache directory. A reused name overwrites
     * the earlier cached copy.
     */
    private fun cacheFileFor(displayName: String?): File {
        val cacheDir = requireActivity().cacheDir
        val baseName = File(displayName).name
        val file = File(cacheDir, baseName)
        return if (baseName.isEmpty() || baseName == "." || baseName == ".." ||
            file.canonicalFile.parentFile != cacheDir.canonicalFile) {
            File.createTempFile("image", null, cacheDir)
        } else {
            file
        }
    }

    /**
     * Called by the presenter after a successful create; popping the back stack returns to the
     * previous screen.
     */
    override fun profileCreated() {
        findNavController().popBackStack()
    }

    /**
     * Shows the presenter's message with an "Error: " prefix; the form keeps its contents, so the
     * user can post again.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    private fun restoreFields(){
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }

}
