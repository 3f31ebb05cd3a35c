/*
 * Shows a first-launch welcome screen that plays one remote video and offers two ways forward:
 * opening a document in an outside app, or moving on to the equipment step. onCreateView inflates
 * the layout, builds the player, binds it to the PlayerView, starts playback and then wires the
 * buttons. The player's life follows the view. onStop stops it, onStart prepares and plays it
 * again, and onDestroyView releases it. After that release, the exoPlayer field must not be used
 * until onCreateView builds a new player.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class ProfessionsFirstWelcomeFragment : Fragment() {

    private lateinit var backBtn : ImageView
    private lateinit var closeAlertIv : ImageView

    /**
     * The alert panel that closeAlertIv hides. Nothing here shows it again, so it stays hidden
     * until the view is inflated anew.
     */
    private lateinit var alertLinear : LinearLayout
    private lateinit var playerView : PlayerView

    private lateinit var whatEquipmentBtn : MaterialButton
    private lateinit var haveEquipmentBtn : MaterialButton

    /**
     * Each view creation builds a new player in onCreateView, and onDestroyView releases it. A released
     * player cannot be used again.
     */
    private lateinit var exoPlayer : SimpleExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_first_welcome, container, false)

        backBtn = view.findViewById(R.id.education_first_welcome_back_btn)
        closeAlertIv = view.findViewById(R.id.education_first_welcome_alert_close_iv)

        alertLinear = view.findViewById(R.id.education_first_welcome_alert_linear)
        playerView = view.findViewById(R.id.education_first_welcome_player_view)

        whatEquipmentBtn = view.findViewById(R.id.education_first_welcome_what_equipment_btn)
        haveEquipmentBtn = view.findViewById(R.id.education_first_welcome_have_equipment_btn)

        // onCreateView runs while the fragment is attached, so requireContext returns a context
        // here instead of throwing.
        exoPlayer= SimpleExoPlayer.Builder(requireContext()).build()
        // Binding the player to the view lets the PlayerView draw its frames and controls.
        playerView.player = exoPlayer

        // Playback depends on reaching this fixed remote address over the network.
        val video = MediaItem.fromUri(
            Uri.parse("https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.1&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F"))
        exoPlayer.setMediaItem(video)
        // prepare starts loading the set media item and play starts playback once enough is
        // buffered. onStart runs after onCreateView and calls both again.
        exoPlayer.prepare()
        exoPlayer.play()

        whatEquipmentBtn.setOnClickListener {
            // ACTION_VIEW hands the document address to whatever installed app handles it.
            // startActivity throws ActivityNotFoundException when no app does.
            val download = Uri.parse("https://www.enu.kz/downloads/oktyabr/kaznu-im-al-farabi-2019.pdf")
            val intent = Intent(Intent.ACTION_VIEW, download)

            startActivity(intent)
        }

        haveEquipmentBtn.setOnClickListener {
            // Navigating by action id means the action must be reachable from the current
            // destination in the navigation graph.
            findNavController().navigate(R.id.action_educationFirstWelcomeFragment_to_educationFirstEquipmentFragment)
        }

        closeAlertIv.setOnClickListener {
            // GONE removes the panel from the layout, so the views below it move up instead of
            // leaving a gap.
            alertLinear.visibility = View.GONE
        }

        backBtn.setOnClickListener {
            // Going back destroys this view, and onDestroyView then releases the player.
            findNavController().popBackStack()
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()

        // The player is stopped here and prepared again in onStart.
        exoPlayer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any later call on this instance is invalid until onCreateView builds a new one.
        exoPlayer.release()
    }
}
