/*
 * Shows a welcome screen that plays one remote video in an ExoPlayer bound to the layout's
 * PlayerView, with buttons that open a link, move forward, hide an alert or go back. onCreateView
 * inflates the layout, looks up the views, builds and starts the player and wires the click
 * listeners. onStart, onStop and onDestroyView then resume, stop and release that same player as
 * the fragment becomes visible, hidden and loses its view. The player is the state these callbacks
 * share, so they depend on onCreateView having run first.
 */
package com.beldalin.business.fragments.goods_fragments.first_launch_fragments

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

class GoodsFirstWelcomeFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var closeAlertIv: ImageView
    private lateinit var alertLinear: LinearLayout
    private lateinit var whatEquipmentBtn: MaterialButton
    private lateinit var haveEquipmentBtn: MaterialButton
    private lateinit var playerView: PlayerView
    /**
     * Built in onCreateView, stopped in onStop and released in onDestroyView. It is lateinit,
     * so any access before onCreateView throws.
     */
    private lateinit var exoPlayer: SimpleExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_goods_first_welcome, container, false)
        backBtn = view.findViewById(R.id.education_first_welcome_back_btn)
        closeAlertIv = view.findViewById(R.id.education_first_welcome_alert_close_iv)
        alertLinear = view.findViewById(R.id.education_first_welcome_alert_linear)
        playerView = view.findViewById(R.id.education_first_welcome_player_view)
        whatEquipmentBtn = view.findViewById(R.id.education_first_welcome_what_equipment_btn)
        haveEquipmentBtn = view.findViewById(R.id.education_first_welcome_have_equipment_btn)

        // A new player is built for each view, so a fragment coming back from the back stack gets
        // a fresh one after onDestroyView released the old one.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerView.player = exoPlayer
        // setMediaItem replaces any playlist with this single fixed remote URI, so playback needs
        // network access.
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse("https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322" +
                "&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.7&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube" +
                "&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000" +
                "&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889" +
                "&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2" +
                "&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt" +
                "&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D" +
                "&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps" +
                "&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D" +
                "&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-" +
                "%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20" +
                "%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F"
            )
        ))
        // prepare moves the idle player to buffering, and play makes playback start once enough
        // data has buffered.
        exoPlayer.prepare()
        exoPlayer.play()

        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this link.
        whatEquipmentBtn.setOnClickListener {
            val uri = Uri.parse("https://www.enu.kz/downloads/oktyabr/kaznu-im-al-farabi-2019.pdf")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        haveEquipmentBtn.setOnClickListener {
            // This navigates by action id, so the navigation graph must define this action on the
            // current destination or navigate throws.
            findNavController().navigate(R.id.action_goodsFirstWelcomeFragment_to_goodsFirstEquipmentFragment)
        }

        closeAlertIv.setOnClickListener {
            // GONE also frees the alert's space in the layout. The alert stays hidden until the
            // view is inflated again.
            alertLinear.visibility = View.GONE
        }

        backBtn.setOnClickListener {
            // This returns to the previous destination. popBackStack returns false and does
            // nothing if the stack has nothing to pop.
            findNavController().popBackStack()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // prepare() does nothing unless the player is idle, as it is after stop() in onStop.
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        // stop halts playback and returns the player to idle but keeps its media item, which lets
        // onStart prepare the same video again.
        exoPlayer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After release the player cannot be used again, which is why onCreateView builds a new
        // one each time.
        exoPlayer.release()
    }
}
