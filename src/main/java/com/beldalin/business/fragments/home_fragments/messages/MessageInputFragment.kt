/*
 * Runs a chat screen that reads the chat id, user image path and user name from the fragment
 * arguments, fills the header, and lists messages in a RecyclerView backed by ChatAdapter. Sending
 * a message and the first load go through MessageInputPresenter, which answers through the
 * MessageInputView callbacks near the end of the class. The camera, document, location and
 * contacts actions each ask PermissionHelper first and act only when it returns true. The gallery
 * action launches its chooser without a permission check. All views and the presenter are bound in
 * onCreateView, so every listener and callback relies on that method having run first.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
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
import com.beldalin.business.adapters.ChatAdapter
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.MessagesModel
import com.beldalin.business.presenters.MessageInputPresenter
import com.beldalin.business.views.MessageInputView

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import com.beldalin.business.helpers.Constants

class MessageInputFragment : Fragment(), MessageInputView {

    private lateinit var presenter: MessageInputPresenter
    private lateinit var backBtn:ImageView
    private lateinit var messageType:EditText
    private lateinit var sendBtn:ImageView
    private lateinit var recyclerMessages:RecyclerView
    private lateinit var noMessageTxt:TextView
    private lateinit var cameraBtn:ImageView
    private lateinit var pinBtn:ImageView
    private lateinit var pinWaysLt:LinearLayout
    /**
     * Flipped by each tap on pinBtn together with pinWaysLt's visibility, so the flag and the
     * panel must change in the same branch.
     */
    private var pinVisible = false
    private lateinit var documentPin:LinearLayout
    private lateinit var galleryPin:LinearLayout
    private lateinit var locationPin:LinearLayout
    private lateinit var contactsPin:LinearLayout
    private lateinit var userImageIv:CircleImageView
    private lateinit var usernameTv:TextView
    private lateinit var permissionHelper:PermissionHelper

    /**
     * Four request codes tag the intents launched below; each value must stay distinct so that a
     * returned result can be told apart.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104
    private lateinit var chatAdapter:ChatAdapter
    /**
     * The same list instance is handed to ChatAdapter; later updates go through the adapter's
     * setMessages and addMessage.
     */
    private val messages = ArrayList<MessagesModel>()
    /**
     * Null only when the fragment has no arguments; with arguments but no "chat_id" key,
     * Bundle.getLong yields 0.
     */
    private var chatId:Long? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: String = ""
    private var mediaPlayer = MediaPlayer()
    private var recording = false
    private var playing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_messages_input, container, false)

        // Created before any listener is attached and before loadMessages runs at the end of this
        // method.
        presenter = MessageInputPresenter(this)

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
        userImageIv = view.findViewById(R.id.education_message_input_user_image)
        usernameTv = view.findViewById(R.id.education_message_input_username_tv)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        chatId = arguments?.getLong("chat_id")

        // The "user_image" argument is appended directly to Constants.IMAGES_PATH to form the
        // address that is loaded into the round header image.
        OkPicasso.get(requireContext()).load("${Constants.IMAGES_PATH}${arguments?.getString("user_image")}").into(userImageIv)
        usernameTv.text = arguments?.getString("user_name")


        val layoutManager = LinearLayoutManager(requireContext())
        // Anchors the content to the bottom, so a short conversation sits next to the input field
        // rather than at the top.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        chatAdapter = ChatAdapter(messages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A non-empty field shows the send icon and an empty one shows the voice icon; typing
            // "a" switches to ic_send, and deleting it switches back to ic_voice.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) sendBtn.setImageResource(R.drawable.ic_send)
                else sendBtn.setImageResource(R.drawable.ic_voice)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        sendBtn.setOnClickListener {
            // Trimming makes input such as "   " count as empty, which shows the toast and sends
            // nothing.
            val content = messageType.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(requireContext(), "Message is empty...", Toast.LENGTH_SHORT).show()
            }
            else {
                presenter.sendMessage(chatId, content)
                messageType.setText("")
                // Targets the last index; with five items it scrolls to position 4, and the count
                // is read right after sendMessage returns.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount -1)
            }
        }

        cameraBtn.setOnClickListener {
            // When the permission check returns false, nothing further happens in this listener.
            if (permissionHelper.checkCameraPermission()) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            if (pinVisible) {
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            }
            else {
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {
            if (permissionHelper.checkDocumentsPermission()) {
                val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
                chooseFile.type = "*/*"
                startActivityForResult(Intent.createChooser(chooseFile, "Select file"), REQUEST_DOCUMENT_CODE)
            }
        }
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        locationPin.setOnClickListener {
            if (permissionHelper.checkLocationPermission()) {
                getLocation()
            }
        }

        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission()) {
                // Picking from the Phone content URI selects a single phone-number row rather than
                // a whole contact.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Reads "chat_id" straight from the arguments, the same key that filled chatId above.
        presenter.loadMessages(arguments?.getLong("chat_id"))
        return view
    }

    /**
     * Produces a zero-padded 24-hour "HH:mm" string; for example, 9 hours and 5 minutes gives
     * "09:05".
     */
    private fun getCurrentTime():String {
        val cal = Calendar.getInstance()
        val time = cal.time
        return String.format("%02d:%02d", time.hours, time.minutes)
    }

    // Reverse-geocodes the last known location; the lookup result is discarded.
    private fun getLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // The last known location can be null, for example when the device has no cached fix; that
        // case skips the geocoder entirely.
        fusedLocationProviderClient!!.lastLocation.addOnCompleteListener { task ->
            val location: Location? = task.result
            if (location != null) {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // Asks for at most one address for the latitude and longitude pair.
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
            }
        }
    }

    /**
     * Replaces the adapter's contents with the full list delivered by the presenter.
     */
    override fun showMessages(messages: List<MessagesModel>) {
        chatAdapter.setMessages(messages)
    }

    /**
     * Appends a single message to the adapter, such as one just sent.
     */
    override fun showMessage(message: MessagesModel) {
        chatAdapter.addMessage(message)
    }

    /**
     * Only makes the no-messages label visible; the list itself is not changed here.
     */
    override fun showEmptyList() {
        noMessageTxt.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun onDestroy() {
        // Frees the MediaPlayer created when the field was initialised, before the superclass
        // teardown runs.
        mediaPlayer.release()
        super.onDestroy()
    }


}
