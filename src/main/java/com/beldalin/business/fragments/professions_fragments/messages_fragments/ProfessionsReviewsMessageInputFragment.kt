/*
 * Builds a chat-style message input screen. Typed text becomes a message in an in-memory list that
 * is shown in a bottom-anchored RecyclerView. The views are bound once in onCreateView, and every
 * button's behaviour is attached there as a click listener. Camera, document and contact actions
 * start an external activity only when PermissionHelper reports the permission as granted. Each
 * launched activity is tagged with its own request code. A boolean flag tracks whether the
 * attachment panel is open, and the pin button toggles it.
 */
package com.beldalin.business.fragments.professions_fragments.messages_fragments

import android.content.Intent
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
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationReviewsChatAdapter
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.services_models.ServicesReviewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

class ProfessionsReviewsMessageInputFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var userImage:CircleImageView
    private lateinit var usernameTv:TextView
    private lateinit var messageType: EditText
    private lateinit var sendBtn:ImageView
    private lateinit var noMessageTxt: TextView
    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView
    private lateinit var replyMessageLinear: LinearLayout
    private lateinit var replyMessageImage: CircleImageView
    private lateinit var replyMessageTv: TextView
    private lateinit var replyMessageCloseIv:ImageView
    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Mirrors whether the attachment panel is shown. The pin button reads this flag rather than
     * the view's visibility, so the first tap always shows the panel.
     */
    private var pinVisible = false
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var chatAdapter: EducationReviewsChatAdapter
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Request codes tag each launched activity so its result can be told apart. They must stay
     * distinct from one another.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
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

        // Built from both the context and the activity. It must exist before any click listener
        // below calls its permission checks.
        permissionHelper = PermissionHelper(requireContext(), requireActivity())


        val layoutManager = LinearLayoutManager(requireContext())
        // Anchors items to the bottom of the list, so a short conversation sits near the input
        // field, as in a chat.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        // The chat starts empty; messages typed here are added to it.
        chatAdapter = EducationReviewsChatAdapter(arrayListOf())
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Switches the button icon on every edit. Whitespace counts as content here: "  "
            // shows the send icon, but tapping it still hits the empty-message toast below.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    sendBtn.setImageResource(R.drawable.ic_send)
                } else {
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        sendBtn.setOnClickListener {

            // The trimmed copy only decides whether anything was typed. The message stored below
            // is the untrimmed field text, so surrounding spaces are kept.
            val message = messageType.text.trim().toString()
            if (message.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Сообщение пусто...",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val currentTime = getCurrentTime()
                val message = messageType.text.toString()
                // Only the text, the "User" label and the HH:mm time vary per message. The
                // remaining constructor values are fixed for every message sent from here.
                val reviewMessage = ServicesReviewModel(message, 0.0, "", 0.0, "User", currentTime)
                chatAdapter.addMessage(reviewMessage) // Добавляем сообщение в адаптер
                messageType.setText("") // Очищаем поле ввода
                // itemCount - 1 is the newest item's index; for example, with four items held it
                // scrolls to index 3.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1) // Прокручиваем к последнему сообщению
            }
        }

        cameraBtn.setOnClickListener {

            // Launches the capture activity only on a true result; otherwise the click does
            // nothing in this method.
            if (permissionHelper.checkCameraPermission()) {

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }


        }

        // Each tap flips both the panel visibility and the flag together, so the two never drift
        // apart through this listener.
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

                val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
                chooseFile.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(chooseFile, "Select file"),
                    REQUEST_DOCUMENT_CODE
                )
            }

        }

        // Unlike the camera, document and contact actions, the gallery picker runs without a
        // permission check and accepts only image types.
        galleryPin.setOnClickListener {
            val selectPic = Intent()
            selectPic.type = "image/*"
            selectPic.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(selectPic, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }

        locationPin.setOnClickListener {
            // The boolean result of the check is not used, so this click starts no activity.
            permissionHelper.checkLocationPermission()
        }



        contactsPin.setOnClickListener {

            if (permissionHelper.checkContactsPermission()) {

                // Picking from the phone-number content URI returns a single phone entry rather
                // than a whole contact.
                val pickContact = Intent(
                    Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
                startActivityForResult(pickContact, PICK_CONTACTS)
            }
        }



        backBtn.setOnClickListener {
            // Returns to the previous navigation destination. The typed messages live only in this
            // fragment's adapter and are not passed back.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Returns the wall-clock time in the default time zone as a zero-padded 24-hour string. For
     * example, 9:05 becomes "09:05" and 21:30 stays "21:30".
     */
    private fun getCurrentTime(): String {
        val currentTime = Calendar.getInstance().time
        val hours = currentTime.hours
        val minutes = currentTime.minutes
        return String.format("%02d:%02d", hours, minutes) // 24-часовой формат
    }
}
