/*
 * Screen for building a profile from a picked profile image, an optional background image, a name
 * and an about text. The profile image comes through a chooser whose result arrives in
 * onActivityResult; there it is copied into the cache directory, and its URI and the copy's path
 * are kept. The background image uses a registered GetContent launcher and is only displayed. Text
 * watchers and the picker result enable the post button once checkFields passes. The presenter
 * answers through profileCreated, which pops the back stack, or through showError, which shows a
 * toast.
 */
package com.beldalin.business.fragments.home_fragments.projects

import android.app.Activity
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
import android.content.Intent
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
import com.beldalin.business.presenters.services.ServicesCreateProfilePresenter
import com.beldalin.business.views.services.ServicesCreateProfileView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream

class ServicesCreateProfileFragment : Fragment(), ServicesCreateProfileView {

    /**
     * onActivityResult compares against this code to tell the chooser's result apart from other
     * results.
     */
    private val SELECT_PICTURE_CODE = 102
    private lateinit var presenter: ServicesCreateProfilePresenter
    private lateinit var imageIv: CircleImageView
    private lateinit var backBtn: ImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var postBtn: MaterialButton
    private lateinit var permissionHelper: PermissionHelper

    /**
     * imageUri and path are set together when the copy succeeds and cleared together when it
     * fails, so the pair stays consistent.
     */
    private var imageUri: Uri? = null
    private var path: String = ""
    /**
     * Set only by the background launcher and used only for display and restoreFields;
     * createProfile is not given it.
     */
    private var backgroundUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)
        presenter = ServicesCreateProfilePresenter(this)
        setupViews(view)
        // Kept as a field but not used elsewhere in this class.
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }

        // The click checks the fields again, then passes the trimmed about text, the cached file
        // path and the picked URI to the presenter.
        postBtn.setOnClickListener {
            if (checkFields()){
                if (imageUri != null){
                    presenter.createProfile(aboutMeEt.text.toString().trim(), path, imageUri!!, requireContext())
                }else{
                    Toast.makeText(requireContext(), "Please, select profile image...", Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        imageIv.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = (Intent.ACTION_GET_CONTENT)

            // The picked image comes back to onActivityResult under SELECT_PICTURE_CODE.
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }

        fullNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The watcher only enables the button once every check passes; nothing here turns it
            // off again.
            override fun afterTextChanged(s: Editable?) {
                if (checkFields()){
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        })

        aboutMeEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (checkFields()){
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Applies any URIs still held on this instance to the freshly inflated views, so earlier
        // picks show again when the view is rebuilt.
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
     * Lengths are checked before trimming, so a field holding only a space counts as filled.
     */
    private fun checkFields():Boolean{
        return fullNameEt.text.isNotEmpty() &&
               aboutMeEt.text.isNotEmpty() &&
               imageUri != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_PICTURE_CODE){
            if (resultCode == Activity.RESULT_OK){
                // The image is shown straight from the URI before the copy, so it stays on screen
                // even if the copy below fails.
                Picasso.get().load(data?.data).into(imageIv)
                imageUri = data?.data
                val inpuitStream = requireActivity().contentResolver.openInputStream(imageUri!!)
                // Taking .name of the helper's file name keeps only its last segment, so the copy
                // always lands directly in cacheDir, and a second pick with the same name
                // overwrites the first.
                val file = File(requireActivity().cacheDir, File(FileHelper.getFileName(imageUri!!, requireContext())).name)
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(file)
                    // For example, a 10,000-byte image is read as 4096, 4096 and 1808 bytes, then
                    // read returns -1 and the loop ends.
                    val buf = ByteArray(4096)
                    // If openInputStream gives null, the !! throws here, and the catch below
                    // resets the state.
                    var len: Int = inpuitStream?.read(buf)!!
                    while (len != -1) {
                        out.write(buf, 0, len)
                        len = inpuitStream.read(buf)
                    }
                    out.flush()
                    path = file.absolutePath
                } catch (e: java.lang.Exception) {
                    Log.e("TAG", "onActivityResult: $e", )
                    // Обработка при ошибке
                    imageUri = null
                    path = ""
                } finally {
                    // The output stream is closed in its own try, so a failure there still lets
                    // the input stream close.
                    try {
                        out?.close()
                    } catch (e: java.lang.Exception) {
                        Log.e("TAG", "onActivityResult: $e", )
                    }
                    inpuitStream?.close()
                }

                // Same enabling step as the text watchers, needed because picking an image can be
                // the last missing field.
                if (checkFields()){
                    postBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        }
    }

    /**
     * No loading indicator is shown; this callback and endLoading do nothing.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * Success leaves the screen by popping the back stack.
     */
    override fun profileCreated() {
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    private fun restoreFields(){
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A cancelled pick returns null, and the let skips it. A
     * picked image is loaded with Glide, and the pin label is hidden.
     */
    private val backgroundImageRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()){
        it?.let{
            backgroundUri = it
            Glide.with(this).asBitmap().load(it).into(backgroundImage)
            pinBackgroundTv.visibility = View.GONE
        }
    }

}
