/*
 * Uploads a test video for a given profile. The content URI is resolved to a file path, and the
 * file is wrapped as a multipart video part. The service then receives the token, the profile id,
 * that part and the file's display name. A path that can't be resolved is reported through
 * showError, and no request or loading state follows. The view learns the result through
 * testVideoSent or showError, each called after endLoading.
 */
package com.beldalin.business.presenters.professions

import android.content.Context
import android.net.Uri
import android.util.Log

import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsFirstTipView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfessionsFirstTipPresenter(private val itemView: ProfessionsFirstTipView) {

    private val mService = RetrofitCommon.getProfessionsService()

    fun sendTestVideo(profileId: Long, videoUri: Uri, context: Context) {
        val path = FileHelper.getAbsolutePath(context, videoUri)
        if(path == null)
            itemView.showError("Path is null...")
        else {
            // Both Log.e calls write diagnostics under the tag TAG and don't affect the upload.
            Log.e(
                    "TAG",
                    "sendTestVideo: Path: $path"
            )
            val file = File(path)
            // As in the course presenter, the part's name is the first UUID group prefixed to the
            // absolute path. The separate argument below carries the name from
            // FileHelper.getFileName.
            val videoPart = MultipartBody.Part.createFormData(
                    "video",
                    "${UUID.randomUUID().toString().split("-").first()}${file.absolutePath}",
                    RequestBody.create("video/*".toMediaTypeOrNull(), file))
            Log.e(
                    "TAG",
                    "sendTestVideo: VideoPart: ${videoPart.body}"
            )
            itemView.startLoading()
            mService.sendTestVideo(
                    UserHelper.getToken(),
                    profileId,
                    videoPart,
                    FileHelper.getFileName(videoUri, context)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            itemView.endLoading()
                            itemView.testVideoSent(it)
                        },
                        {
                            itemView.endLoading()
                            itemView.showError(it.toString())
                        }
                )
        }
    }

}
