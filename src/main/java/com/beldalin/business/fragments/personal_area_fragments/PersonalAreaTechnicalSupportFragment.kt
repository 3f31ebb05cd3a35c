/*
 * Runs a one-screen support chat. It seeds a message list from the navigation arguments, and each
 * user action appends another MessageModel to that same list and notifies EducationQAChatAdapter
 * of the insertion. Those actions are typing text, recording voice, taking a photo, or picking a
 * document, image, contact or the current location. Results from launched activities come back
 * through onActivityResult, told apart by four request codes. Voice recording shares the recording
 * flag and mediaRecorder across the send button, startRecording, stopRecording and onDestroyView,
 * while playback shares playing and mediaPlayer. A denial reported in onRequestPermissionsResult
 * finishes the host activity.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
import android.location.Geocoder
import android.media.MediaPlayer
import android.media.MediaRecorder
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

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalAreaTechnicalSupportFragment : Fragment() {
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var backBtn: ImageView
    private lateinit var messageType: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var noMessageTxt: TextView
    private lateinit var chatAdapter: EducationQAChatAdapter
    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView
    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Non-null only while a recording runs: startRecording creates it and stopRecording releases
     * it and sets it back to null.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var playing = false
    /**
     * Holds only the file name of the latest recording, not its path; the file itself is written
     * to the root of the external files directory.
     */
    private var recordFile = ""
    /**
     * Flipped by the send button and read by onDestroyView, so a recording still running when the
     * view goes away is stopped there.
     */
    private var recording = false
    private var pinVisible = false
    private var mediaPlayer = MediaPlayer()
    private lateinit var messages: ArrayList<MessageModel>
    /**
     * These four codes are the only way onActivityResult tells the launched activities apart, so
     * each value must stay distinct.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_personal_technical_support, container, false)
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
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        messages = ArrayList<MessageModel>()
        // The title, message and date arguments must all be present, because each !! throws a
        // NullPointerException otherwise; title and message are joined by a newline into one
        // bubble.
        messages.add(
            MessageModel(
                message = "${arguments?.getString("title")!!}\n${arguments?.getString("message")!!}",
                sender = "User",
                receiver = "ASDASD",
                date = arguments?.getString("date")!!
            )
        )

        // The placeholder shows only for an empty list, and the seeded message above leaves it
        // hidden on first display.
        if (messages.isEmpty())
            noMessageTxt.visibility = View.VISIBLE
        else
            noMessageTxt.visibility = View.INVISIBLE

        recyclerMessages.layoutManager = LinearLayoutManager(requireContext()).apply {
            // stackFromEnd anchors a short list to the bottom, as a chat expects.
            stackFromEnd = true
        }
        chatAdapter = EducationQAChatAdapter(messages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon mirrors what the click listener below will do: send for non-empty text,
                // voice recording for an empty field.
                if (s!!.isNotEmpty())
                    sendBtn.setImageResource(R.drawable.ic_send)
                else
                    sendBtn.setImageResource(R.drawable.ic_voice)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        sendBtn.setOnClickListener {
            // An empty field toggles voice recording and non-empty text is sent as a message; when
            // checkRecordPermission returns false, nothing toggles.
            if (messageType.text.isEmpty()) {
                if (permissionHelper.checkRecordPermission()) {
                    if (recording) {
                        sendBtn.setImageResource(R.drawable.ic_voice)
                        recording = false
                        stopRecording()
                    } else {
                        sendBtn.setImageResource(R.drawable.ic_voice_recording)
                        recording = true
                        startRecording()
                    }
                }
            } else {
                val messageModel = MessageModel(
                    sender = "User",
                    receiver = "ASDADS",
                    message = messageType.text.toString(),
                    date = getCurrentTime()
                )
                messages.add(messageModel)
                // The index passed is that of the new last item; for example, the seed plus one
                // typed message gives size 2 and position 1.
                chatAdapter.notifyItemInserted(messages.size - 1)
                // Clearing the field fires onTextChanged with empty text, which switches the icon
                // back to voice.
                messageType.setText("")
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener {
            if (permissionHelper.checkCameraPermission()) {
                // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail in the
                // "data" extra, which onActivityResult reads.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            // pinVisible tracks whether the attachment panel is shown; GONE also frees the space
            // the panel takes.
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
                val intent = Intent()
                intent.type = "*/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select file"),
                    REQUEST_DOCUMENT_CODE
                )
            }
        }

        galleryPin.setOnClickListener {
            // Unlike the other attachment actions, gallery picking runs without a permission
            // check.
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
                // Picking from the phone-number table returns a URI for one phone row, whose
                // display-name and number columns onActivityResult reads.
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    ), PICK_CONTACTS
                )
            }
        }

        chatAdapter.setOnVoiceMessageClickListener(object :
            EducationQAChatAdapter.OnVoiceMessageClickListener {
            // The path argument is compared against bare file names in the external files
            // directory root, where startRecording writes; listFiles()!! throws if that directory
            // cannot be listed.
            override fun onVoiceMessageClick(path: String, position: Int) {
                val filesPath = File("${requireActivity().getExternalFilesDir("/")?.absolutePath}")
                val listFiles = filesPath.listFiles()!!
                for (file in listFiles) {
                    if (file.name == path) {
                        // A click while something is playing stops and releases the player, and
                        // rebinds the row at position.
                        if (playing) {
                            mediaPlayer?.stop();
                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            chatAdapter.notifyItemChanged(position)
                            playing = false
                        } else {
                            // The player is declared non-null, so this branch runs on every start,
                            // replacing any player the stop branch left released with a fresh one.
                            if (mediaPlayer != null) {
                                mediaPlayer?.release()
                                mediaPlayer = MediaPlayer()
                            }
                            mediaPlayer?.setDataSource(file.absolutePath)
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                            playing = true
                            chatAdapter.notifyItemChanged(position)
                            // Resetting playing on completion makes the next click start playback
                            // again instead of taking the stop branch.
                            mediaPlayer?.setOnCompletionListener {
                                playing = false
                                chatAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * hh is the 12-hour clock field, so a recording started at 15:04:09 gets the suffix
     * _03_04_09.3gp. Two starts within the same second reuse one name. Source, format, output file
     * and encoder are set before prepare, as MediaRecorder requires.
     */
    private fun startRecording() {
        val filesPath = "${requireActivity().getExternalFilesDir("/")?.absolutePath}"
        val fileTime = SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.ENGLISH).format(Date())
        recordFile = "${"VOICE_MESSAGE"}_${fileTime}.3gp"
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder?.setOutputFile("${filesPath}/${recordFile}")
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder?.prepare()
        mediaRecorder?.start()
    }

    private fun stopRecording() {
        // stop() throws a RuntimeException when no audio was captured, for example on an immediate
        // second tap; catching it lets release and the reset to null still run.
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            Log.e("TAG", "stopRecording: ${e}")
        }
        mediaRecorder?.release()
        mediaRecorder = null
    }

    override fun onDestroyView() {
        // An unfinished recording is stopped before the view is torn down, and the player is
        // released with it.
        if (recording) {
            recording = false
            stopRecording()
        }
        mediaPlayer.release()
        playing = false
        super.onDestroyView()
    }


    private fun getCurrentTime(): String {
        val currentTime = Calendar.getInstance().time
        // Produces a zero-padded 24-hour clock; for example, 9:05 becomes "09:05".
        return String.format("%02d:%02d", currentTime.hours, currentTime.minutes)
    }

    /**
     * Asynchronously turns the last known fix into a chat message with the coordinates and country
     * name of the first geocoded address.
     */
    private fun getLocation() {
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        // lastLocation completes with null when the device has no recent fix, and fails where
        // Play services can't answer; both cases are skipped.
        fusedLocationProviderClient.lastLocation.addOnCompleteListener {
            val location = if (it.isSuccessful) it.result else null
            if (location != null) {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // At most one address is requested for the coordinates. A failed lookup adds no
                // message, as in the other chats.
                val address = try {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                } catch (e: IOException) {
                    null
                }
                if (!address.isNullOrEmpty()) {
                    messages.add(MessageModel(sender = "User", receiver = "ASD", date = getCurrentTime(),
                        message = "Latitude: ${address[0].latitude}. Longitude: ${address[0].longitude}. \nCountry name: ${address[0].countryName}"))
                    chatAdapter.notifyItemInserted(messages.size - 1)
                    recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The time is taken once, so whichever branch matches stamps its message with it; a result
        // other than RESULT_OK adds nothing.
        val currentTime = getCurrentTime()
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The cast to Bitmap? lets a missing extra produce a message with a null image instead
            // of a cast failure.
            val bitmap = data?.extras?.get("data") as Bitmap?
            messages.add(MessageModel(sender = "User", receiver = "ASD", message = "", date = currentTime, image = bitmap))
            chatAdapter.notifyItemInserted(messages.size - 1)
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data!!
            val inputStream = requireActivity().contentResolver.openInputStream(uri)
            val cacheDir: File = requireActivity().cacheDir
            // File(...).name keeps only the last path segment of the reported name, so the copy
            // lands directly in cacheDir; a file of the same name there is overwritten.
            val file = File(cacheDir, File(FileHelper.getFileName(uri, requireContext())).name)
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(file)
                var read = 0
                val bytes = ByteArray(1024 * 4)
                // The copy reads in 4096-byte chunks until read returns -1; for example, a
                // 10000-byte file is written as 4096, 4096 and 1808 bytes.
                while (inputStream!!.read(bytes).also { read = it } != -1) {
                    outputStream.write(bytes, 0, read)
                }
                outputStream.run {
                    flush()
                }
            } catch (e: Exception) {
                // On failure, no message is added, but the finally block still closes both
                // streams.
                Log.e("TAG", "onActivityResult: ${e}")
                outputStream?.run {
                    flush()
                }
                return
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            Log.e("TAG", "onActivityResult: ${file.absolutePath}")
            // The message carries only the cached file's name, not its path.
            val messageModel = MessageModel(
                sender = "User",
                receiver = "ASD",
                message = "",
                date = currentTime,
                fileName = file.name
            )
            messages.add(messageModel)
            chatAdapter.notifyItemInserted(messages.size - 1)
        }
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            // The full-size image is decoded, and use closes the input stream even if decoding
            // throws.
            val bitmap = requireActivity().contentResolver.openInputStream(data?.data!!).use {
                BitmapFactory.decodeStream(it)
            }
            messages.add(MessageModel(sender = "User", receiver = "ASD", message = "", date = currentTime, image = bitmap))
            chatAdapter.notifyItemInserted(messages.size - 1)
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
        if (requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            val contactUri: Uri = data?.data!!
            var cursor: Cursor? = null
            cursor = requireActivity().contentResolver?.query(
                contactUri,
                null,
                null,
                null,
                null
            )
            if (cursor != null) {
                // The picked URI names a single row, so the cursor is moved to it before its
                // columns are read by name.
                cursor.moveToFirst()
            }
            val name: String? = cursor?.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
            val number: String? =
                cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            cursor?.close()
            // A null name or number prints as the text "null" in this template.
            messages.add(MessageModel(sender = "User", receiver = "ASD", message = "$name\n$number", date = currentTime))
            chatAdapter.notifyItemInserted(messages.size - 1)
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every listed code reacts the same way: a non-empty result whose first entry is denied
        // shows a toast and finishes the whole host activity. An empty result array does nothing.
        when (requestCode) {
            PermissionHelper.READ_CONTACTS_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                    activity?.finish()
                }
            }
            PermissionHelper.LOCATION_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                    activity?.finish()
                }
            }
            PermissionHelper.RECORD_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                    activity?.finish()
                }
            }
            PermissionHelper.CAMERA_CAPTURE_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                    activity?.finish()
                }
            }
        }
    }
}
