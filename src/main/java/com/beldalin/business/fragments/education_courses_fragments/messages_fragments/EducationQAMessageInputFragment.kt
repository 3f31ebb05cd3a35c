/*
 * Chat input screen for an education Q&A thread that builds messages on the device and appends
 * them to an in-memory list held by EducationQAChatAdapter. onCreateView binds the views and wires
 * one click handler per input source: typed text, camera, document, gallery, location and contact.
 * The attachment sources launch a picker with startActivityForResult, and onActivityResult matches
 * the returned request code to turn each result into a MessageModel. Location is read directly
 * through the fused location client and a Geocoder. The adapter and the pinVisible flag are the
 * only state shared between handlers.
 */
package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationQAChatAdapter
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.MessageModel

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale

class EducationQAMessageInputFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var messageType: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var noMessageTxt: TextView
    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView
    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var userImage: CircleImageView
    private lateinit var usernameTv: TextView
    private lateinit var replyMessageLinear: LinearLayout
    private lateinit var replyMessageImage: CircleImageView
    private lateinit var replyMessageTv: TextView
    private lateinit var replyMessageCloseIv: ImageView
    /**
     * Tracks whether the attachment options panel is shown. Only pinBtn changes it, so it must
     * stay in step with pinWaysLt's visibility. Starting at false means the first tap shows the
     * panel.
     */
    private var pinVisible = false
    private lateinit var chatAdapter: EducationQAChatAdapter

    /**
     * onActivityResult uses these codes to tell which picker returned, so each value must be
     * distinct.
     */
    private val REQUEST_DOCUMENT_CODE = 101;
    private val SELECT_PICTURE_CODE = 102;
    private val PICK_CONTACTS = 103;
    private val REQUEST_IMAGE_CAPTURE = 104;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_education_public_messages_input, container, false)

        backBtn = view.findViewById(R.id.support_back_btn)
        messageType = view.findViewById(R.id.support_message_type)
        sendBtn = view.findViewById(R.id.support_message_send_btn)
        recyclerMessages = view.findViewById(R.id.support_recycler_messages)
        noMessageTxt = view.findViewById(R.id.support_no_message_txt)
        cameraBtn = view.findViewById(R.id.support_camera_btn)
        pinBtn = view.findViewById(R.id.support_pin_btn)
        pinWaysLt = view.findViewById(R.id.support_pin_ways)
        documentPin = view.findViewById(R.id.support_pins_document_linear)
        galleryPin = view.findViewById(R.id.support_pins_gallery_linear)
        locationPin = view.findViewById(R.id.support_pins_location_linear)
        contactsPin = view.findViewById(R.id.support_pins_contacts_linear)
        userImage = view.findViewById(R.id.education_message_input_user_image)
        usernameTv = view.findViewById(R.id.education_message_input_username_tv)
        replyMessageLinear = view.findViewById(R.id.education_public_messages_input_reply_message_linear)
        replyMessageImage = view.findViewById(R.id.education_public_messages_input_reply_message_image)
        replyMessageTv = view.findViewById(R.id.education_public_messages_input_reply_message_tv)
        replyMessageCloseIv = view.findViewById(R.id.education_public_messages_input_reply_message_close_iv)

        // Every attachment handler except the gallery one launches only when the matching
        // PermissionHelper check returns true.
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        val layoutManager = LinearLayoutManager(requireContext())
        // stackFromEnd anchors the list to the bottom, so the newest message sits next to the
        // input field, as in a chat.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        // The chat starts empty; messages typed here are added to it.
        chatAdapter = EducationQAChatAdapter(arrayListOf())
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Switches the send button icon between send and voice. Whitespace-only text counts as
            // non-empty here, so it shows the send icon even though the click handler trims the
            // text and rejects it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty()) sendBtn.setImageResource(R.drawable.ic_send)
                else sendBtn.setImageResource(R.drawable.ic_voice)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Text that is blank after trimming, such as "   ", only shows a toast. Otherwise the text
        // is stamped with the current time and appended. Clearing the field fires onTextChanged
        // and restores the voice icon. The list then scrolls to index itemCount - 1, the message
        // just added.
        sendBtn.setOnClickListener {
            if(messageType.text.trim().isEmpty()) Toast.makeText(requireContext(), "Сообщение пусто...", Toast.LENGTH_SHORT).show()
            else {
                val time = getCurrentTime()
                val messageText = messageType.text.toString()
                val message = MessageModel(messageText, "User", "ASDADS", time)

                chatAdapter.addMessage(message)

                messageType.setText("")
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }
        // The photo comes back in onActivityResult under REQUEST_IMAGE_CAPTURE.
        cameraBtn.setOnClickListener {
            if(permissionHelper.checkCameraPermission()){
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }

        }
        // Each tap flips both the panel visibility and the flag together.
        pinBtn.setOnClickListener {
            if(pinVisible){
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            }
            else{
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {

            if(permissionHelper.checkDocumentsPermission()){
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "Select file"), REQUEST_DOCUMENT_CODE)
            }
        }
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }
        locationPin.setOnClickListener {
            if(permissionHelper.checkLocationPermission()){
                getLocation()
            }
        }
        contactsPin.setOnClickListener {
            if(permissionHelper.checkContactsPermission()){
                // Picking from the Phone content URI returns a row that has the DISPLAY_NAME and
                // NUMBER columns read in onActivityResult.
                val intent = Intent(Intent.ACTION_PICK,ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Zero-pads the hour (0–23) and the minute, so 9:05 in the morning becomes "09:05".
     */
    private fun getCurrentTime(): String {
        val currentDate = Calendar.getInstance().time
        return String.format("%02d:%02d", currentDate.hours, currentDate.minutes)
    }

    /**
     * Asks for the last known location, which can be null when the device has no recent fix. It
     * reverse-geocodes at most one address and posts that address's coordinates and country name,
     * not the raw fix.
     */
    private fun getLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        @Suppress("DEPRECATION")
        val task =
            fusedLocationProviderClient.lastLocation

        task.addOnCompleteListener {
            // A failed task or a null location adds nothing to the chat.
            if (it.isSuccessful && it.result != null) {

                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                val addressList: List<Address> = geocoder.getFromLocation(
                    it.result.latitude,
                    it.result.longitude, 1
                )
                // If the Geocoder finds no address for the point, no message is added.
                if (addressList.isNotEmpty()) {
                    chatAdapter.addMessage(MessageModel("Latitude: ${addressList[0].latitude}. " +
                        "Longitude: ${addressList[0].longitude}. " +
                        "\nCountry name: ${addressList[0].countryName}", "User", "ASD", getCurrentTime(),
                        null, "", "", false))
                }
            }
        }
    }

    /**
     * Each branch below checks its own request code, and a cancelled picker (any result other than
     * RESULT_OK) matches none of them. The time is computed once and shared by the first three
     * branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val time = getCurrentTime()

        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail Bitmap
            // under the "data" extra; without one there is nothing to add.
            val imageBitmap: Bitmap = data?.extras?.get("data") as? Bitmap ?: return
            val message = MessageModel("", "User", "ASD", time, imageBitmap)
            chatAdapter.addMessage(message)
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if(requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK){
            val uri = data!!.data as Uri
            // Copies the picked document into the app cache directory under its display name.
            val inputStream: InputStream? = requireActivity().contentResolver.openInputStream(uri)
            val buffer = ByteArray(4 * 1024)
            var read: Int
            val cacheDir = requireActivity().cacheDir
            // File(name).name keeps only the last path segment, so a name like "a/b.pdf" becomes
            // "b.pdf".
            val outputFile = File(cacheDir, File(FileHelper.getFileName(uri, requireContext())).name)
            try {
                // A name such as ".." would resolve outside cacheDir, so any file whose canonical
                // parent is not cacheDir is rejected.
                if (outputFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    throw IOException("Invalid file name: ${outputFile.name}")
                }
                val output: OutputStream = FileOutputStream(outputFile)
                try {
                    // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte
                    // file is read as 4096, 4096 and 1808 bytes, then -1.
                    while (inputStream?.read(buffer).also { read = it!! } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                } finally {
                    output.close()
                }
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e")
                return
            } finally {
                inputStream?.close()
            }
            Log.e("TAG", "onActivityResult: ${outputFile.absolutePath}")
            // The message carries only the cached file's name, not its contents.
            val message = MessageModel("", "User", "ASD", time, null, outputFile.name)
            chatAdapter.addMessage(message)

        }

        if(requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK){
            val selectedImage = data!!.data as Uri
            val imageStream: InputStream? = requireActivity().contentResolver.openInputStream(selectedImage)
            // use closes the stream after decoding. decodeStream returns null for data it cannot
            // decode, and the message is still added with that null bitmap.
            val imageBitmap: Bitmap? = imageStream.use { BitmapFactory.decodeStream(it) }

            val message = MessageModel("", "User", "ASD", time, imageBitmap)
            chatAdapter.addMessage(message)
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if(requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK){
            val contactData = data?.data
            // Queries the single contact row returned by the picker, and moveToFirst positions the
            // cursor on it.
            val c = requireActivity().contentResolver?.query(contactData!!, null, null, null, null
            )
            c?.moveToFirst()

            // Both columns are looked up by name on the row from the Phone content URI chosen in
            // the contacts handler.
            val name = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val number = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            val message = MessageModel("$name\n$number", "User", "ASD", getCurrentTime())
            chatAdapter.addMessage(message)

            // The cursor is closed only after both values have been copied into the message.
            c?.close()

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only four of PermissionHelper's request codes are handled, and only the first result is
        // checked. An empty grantResults array, as from an interrupted request, is ignored.
        if(requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_CODE || requestCode == PermissionHelper.LOCATION_PERMISSION_CODE || requestCode == PermissionHelper.RECORD_PERMISSION_CODE || requestCode == PermissionHelper.CAMERA_CAPTURE_CODE){
            if(grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                // A denial closes the whole host activity, not just this fragment.
                activity?.finish()
            }
        }

    }

}
