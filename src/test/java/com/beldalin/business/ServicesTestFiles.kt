package com.beldalin.business

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.OpenableColumns

import org.robolectric.RuntimeEnvironment

import java.io.File

/**
 * The files a user "picks" in the tests: a content provider that answers a display name, the size
 * and the bytes, as the system picker's providers do. Each test class registers it under the
 * authority its Uris name (AUTHORITY, "education.test", "goods.test").
 */
class ServicesTestFiles : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri) = File(context!!.cacheDir.parentFile, "picked/" + uri.lastPathSegment)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    // Image views then read the picked file as a stream, which Robolectric decodes.
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: android.os.Bundle?): android.content.res.AssetFileDescriptor? =
        if (mimeTypeFilter == "image/*") throw java.io.FileNotFoundException("as a stream only") else super.openTypedAssetFile(uri, mimeTypeFilter, opts)

    override fun getType(uri: Uri) = "application/octet-stream"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.beldalin.business.servicestest"

        /** A content Uri under [authority] for a new file named [name] holding [bytes]. */
        fun uri(name: String, bytes: ByteArray, authority: String = AUTHORITY): Uri {
            val file = File(RuntimeEnvironment.getApplication().cacheDir.parentFile, "picked/$name")
            file.parentFile!!.mkdirs()
            file.writeBytes(bytes)
            return Uri.parse("content://$authority/$name")
        }
    }
}

/** The contact a user picks: one phone row of the contacts provider, with its name and number. */
class PickedContact : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf(NAME, NUMBER)) }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val NAME = "Айгуль Садыкова"
        const val NUMBER = "+77015550101"

        /** Registers the provider and answers the Uri of the picked row. */
        fun pick(): Uri {
            org.robolectric.Robolectric.setupContentProvider(PickedContact::class.java, android.provider.ContactsContract.AUTHORITY)
            return Uri.withAppendedPath(Phone.CONTENT_URI, "1")
        }
    }
}
