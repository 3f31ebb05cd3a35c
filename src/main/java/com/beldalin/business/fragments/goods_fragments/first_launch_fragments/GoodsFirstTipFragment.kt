/*
 * Plays a fixed remote video and lets the user pick a local video, continuing only once one has
 * been picked. onCreateView builds and starts an ExoPlayer, and the lifecycle callbacks pause it
 * in onStop, resume it in onStart, and stop and release it in onDestroyView. Tapping the select
 * text launches the system content picker through videoRequest, whose callback writes the chosen
 * file's display name into videoTv. The get-started button reads videoTv as the sign that a video
 * was chosen, so that text view is the state the picker and the button share.
 */
package com.beldalin.business.fragments.goods_fragments.first_launch_fragments

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsFirstTipFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var playerView: PlayerView
    /**
     * This is rebuilt in each onCreateView and released in onDestroyView, so it is only usable
     * between those two calls.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    private lateinit var getStartedBtn: MaterialButton
    private lateinit var selectVideoTv: TextView
    private lateinit var videoTv: TextView


    override fun onCreateView(
            // Inflate the layout for this fragment
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_first_tip, container, false)

        // views
        backBtn = view.findViewById(R.id.education_first_tip_back_btn)
        playerView = view.findViewById(R.id.education_first_tip_player_view)
        getStartedBtn = view.findViewById(R.id.education_first_tip_get_started_btn)
        selectVideoTv = view.findViewById(R.id.education_first_load_select_video_tv)
        videoTv = view.findViewById(R.id.education_first_load_video_tv)


        // A new player is built on each view creation because onDestroyView releases the previous one,
        // and a released player cannot be reused.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        playerView.player = exoPlayer

        // The media source is a fixed remote URI, so playback needs network access.
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse("https://r2---sn-hxb54vo-3i8e.googlevideo.com/videoplayback?expire=1623076322&ei=gtm9YP6fBsfWyQWYrZDwBw&ip=203.0.113.7&id=o-APbK1OFN6oE_a-bENI_imvCDhXz0x16I0jAPg0qJKRus&itag=22&source=youtube&requiressl=yes&mh=R5&mm=31%2C29&mn=sn-hxb54vo-3i8e%2Csn-n8v7zns6&ms=au%2Crdu&mv=m&mvi=2&pl=24&initcwndbps=315000&vprv=1&mime=video%2Fmp4&ns=5J4_hpabpKEY9OTjhnFJcocF&cnr=14&ratebypass=yes&dur=30.023&lmt=1623053852683889&mt=1623054534&fvip=5&fexp=24001373%2C24007246&c=WEB&txp=5532434&n=gRT34_-DpJgGhkzk2&sparams=expire%2Cei%2Cip%2Cid%2Citag%2Csource%2Crequiressl%2Cvprv%2Cmime%2Cns%2Ccnr%2Cratebypass%2Cdur%2Clmt&sig=AOq0QJ8wRgIhAOXOZ58SmVobPr7oZfAEFaPkHJzcNXLjTdZ1n6tdW3SSAiEA8lMIRtwjXWDMwkst3yebl1oXezP-WHxkgC9qxpQNTKU%3D&lsparams=mh%2Cmm%2Cmn%2Cms%2Cmv%2Cmvi%2Cpl%2Cinitcwndbps&lsig=AG3C_xAwRQIgMSJ4DkWDnahWgWStK6Sjg5vufB49x788ZfIUSzrfbUICIQCs6ILMtKAA26IEqUmpF_pjOJG3QyTZXrxDzo-s9Zm-Ag%3D%3D&title=%D0%92%D1%81%D1%8F%20%D1%81%D1%83%D1%82%D1%8C%20%D0%BE%D0%B1%D1%8A%D0%B5%D0%BA%D1%82%D0%BD%D0%BE-%D0%BE%D1%80%D0%B8%D0%B5%D0%BD%D1%82%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%BD%D0%BE%D0%B3%D0%BE%20%D0%BF%D1%80%D0%BE%D0%B3%D1%80%D0%B0%D0%BC%D0%BC%D0%B8%D1%80%D0%BE%D0%B2%D0%B0%D0%BD%D0%B8%D1%8F") )

        exoPlayer.setMediaItem(mediaItem)
        // prepare comes after setMediaItem because it loads whatever item is set at that moment.
        exoPlayer.prepare()
        exoPlayer.play()

        selectVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }

        getStartedBtn.setOnClickListener {
            // An empty videoTv means nothing has been picked yet; after a pick it holds the
            // display name, so the button navigates on.
            if (videoTv.text != "") {
                findNavController().navigate(R.id.action_goodsFirstTipFragment_to_goodsFirstFinishFragment)
            } else Toast.makeText(requireContext(), "Please, upload some video", Toast.LENGTH_SHORT).show()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Resumes playback after onStop paused it; on the first start this repeats the play call
        // from onCreateView.
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.pause()
    }

    /**
     * Stop, then release, frees the decoder and network resources once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the fragment is created.
     */
    @SuppressLint("Recycle")
    private val videoRequest = registerForActivityResult(ActivityResultContracts.GetContent())
    {

        // A null uri means the picker was cancelled, so the callback returns and leaves videoTv
        // unchanged.
        val uri: Uri = it ?: return@registerForActivityResult
        val contentResolver: ContentResolver = requireActivity().contentResolver
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        val displayName: String

        if (cursor == null) {
            // Without a cursor, the name falls back to the uri path as text.
            displayName = uri.path.toString()
        } else {
            // The name is read from the first row's display-name column, then the cursor is
            // closed.
            cursor.moveToFirst()
            val idx: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            displayName = cursor.getString((idx))
            cursor.close()
        }

        videoTv.text = displayName
        // Hiding the select text blocks a second pick from this view and leaves videoTv as the
        // record of the choice.
        selectVideoTv.visibility = View.GONE
    }

}
