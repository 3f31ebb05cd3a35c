/*
 * Shows a feedback chat screen with a message list seeded with two entries, an input box whose
 * text is appended as a new message on send, and a video that starts playing from a fixed remote
 * address as soon as the view is built. onCreateView fills the list through setupMessages before
 * creating the adapter, so the adapter starts with both entries. From there, count keeps numbering
 * each later message. The exoPlayer field is created in onCreateView and released in
 * onDestroyView, so the player's lifetime follows the view, not the fragment. A dismissable alert
 * panel and a back button complete the screen.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationFeedbackMessageAdapter
import com.beldalin.business.models.education_models.EducationFeedbackMessageModel

import de.hdodenhof.circleimageview.CircleImageView

class ProfessionsFirstFeedbackFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var closeIv: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var userImage: CircleImageView
    private lateinit var inputEt: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var playerView: PlayerView

    /**
     * Holds the next message number. Post-increment hands out the current value and then bumps it,
     * so the seeds take 0 and 1 and the first sent message gets 2.
     */
    private var count: Int = 0
    /**
     * Filled by setupMessages and handed to the adapter when the adapter is constructed.
     */
    private val messages: MutableList<EducationFeedbackMessageModel> = mutableListOf()
    private lateinit var feedbackMessagesAdapter: EducationFeedbackMessageAdapter

    private lateinit var exoPlayer: SimpleExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.fragment_education_first_feedback, container, false)

        backBtn = view.findViewById(R.id.education_first_feedback_back_btn)
        closeIv = view.findViewById(R.id.education_first_feedback_alert_close_iv)
        alertConstraint = view.findViewById(R.id.education_first_feedback_alert_constraint)
        recyclerMessages = view.findViewById(R.id.education_first_feedback_recycler_messages)
        userImage = view.findViewById(R.id.education_first_feedback_user_image)
        inputEt = view.findViewById(R.id.education_first_feedback_input_et)
        sendBtn = view.findViewById(R.id.education_first_feedback_send_iv)
        playerView = view.findViewById(R.id.education_first_feedback_player_view)

        setupMessages()
        recyclerMessages.layoutManager = LinearLayoutManager(requireContext())
        feedbackMessagesAdapter =
            EducationFeedbackMessageAdapter(messages)
        recyclerMessages.adapter = feedbackMessagesAdapter

        userImage.setImageResource(R.drawable.img_edubanner1)

        sendBtn.setOnClickListener {
            // isNotEmpty checks only length, so text made of spaces is still added as a message. A
            // truly empty box shows a toast instead.
            if (inputEt.text.isNotEmpty()) {
                feedbackMessagesAdapter.addMessage(
                    EducationFeedbackMessageModel(
                        count++,
                        "Me", inputEt.text.toString(), "Now", R.drawable.img_edubanner1
                    )

                )
            } else {
                Toast.makeText(requireContext(), "Message is empty!", Toast.LENGTH_SHORT).show()
            }
            // Runs in both branches, clearing the box after a send and after the empty-input
            // toast.
            inputEt.setText("")
        }

        exoPlayer = SimpleExoPlayer
            .Builder(requireContext())
            .build()
        playerView.player = exoPlayer
        val uri = Uri.parse("https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.7&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F")
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        // prepare starts loading the media, and play asks playback to begin once enough is
        // buffered, so the video starts without a user tap.
        exoPlayer.prepare()
        exoPlayer.play()

        closeIv.setOnClickListener { alertConstraint.visibility = View.GONE }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    override fun onDestroyView() {
        // The player is detached from the view before release so the view never holds a released
        // player.
        playerView.player = null
        exoPlayer.release()
        super.onDestroyView()
    }

    /**
     * Must run before the adapter is created so that both seed messages appear on first display.
     */
    private fun setupMessages() {
        messages.add(
            EducationFeedbackMessageModel(
                count++,
                "Ana | Beldalin video expert", "Hi Alex, thanks for submitting your test video! I'll happily review the audio and the video settings in English.",
                "yesterday", R.drawable.img_education_laptop
            )
        )
        messages.add(
            EducationFeedbackMessageModel(
                count++,
                "Me", "Ok, thank u", "yesterday", R.drawable.img_edubanner1
            )
        )
    }

}
