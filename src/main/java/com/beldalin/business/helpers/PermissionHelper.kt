/*
 * Checks single Android runtime permissions and, when one is missing, asks the activity to request
 * it. Each check returns true only when the permission is already granted. Otherwise it returns
 * false at once, and the user's answer arrives later in the activity's permission-result callback,
 * tagged with the matching request code from the companion object. A grant made in that dialog is
 * never reflected in the value already returned.
 */
package com.beldalin.business.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * context is used only for the grant checks and activity only for showing the requests.
 */
class PermissionHelper(private val context: Context, private val activity: Activity) {
    fun checkContactsPermission(): Boolean {
        // Stays false on the request path because requestPermissions only starts the asynchronous
        // system prompt.
        var res = false
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            res = true
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.READ_CONTACTS),
                READ_CONTACTS_PERMISSION_CODE
            );
        }

        return res
    }

    /**
     * Same pattern as the contacts check, with RECORD_AUDIO and code 12.
     */
    fun checkRecordPermission(): Boolean {
        var res = false
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            res = true
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_PERMISSION_CODE
            );
        }

        return res
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked and requested, so a grant of coarse location alone
     * still makes this return false.
     */
    fun checkLocationPermission(): Boolean {
        var res = false
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            res = true
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_CODE
            );
        }

        return res
    }

    /**
     * Same pattern, with READ_EXTERNAL_STORAGE and code 14.
     */
    fun checkDocumentsPermission(): Boolean {
        var res = false
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            res = true
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                RED_EXTERNAL_STORAGE_CODE
            );
        }

        return res
    }

    /**
     * Same pattern, with CAMERA and code 15.
     */
    fun checkCameraPermission(): Boolean {
        var res = false
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            res = true
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CAMERA),
                CAMERA_CAPTURE_CODE
            )
        }

        return res
    }

    /**
     * The five codes, 11 to 15, are all distinct, so the result callback can tell which permission
     * a response belongs to.
     */
    companion object {
        const val LOCATION_PERMISSION_CODE = 13
        const val RECORD_PERMISSION_CODE = 12
        const val READ_CONTACTS_PERMISSION_CODE = 11
        const val RED_EXTERNAL_STORAGE_CODE = 14
        const val CAMERA_CAPTURE_CODE = 15
    }
}
