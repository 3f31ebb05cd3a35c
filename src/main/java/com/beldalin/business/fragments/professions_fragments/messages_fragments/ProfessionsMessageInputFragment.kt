/*
 * Runs a chat input screen where the user types text messages, records voice clips and opens the
 * camera or system pickers for attachments. onCreateView binds the views and sets every click
 * listener. Typed text goes straight into ChatAdapter, while an empty input field turns the send
 * button into a record toggle that drives startRecording and stopRecording. Voice playback matches
 * a tapped message's path against the files in the app's external files directory, using one
 * MediaPlayer and the playing flag for the whole screen. Camera and picker results come back
 * through onActivityResult, sorted by the four request codes, and onDestroyView releases the
 * recorder and the player before the view goes away.
 */
package com.beldalin.business.fragments.professions_fragments.messages_fragments

import android.annotation.SuppressLint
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
import com.beldalin.business.adapters.ChatAdapter
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.MessageModel
import com.beldalin.business.models.MessagesModel

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfessionsMessageInputFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var messageType: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var cameraBtn: ImageView

    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    private lateinit var pinBtn: ImageView
    private lateinit var pinWaysLt: LinearLayout
    /**
     * Mirrors whether pinWaysLt is shown; the pin button flips both together, so changing one
     * without the other makes the next tap do the opposite of what is expected.
     */
    private var pinVisible = false

    /**
     * True only between startRecording and stopRecording; the send button and onDestroyView read
     * it to decide whether a MediaRecorder is active and must be stopped.
     */
    private var recording = false

    /**
     * Passed to startActivityForResult and compared in onActivityResult to choose the handling
     * branch, so the four values must stay distinct.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    private lateinit var recyclerMessages: RecyclerView
    private lateinit var noMessageTxt: TextView

    /**
     * Holds only the file name of the latest recording, not its directory; playback later matches
     * message paths against bare file names in the same directory.
     */
    private var recordFile = ""
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Created up front so the first start of playback has a player to release; it is replaced on
     * each new playback and set to null in onDestroyView, which is why every use goes through ?.
     * calls.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    private var playing = false
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private lateinit var userImage: CircleImageView
    private lateinit var usernameTv: TextView
    private lateinit var chatAdapter: ChatAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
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

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Fills the list from the bottom, so a short conversation sits just above the input field
        // and new items appear at the bottom.
        linearLayoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = linearLayoutManager
        // The chat starts empty; messages typed here are added to it.
        chatAdapter = ChatAdapter(mutableListOf())
        recyclerMessages.adapter = chatAdapter

        // Swaps the send icon by the same emptiness test the send click uses, so the icon always
        // matches what a tap will do: send for text, voice for an empty field.
        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    sendBtn.setImageResource(R.drawable.ic_send)
                }else {
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // An empty field makes this button a recording toggle; the nested if/else below is the
        // unbraced body of the permission check, so nothing happens while the check returns false.
        sendBtn.setOnClickListener {
            if (messageType.text.isEmpty()) {
                if (permissionHelper.checkRecordPermission())
                    if (recording) {
                        sendBtn.setImageResource(R.drawable.ic_voice)
                        recording = false
                        stopRecording()
                    } else {
                        sendBtn.setImageResource(R.drawable.ic_voice_recording)
                        recording = true
                        startRecording()
                    }

            } else {

                val time = getCurrentTime()
                val text = messageType.text.toString()

                // Clearing the field fires onTextChanged with empty text, which switches the icon
                // back to the voice icon.
                messageType.setText("")
                // The chat's adapter shows a message as the user's own when its sender is the user.
                val messageModel = MessagesModel(0, 0, UserHelper.id, text, System.currentTimeMillis())
                chatAdapter.addMessage(messageModel)


                // itemCount - 1 is the index of the message just added; for example, after the
                // third message the list scrolls to position 2.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)

            }
        }

        cameraBtn.setOnClickListener {

            if (permissionHelper.checkCameraPermission()) {
                // With no output URI supplied, the camera app returns only a small thumbnail in
                // the result's "data" extra, which onActivityResult reads.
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
            // Unlike the document pin, no permission check comes first here; the returned content
            // URI is read through the contentResolver in onActivityResult.
            var intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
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
                val contactPickerIntent =
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(contactPickerIntent, PICK_CONTACTS)
            }
        }



        chatAdapter.setOnVoiceMessageClickListener(object : ChatAdapter.OnVoiceMessageClickListener {
            // The path is compared with bare file names in the external files directory, the same
            // directory startRecording writes to; because playing is one flag for the whole
            // screen, a tap on any matching message while audio plays stops playback.
            override fun onVoiceMessageClick(path: String, position: Int) {
                val externalFilesDir = requireActivity().getExternalFilesDir("/")
                val directory = File(externalFilesDir!!.absolutePath)
                val files = directory.listFiles()
                for(file in files){
                    if (file.name == path) {
                        if (playing) {

                            // Stop, reset and release free the player, but the released object
                            // stays in the field; the start branch releases it again before
                            // replacing it.
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            // Rebinds the tapped row so it redraws after the playing flag changes.
                            chatAdapter.notifyItemChanged(position)
                            playing = false
                        } else {
                            mediaPlayer?.release()
                            mediaPlayer = MediaPlayer()
                            mediaPlayer?.setDataSource(file.absolutePath)
                            // prepare is synchronous and returns once the local file is ready to
                            // play.
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                            playing = true
                            // Clears the flag when the clip ends by itself, so the next tap starts
                            // playback instead of trying to stop it.
                            mediaPlayer?.setOnCompletionListener {
                                playing = false
                                chatAdapter.notifyItemChanged(position)
                            }
                            chatAdapter.notifyItemChanged(position)
                        }
                    }
                }

            }
        })



        backBtn.setOnClickListener {
            // Returns to the previous destination in the navigation graph.
            findNavController().popBackStack()
        }


        return view
    }



    /**
     * MediaRecorder needs this order: source, then format, then file, then encoder, then prepare
     * and start; calling a setter out of order throws IllegalStateException.
     */
    private fun startRecording() {
        val path = requireActivity().getExternalFilesDir("/")?.absolutePath
        // The pattern produces a name such as VOICE_MESSAGE_yyyy_MM_dd_hh_mm_ss.3gp, with the
        // fields filled in with the current time.
        val date = SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.ENGLISH).format(Date())
        recordFile = "VOICE_MESSAGE_$date.3gp"
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder!!.setOutputFile("$path/$recordFile")
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder!!.prepare()
        mediaRecorder!!.start()
    }

    private fun stopRecording() {

        // stop throws a RuntimeException when no valid audio was captured, for example when it is
        // called right after start; catching it lets release and the null reset still run.
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            Log.e("TAG", "stopRecording: $e")
        }
        mediaRecorder?.release()
        mediaRecorder = null

    }

    /**
     * Ends any recording and playback before the view is torn down, so neither keeps the
     * microphone or audio output after the user leaves; super is called last.
     */
    override fun onDestroyView() {
        if (recording) {
            recording = false
            stopRecording()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        playing = false
        super.onDestroyView()
    }

    @SuppressLint("DefaultLocale")
    private fun getCurrentTime(): String {
        //make hour format
        val time = Calendar.getInstance().time
        // Builds a zero-padded 24-hour time from the Date getters, for example 9:05 becomes
        // "09:05".
        return String.format("%02d:%02d", time.hours, time.minutes)
    }

    private fun getLocation() {
        fusedLocationProviderClient = LocationServices
            .getFusedLocationProviderClient(requireActivity())

        // The complete listener fires on both success and failure, and lastLocation can be null
        // when no recent fix is cached; both cases give a null location, so geocoding runs only
        // with a real fix.
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener { task ->
                val location: Location? = if (task.isSuccessful) task.result else null
                if (location != null) {
                    val geocoder = Geocoder(
                        requireContext(), Locale.getDefault()
                    )

                    // Initialize address list
                    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)

                }
            }
    }

    /**
     * Each branch checks its own request code and RESULT_OK, so a cancelled camera or picker falls
     * through every branch, and one time string serves them all.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val time = getCurrentTime()
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The nullable cast yields null rather than throwing when the result has no thumbnail
            // extra.
            val imageBitmap = data?.extras?.get("data") as Bitmap?
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)

        }
        if (requestCode == REQUEST_DOCUMENT_CODE && resultCode == Activity.RESULT_OK) {
            val selectedFile = data?.data as Uri //The uri with the location of the file

            val inputStream: InputStream? =
                requireActivity().contentResolver?.openInputStream(selectedFile)
            // Copies into cacheDir under the display name from FileHelper; wrapping it in
            // File(...).name keeps only the last path segment, so the copy stays directly inside
            // cacheDir.
            val file = File(requireActivity().cacheDir, File(FileHelper.getFileName(selectedFile, requireContext())).name)
            var outputStream: OutputStream? = null
            try {
                outputStream = FileOutputStream(file)
                // read returns -1 at the end of the stream, and only the number of bytes actually
                // read is written, since the last chunk may be short: a 10,000-byte file is copied
                // as 4096, 4096 and 1808.
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                while ((inputStream!!.read(buffer).also { read = it }) != -1) {
                    outputStream.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                Log.e("TAG", "onActivityResult: $e")
                return
            } finally {
                outputStream?.flush()
                outputStream?.close()
                inputStream?.close()
            }
            Log.e("TAG", "onActivityResult: ${file.absolutePath}")
            val model = MessageModel(
                "",
                "User", "ASD",
                time, null, file.name
            )

        }
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {
            val selectedImageUri = data?.data
            val bitmapI =
                requireActivity().contentResolver!!.openInputStream(selectedImageUri!!).use { BitmapFactory.decodeStream(it) }
            recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)

        }
        if (requestCode == PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data
            val cursor: Cursor? = requireActivity().contentResolver?.query(
                contactUri!!, null, null, null, null
            )
            // Moves to the single row the picker returned, before any column is read.
            cursor?.moveToFirst()

            val name: String? = cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            val number: String? = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            cursor?.close()

        }
    }

    /**
     * For the four listed request codes, a denied first permission shows a toast and closes the
     * whole activity; an empty result array, as when the request is interrupted, changes nothing,
     * and only the first entry is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionHelper.READ_CONTACTS_PERMISSION_CODE, PermissionHelper.LOCATION_PERMISSION_CODE, PermissionHelper.RECORD_PERMISSION_CODE, PermissionHelper.CAMERA_CAPTURE_CODE -> if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(requireContext(), "Permission denied!", Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
    }
}
