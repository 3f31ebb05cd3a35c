/*
 * Shows and edits a profile's about-me text and lets the user pick and upload a company video,
 * acting as the view for AboutMePresenter. onCreateView binds the widgets, builds the presenter
 * and asks it to load the text and the video. The presenter answers through the AboutMeView
 * callbacks. The edit icon and the video button each change behaviour by swapping their click
 * listeners.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.net.Uri
import android.os.Bundle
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
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.presenters.AboutMePresenter
import com.beldalin.business.views.AboutMeView

class AboutMeFragment: Fragment(), AboutMeView {
    private lateinit var presenter: AboutMePresenter
    private lateinit var backBtn: ImageView
    private lateinit var editIv: ImageView
    private lateinit var editText: EditText
    private lateinit var aboutMeTv: TextView
    private lateinit var addVideoBtn: MaterialButton
    private var videoUri: Uri? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment starts. A cancelled pick yields null, which leaves the button unchanged
     * and still opening the picker.
     */
    private val videoRequest: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            videoUri = it
            addVideoBtn.text = getString(R.string.upload)
            // Swaps the click action so the next tap uploads the chosen video. The button stays
            // disabled until showVideoLoaded re-enables it and restores the picker action, or
            // showError re-enables it so the upload can be retried.
            addVideoBtn.setOnClickListener {
                presenter.changeCompanyVideo(requireContext(), videoUri)
                addVideoBtn.isEnabled = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_about_me, container, false)
        // A new presenter is built with each view, replacing the one disposed in onDestroyView.
        presenter = AboutMePresenter(this)
        backBtn = root.findViewById(R.id.about_me_back_btn)
        editIv = root.findViewById(R.id.about_me_edit_iv)
        editText = root.findViewById(R.id.about_me_edit_text)
        aboutMeTv = root.findViewById(R.id.about_me_about_me_tv)
        addVideoBtn = root.findViewById(R.id.about_me_add_video_btn)
        addVideoBtn.setOnClickListener {
            videoRequest.launch("video/*")
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // The loads run only after every widget is bound, since the presenter's callbacks write to
        // those widgets.
        presenter.loadAboutMe()
        presenter.loadVideo()
        return root
    }

    /**
     * In editing mode, tapping the done icon sends the trimmed text, so "  hi  " becomes "hi". It
     * stays in this mode until a later showAboutMe switches back to viewState.
     */
    private fun changingState() {
        editIv.setImageResource(R.drawable.ic_done)
        editText.visibility = View.VISIBLE
        aboutMeTv.visibility = View.GONE
        editIv.setOnClickListener {
            val about = editText.text.toString()
            presenter.changeAboutMe(about.trim())
        }
    }
    private fun viewState() {
        editIv.setImageResource(R.drawable.ic_add_note)
        editText.visibility = View.GONE
        aboutMeTv.visibility = View.VISIBLE
        editIv.setOnClickListener {
            changingState()
        }
    }

    /**
     * Fills both the label and the edit field, so the next edit starts from the stored text.
     */
    override fun showAboutMe(aboutMe: String) {
        aboutMeTv.text = aboutMe
        editText.setText(aboutMe)
        viewState()
    }

    override fun showVideoUrl(videoUrl: String?) {
        addVideoBtn.text = getString(R.string.change_video)
    }

    override fun showVideoLoaded() {
        addVideoBtn.text = getString(R.string.change_video)
        addVideoBtn.isEnabled = true
        addVideoBtn.setOnClickListener {
            videoRequest.launch("video/*")
        }
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showError(error: String) {
        // Does not leave editing mode, so a failed about-me change can be resubmitted as typed.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
        addVideoBtn.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }
}
