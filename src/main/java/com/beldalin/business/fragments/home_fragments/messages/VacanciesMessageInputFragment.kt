/*
 * Drives the chat screen for one vacancy conversation. onCreateView reads the receiver and respond
 * ids from the fragment arguments, wires the header, message list, input field and attachment
 * buttons, and then asks the presenter to load the conversation. The presenter answers through the
 * view interface: showMessages refills the list the adapter draws, showMessage appends a text the
 * user just sent, and showEmptyList and showError report empty or failed results. Sending and
 * loading both pass the same receiver and respond ids to the presenter. The camera, document and
 * contacts buttons check a permission first, and only then start a system picker tagged with its
 * own request code.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.net.Uri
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
import com.beldalin.business.adapters.vacancies.VacanciesChatAdapter
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.vacancies_models.VacanciesMessageModel
import com.beldalin.business.presenters.vacancies.VacanciesMessageInputPresenter
import com.beldalin.business.views.vacancies.VacanciesMessageInputView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.beldalin.business.helpers.Constants

/**
 * Serves as both the screen and the presenter's view, so the presenter created in onCreateView
 * calls back into the methods below.
 */
class VacanciesMessageInputFragment: Fragment(), VacanciesMessageInputView {
    private lateinit var presenter: VacanciesMessageInputPresenter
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
     * Holds whether the attachment panel is open; pinBtn changes it together with pinWaysLt
     * visibility, so the two stay in step.
     */
    private var pinVisible = false
    private var receiverId = 0L
    /**
     * Stays null only when the fragment has no arguments; a bundle without "chat_id" gives 0.
     */
    private var chatId : Long? = null
    private var respondId = 0L
    private lateinit var userImageIv: CircleImageView
    private lateinit var usernameTv: TextView
    private lateinit var permissionHelper: PermissionHelper
    /**
     * The four request codes are distinct, so each picker's result can be told apart by its code.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104
    /**
     * The adapter is built over this same list, so showMessages only has to refill and notify.
     */
    private val messages: MutableList<VacanciesMessageModel> = ArrayList()
    private lateinit var chatAdapter: VacanciesChatAdapter
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var recording = false
    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: String = ""
    private var playing = false
    /**
     * Created together with the fragment rather than on demand; onDestroy releases it.
     */
    private var mediaPlayer = MediaPlayer()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_messages_input, container, false)
        presenter = VacanciesMessageInputPresenter(this)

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
        // The !! throws when the fragment was started without arguments, while a missing key just
        // falls back to 0.
        receiverId = arguments?.getLong("receiver_id", 0L)!!
        respondId = arguments?.getLong("respond_id", 0L)!!


        val userImage = arguments?.getString("user_image")
        val userName = arguments?.getString("user_name")

        OkPicasso.get(requireContext()).load("${Constants.IMAGES_PATH}${Uri.encode(userImage)}").into(userImageIv)
        usernameTv.text = userName


        val layoutManager = LinearLayoutManager(requireContext())
        // Stacking from the end keeps the newest messages pinned to the bottom, as chats usually
        // show them.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        // The adapter shares the messages list rather than copying it, which is why showMessages
        // edits that list in place.
        chatAdapter = VacanciesChatAdapter(messages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Switches the button icon between send and voice by whether the field holds any
                // text, spaces included.
                if (s!!.isNotEmpty()){
                    sendBtn.setImageResource(R.drawable.ic_send)
                } else{
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        sendBtn.setOnClickListener {
            // Trimming means input such as "   " counts as empty and only raises the toast.
            val messageStr = messageType.text.toString().trim()
            if (messageStr.isEmpty()) {
                Toast.makeText(requireContext(), "Message is empty...", Toast.LENGTH_SHORT)
                    .show()
            } else {
                presenter.sendMessage(receiverId, messageStr, respondId)
                // Clearing the field fires onTextChanged with empty text, which turns the icon
                // back to voice.
                messageType.setText("")
            }
        }

        cameraBtn.setOnClickListener {
            if(permissionHelper.checkCameraPermission()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }
        }

        pinBtn.setOnClickListener {
            if(pinVisible){
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            } else{
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }
        }

        documentPin.setOnClickListener {
            if(permissionHelper.checkDocumentsPermission()) {
                val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
                // The wildcard MIME type lets the chooser offer files of any kind.
                chooseFile.type = "*/*"
                val intent = Intent.createChooser(chooseFile, "Select file")
                startActivityForResult(intent, REQUEST_DOCUMENT_CODE)
            }
        }

        // This picker starts without a permission check, unlike the document, location and
        // contacts pins.
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        locationPin.setOnClickListener {
            if(permissionHelper.checkLocationPermission()) {
                getLocation()
            }
        }

        contactsPin.setOnClickListener {
            if(permissionHelper.checkContactsPermission()) {
                // Picking from the phone-number table returns a single number row instead of a
                // whole contact.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }


        backBtn.setOnClickListener { findNavController().popBackStack() }
        // Runs on every view creation, so coming back to the screen fetches again; showMessages
        // clears first, so no duplicates build up.
        presenter.loadMessages(receiverId, respondId)


        return view
    }

    /**
     * Formats hours and minutes zero-padded to two digits, e.g. 9 and 5 give "09:05".
     */
    private fun getCurrentTime(): String{
        val calendar = Calendar.getInstance()
        val time = calendar.time
        val hours = time.hours
        val minutes = time.minutes
        return String.format("%02d:%02d", hours, minutes)
    }

    private fun getLocation() {
        // A new client is fetched on each call, which also makes sure the lateinit field is set
        // before the line below uses it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationProviderClient.lastLocation.addOnCompleteListener{ task ->
            val location: Location? = task.result
            if(location!=null) {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // The final argument caps the lookup at one address for the current coordinates.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            }
        }
    }


    /**
     * Called by the presenter with the full conversation.
     */
    override fun showMessages(messages: List<VacanciesMessageModel>) {
        // Replaces the current contents, so a second call does not add the same messages again.
        this.messages.clear()
        this.messages.addAll(messages)
        // A full refresh is used because every row may have changed.
        chatAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        // Builds a local copy of the sent text with id 0, the current user as sender and the epoch
        // milliseconds as a string timestamp.
        val vacanciesMessageModel = VacanciesMessageModel(0, UserHelper.id, receiverId, message, Date().time.toString())
        chatAdapter.addMessage(vacanciesMessageModel)
        // Scrolls to the last index, itemCount minus one, so the new message is visible.
        recyclerMessages.scrollToPosition(chatAdapter.itemCount-1)
    }

    override fun showEmptyList() {
        // Only reveals the placeholder; none of the methods shown here hides it again.
        noMessageTxt.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // Prefixes the presenter's text with "Error:" and shows it as a short toast.
        Toast.makeText(requireContext(), "Error: ${error}", Toast.LENGTH_SHORT)
            .show()
    }


    /**
     * Left empty, so loading shows no indicator on this screen.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun onDestroy() {
        // Frees the player's native resources before the fragment finishes being destroyed.
        mediaPlayer.release()
        super.onDestroy()
    }
}
