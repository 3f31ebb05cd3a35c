/*
 * Shows one technical-support chat and lets the user send text, a location, a contact or a picked
 * file into it. onCreateView seeds the list with a message built from the fragment arguments,
 * wires every button, and then asks TechnicalSupportPresenter for the chat history. The presenter
 * answers through the TechnicalSupportView callbacks at the end, which update ChatAdapter. Pickers
 * and the camera report back through onActivityResult, matched by request code, and permission
 * outcomes arrive in onRequestPermissionsResult. The presenter and adapter must exist before any
 * listener or presenter callback runs, which is why onCreateView creates them first.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.location.Location
import android.media.MediaPlayer
import android.media.MediaRecorder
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
import com.google.android.gms.tasks.Task
import com.beldalin.business.R
import com.beldalin.business.adapters.ChatAdapter
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.MessageModel
import com.beldalin.business.models.MessagesModel
import com.beldalin.business.presenters.TechnicalSupportPresenter
import com.beldalin.business.views.TechnicalSupportView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class TechnicalSupportFragment : Fragment(), TechnicalSupportView {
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

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var chatAdapter: ChatAdapter

    /**
     * onActivityResult tells the pickers apart by these codes, so each must be distinct.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    /**
     * Mirrors whether pinWaysLt is shown; only pinBtn changes it.
     */
    private var pinVisible: Boolean = false

    private var recording: Boolean = false
    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: String = ""

    /**
     * The voice-message handler checks this flag to choose between stopping playback and starting
     * a new player.
     */
    private var playing: Boolean = false
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    private lateinit var presenter: TechnicalSupportPresenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v =
            inflater.inflate(R.layout.fragment_personal_technical_support, container, false)
        // Created before any listener is set, because the send, location and contact actions and
        // loadMessages all call into it.
        presenter = TechnicalSupportPresenter(this)
        backBtn =
            v.findViewById(R.id.support_back_btn)
        messageType =
            v.findViewById(R.id.support_message_type)
        sendBtn =
            v.findViewById(R.id.support_message_send_btn)
        recyclerMessages =
            v.findViewById(R.id.support_recycler_messages)
        noMessageTxt =
            v.findViewById(R.id.support_no_message_txt)
        cameraBtn =
            v.findViewById(R.id.support_camera_btn)
        pinBtn =
            v.findViewById(R.id.support_pin_btn)
        pinWaysLt =
            v.findViewById(R.id.support_pin_ways)
        documentPin =
            v.findViewById(R.id.support_pins_document_linear)

        galleryPin =
            v.findViewById(R.id.support_pins_gallery_linear)
        locationPin =
            v.findViewById(R.id.support_pins_location_linear)
        contactsPin =
            v.findViewById(R.id.support_pins_contacts_linear)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        // The opening message of the chat is built from the fragment arguments
        val messages = ArrayList<MessagesModel>()
        // The "title" and "message" arguments must be present, or the non-null assertions throw; a
        // missing "chat_id" or "time" reads as 0. For example, title "Login" and message "Cannot
        // sign in" give the text "Login\nCannot sign in".
        messages.add(
            MessagesModel(
                0,
                arguments!!.getLong("chat_id"),
                UserHelper.getId(),
                arguments!!.getString("title")!!.plus('\n').plus(arguments!!.getString("message")!!),
                arguments!!.getLong("time")
            )
        )

        // The list holds the one seeded message at this point, so this branch hides the
        // placeholder.
        if (messages.isEmpty()) noMessageTxt.visibility =
            View.VISIBLE else noMessageTxt.visibility = View.INVISIBLE

        val layoutManager = LinearLayoutManager(requireContext())
        // Anchors the items to the bottom, so the newest message sits just above the input field.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        chatAdapter = ChatAdapter(messages)
        recyclerMessages.adapter = chatAdapter
        // Switch between the send and voice icons depending on the typed text
        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field shows the voice icon and any text shows the send icon; clearing
                // the field after a send switches the icon back to voice.
                if (charSequence!!.isNotEmpty()) sendBtn.setImageResource(
                    R.drawable.ic_send
                ) else sendBtn.setImageResource(
                    R.drawable.ic_voice
                )
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        sendBtn.setOnClickListener {
            // The text is trimmed first, so input made only of spaces counts as empty and nothing
            // is sent.
            if (messageType.text.trim().isEmpty()) Toast.makeText(
                requireContext(),
                "Сообщение пустое...",
                Toast.LENGTH_SHORT
            ).show() else {
                val messageModel = MessageModel(
                    messageType.text.toString(),
                    "User",
                    "ASDADS",
                    getCurrentTime()
                )
                // Only the trimmed text reaches the presenter. The message shows in the list only
                // when the presenter calls showMessage or showMessages back.
                presenter.sendMessage(arguments?.getLong("chat_id"), messageType.text.trim().toString())
                messageType.setText("")
                // itemCount is read at click time, before the presenter adds anything, so this
                // scrolls to the message that was already last.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }
        cameraBtn.setOnClickListener {
            // Nothing is launched here when the check returns false.
            if (permissionHelper.checkCameraPermission()) {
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
                val pickMedia = Intent(Intent.ACTION_GET_CONTENT)
                // The wildcard type lets the chooser offer files of any MIME type.
                pickMedia.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(pickMedia, "Select file"),
                    REQUEST_DOCUMENT_CODE
                )
            }
        }
        // Unlike the other attachment options, this one runs no permission check before opening
        // the image picker.
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }
        locationPin.setOnClickListener {
            if (permissionHelper.checkLocationPermission()) {
                getLocation()
            }
        }

        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission()) {
                val intent =
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }

        chatAdapter.setOnVoiceMessageClickListener(object : ChatAdapter.OnVoiceMessageClickListener {
            // Scans the app's external files directory for a file whose name equals path, then
            // toggles playback for each match. While playing, it stops and releases the player;
            // otherwise it releases any old player and starts a fresh one. Each time, the row at
            // position is refreshed so the adapter can redraw it.
            override fun onVoiceMessageClick(path: String, position: Int) {
                //get file
                val files =
                    File(requireActivity().getExternalFilesDir("/")?.absolutePath).listFiles()
                for (file in files) {
                    if (file.name == path) {
                        if (playing) {
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            chatAdapter.notifyItemChanged(position)
                            playing = false
                        } else {
                            // The previous player is released before it is replaced, so only one
                            // instance holds audio resources.
                            mediaPlayer?.release()
                            mediaPlayer = MediaPlayer()
                            mediaPlayer?.setDataSource(file.absolutePath)
                            // prepare() is synchronous, so playback starts only after the file is
                            // fully set up on this thread.
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                            playing = true
                            chatAdapter.notifyItemChanged(position)
                            // When the clip finishes, the flag resets and the row is redrawn, so
                            // the next click starts playback again.
                            mediaPlayer?.setOnCompletionListener {
                                playing = false
                                chatAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }

        })

        backBtn.setOnClickListener { findNavController().popBackStack() }
        // Called last so the views and adapter exist when the presenter replies through
        // showMessages.
        presenter.loadMessages(arguments?.getLong("chat_id"))
        return v
    }

    /**
     * Formats the local wall-clock time with two-digit padding; 9:05 becomes "09:05".
     */
    private fun getCurrentTime(): String {
        val date = Calendar.getInstance().time
        return String.format("%02d:%02d", date.hours, date.minutes)
    }

    /**
     * Reads the last known location and turns it into one address with Geocoder. That address is
     * sent to the current chat as text.
     */
    private fun getLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            requireActivity()
        )
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener { task: Task<Location?> ->
                // A failed task (no Play services) has no result to read.
                if (task.isSuccessful && task.result != null) {
                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    // A failed lookup sends nothing, as in the other chats.
                    val addresses = try {
                        geocoder.getFromLocation(
                            task.result!!.latitude,
                            task.result!!.longitude,
                            1
                        )
                    } catch (e: IOException) {
                        null
                    }
                    // The sent text reads like "Latitude: 55.7. Longitude: 37.6. \nCountry name:
                    // Russia", taken from the first address returned.
                    if (!addresses.isNullOrEmpty()) presenter.sendMessage(arguments?.getLong("chat_id"),
                        "Latitude: ${addresses[0].latitude}. Longitude: ${addresses[0].longitude}. \nCountry name: ${addresses[0].countryName}")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read once, so every model built below for this result shares the same timestamp.
        val time = getCurrentTime()
        val model: MessageModel
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val imageBitmap = data?.extras?.get("data") as Bitmap?
            //Обновить recyclerView
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK) {
            val selectedFile = data?.data //The uri with the location of the file
            var `is`: InputStream? = null
            // Opens the picked document's content so it can be copied into the app cache under its
            // display name.
            `is` = requireActivity().contentResolver.openInputStream(selectedFile!!)
            val baseDir = requireActivity().cacheDir
            val file = File(
                baseDir,
                FileHelper.getFileName(selectedFile, requireContext())
            )
            // A name such as "../x.txt" resolves to a parent outside cacheDir, so the copy is
            // abandoned and the input stream closed.
            if (file.canonicalFile.parentFile != baseDir.canonicalFile) {
                Log.e("TAG", "onActivityResult: invalid file name")
                `is`?.close()
                return
            }
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                // read returns the number of bytes it filled, or -1 at the end, and only that many
                // bytes are written each pass.
                val buffer = ByteArray(4096)
                var write = 0
                while (`is`!!.read(buffer).also { write = it } != -1) {
                    fos.write(buffer, 0, write)
                }
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e")
            } finally {
                // The finally block flushes and closes both streams whether or not the copy threw.
                if (fos != null) {
                    fos.flush()
                }
                fos?.close()
                `is`?.close()
            }
            Log.e("TAG", "onActivityResult: " + file.absolutePath)
            model = MessageModel("", "User", "ASD", time, null, file.name)
        }
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            val selectedImageUri = data!!.data
            val selectedImageBitmap = requireActivity().contentResolver.openInputStream(
                selectedImageUri!!
            )?.use { BitmapFactory.decodeStream(it) }
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
        if (requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data
            // Reads the first row of the picked phone entry and sends its display name and number
            // as "name\nnumber".
            val c: Cursor? = requireActivity().contentResolver?.query(contactData!!, null, null, null, null)
            c?.moveToFirst()
            val name = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val number = c?.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            c?.close()
            presenter.sendMessage(arguments?.getLong("chat_id"), "$name\n$number")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial of any of these four permissions shows a toast and finishes the host activity.
        // An empty grantResults array leaves the activity running.
        if ((requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_CODE
                    || requestCode == PermissionHelper.LOCATION_PERMISSION_CODE
                    || requestCode == PermissionHelper.RECORD_PERMISSION_CODE
                    || requestCode == PermissionHelper.CAMERA_CAPTURE_CODE)
            && grantResults.isNotEmpty()
            && grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

    /**
     * Replaces the adapter's whole list with the history the presenter loaded.
     */
    override fun showMessages(messages: List<MessagesModel>) {
        chatAdapter.setMessages(messages)
    }

    /**
     * Appends a single message, such as one just sent through the presenter.
     */
    override fun showMessage(message: MessagesModel) {
        chatAdapter.addMessage(message)
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * Starting and ending a load make no visible change in this fragment.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Presenter errors are shown only as a short toast and change no state here.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
