/*
 * Builds an ExoPlayer that streams a server video with the user token attached to its HTTP
 * requests, binds it to the given PlayerView and sets the video as its media item. The player
 * comes back not prepared or started, and the caller is left to play and release it.
 */
package com.beldalin.business.helpers

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import kotlin.collections.mapOf

object CustomExoPlayer {
    fun createExoPlayer(context: Context, playerView: PlayerView, videoUrl: String): ExoPlayer {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(60000) //if that time taken for connection
            .setDefaultRequestProperties(
                mapOf(
                    "Authentication" to UserHelper.token,
                    "Range" to "bytes=0-"
                )
            ) //request properties
            .setAllowCrossProtocolRedirects(true)

        val dataSourceFactory =
            DataSource.Factory {
                // Each data source the media source asks for is built from the shared HTTP
                // factory, then gets its own Authorization header and a from-start Range, with
                // UserHelper.token read at that moment.
                val dataSource = httpDataSourceFactory.createDataSource()
                dataSource.setRequestProperty("Authorization", UserHelper.token)
                dataSource.setRequestProperty("Range", "bytes=0-")
                // Set range as needed; here is full
                dataSource
            }

        // Create an ExoPlayer instance with the customized DataSource.Factory.
        val player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()


        playerView.player = player

        player.setMediaItem(MediaItem.fromUri(Constants.VIDEOS_PATH + videoUrl))

        return player
    }
}
