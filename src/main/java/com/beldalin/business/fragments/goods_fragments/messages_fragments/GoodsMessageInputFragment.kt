/*
 * Shows one incoming goods message as a chat and lets the user reply with text, a recorded voice
 * note, a camera photo, a document, a gallery image, the device location or a picked contact. The
 * sender's message is looked up in GoodsMessagesFromUsersFragment.messages by the "message_id"
 * argument; it seeds the ChatAdapter, and typed replies are appended to it. Pickers are launched
 * with startActivityForResult and come back through onActivityResult, which routes on the request
 * code. Recording and playback share the recording, playing, mediaRecorder and mediaPlayer fields
 * across click handlers, and onDestroyView stops and releases both.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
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
import com.google.android.gms.tasks.OnCompleteListener
import com.beldalin.business.R
import com.beldalin.business.adapters.ChatAdapter
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.MessageModel
import com.beldalin.business.models.MessagesModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Views and listeners are all bound in onCreateView, so every lateinit view field is usable only
 * after that call.
 */
class GoodsMessageInputFragment : Fragment() {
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
    /**
     * The four request codes differ so that onActivityResult can tell which launched activity is
     * returning.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104
    /**
     * Mirrors whether pinWaysLt is shown; the pin button flips both together.
     */
    private var pinVisible = false
    private lateinit var userImage: CircleImageView
    private lateinit var usernameTv : TextView
    private lateinit var permissionHelper: PermissionHelper
    /**
     * True between startRecording and stopRecording; the send button and onDestroyView read it to
     * decide whether a recorder must be stopped.
     */
    private var recording = false
    /**
     * Bare file name of the latest recording; startRecording joins it to the app's external files
     * directory.
     */
    private var recordFile: String = ""
    private lateinit var chatAdapter: ChatAdapter
    private var mediaRecorder: android.media.MediaRecorder? = null
    /**
     * Replaced with a fresh instance on each play and set to null in onDestroyView; playing tracks
     * whether audio is running.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    private var playing = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_messages_input, container, false)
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
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Bundle.getInt yields 0 for a missing key, and with no arguments the comparison is
        // against null, so no match leaves userMessage null.
        val userMessage = GoodsMessagesFromUsersFragment.messages.firstOrNull {
            it.id == arguments?.getInt("message_id")
        }

        Picasso.get().load(userMessage?.senderImageUrl).into(userImage)
        usernameTv.text = userMessage?.sender
        val list = ArrayList<MessageModel>()
        list.add(MessageModel(userMessage?.message.toString(),
            userMessage?.sender.toString(), "User", "11:56"))

        if (list.isEmpty()){
            noMessageTxt.visibility = View.VISIBLE
        }else{
            noMessageTxt.visibility = View.INVISIBLE
        }

        recyclerMessages.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // stackFromEnd anchors the rows to the bottom, so a short chat sits next to the
                // input field like a messenger.
                stackFromEnd = true
            }
            // The chat starts with the sender's message; messages typed here are added to it. The
            // adapter shows MessagesModel rows; only the user's own have the user's id.
            chatAdapter = ChatAdapter(list.map { MessagesModel(0, 0, 0, it.message, 0) }.toMutableList())
            adapter = chatAdapter
        }

        messageType.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The icon tracks the text: "a" shows the send icon, clearing the field shows the
                // voice icon again. The click handler below reads the text itself, not the icon.
                if (s!!.isNotEmpty()){
                    sendBtn.setImageResource(R.drawable.ic_send)
                }else{
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        sendBtn.setOnClickListener {
            val messageText = messageType.text
            // An empty field turns the button into a record toggle; any text makes it a send
            // button.
            if (messageText.isEmpty()){
                
                // A false permission check leaves the recording state and icon unchanged.
                if (permissionHelper.checkRecordPermission()){

                    // Each tap flips the mode: the first tap starts a recording with the recording
                    // icon, the next one stops it and restores the voice icon.
                    if(recording) {
                        sendBtn.setImageResource(R.drawable.ic_voice)
                        recording = false
                        stopRecording()
                    } else {
                        sendBtn.setImageResource(R.drawable.ic_voice_recording)
                        recording = true
                        startRecording()
                    }
                }
            }else{
                
                // send messages
                val currentTime: String = getCurrentTime()
                val messages = MessageModel( messageType.text.toString(),
                    "User", "ASDADS", currentTime)
                // Only the typed text goes into the adapter row, tagged with UserHelper.id and the
                // current epoch milliseconds.
                chatAdapter.addMessage(MessagesModel(0, 0, UserHelper.id, messages.message, System.currentTimeMillis()))

                // Clearing the field fires onTextChanged with empty text, which switches the
                // button back to the voice icon.
                messageType.setText("")
                // The new row is the last one, so with 3 rows the list scrolls to index 2.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener {
            if (permissionHelper.checkCameraPermission()){

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail, read back in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            if (pinVisible)
            {
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            }else{
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {
            if (permissionHelper.checkDocumentsPermission()){

                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "Select file"), REQUEST_DOCUMENT_CODE)
            }
        }

        // The gallery picker goes through ACTION_GET_CONTENT with no permission check, unlike the
        // document picker.
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        // Only with location permission does getLocation run; otherwise the tap does nothing more
        // here.
        locationPin.setOnClickListener {
            if (permissionHelper.checkLocationPermission())
            {
                getLocation()
            }
        }

        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission())
            {
                // Picking from Phone.CONTENT_URI returns a phone-number row, which is what lets
                // onActivityResult read DISPLAY_NAME and NUMBER from it.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }

        chatAdapter.setOnVoiceMessageClickListener(object : ChatAdapter.OnVoiceMessageClickListener {

            override fun onVoiceMessageClick(path: String, position: Int) {

                // startRecording writes into this same directory, so the path handed over by the
                // adapter is matched against file names stored there.
                val dirPath = requireActivity().getExternalFilesDir("/").absolutePath

                val files = File(dirPath).listFiles()

                for (file in files){
                    // The path is compared to the bare file name, so it must carry no directory
                    // part to match.
                    if (file.name.equals(path)){
                        // While something is playing, a tap on any voice message stops the current
                        // player instead of starting the tapped one.
                        if (playing){
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            // Rebinding the row lets the adapter redraw its play state for the
                            // tapped position.
                            chatAdapter.notifyItemChanged(position)
                            playing = false
                        }else{
                            // Every play releases the previous player and starts on a fresh
                            // instance; a released player cannot be prepared again.
                            if (mediaPlayer != null){
                                mediaPlayer?.release()
                            }
                            mediaPlayer = MediaPlayer()

                            mediaPlayer?.setDataSource(file.absolutePath)
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                            playing = true
                            chatAdapter.notifyItemChanged(position)
                            // The completion listener clears playing and rebinds the row once the
                            // clip ends on its own.
                            mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                override fun onCompletion(p0: MediaPlayer?) {
                                    playing = false
                                    chatAdapter.notifyItemChanged(position)
                                }

                            })
                        }
                    }
                }

            }
        })

        backBtn.setOnClickListener {
            // Popping the back stack leads to onDestroyView, which stops any recording and
            // releases the player.
            findNavController().popBackStack()
        }



        return view
    }

    override fun onDestroyView() {
        // A recording still running when the view goes away is stopped so the recorder is released
        // and the microphone freed.
        if (recording) {
            recording = false
            stopRecording()
        }
        mediaPlayer?.release()
        // Setting the player to null makes later safe calls on it do nothing.
        mediaPlayer = null
        playing = false
        // super is called last, after the recorder and player are cleaned up.
        super.onDestroyView()
    }

    private fun startRecording() {
        val path = requireActivity().getExternalFilesDir("/")?.absolutePath
        // The name is built from the current time with an English locale, so digits and separators
        // do not depend on the device language.
        recordFile = "VOICE_MESSAGE_" + SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.ENGLISH).format(
            Date()) + ".3gp"
        mediaRecorder = android.media.MediaRecorder()
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, then prepare before start.
        mediaRecorder!!.setAudioSource(android.media.MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(android.media.MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder!!.setOutputFile("$path/${recordFile}")
        mediaRecorder!!.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AMR_NB)

        mediaRecorder!!.prepare()
        mediaRecorder!!.start()
    }

    private fun stopRecording() {
        // Stop comes before release, and the field is nulled so a second stop call finds no
        // recorder.
        mediaRecorder?.stop()
        mediaRecorder?.release()
        mediaRecorder = null
    }

    private fun getCurrentTime(): String{
        val cal: Calendar = Calendar.getInstance()
        val time = cal.time
        // Date.hours is on the 24-hour clock and %02d pads with zeros, so 9 hours and 5 minutes
        // give "09:05".
        return String.format("%02d:%02d", time.hours, time.minutes)
    }

    private fun getLocation() {

        // A new client is fetched on every call rather than kept from an earlier one.
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        fusedLocationProviderClient.lastLocation.addOnCompleteListener(
            OnCompleteListener<Location> { task ->
                val location = if (task.isSuccessful) task.result else null
                if (location != null) {
                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    // Initialize address list
                    val address = geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The time is taken once, before any branch runs; cancelled or unknown results skip every
        // branch below.
        val currentTime: String = getCurrentTime()

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            // The camera returns its thumbnail in the "data" extra; the cast to Bitmap? lets a
            // missing extra give null.
            val imageBitmap = data?.extras?.get("data") as Bitmap?

            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK){
            val uri = data?.data!!
            // The picked content is opened as a stream through the ContentResolver, not as a file
            // path.
            val stream = requireActivity().contentResolver.openInputStream(uri)

            val cacheDir = requireActivity().cacheDir
            // File(...).name keeps only the last path part of the display name, so "a/b.pdf"
            // becomes "b.pdf" inside the cache directory.
            val file = File(cacheDir, File(FileHelper.getFileName(uri, requireContext())).name)
            var outputStream: FileOutputStream? = null

                try {
                    // Comparing canonical paths rejects names that still leave cacheDir; for "..",
                    // the parent resolves above cacheDir and an IOException is thrown.
                    if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        throw IOException("Invalid file name: ${file.name}")
                    }
                    outputStream = FileOutputStream(file)

                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // read returns -1 at end of stream; also stores the count so only the bytes
                    // actually read, 4096 or fewer, are written.
                    while (stream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "onActivityResult: $e", )
                    // The early return still runs the finally block, so both streams are flushed
                    // and closed first.
                    return
                } finally {
                    outputStream?.flush()
                    outputStream?.close()
                    stream?.close()
                }
            Log.e("TAG", "onActivityResult: ${file.absolutePath}", )

            // A document message has empty text and carries the copied file's name.
            val messages = MessageModel("", "User", "ASD", currentTime,
                null, file.name)


        }

        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {

            // use closes the stream after decoding; decodeStream gives null for data it cannot
            // decode as an image.
            val imageBitmap = requireActivity().contentResolver.openInputStream(data?.data!!)?.use { BitmapFactory.decodeStream(it) }

            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }

        if (requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK) {

            val contactUri = data?.data

            val cursor: Cursor? =
                requireActivity().contentResolver?.query(contactUri!!, null, null, null, null)
            // The picked URI names one row, so moveToFirst puts the cursor on it before the
            // columns are read.
            cursor?.moveToFirst()

            // retrieve the contact name from the Cursor
            val contactName: String? =
                cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

            // retrieve the contact number from the Cursor
            val contactNumber: String? =
                cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            // The cursor is closed once both values are read; with a null cursor the safe calls
            // skip every step.
            cursor?.close()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A grant does nothing here, so the user has to tap the button again. The document
        // permission code is not in the list below, so its denial is not handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For these codes a denied first result closes the whole activity; grantResults is read at
        // index 0 only when it holds at least one entry.
        if (requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_CODE || requestCode == PermissionHelper.LOCATION_PERMISSION_CODE || requestCode == PermissionHelper.RECORD_PERMISSION_CODE || requestCode == PermissionHelper.CAMERA_CAPTURE_CODE){
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }

    }

}
