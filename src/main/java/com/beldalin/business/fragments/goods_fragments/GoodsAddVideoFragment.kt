/*
 * Lets the user attach a video with a title, plus an optional resource file, and enables the send
 * button only when both a title and a picked video are present. The video picker and the resource
 * picker use the system content chooser, and each result handler fills in the matching label. A
 * picked video also shows a thumbnail and the remove icon. The text of videoTitleTv is the shared
 * flag for "a video is attached": the text watcher, the video result handler, the send check and
 * removeVideo all read or clear it. Sending only pops the back stack once both fields are filled.
 */
package com.beldalin.business.fragments.goods_fragments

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

class GoodsAddVideoFragment : Fragment() {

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
     * Set from the video picker result and cleared by removeVideo, so it holds a value only while
     * a video is attached.
     */
    private var videoUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_add_video, container, false)
        backBtn = view.findViewById(R.id.education_add_video_back_btn)
        removeIv = view.findViewById(R.id.education_add_video_remove_iv)
        titleEt = view.findViewById(R.id.education_add_video_title_et)
        pinVideoTv = view.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = view.findViewById(R.id.education_add_video_video_image)

        sendBtn = view.findViewById(R.id.education_add_video_send_btn)
        videoTitleTv = view.findViewById(R.id.education_add_video_video_title_tv)
        resourceTitleTv = view.findViewById(R.id.education_add_video_resource_title_tv)
        pinResourceBtn = view.findViewById(R.id.education_add_video_pin_resource_btn)
        // Re-derives the send button state after every edit from both the title and the
        // attached-video label. For example, typing "A" with no video attached leaves the button
        // disabled and grey.
        titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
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
            // Repeats the enablement condition at click time; when it passes, the screen simply
            // closes, and otherwise a toast asks for the missing input.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text != "") {
                findNavController().popBackStack()
           } else Toast.makeText(requireContext(), "Please, fill all fields", Toast.LENGTH_SHORT).show()
        }

        removeIv.setOnClickListener { removeVideo() }
        pinVideoTv.setOnClickListener { videoRequest.launch("video/*") }
        pinResourceBtn.setOnClickListener {
            documentRequest.launch("*/*")
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }


    // Display name from the content resolver, or the URI path when no cursor is available
    @SuppressLint("Range")
    private fun getFileName(uri: Uri?): String {
        // A null URI gives the literal string "null", because Kotlin's toString on a null
        // reference returns that text.
        return if (uri == null) {
            null.toString()
        } else {
            // A null projection requests all columns, and the display name is then read from the
            // first row.
            val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                uri.path.toString()
            } else {
                cursor.moveToFirst()
                val s = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                cursor.close()
                s
            }
        }
    }

    /**
     * Reverses what the video result handler sets up. The send button is disabled directly because
     * clearing the video does not change the title text, so the text watcher would not fire.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
        videoTitleTv.text = ""
        sendBtn.isEnabled = false
        sendBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.place_holder_color))
    }

    /**
     * Registered as a property initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires. A cancelled pick delivers null, and the let block
     * ignores it.
     */
    private val videoRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            videoTitleTv.text = getFileName(it)
            videoUri = it
            // Glide decodes a still bitmap from the video URI, which serves as its preview.
            Glide.with(this).asBitmap().load(it).into(videoImageIv)
            videoImageIv.visibility = View.VISIBLE
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE
            // This only ever enables the button. If the title is still empty, the button keeps its
            // current disabled state until the text watcher sees a title.
            if (titleEt.text.isNotEmpty() && videoTitleTv.text.isNotEmpty()) {
                sendBtn.isEnabled = true
                sendBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
            }
        }
    }

    /**
     * The resource name is only displayed; it is not stored and plays no part in whether send is
     * enabled.
     */
    private val documentRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            resourceTitleTv.text = getFileName(it)
        }
    }

}
