/*
 * Shows a single question-and-answer chat for one goods message. It finds the message picked in
 * GoodsMessagesFromUsersFragment.messages by the "message_id" argument, shows its sender, and
 * seeds the chat list with that message. User actions then append messages through the same
 * EducationQAChatAdapter: typed text, a camera thumbnail, a gallery image, a document copied into
 * the cache, a picked contact, or the last known location. Cameras and pickers start through
 * startActivityForResult with one of four request codes. onActivityResult builds a message only
 * when the code matches and the result is RESULT_OK, and a denied permission reported back closes
 * the host activity.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.location.Location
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
import com.beldalin.business.models.education_models.EducationMessageModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale

/**
 * Every view field is lateinit and bound in onCreateView, so every listener and result callback
 * below assumes onCreateView has already run.
 */
class GoodsQAMessageInputFragment : Fragment() {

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
    private lateinit var userImage: CircleImageView
    private lateinit var usernameTv: TextView
    private lateinit var replyMessageLinear: LinearLayout
    private lateinit var replyMessageImage: CircleImageView
    private lateinit var replyMessageTv: TextView
    private lateinit var replyMessageCloseIv: ImageView

    /**
     * Tracks whether pinWaysLt is shown. It starts false, so the first tap on pinBtn sets the
     * panel to VISIBLE.
     */
    private var pinVisible = false

    /**
     * These request codes are how onActivityResult tells which launched activity a result belongs
     * to, so the four values must stay distinct.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Created in onCreateView with the seed list; every send path, result branch and the location
     * callback appends through it.
     */
    private lateinit var chatAdapter: EducationQAChatAdapter
    /**
     * Assigned only when getLocation runs, so nothing may read it before the first location
     * request.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_public_messages_input, container, false)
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
        replyMessageLinear =
            view.findViewById(R.id.education_public_messages_input_reply_message_linear)
        replyMessageImage =
            view.findViewById(R.id.education_public_messages_input_reply_message_image)
        replyMessageTv =
            view.findViewById(R.id.education_public_messages_input_reply_message_tv)
        replyMessageCloseIv =
            view.findViewById(R.id.education_public_messages_input_reply_message_close_iv)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Takes the first message whose id equals the "message_id" argument; messageObj stays null
        // when nothing matches or arguments is null.
        var messageObj: EducationMessageModel? = null
        for (message in GoodsMessagesFromUsersFragment.messages) {
            if (message.id == arguments?.getInt("message_id")) {
                messageObj = message
                break
            }
        }

        Picasso.get().load(messageObj?.senderImageUrl).into(userImage)
        usernameTv.text = messageObj?.sender

        val messages = ArrayList<MessageModel>()
        // The seed message uses the fixed time "11:56" rather than getCurrentTime(). The !! on
        // senderImageUrl throws a NullPointerException unless a matching message with a non-null
        // image URL was found.
        messages.add(
            MessageModel(
                messageObj?.message.toString(),
                messageObj?.sender.toString(),
                "User",
                "11:56",
                receiverImageUrl = messageObj?.senderImageUrl!!
            )
        )

        // The list always holds the seed message at this point, so the placeholder text ends up
        // INVISIBLE.
        if (messages.isEmpty()) noMessageTxt.visibility = View.VISIBLE
        else noMessageTxt.visibility = View.INVISIBLE

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // stackFromEnd anchors items at the bottom, so a short chat sits above the input like a
        // messenger.
        linearLayoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = linearLayoutManager
        chatAdapter = EducationQAChatAdapter(messages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any non-empty text, even a single space, shows the send icon. Empty text shows
                // the voice icon instead.
                if (text!!.length > 0) {
                    sendBtn.setImageResource(R.drawable.ic_send)
                } else {
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        sendBtn.setOnClickListener {
            // The check trims the text, so typing " " shows the send icon but the tap only
            // produces the toast and no message.
            if (messageType.text.trim().isEmpty()) Toast.makeText(
                requireContext(),
                "Сообщение пусто...",
                Toast.LENGTH_SHORT
            ).show()
            else {
                val date = getCurrentTime()
                chatAdapter.addMessage(
                    MessageModel(
                        messageType.text.toString(),
                        "User",
                        "ASDADS",
                        date
                    )
                )
                // Clearing the field fires onTextChanged with empty text, which switches the icon
                // back to voice.
                messageType.setText("")
                // itemCount - 1 is the index of the message just appended, so the list scrolls to
                // show it.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener {
            if (permissionHelper.checkCameraPermission()) {
                // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail in the
                // result's "data" extra, which is read in onActivityResult.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            if (pinVisible) {
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            } else {
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {
            if (permissionHelper.checkDocumentsPermission()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(intent, "Select file"),
                    REQUEST_DOCUMENT_CODE
                )
            }
        }

        galleryPin.setOnClickListener {
            // Unlike the document, camera, location and contact pins, the gallery pin launches
            // without a PermissionHelper check.
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        locationPin.setOnClickListener {
            if (permissionHelper.checkLocationPermission()) getLocation()
        }

        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission()) {
                // Picking from the Phone CONTENT_URI returns a phone-data row, which is why
                // onActivityResult can read DISPLAY_NAME and NUMBER from it.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun getCurrentTime(): String {
        val date = Calendar.getInstance().time
        // Formats the local hour and minute with zero padding, for example 9:05 becomes "09:05".
        return String.format("%02d:%02d", date.hours, date.minutes)
    }


    /**
     * The lint suppression relies on the single caller having passed checkLocationPermission
     * before calling this.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationProviderClient.lastLocation.addOnCompleteListener {
            // lastLocation can complete with a null result when there is no cached fix; in that
            // case no message is added.
            val location: Location = it.result ?: return@addOnCompleteListener
            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            // Only one address is requested. A Geocoder IOException becomes null, and like an
            // empty list it exits without adding a message.
            val listAdr = try {
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                null
            }
            if (listAdr.isNullOrEmpty()) return@addOnCompleteListener
            // The coordinates shown come from the geocoded Address, not directly from the
            // Location. This message is appended without scrolling the list.
            chatAdapter.addMessage(
                MessageModel(
                    "Latitude: ${listAdr[0].latitude}. Longitude: ${listAdr[0].longitude}. \nCountry name: ${listAdr[0].countryName}",
                    "User",
                    "ASD",
                    getCurrentTime(),
                    null,
                    "",
                    "",
                    false
                )
            )
        }
    }

    /**
     * The Range suppression covers the getColumnIndex calls in the contacts branch, which lint
     * flags because the index can be -1.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // One timestamp is taken up front and shared by all branches except the contacts one,
        // which takes its own.
        val date = getCurrentTime()

        // Cancelled pickers add nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Returns early when the thumbnail extra is missing or is not a Bitmap.
            val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return
            chatAdapter.addMessage(
                MessageModel(
                    "",
                    "User",
                    "ASD",
                    date,
                    imageBitmap
                )
            )
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data!!
            val inputStream = requireActivity().contentResolver.openInputStream(uri)
            // Copy the picked document into the cache directory
            val cacheDir = requireActivity().cacheDir
            // Wrapping the resolved name in File(...).name keeps only its last segment, so
            // "a/b.pdf" becomes "b.pdf" inside cacheDir.
            val file = File(cacheDir, File(FileHelper.getFileName(uri, requireContext())).name)
            var outputStream: FileOutputStream? = null
            try {
                // A name such as ".." still resolves to the parent of cacheDir and is rejected
                // here. The added separator also stops a sibling like "cache2" from passing a
                // plain prefix check.
                if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw SecurityException("File name resolves outside the cache directory")
                }
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(4 * 1024)
                // The stream is copied in 4 KiB chunks until read returns -1. If openInputStream
                // returned null, read is null and the !! throws, which the catch turns into an
                // early return.
                var read = inputStream?.read(buffer)
                while (read != -1) {
                    outputStream.write(buffer, 0, read!!)
                    read = inputStream?.read(buffer)
                }
            } catch (e: Exception) {
                // A failed copy, including the path check, adds no document message.
                Log.e("TAG", "onActivityResult: $e")
                // The finally block still runs after this return, so both streams are closed even
                // when the copy fails.
                return
            } finally {
                outputStream?.flush()
                outputStream?.close()
                inputStream?.close()
            }

            Log.e("TAG", "onActivityResult: ${file.absolutePath}")

            // The message carries only the file name. A later pick with the same name overwrites
            // the earlier cached copy, because FileOutputStream truncates the file.
            val messageModel = MessageModel(
                "",
                "User",
                "ASD",
                date,
                fileName = file.name
            )
            chatAdapter.addMessage(messageModel)
        }

        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            val imageBitmap =
                requireActivity().contentResolver.openInputStream(data?.data!!)?.use { BitmapFactory.decodeStream(it) }
            chatAdapter.addMessage(
                MessageModel(
                    "",
                    "User",
                    "ASD",
                    date,
                    imageBitmap
                )
            )
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if (requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            val uri: Uri = data?.data!!
            val cursor: Cursor? = requireActivity().contentResolver.query(uri, null, null, null, null)
            // Only the first row is read; a picked phone URI points to a single row.
            cursor?.moveToFirst()
            val name: String? =
                cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val phNumber: String? =
                cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // A null name or number is rendered by the string template as the text "null".
            val messageText = "$name\n$phNumber"
            val date = getCurrentTime()
            chatAdapter.addMessage(
                MessageModel(
                    messageText,
                    "User",
                    "ASD",
                    date
                )
            )
            // The cursor is closed after the message is added. This branch, like the location one,
            // does not scroll the list.
            cursor?.close()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only these four request codes are handled, and only the first grant result is checked. A
        // denial finishes the whole host activity, not just this fragment.
        if ((requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_CODE || requestCode == PermissionHelper.LOCATION_PERMISSION_CODE ||
                    requestCode == PermissionHelper.RECORD_PERMISSION_CODE || requestCode == PermissionHelper.CAMERA_CAPTURE_CODE) &&
            grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                requireContext(),
                "Permission denied!",
                Toast.LENGTH_SHORT
            ).show()
            activity?.finish()
        }
    }

}
