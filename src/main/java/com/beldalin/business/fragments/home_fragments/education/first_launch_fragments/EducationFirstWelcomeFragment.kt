package com.beldalin.business.fragments.home_fragments.education.first_launch_fragments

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

/**
 * First-launch welcome screen: plays a video inline and branches to a guide link, the equipment
 * step, or back.
 */
class EducationFirstWelcomeFragment : Fragment() {
    private lateinit var exoPlayer: SimpleExoPlayer
    private lateinit var playerView: PlayerView
    private lateinit var backBtn: ImageView
    private lateinit var notNowBtn: ImageView
    private lateinit var whatEquipmentBtn: MaterialButton
    private lateinit var haveEquipmentBtn: MaterialButton

    /**
     * Every lateinit view is assigned here, before any click listener can touch it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_education_first_welcome, container, false)

        // Init backBtn
        backBtn = view.findViewById(R.id.education_first_welcome_back_btn)

        // Init notNowBtn
        notNowBtn = view.findViewById(R.id.education_first_welcome_alert_close_iv)

        // Init Alert linear
        alertLinear = view.findViewById(R.id.education_first_welcome_alert_linear)

        // Init playerView
        playerView = view.findViewById(R.id.education_first_welcome_player_view)

        // Init whatEquipmentBtn
        whatEquipmentBtn = view.findViewById(R.id.education_first_welcome_what_equipment_btn)

        // Init haveEquipmentBtn
        haveEquipmentBtn = view.findViewById(R.id.education_first_welcome_have_equipment_btn)

        // Create exoPlayer
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

        // Bind player view
        playerView.player = exoPlayer

        // Url
        val url = "https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.10&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F"

        // Set media item
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)))

        // Prepare
        exoPlayer.prepare()

        // Start
        exoPlayer.play()

        // What equipment btn
        whatEquipmentBtn.setOnClickListener {
           // Go to pdf
           val uri = Uri.parse("https://www.enu.kz/downloads/oktyabr/kaznu-im-al-farabi-2019.pdf")
           // ACTION_VIEW hands the link to any app that can open it. startActivity throws
           // ActivityNotFoundException if no app on the device handles it.
           startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // Have equipment btn
        haveEquipmentBtn.setOnClickListener {
            // Moving forward goes through the nav-graph action so that destination's back-stack
            // rules apply.
            findNavController().navigate(R.id.action_educationFirstWelcomeFragment_to_educationFirstEquipmentFragment)
        }

        // Btn alert
        notNowBtn.setOnClickListener {
            // Hide alert
            alertLinear.visibility = View.GONE
        }

        // Back btn
        backBtn.setOnClickListener {
            // Returns to the previous destination. popBackStack returns false and does nothing if
            // the stack is empty.
            findNavController().popBackStack()
        }

        return view
    }

    // Alert linear
    private lateinit var alertLinear: LinearLayout

    override fun onStart() {
        super.onStart()
        // prepare() does nothing unless the player is idle, as it is after stop() in onStop.
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        // Stop exo player; onStart prepares it again
        exoPlayer.stop()
    }

    /**
     * The player is built in onCreateView and fully released here. A released player cannot play
     * again, so a new one is built when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Release exo player
        exoPlayer.release()
    }
}
