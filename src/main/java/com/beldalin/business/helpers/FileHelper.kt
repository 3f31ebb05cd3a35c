/*
 * Turns content URIs into names and paths using the content resolver. getFileName reads the
 * display name, getPath reads the media data column, and getAbsolutePath copies the stream into
 * the app cache directory under the name from getFileName. Each query closes its cursor in a
 * finally block.
 */
package com.beldalin.business.helpers

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileHelper {

    fun getFileName(uri: Uri, context: Context): String {
        var result = ""
        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(uri, null, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                // Takes the display name from the first row only; with a null cursor or no rows,
                // the result stays at its initial value.
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }

        return result
    }

    fun getPath(uri: Uri, context: Context): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
            ?: return null
        try {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read from the media data column.
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            cursor.close()
        }
    }

    fun getAbsolutePath(context: Context, uri: Uri): String {
        val inputStream = context.contentResolver.openInputStream(uri)
        // File(...).name keeps only the last segment of the name. The check below throws unless
        // the canonical parent is the cache directory itself, so a name of ".." is rejected.
        val filepath = File(context.cacheDir, File(getFileName(uri, context)).name)
        var outputStream: FileOutputStream? = null
        try {
            if (filepath.canonicalFile.parentFile != context.cacheDir.canonicalFile) {
                throw IOException("Invalid file name: ${filepath.name}")
            }
            outputStream = FileOutputStream(filepath)
            val buffer = ByteArray(4 * 1024) // or other buffer size
            var read: Int
            while ((inputStream?.read(buffer).also { read = it!! }) != -1) {
                outputStream.write(buffer, 0, read)
            }
        } catch (exception: Exception) {
            // Any failure here, including that rejection, is only logged, and the path is still
            // returned even though the file may be missing or only partly written.
            Log.e("TAG", "onActivityResult: $exception", )
        } finally {
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close()
        }
        return filepath.absolutePath
    }
}
