/*
 * Runs a chat screen in which the user sends typed text, camera photos, gallery images, documents,
 * their location or a phone contact, each added as a MessageModel to an EducationQAChatAdapter
 * that starts empty. onCreateView binds the views and sets the click listeners. Each attachment
 * listener except the gallery one first asks PermissionHelper, and only when it agrees does the
 * listener act: it launches a system activity under one of four request codes, or for location it
 * calls getLocation. onActivityResult matches the code and builds the message, while getLocation
 * reverse-geocodes the last known position. onRequestPermissionsResult closes the host activity
 * when certain permissions are refused.
 */
package com.beldalin.business.fragments.professions_fragments.messages_fragments

import android.app.Activity.RESULT_OK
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
import java.io.InputStream
import java.util.Calendar
import java.util.Locale

class ProfessionsQAMessageInputFragment : Fragment() {

    private lateinit var permissionHelper: PermissionHelper

    private lateinit var backBtn: ImageView
    private lateinit var usernameTv: TextView
    private lateinit var userImage: CircleImageView

    private lateinit var noMessageTxt: TextView
    private lateinit var messageType: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var chatAdapter: EducationQAChatAdapter

    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView

    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    /**
     * Tracks whether pinWaysLt is shown; pinBtn reads it to pick the next state, so the flag and
     * the view's visibility must be changed together.
     */
    private var pinVisible = false

    private lateinit var replyMessageLinear: LinearLayout
    private lateinit var replyMessageImage: CircleImageView
    private lateinit var replyMessageTv: TextView
    private lateinit var replyMessageCloseIv: ImageView

    /**
     * Assigned only inside getLocation, so reading it before the first location request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * These four codes route results in onActivityResult and must stay distinct, because each
     * branch there is chosen by the code alone.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_education_public_messages_input, container, false)

        backBtn = root.findViewById(R.id.support_back_btn)

        messageType = root.findViewById(R.id.support_message_type)
        sendBtn = root.findViewById(R.id.support_message_send_btn)
        recyclerMessages = root.findViewById(R.id.support_recycler_messages)
        noMessageTxt = root.findViewById(R.id.support_no_message_txt)
        cameraBtn = root.findViewById(R.id.support_camera_btn)
        pinBtn = root.findViewById(R.id.support_pin_btn)

        pinWaysLt = root.findViewById(R.id.support_pin_ways)
        documentPin = root.findViewById(R.id.support_pins_document_linear)
        galleryPin = root.findViewById(R.id.support_pins_gallery_linear)
        locationPin = root.findViewById(R.id.support_pins_location_linear)
        contactsPin = root.findViewById(R.id.support_pins_contacts_linear)

        userImage = root.findViewById(R.id.education_message_input_user_image)
        usernameTv = root.findViewById(R.id.education_message_input_username_tv)

        replyMessageLinear = root.findViewById(R.id.education_public_messages_input_reply_message_linear)
        replyMessageImage = root.findViewById(R.id.education_public_messages_input_reply_message_image)
        replyMessageTv = root.findViewById(R.id.education_public_messages_input_reply_message_tv)
        replyMessageCloseIv = root.findViewById(R.id.education_public_messages_input_reply_message_close_iv)

        // Built before any listener can fire; every attachment handler except the gallery one asks
        // it for permission before acting.
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

//      Setup RecyclerView
        recyclerMessages.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        // The chat starts empty; messages typed here are added to it.
        chatAdapter = EducationQAChatAdapter(arrayListOf())
        // A new adapter with an empty list is made each time the view is built, so messages added
        // to an earlier view are not shown again.
        recyclerMessages.adapter = chatAdapter

        // Swaps the send button icon by the raw text length: any character, even a space, shows
        // ic_send, and an empty field shows ic_voice.
        messageType.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()) sendBtn.setImageResource(R.drawable.ic_send)
                else sendBtn.setImageResource(R.drawable.ic_voice)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        sendBtn.setOnClickListener {
            // The check trims whitespace, so "   " shows the send icon yet only produces the toast
            // here.
            if (messageType.text.trim().isEmpty()) {
                Toast.makeText(requireContext(), "Сообщение пусто...", Toast.LENGTH_SHORT).show()
            }else {
                val message = MessageModel(messageType.text.toString(), "User", "ASDADS", getCurrentTime())
                chatAdapter.addMessage(message)
                messageType.setText("")
                // After the add the last index is itemCount - 1; with three messages the list
                // scrolls to position 2.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener {
            if(permissionHelper.checkCameraPermission()) {
                // No output URI is given, so the camera app returns its picture as a Bitmap in the
                // result extras under "data", which the REQUEST_IMAGE_CAPTURE branch reads.
                val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takeIntent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            if(pinVisible) {
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            }else {
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {
            if(permissionHelper.checkDocumentsPermission()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "Select file"), REQUEST_DOCUMENT_CODE)
            }
        }

        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // Limited to image MIME types; the result is decoded into a Bitmap under
            // SELECT_PICTURE_CODE.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        locationPin.setOnClickListener {
            if(permissionHelper.checkLocationPermission()) {
                getLocation()
            }
        }

        contactsPin.setOnClickListener {
            if(permissionHelper.checkContactsPermission()) {
                // Picking from Phone.CONTENT_URI returns a URI to a single phone-number row, which
                // is why the result handler can read DISPLAY_NAME and NUMBER from it.
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACTS)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    /**
     * Builds a zero-padded 24-hour "HH:mm" stamp from the current local time; at 9:05 in the
     * morning it returns "09:05", at 21:40 "21:40".
     */
    private fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val date = calendar.time

        val hour = date.hours
        val minute = date.minutes

        return String.format("%02d:%02d", hour, minute)
    }

    /**
     * Creates the client on each call and uses the cached last location rather than asking for a
     * new fix. A message is added only when a location exists and the geocoder finds at least one
     * address (at most one is asked for). The text then shows that address's coordinates and
     * country name.
     */
    private fun getLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        fusedLocationProviderClient.lastLocation.addOnCompleteListener {
            // A failed task is handled like a missing location: nothing is added.
            val location = if (it.isSuccessful) it.result else null

            if(location!=null) {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                val address: List<Address> = geocoder.getFromLocation(
                    location.latitude, location.longitude, 1)

                if (address.isNotEmpty()) {
                    val message = MessageModel(
                        "Latitude: ${address[0].latitude}. Longitude: ${address[0].longitude}. \n" +
                                "Country name: ${address[0].countryName}", "User", "ASD", getCurrentTime(),
                        null, "", "", false)

                    chatAdapter.addMessage(message)
                }
            }
        }
    }

    /**
     * Each branch needs both its request code and RESULT_OK, so a cancelled pick adds nothing. The
     * time is read once here and shared by the photo, document and gallery branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val time = getCurrentTime()

        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            val extras = data?.extras
            // If the extras hold no Bitmap under "data", this returns from the whole method; no
            // later branch could match anyway, since their codes differ.
            val imageBitmap = extras?.get("data") as? Bitmap ?: return

            val message = MessageModel("", "User", "ASD", time, imageBitmap)

            chatAdapter.addMessage(message)

            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == RESULT_OK) {
            val selectedfile = data?.data //The uri with the location of the file
            val inputStream: InputStream? = requireActivity().contentResolver.openInputStream(selectedfile!!)
            // The cache file takes the picked file's display name, and File(...).name keeps only
            // the last path segment ("a/b.pdf" gives "b.pdf"). A cached file of the same name is
            // overwritten.
            val tmpFile = File(requireActivity().cacheDir, File(FileHelper.getFileName(selectedfile, requireContext())).name)
            var out : FileOutputStream? = null
            // Copy the picked document into the cache directory
            try {
                out = FileOutputStream(tmpFile)
                // Copies in 4 KiB chunks until read returns -1 at end of stream, writing only the
                // len bytes filled on each pass.
                val buf = ByteArray(4 * 1024)
                var len = inputStream!!.read(buf)
                while (len != -1) {
                    out.write(buf, 0, len)
                    len = inputStream.read(buf)
                }
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e")
                // Returning here still runs the finally block, which closes both streams, and no
                // document message is added.
                return
            }finally {
                out?.flush()
                out?.close()
                inputStream?.close()
            }
            Log.e("TAG", "onActivityResult: ${tmpFile.absolutePath}")
            val documentName = tmpFile.name

            // The message carries only the file name; the full cache path appears only in the log
            // line above.
            val message = MessageModel("", "User", "ASD", time, null, documentName)
            chatAdapter.addMessage(message)
        }

        if(requestCode == SELECT_PICTURE_CODE && resultCode == RESULT_OK) {
            val imageUri: Uri = data!!.data!!

            val imageStream: InputStream? = requireActivity().contentResolver.openInputStream(imageUri)
            // use closes the stream after decoding; BitmapFactory gives null for data it cannot
            // decode, and that null is passed on into the message.
            val imageBitmap = imageStream.use { BitmapFactory.decodeStream(it) }

            val message = MessageModel("", "User", "ASD", time, imageBitmap)
            chatAdapter.addMessage(message)

            recyclerMessages.scrollToPosition(chatAdapter.itemCount-1)
        }

        if(requestCode == PICK_CONTACTS && resultCode == RESULT_OK) {
            val uri: Uri = data!!.data!!
            val contentResolver = requireActivity().contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)
            // The picked URI names one row, so only the first row is read.
            cursor?.moveToFirst()

            val name = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val number = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            // Name and number go on two lines of one text message, e.g. "Ann\n555 0100".
            val contact = "${name}\n${number}"

            val message = MessageModel(contact, "User", "ASD", getCurrentTime())
            chatAdapter.addMessage(message)

            // Closed after both columns are read, since getString needs an open cursor.
            cursor?.close()
        }
    }

    /**
     * Handles four permission codes the same way. For each, only the first grant result is
     * checked; if it was refused, a toast is shown and the host activity is finished. An empty
     * grantResults array, which comes from an interrupted request, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        if(requestCode == PermissionHelper.LOCATION_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        if(requestCode == PermissionHelper.RECORD_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        if(requestCode == PermissionHelper.CAMERA_CAPTURE_CODE && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

}
