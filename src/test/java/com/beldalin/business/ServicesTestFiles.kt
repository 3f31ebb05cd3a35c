package com.beldalin.business

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns

import java.io.File

/**
 * The files a user "picks" in the projects and vacancies tests: a content provider that answers
 * a display name and the bytes, as the system picker's providers do.
 */
class ServicesTestFiles : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            val file = files.getValue(uri.lastPathSegment!!)
            addRow(arrayOf(file.name, file.length()))
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "application/octet-stream"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.beldalin.business.servicestest"
        private val files = hashMapOf<String, File>()

        /** A content Uri for a new file named [name] holding [bytes]. */
        fun uri(name: String, bytes: ByteArray): Uri {
            val file = File.createTempFile("pick", "").let { File(it.parentFile, name).also { f -> it.delete(); f.writeBytes(bytes) } }
            files[name] = file
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }
}
