/*
 * Lets the user build a vacancies profile by picking a profile image, a background image and a
 * video, filling in full name and about-me text, and posting it through
 * VacanciesCreateProfilePresenter. The fragment is the presenter's view and gets profileCreated
 * and showError callbacks from it. The profile image comes through startActivityForResult and is
 * copied into the cache directory so its absolute path can be handed to the presenter. The
 * background and video use Activity Result launchers that are registered when the fragment is
 * constructed. The post button is turned on once checkFields passes, which is checked after every
 * text edit and after a successful image copy.
 */
package com.beldalin.business.fragments.home_fragments.vacancies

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
import com.beldalin.business.presenters.vacancies.VacanciesCreateProfilePresenter
import com.beldalin.business.views.vacancies.VacanciesCreateProfileView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream

class VacanciesCreateProfileFragment : Fragment(), VacanciesCreateProfileView {

    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var pinBackgroundTv: TextView
    private lateinit var fullNameEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var removeIv: ImageView
    private lateinit var pinVideoTv: TextView
    private lateinit var videoImageIv: ImageView
    private lateinit var postBtn: MaterialButton
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var presenter: VacanciesCreateProfilePresenter
    /**
     * Set only from the gallery result and cleared again if copying it fails; checkFields depends
     * on it being non-null.
     */
    private var imageUri: Uri? = null
    private var backgroundUri: Uri? = null
    private var videoUri: Uri? = null
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Tags the gallery chooser request so onActivityResult reacts only to that result.
     */
    private val SELECT_PICTURE_CODE = 102
    /**
     * Absolute path of the cached copy of the profile image. It stays empty until a copy finishes,
     * and it is what createProfile receives.
     */
    private var path = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_profile, container, false)

        // Created before any listener is attached, so a click can never reach an uninitialised
        // presenter.
        presenter = VacanciesCreateProfilePresenter(this)

        setupViews(view)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }

        // Posts only when the name, the about text and the profile image are all present;
        // otherwise a toast asks for every field.
        postBtn.setOnClickListener {
            if (checkFields()) {
                presenter.createProfile(aboutMeEt.text.toString().trim(), path, imageUri, requireContext())
                if (imageUri == null) {
                    Toast.makeText(
                        requireContext(),
                        "Please, select profile image...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        imageIv.setOnClickListener {
            // below line is to create an intent to open
            // gallery for selecting an image
            val intent = Intent()

            // on below line specifying intent type as image
            intent.type = "image/*"

            // on below line specifying action
            intent.action = Intent.ACTION_GET_CONTENT

            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE
            )

        }

        // Both watchers run checkFields again after each edit. They only switch the button on,
        // tinting it blue, once all three conditions hold.
        fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        })

        aboutMeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        })

        pinVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Reapplies URIs kept on the fragment instance, so the chosen images reappear if the view
        // is recreated while the fragment lives on.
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
        removeIv = view.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = view.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = view.findViewById(R.id.education_add_video_video_image)
        postBtn = view.findViewById(R.id.create_resume_post_btn)
    }

    /**
     * Text holding only whitespace still counts as non-empty here, although the about text is
     * trimmed when posted.
     */
    private fun checkFields(): Boolean {
        return (fullNameEt.text.isNotEmpty() && aboutMeEt.text.isNotEmpty() && imageUri != null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes fall through without any change.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            // The preview is shown at once, before the copy below succeeds or fails.
            Picasso.get().load(data?.data).into(imageIv)
            imageUri  = data?.data
            // Reads the picked content through the resolver, because a content URI gives no plain
            // file path.
            val input = requireActivity().contentResolver.openInputStream(imageUri!!)
            // Keeps only the last segment of FileHelper's name through File(...).name, so the copy
            // lands directly inside cacheDir.
            val file = File(
                requireActivity().cacheDir,
                File(FileHelper.getFileName(imageUri!!, requireContext())).name
            )
            var out: FileOutputStream? = null

            // Copy the picked image into the cache directory so its file path can be sent
            try {
                out = FileOutputStream(file)
                val buf = ByteArray(4096)
                var len: Int
                // Copies in 4096-byte chunks until read returns -1; a 10,000-byte image is read as
                // 4096, 4096 and 1808 bytes.
                while (input!!.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e" )
                // On failure the URI is cleared and path is left unchanged, so checkFields fails
                // and posting stays blocked.
                imageUri = null
                return
            } finally {
                input?.close()
                // use closes the output stream after flushing it, even though the copy is already
                // done.
                out?.use { it.flush() }
            }
            // Set only after a full copy, so path always refers to a complete file.
            path = file.absolutePath
            if (checkFields()) {
                postBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true
            }
        }
    }

    /**
     * Called by the presenter after a successful create and returns to the previous screen.
     */
    override fun profileCreated() {
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    private fun restoreFields() {
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }

    /**
     * Registered in a property initializer, at construction, because the Activity Result API
     * requires registration before the fragment is created. A cancelled pick delivers null, and
     * then nothing changes.
     */
    private val backgroundImageRequest =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                backgroundUri = it
                Glide.with(this).asBitmap().load(it).into(backgroundImage)
                pinBackgroundTv.visibility = View.GONE
            }
        }

    private val videoRequest =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                videoUri = it
                // Glide decodes a frame of the video as a bitmap for the thumbnail, and the remove
                // icon replaces the pin label.
                Glide.with(this).asBitmap().load(it).into(videoImageIv)
                pinVideoTv.visibility = View.GONE
                removeIv.visibility = View.VISIBLE
            }
        }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
