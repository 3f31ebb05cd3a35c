package com.beldalin.business.helpers

object Constants {
    const val FILES_PATH = "http://203.0.113.10:8088/api/v1/files/file?path="
    const val IMAGES_PATH = "http://203.0.113.10:8088/api/v1/files/image?path="
    const val VIDEOS_PATH = "http://203.0.113.10:8088/api/v1/files/videos/stream?url="
}
