/*
 * Lets the user pick a video and an optional attached file, enter a title, and pass them to a
 * presenter for upload under the syllabus id from the fragment arguments. Two content-picker
 * launchers store the chosen URIs in fields and update the preview. A text watcher and the video
 * callback enable the send button, tinted blue, once both the title and the video name are
 * non-empty. On send, the optional file becomes a multipart part and goes to the presenter with
 * the title and video URI. The presenter answers through the view callbacks: success pops the back
 * stack and errors show a toast.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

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
import com.beldalin.business.presenters.professions.ProfessionsAddVideoPresenter
import com.beldalin.business.views.professions.ProfessionsAddVideoView

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfessionsAddVideoFragment : Fragment(), ProfessionsAddVideoView {

    /**
     * Created in onCreateView with this fragment as its view, so nothing may call it before the
     * view is built.
     */
    private lateinit var presenter: ProfessionsAddVideoPresenter
    /**
     * Set by the video picker and cleared by removeVideo; sending is refused while it is null.
     */
    private var videoUri: Uri? = null
    /**
     * Optional attachment; nothing in this class resets it once it has been picked.
     */
    private var documentUri: Uri? = null

    private lateinit var backBtn: ImageView
    private lateinit var removeIv: ImageView
    private lateinit var titleEt: EditText
    private lateinit var pinVideoTv: TextView
    private lateinit var videoImageIv: ImageView
    private lateinit var sendBtn: MaterialButton
    private lateinit var videoTitleTv: TextView
    private lateinit var resourceTitleTv: TextView
    private lateinit var pinResourceBtn: MaterialButton

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches the created state. A cancelled pick delivers null, and then nothing
     * changes.
     */
    private val videoRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            videoTitleTv.text = getFileName(it)
            videoUri = it
            // Glide decodes a bitmap frame from the video URI for the thumbnail.
            Glide.with(this)
                .asBitmap()
                .load(it)
                .into(videoImageIv)
            videoImageIv.visibility = View.VISIBLE
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE
            // Same enable rule as the title watcher, checked here too because the title may have
            // been typed before the video was chosen.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text.isNotEmpty()) {
                sendBtn.isEnabled = true
                sendBtn.backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.blue_800)
                )
            }
        }
    }
    /**
     * Only the name and URI are recorded; the send button state does not depend on the attachment.
     */
    private val documentRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            resourceTitleTv.text = getFileName(it)
            documentUri = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_education_add_video, container, false)

        presenter = ProfessionsAddVideoPresenter(this)

        backBtn = root.findViewById(R.id.education_add_video_back_btn)
        removeIv = root.findViewById(R.id.education_add_video_remove_iv)
        titleEt = root.findViewById(R.id.education_add_video_title_et)
        pinVideoTv = root.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = root.findViewById(R.id.education_add_video_video_image)
        sendBtn = root.findViewById(R.id.education_add_video_send_btn)
        videoTitleTv = root.findViewById(R.id.education_add_video_video_title_tv)
        resourceTitleTv = root.findViewById(R.id.education_add_video_resource_title_tv)
        pinResourceBtn = root.findViewById(R.id.education_add_video_pin_resource_btn)

        // Runs after every edit. Send is enabled and blue only when both the title and the video
        // name are non-empty; otherwise it is disabled with the placeholder tint.
        titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && videoTitleTv.text.isNotEmpty()) {
                    sendBtn.isEnabled = true
                    sendBtn.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.blue_800)
                    )
                } else {
                    sendBtn.isEnabled = false
                    sendBtn.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.place_holder_color)
                    )
                }
            }
        })
        sendBtn.setOnClickListener {
            // videoUri is checked as well because removeVideo clears it without touching the video
            // title text or the button state.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text != "" && videoUri != null) {
                val documents = mutableListOf<MultipartBody.Part>()
                if (documentUri != null) {
                    // When the path cannot be resolved, the attachment is skipped and the video is
                    // still sent.
                    val filePath = FileHelper.getAbsolutePath(requireContext(), documentUri!!)
                    if (filePath != null) {
                        val file = File(filePath)
                        val fileId = UUID.randomUUID().toString()
                        // The part is named "files". Its file name is the first UUID segment, the
                        // text before the first dash, joined directly to the absolute path, e.g.
                        // "3f2a9c1b" + "/storage/x/doc.pdf" gives "3f2a9c1b/storage/x/doc.pdf".
                        val fileRequest: RequestBody =
                            RequestBody.create("document/*".toMediaTypeOrNull(), file)
                        // The attached resource is sent under a randomly prefixed name
                        val fileToSend = MultipartBody.Part.createFormData(
                            "files",
                            fileId.split('-').first() + file.absolutePath,
                            fileRequest
                        )
                        documents.add(fileToSend)
                    }
                }
                // The title is trimmed before sending. The !! on the argument fails only when the
                // fragment has no arguments bundle; a missing "syllabus_id" key yields 0.
                presenter.addVideo(
                    titleEt.text.toString().trim(),
                    videoUri!!,
                    requireContext(),
                    documents,
                    arguments?.getLong("syllabus_id")!!
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please, fill all fields",
                    Toast.LENGTH_SHORT
                ).show()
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

    @SuppressLint("Range")
    private fun getFileName(uri: Uri?): String {
        val result: String
        val cursor = uri?.let { requireActivity().contentResolver.query(it, null, null, null, null) }
        if (cursor == null) {
            result = uri?.path.toString()
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    /**
     * Hides the preview and shows the pick prompt again; the video title text and the send button
     * are left as they are.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    /**
     * Loading callbacks from the presenter have no visible effect on this screen.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * Shows the presenter's message prefixed with "Error: ".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * After a successful upload the user returns to the previous screen.
     */
    override fun showSuccessResult() {
        findNavController().popBackStack()
    }
}
