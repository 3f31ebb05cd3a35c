/*
 * A chat-style input screen that keeps a list of review messages built only on the device. Typed
 * text becomes a ServicesReviewModel, is added to an adapter that starts empty, and the list
 * scrolls to it. onCreateView assigns every view field, the permission helper and the adapter
 * before wiring any listener, so every lateinit field is set before a click can read it. An
 * attachment panel is toggled by the pin button, and each attachment type opens a system picker
 * through startActivityForResult under its own request code.
 */
package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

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

class EducationReviewsMessageInputFragment : Fragment() {

    private val REQUEST_DOCUMENT_CODE = 101 // Уникальный код запроса
    private val SELECT_PICTURE_CODE = 102 // Уникальный код запроса
    private val PICK_CONTACTS = 103
    private lateinit var backBtn : ImageView
    private lateinit var messageType : EditText
    private lateinit var sendBtn : ImageView
    private lateinit var recyclerMessages : RecyclerView
    private lateinit var chatAdapter: EducationReviewsChatAdapter
    private lateinit var noMessageTxt : TextView
    private lateinit var cameraBtn : ImageView
    /**
     * Continues the sequence 101 to 103, so the four launch request codes all differ and can be
     * told apart when a result arrives.
     */
    private val REQUEST_IMAGE_CAPTURE = 104
    private lateinit var pinBtn : ImageView
    private lateinit var pinWaysLt : LinearLayout
    private lateinit var documentPin : LinearLayout
    private lateinit var galleryPin : LinearLayout
    private lateinit var locationPin : LinearLayout
    private lateinit var contactsPin : LinearLayout
    /**
     * Tracks whether the attachment panel is shown. Only pinBtn changes it, and always together
     * with pinWaysLt's visibility.
     */
    private var pinVisible = false
    private lateinit var permissionHelper: PermissionHelper
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null //GPS
    private lateinit var userImage : CircleImageView
    private lateinit var usernameTv : TextView
    private lateinit var replyMessageLinear : LinearLayout
    private lateinit var replyMessageImage : CircleImageView
    private lateinit var replyMessageTv : TextView
    private lateinit var replyMessageCloseIv : ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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

        // Needs both the context and the activity. It is created before the listeners, whose
        // permission checks return a Boolean that gates each launch.
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        val layoutManager = LinearLayoutManager(requireContext())
        // Anchors items to the bottom, so a short chat sits just above the input field and new
        // messages appear next to it.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager

        // The chat starts empty; messages typed here are added to it.

        chatAdapter = EducationReviewsChatAdapter(arrayListOf())

        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s!! relies on the framework passing non-null text. Whitespace-only input still
                // counts as non-empty, so "  " shows the send icon even though the click handler
                // later rejects it.
                if (s!!.isNotEmpty()){
                    sendBtn.setImageResource(R.drawable.ic_send)
                }
                else{
                    // For example, typing "a" shows ic_send, and deleting it switches back to
                    // ic_voice.
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        sendBtn.setOnClickListener {
            // Trimming makes input such as "   " show the toast and add nothing.
            if (messageType.text.trim().isEmpty()){
                Toast.makeText(requireContext(), "Сообщение пусто...", Toast.LENGTH_SHORT).show()
            }else{
                val currentTime = getCurrentTime()

                // The untrimmed text is stored, so any leading or trailing spaces stay in the
                // message.
                val text = messageType.text.toString() // Получаем сообщение ползователя
                // date carries the "HH:mm" send time. Rating, price, imageUrl and
                // author are fixed values for a locally added message.
                val message = ServicesReviewModel(
                    review = text,
                    rating = 0.0,
                    imageUrl = "",
                    price = 0.0,
                    author = "User",
                    date = currentTime
                )


                // The message is added before the field is cleared. setText("") then fires
                // onTextChanged with empty text, which switches the icon back to voice.
                chatAdapter.addMessage(message)
                messageType.setText("")
                // itemCount - 1 is the index of the message just added. After the first send,
                // itemCount is 1, so the list scrolls to position 0.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        cameraBtn.setOnClickListener { // Нажата кнопка делать фотографию в ходе ввода сообщения в support

            if (permissionHelper.checkCameraPermission()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera opens only when checkCameraPermission returns true. Otherwise this
                // tap launches nothing.
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }

        }


        pinBtn.setOnClickListener {

            // Функция pinBtn для того что бы зделать видимость пин способов
            if (pinVisible){
                // Hides the panel on the second tap. Each tap alternates between VISIBLE and GONE.
                pinWaysLt.visibility = View.GONE
                pinVisible = false
            }
            else{
                pinWaysLt.visibility = View.VISIBLE
                pinVisible = true
            }

        }
        documentPin.setOnClickListener { // обработчик документов для пина при отправке сообщения

            if (permissionHelper.checkDocumentsPermission()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"

                startActivityForResult(Intent.createChooser(intent, "Select file"), REQUEST_DOCUMENT_CODE)
            }

        }
        galleryPin.setOnClickListener{

            // обработчик галереи для пина при отправке сообщения
            val intent = Intent()
            // Unlike the document, camera and contact buttons, the gallery launch is not preceded
            // by a permission check.
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)


        }
        locationPin.setOnClickListener {
            permissionHelper.checkLocationPermission()
        }


        contactsPin.setOnClickListener {// Открываем список контактов для выбора
            if (permissionHelper.checkContactsPermission()) {
                // Picking from Phone.CONTENT_URI selects a phone-number row rather than a whole
                // contact.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, PICK_CONTACTS)
            }
        }


        backBtn.setOnClickListener { // Нажатие кнопки назад
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }

        return view
    }

    private fun getCurrentTime(): String {

        // Reads the current moment in the device's local time zone.
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        val hour = currentTime.hours
        val minutes = currentTime.minutes
        // %02d zero-pads both fields on a 24-hour clock. For example, 9:05 becomes "09:05" and
        // 21:30 stays "21:30".
        return String.format("%02d:%02d",hour,minutes)
    }

}
