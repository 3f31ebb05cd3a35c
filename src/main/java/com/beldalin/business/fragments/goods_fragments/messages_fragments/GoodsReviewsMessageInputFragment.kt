/*
 * Shows a chat-style screen for one incoming goods message. It finds the message in
 * GoodsMessagesFromUsersFragment.messages by the "message_id" argument, shows the sender's picture
 * and name, and seeds a RecyclerView with that message as its first item. Text typed into the
 * input is appended through the adapter when send is pressed. The camera, document and contacts
 * buttons start a system activity only after their PermissionHelper check passes, each with its
 * own request code. All views and listeners are set up in onCreateView, so every lateinit field is
 * bound there before any listener can run.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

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
import com.beldalin.business.models.education_models.EducationMessageModel
import com.beldalin.business.models.services_models.ServicesReviewModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar

/**
 * Everything, including the seeded chat list, is rebuilt each time the view is created, so typed
 * messages live only in the current adapter.
 */
class GoodsReviewsMessageInputFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView
    private lateinit var sendBtn: ImageView
    private lateinit var messageType: EditText
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var noMessageTxt: TextView
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var chatAdapter: EducationReviewsChatAdapter

    //pins
    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * The four request codes are distinct, so each activity launched below can be told apart by
     * its code.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    /**
     * Tracks whether pinWaysLt is shown; because it starts false, the first tap on the pin button
     * takes the else branch and makes the panel visible.
     */
    private var pinVisible = false

    private lateinit var userImage: CircleImageView
    private lateinit var usernameTv: TextView
    private lateinit var replyMessageTv: TextView
    private lateinit var replyMessageImage: CircleImageView
    private lateinit var replyMessageCloseIv: ImageView
    private lateinit var replyMessageLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_goods_public_messages_input,
            container, false
        )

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

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        //  create current_chat model by ID
        val messageFromDB: EducationMessageModel? =
            GoodsMessagesFromUsersFragment.messages.find { it.id == arguments?.getInt("message_id") }
        Picasso.get().load(messageFromDB?.senderImageUrl).into(userImage)
        usernameTv.text = messageFromDB?.sender

        val chatMessages = arrayListOf<ServicesReviewModel>()
        // Only the text, sender image URL and sender name come from the found message; the numbers
        // and the "11:56" time are fixed values. The sender image URL must be non-null, or the
        // `!!` throws.
        chatMessages.add(
            ServicesReviewModel(
                messageFromDB?.message.toString(),
                4.3,
                messageFromDB?.senderImageUrl!!,
                4300.0,
                messageFromDB.sender.toString(),
                "11:56"
            )
        )


        // The list was just given one item, so the else branch runs here and the empty-state text
        // is hidden.
        if (chatMessages.isEmpty()) {
            noMessageTxt.visibility = View.VISIBLE
        } else {
            noMessageTxt.visibility = View.INVISIBLE
        }


        val layoutManager = LinearLayoutManager(requireContext())
        // Items are laid out from the bottom, so a short conversation sits next to the input
        // field, as in a chat.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        // The adapter receives the same list that was seeded above, so the found message is shown
        // as the first item.
        chatAdapter = EducationReviewsChatAdapter(chatMessages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text, even a single space, shows the send icon; empty text shows the
            // voice icon. Clearing the field after a send fires this again and restores the voice
            // icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    sendBtn.setImageResource(R.drawable.ic_send)
                } else {
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        sendBtn.setOnClickListener {
            // Trimming means whitespace-only input, such as "   ", gets the toast instead of being
            // sent, even though the send icon is showing.
            if (messageType.text.trim().isEmpty()) {
                Toast.makeText(requireContext(), "Сообщение пусто...", Toast.LENGTH_SHORT).show()
            } else {
                val timeNow = getCurrentTime()
                val message = messageType.text.toString()
                // A message from the local user has zero numeric fields, an empty image URL, the
                // name "User" and the current time as "HH:mm".
                val messageModel = ServicesReviewModel(
                    message,
                    0.0,
                    "",
                    0.0,
                    "User",
                    getCurrentTime()
                )
                chatAdapter.addMessage(messageModel)
                messageType.setText("")
                // Scrolling to itemCount - 1 shows the newest item, which is at the end of the
                // list; for example, after one send the count is 2 and position 1 is shown.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener {
            // The capture intent is launched only when the check returns true; otherwise nothing
            // happens on this tap.
            if (permissionHelper.checkCameraPermission()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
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
                intent.type = "*/*" // Вы можете задать тип файла, который хотите выбрать
                val chooser = Intent.createChooser(intent, "Select file")
                startActivityForResult(chooser, REQUEST_DOCUMENT_CODE)
            }
        }
        // Unlike documents, the gallery picker is launched without a permission check and accepts
        // only image MIME types.
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            val chooser =
                Intent.createChooser(intent, "Select Picture")
            startActivityForResult(chooser, SELECT_PICTURE_CODE)
        }
        locationPin.setOnClickListener {
            permissionHelper.checkLocationPermission()
        }
        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission()) {
                // Picking from the phone content URI returns a single phone-number row, not a
                // whole contact.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }

        backBtn.setOnClickListener {
            // Returns to the previous destination in the navigation graph.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Builds a 24-hour "HH:mm" string from the device's local time; for example, 9:05 in the
     * morning becomes "09:05" because of the %02d padding.
     */
    private fun getCurrentTime(): String {
        val time = Calendar.getInstance().time
        return String.format("%02d:%02d", time.hours, time.minutes)
    }
}
