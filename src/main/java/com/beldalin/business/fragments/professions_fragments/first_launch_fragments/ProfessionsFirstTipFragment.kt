/*
 * Lets the user watch a sample video, then pick a video of their own from the device and send it
 * through ProfessionsFirstTipPresenter. onCreateView builds an ExoPlayer for the sample, starts
 * it, and wires up the pick, start and back actions. Picking goes through the system content
 * picker. Its result callback shows the chosen file's display name, stores its Uri and enables the
 * start button. Start hands EducationHelper.profileId and that Uri to the presenter, then
 * navigates to the finish screen. The player follows the lifecycle: it is paused in onStop,
 * resumed in onStart and released in onDestroyView.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.EducationHelper
import com.beldalin.business.presenters.professions.ProfessionsFirstTipPresenter
import com.beldalin.business.views.professions.ProfessionsFirstTipView

class ProfessionsFirstTipFragment : Fragment(),
    ProfessionsFirstTipView {
    private lateinit var presenter: ProfessionsFirstTipPresenter

    private lateinit var backBtn: ImageView
    private lateinit var playerView: PlayerView
    private lateinit var selectVideoTv: TextView
    private lateinit var videoTv: TextView

    private lateinit var getStartedBtn: MaterialButton

    /**
     * Set only by the picker callback, so it stays null until a video has been chosen.
     */
    private var videoUri: Uri? = null

    /**
     * Registered in a property initializer, that is, while the fragment is constructed, because
     * the Activity Result API requires registration before the fragment is started. GetContent
     * takes a MIME type and yields null when the user cancels.
     */
    private val videoRequest: ActivityResultLauncher<String> =
        registerForActivityResult(
        ActivityResultContracts
            .GetContent()
    ) { result ->
        if (result == null) return@registerForActivityResult
        // Queries the chosen Uri's metadata to find a readable name. The resolver can return null
        // instead of a cursor.
        val cursor = requireActivity().contentResolver.query(result, null, null, null, null)

        val videoName: String = if (cursor == null) {
            // With no cursor, the Uri's path is shown in place of a display name.
            result.path.toString()
        } else {
            // Moves to the single metadata row before reading a column.
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            // apply closes the cursor but still returns the name string, so the cursor is closed
            // before the value is assigned.
            cursor.getString(idx).apply { cursor.close() }
        }
        videoTv.text = videoName

        // Hides the prompt once a file has been chosen.
        selectVideoTv.visibility = View.GONE

        videoUri = result
        // Enabled only after videoUri has been stored.
        getStartedBtn.isEnabled = true
    }

    /**
     * Assigned in onCreateView, which runs before onStart and onStop use it.
     */
    private lateinit var exoPlayer: SimpleExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_education_first_tip, container, false)

        presenter =
            ProfessionsFirstTipPresenter(this)

        backBtn = v.findViewById(R.id.education_first_tip_back_btn)
        playerView = v.findViewById(R.id.education_first_tip_player_view)

        getStartedBtn = v.findViewById(R.id.education_first_tip_get_started_btn)

        selectVideoTv = v.findViewById(R.id.education_first_load_select_video_tv)
        videoTv = v.findViewById(R.id.education_first_load_video_tv)

        // A fresh player is built with each view and released in onDestroyView.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerView.player = exoPlayer

        // The sample is a fixed remote address, so playback needs a network connection.
        val mediaItem: MediaItem =
            MediaItem.fromUri(Uri.parse("https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.1&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F"))

        exoPlayer.setMediaItem(mediaItem)
        // prepare begins loading the media, and play starts playback as soon as enough has been
        // buffered.
        exoPlayer.prepare()
        exoPlayer.play()


        selectVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }
        getStartedBtn.setOnClickListener {
            // The shown name is used as the signal that a video was picked, because the picker
            // callback sets it at the same time as videoUri.
            if (videoTv.text != "") {
                // Navigation happens right after the send call, without waiting for testVideoSent.
                presenter.sendTestVideo(EducationHelper.profileId, videoUri!!, requireContext())
                findNavController()
                    .navigate(R.id.action_educationFirstTipFragment_to_educationFirstFinishFragment)
            } else {
                Toast.makeText(requireContext(), "Please, upload some video", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }

    override fun onStop() {
        super.onStop()

        // pause keeps the playback position, so the play call in onStart resumes from the same
        // point.
        exoPlayer.pause()
    }

    override fun onStart() {
        super.onStart()
        exoPlayer.play()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // release frees the player's decoders and network resources;
        // after release this player cannot be used again.
        exoPlayer.release()
    }

    /**
     * The presenter calls this after the send. The url is ignored, and only the start button is
     * re-enabled.
     */
    override fun testVideoSent(url: String) {
        getStartedBtn.isEnabled = true
    }

    override fun showError(error: String) {
        // The presenter's message is prefixed with "Error: " and shown briefly.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
