/*
 * Lets the user name a video lesson, pick a video and an optional resource file through the system
 * content picker, and hand them to EducationAddVideoPresenter under the syllabus id passed in the
 * fragment arguments. The two picker launchers store the chosen Uris in fields and update the
 * preview views. A TextWatcher and the video picker callback together set the send button's
 * enabled state and tint. On send, the optional document becomes a multipart part and goes to the
 * presenter with the title and video Uri, while the EducationAddVideoView callbacks toggle the
 * progress bar, show toasts or pop the back stack.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.presenters.education.EducationAddVideoPresenter
import com.beldalin.business.views.education.EducationAddVideoView
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.UUID

class EducationAddVideoFragment: Fragment(), EducationAddVideoView {

    private lateinit var presenter: EducationAddVideoPresenter

    private lateinit var loadingBar: ProgressBar

    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var removeIv: ImageView
    private lateinit var pinVideoTv: TextView
    private lateinit var videoImageIv: ImageView
    private lateinit var sendBtn: MaterialButton
    private lateinit var videoTitleTv: TextView
    private lateinit var resourceTitleTv: TextView
    private lateinit var pinResourceBtn: MaterialButton

    /**
     * Both are set by the picker callbacks and read when sending; videoUri is also cleared by
     * removeVideo.
     */
    private var videoUri: Uri? = null
    private var documentUri: Uri? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; a null uri means the picker was cancelled and nothing
     * changes.
     */
    private val videoRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        uri ->

        if (uri != null) {
            videoTitleTv.text = getFileName(uri)
            videoUri = uri

            // Glide decodes a frame of the picked video as a bitmap, which serves as the preview
            // thumbnail.
            Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(videoImageIv)

            videoImageIv.visibility = View.VISIBLE
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE

            // This branch only enables the button; disabling happens in the TextWatcher when the
            // title becomes empty.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text.isNotEmpty()) {
                sendBtn.isEnabled = true
                sendBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
            }
        }
    }

    /**
     * Unlike the video picker, this only records the file and its name, because the document is
     * optional and does not affect the send button.
     */
    private val documentRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        uri ->
        if (uri != null) {
            resourceTitleTv.text = getFileName(uri)
            documentUri = uri
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.fragment_education_add_video, container, false)

        presenter = EducationAddVideoPresenter(this)

        loadingBar = root.findViewById(R.id.loading_bar)

        backBtn = root.findViewById(R.id.education_add_video_back_btn)
        titleEt = root.findViewById(R.id.education_add_video_title_et)
        removeIv = root.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = root.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = root.findViewById(R.id.education_add_video_video_image)
        sendBtn = root.findViewById(R.id.education_add_video_send_btn)
        videoTitleTv = root.findViewById(R.id.education_add_video_video_title_tv)
        resourceTitleTv = root.findViewById(R.id.education_add_video_resource_title_tv)
        pinResourceBtn = root.findViewById(R.id.education_add_video_pin_resource_btn)

        titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: typing a title before any video is picked leaves videoTitleTv empty, so the
            // button stays disabled with the placeholder tint.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && videoTitleTv.text.isNotEmpty()) {
                    sendBtn.isEnabled = true
                    sendBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
                } else {
                    sendBtn.isEnabled = false
                    sendBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.place_holder_color))
                }
            }
        })


        sendBtn.setOnClickListener {
            // videoUri is checked on its own because removeVideo sets it to null without clearing
            // videoTitleTv, so a non-empty video title alone does not mean a video is attached.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text != "" && videoUri != null) {
                val files = mutableListOf<MultipartBody.Part>()
                if (documentUri != null) {
                    // If no path can be resolved, path is null and the document is skipped, so the
                    // presenter receives an empty files list.
                    val path = FileHelper.getAbsolutePath(requireContext(), documentUri!!)
                    path?.let {
                        val file = File(path)
                        val formBody = RequestBody.create("document/*".toMediaTypeOrNull(), file)
                        // Upload name: first segment of a random UUID followed by the file path
                        val bodyPart = MultipartBody.Part.createFormData("files", "${ (UUID.randomUUID().toString()).run {split('-').first()} }${file.absolutePath}", formBody)
                        files.add(bodyPart)
                    }
                }
                // The !! throws when the fragment has no arguments; if the bundle lacks
                // syllabus_id, Bundle.getLong returns 0 instead.
                presenter.addVideo(
                    titleEt.text.toString().trim(),
                    videoUri!!, requireContext(), files, arguments?.getLong("syllabus_id")!!
                )
            }
            else {
                Toast.makeText(requireContext(), "Please, fill all fields", Toast.LENGTH_SHORT).show()
            }
        }

        removeIv.setOnClickListener {
            removeVideo()
        }

        pinVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }

        pinResourceBtn.setOnClickListener {
            documentRequest.launch("*/*")
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    @SuppressLint("Range", "QueryPermissionsNeeded")
    private fun getFileName(uri: Uri?): String {
        // With a null uri or no cursor from the resolver, the Uri path is used instead, and
        // toString turns a null path into the text null.
        val cursor = uri?.let {
            requireActivity().contentResolver.query(it, null, null, null, null)
        }
        return if (cursor == null) {
            uri?.path.toString()
        } else {
            cursor.moveToFirst()
            // The display name is read from the first row, and the cursor is closed before the
            // name is returned.
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val name = cursor.getString(idx)
            cursor.close()
            name
        }
    }

    /**
     * Restores the pick prompt and hides the preview; videoTitleTv, sendBtn and documentUri keep
     * their current values.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    override fun showSuccessResult() {
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * While sendBtn is GONE it cannot be clicked, so no second send can start from it during
     * loading.
     */
    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
        sendBtn.visibility = View.GONE
    }

    /**
     * Besides restoring the button, this pops the back stack, so the screen closes when loading
     * ends whether or not showSuccessResult is called.
     */
    override fun endLoading() {
        loadingBar.visibility = View.GONE
        sendBtn.visibility = View.VISIBLE
        findNavController().popBackStack()
    }
}
