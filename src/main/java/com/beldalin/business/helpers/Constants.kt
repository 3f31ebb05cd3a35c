/*
 * Builds the server URL prefixes for file, image and video-stream requests; callers append the
 * path or URL value.
 */
package com.beldalin.business.helpers

import com.beldalin.business.network.RetrofitCommon

object Constants {
    val FILES_PATH = RetrofitCommon.BASE_URL + "/api/v1/files/file?path="
    val IMAGES_PATH = RetrofitCommon.BASE_URL + "/api/v1/files/image?path="
    val VIDEOS_PATH = RetrofitCommon.BASE_URL + "/api/v1/files/videos/stream?url="
}
