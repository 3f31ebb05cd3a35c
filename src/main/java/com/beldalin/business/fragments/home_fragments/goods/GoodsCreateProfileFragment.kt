/*
 * Builds a goods profile from a picked profile image, an optional background image and two text
 * fields, then hands the trimmed about text, a cached copy of the profile image and its URI to
 * GoodsCreateProfilePresenter. The profile image comes back through onActivityResult, which copies
 * the picked content into the activity cache directory and stores that file's absolute path in
 * path. The background image comes through a registered GetContent launcher and is only displayed.
 * checkFields is the shared gate: both text watchers and the image result re-run it to tint and
 * enable the post button, and onPostClicked checks it again before calling the presenter, which
 * answers through profileCreated or showError.
 */
package com.beldalin.business.fragments.home_fragments.goods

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
import com.beldalin.business.presenters.goods.GoodsCreateProfilePresenter
import com.beldalin.business.views.goods.GoodsCreateProfileView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.text.trim

class GoodsCreateProfileFragment : Fragment(), GoodsCreateProfileView {

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: android.widget.EditText
    private lateinit var postBtn: MaterialButton

    private lateinit var pinBackgroundTv: TextView
    private lateinit var backgroundImage: ShapeableImageView

    /**
     * Set only by the GetContent callback and read only by restoreFields.
     */
    private var backgroundUri: Uri? = null
    /**
     * Set when a profile image is picked and reset to null if copying it fails, which makes
     * checkFields return false.
     */
    private var imageUri: Uri? = null
    /**
     * Request code that onActivityResult matches to tell the profile-image picker's result apart
     * from other results.
     */
    private val SELECT_PICTURE_CODE = 102

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var presenter: GoodsCreateProfilePresenter


    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. A null result means the picker was cancelled, and nothing
     * changes.
     */
    private val backgroundImageRequest  = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            backgroundUri = it
            Glide.with(this).asBitmap().load(it).into(backgroundImage)
            pinBackgroundTv.visibility = View.GONE
        }
    }



    /**
     * Absolute path of the cached profile-image copy; stays empty until a copy completes.
     */
    private var path = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_education_create_profile, container, false)

        // Created before the listeners below so that any click already has a presenter to call.
        presenter = GoodsCreateProfilePresenter(this)

        setupViews(root)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())





        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }


        postBtn.setOnClickListener {
           onPostClicked()
        }

        imageIv.setOnClickListener {
            onImageClicked()
        }


        fullNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, but the check also needs a profile image, so typing alone
            // enables the button only once an image has been picked.
            override fun afterTextChanged(s: Editable) {
                if(checkFields()) {
                    postBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.main_blue_color)))
                    postBtn.isEnabled = true
                }
            }
        })
        aboutMeEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same gate as for the name field, so the fields can be filled in either order.
            override fun afterTextChanged(s: Editable) {
                if(checkFields()) {
                    postBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.main_blue_color)))
                    postBtn.isEnabled = true
                }
            }
        })




        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // The URIs live on the fragment instance, so when the view is rebuilt while the fragment
        // survives, the picked images are shown again.
        restoreFields()



        return root
    }

    /**
     * Sends the trimmed about text, the cached path and the URI; otherwise a toast tells the user
     * what is missing.
     */
    private fun onPostClicked() {
        if (checkFields()) {
            if (imageUri != null) {
               presenter.createProfile(aboutMeEt.text.toString().trim(), path, imageUri!!, requireContext())
            } else Toast.makeText(requireContext(), "Please, select profile image...", Toast.LENGTH_SHORT).show()
        } else Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
    }

    /**
     * The chosen image comes back in onActivityResult under SELECT_PICTURE_CODE.
     */
    private fun onImageClicked() {
        val i = Intent()
        i.type = "image/*"
        i.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE_CODE)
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
     * True only when both fields hold at least one character and a profile image has been picked.
     */
    private fun checkFields(): Boolean {
        return fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() && imageUri != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_PICTURE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The preview is shown before the copy, so it stays visible even if the copy below
                // fails.
                Picasso.get().load(data?.data).into(imageIv)
                imageUri = data?.data
                val cacheDir = requireActivity().cacheDir
                // File(...).name keeps only the last part of the provider's file name, so a name
                // such as "a/b.jpg" becomes "b.jpg" inside cacheDir.
                var cacheFile = File(cacheDir, File(FileHelper.getFileName(imageUri!!, requireContext())).name)
                // Canonical resolution catches names like ".." that would land outside cacheDir;
                // in that case the method returns with path unchanged.
                if (cacheFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    Log.e("TAG", "onActivityResult: invalid file name")
                    return
                }
                val iStream = requireActivity().contentResolver.openInputStream(imageUri!!)
                var oStream: FileOutputStream? = null
                try {
                    oStream = FileOutputStream(cacheFile)
                    // Copies in 4 KiB chunks until read returns -1 at end of stream.
                    val buffer = ByteArray(4 * 1024)
                    var read: Int = 0
                    while (iStream!!.read(buffer).also { read = it } != -1) {
                        oStream.write(buffer, 0, read)
                    }
                } catch (exc: Exception) {
                    Log.e("TAG", "onActivityResult: $exc")
                    imageUri = null
                    return
                } finally {
                    oStream?.flush()
                    oStream?.close()
                    iStream?.close()
                }
                // path changes only after the whole copy has succeeded.
                path = cacheFile.absolutePath
                if (checkFields()) {
                    postBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.main_blue_color)))
                    postBtn.isEnabled = true
                }
            }
        }
    }

    override fun profileCreated() {
        // In the goods section, as in the education one, a new profile goes on to the first-launch tutorial.
        if (findNavController().graph.id == R.id.goods_graph) findNavController().navigate(R.id.goodsFirstWelcomeFragment)
        else findNavController().popBackStack()
    }

    /**
     * Shows the presenter's message with an "Error: " prefix.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Loading callbacks from the view interface; this screen shows no progress indicator.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Puts the URIs kept on the fragment back into the rebuilt image views.
     */
    private fun restoreFields(){
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }
}
