/*
 * Shows one homework chat and lets the user reply, attach files or accept and deny an answer.
 * onCreateView reads the chat id, user image, user name and an accepted flag from the fragment
 * arguments, binds the views and wires every control. It then asks EducationMessageInputPresenter
 * for page 1 of the messages. The presenter reports back through the EducationMessageInputView
 * methods here: showMessages, showSent, showEmptyList and showError. Those callbacks use
 * chatAdapter and the accept and deny views, so they can only run after onCreateView has set those
 * up.
 */
package com.beldalin.business.fragments.home_fragments.messages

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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationHomeWorkMessagesAdapter
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationHomeWorkMessagesDTO
import com.beldalin.business.models.education_models.EducationHomeWorkMessagesModel
import com.beldalin.business.presenters.education.EducationMessageInputPresenter
import com.beldalin.business.views.education.EducationMessageInputView

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class EducationHomeWorkMessageInputFragment : Fragment(), EducationMessageInputView {

    /**
     * Each request code is distinct, so a result from an activity started below can be matched to
     * the picker that launched it.
     */
    private val REQUEST_DOCUMENT_CODE = 101
    private val SELECT_PICTURE_CODE = 102
    private val PICK_CONTACTS = 103
    private val REQUEST_IMAGE_CAPTURE = 104

    private lateinit var backBtn: ImageView
    private lateinit var sendBtn: ImageView
    private lateinit var cameraBtn: ImageView
    private lateinit var pinBtn: ImageView
    private lateinit var messageType: EditText
    /**
     * Mirrors whether the attachment panel is shown and is flipped by pinBtn; starting false means
     * the first tap shows the panel.
     */
    private var pinVisible: Boolean = false

    private lateinit var pinWaysLt: LinearLayout
    private lateinit var documentPin: LinearLayout
    private lateinit var galleryPin: LinearLayout
    private lateinit var locationPin: LinearLayout
    private lateinit var contactsPin: LinearLayout
    private lateinit var bottomToolsRelative: RelativeLayout

    private lateinit var recyclerMessages: RecyclerView
    private lateinit var noMessageTxt: TextView
    private lateinit var acceptDenyConstraint: ConstraintLayout

    private lateinit var userImageIv: CircleImageView
    private lateinit var usernameTv: TextView

    private lateinit var acceptTv: TextView
    private lateinit var denyTv: TextView


    /**
     * The same list instance is handed to the adapter when the adapter is built in onCreateView.
     */
    private val messages: MutableList<EducationHomeWorkMessagesModel> = mutableListOf()
    private lateinit var presenter: EducationMessageInputPresenter
    private lateinit var chatAdapter: EducationHomeWorkMessagesAdapter

    private lateinit var permissionHelper: PermissionHelper
    /**
     * Sent with the single loadMessages call and never changed in this class, so only the first
     * page is requested.
     */
    private var page = 1
    /**
     * Null only when the fragment has no arguments; Bundle.getLong returns 0 for a missing key.
     */
    private var chatId: Long? = null


    override fun showMessages(messages: List<EducationHomeWorkMessagesModel>) {
        chatAdapter.setMessages(messages)
        // The last message being an answer lets the user accept or deny it
        if(messages.last().itsAnswer){
            acceptDenyConstraint.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so repeated showMessages calls do
            // not stack handlers. Accepting also hides the bottom tools, which ends input, while
            // denying hides only the panel and keeps input open.
            acceptTv.setOnClickListener {
                presenter.accept(chatId)
                acceptDenyConstraint.visibility = View.GONE
                bottomToolsRelative.visibility = View.GONE
            }
            denyTv.setOnClickListener {
                presenter.deny(chatId)
                acceptDenyConstraint.visibility = View.GONE
            }
        }
    }

    /**
     * Appends a single message that the presenter confirms was sent, without reloading the whole
     * list.
     */
    override fun showSent(message: EducationHomeWorkMessagesModel) {
        chatAdapter.addMessage(message)
    }

    /**
     * Only reveals the placeholder text; nothing in this class hides it again.
     */
    override fun showEmptyList() {
        noMessageTxt.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Loading callbacks have no visible effect here.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_education_messages_input, container, false)
        // The fragment passes itself as the view, so presenter results arrive through the override
        // methods above.
        presenter = EducationMessageInputPresenter(this)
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
        acceptDenyConstraint = view.findViewById(R.id.accept_deny_constraint)
        acceptTv = view.findViewById(R.id.accept_tv)
        denyTv = view.findViewById(R.id.deny_tv)
        bottomToolsRelative = view.findViewById(R.id.bottom_tools_relative)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        chatId = arguments?.getLong("chat_id")
        // The image address is Constants.IMAGES_PATH with the user_image argument appended.
        OkPicasso.get(requireContext()).load(Constants.IMAGES_PATH + arguments?.getString("user_image")).into(userImageIv)
        usernameTv.text = arguments?.getString("user_name")
        // The comparison with true is needed because arguments may be null. With no arguments the
        // result is null, so the tools stay visible. An accepted chat starts in the same state as
        // one accepted by tapping acceptTv.
        if(arguments?.getBoolean("accepted", false) == true){
            bottomToolsRelative.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(requireContext())
        // Anchors the list to the bottom, so the newest messages are in view when the chat opens.
        layoutManager.stackFromEnd = true
        recyclerMessages.layoutManager = layoutManager
        chatAdapter = EducationHomeWorkMessagesAdapter(messages)
        recyclerMessages.adapter = chatAdapter

        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing "a" swaps the icon to send, and clearing the field swaps it back to voice. A
            // field holding only spaces still shows send, because the check here does not trim.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    sendBtn.setImageResource(R.drawable.ic_send)
                } else {
                    sendBtn.setImageResource(R.drawable.ic_voice)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        sendBtn.setOnClickListener {
            // The text is trimmed here, so "  " becomes empty and falls through to the toast even
            // though the icon shows send.
            val text = messageType.text.toString().trim()
            if (text.isNotEmpty()) {
                // Built from the chat id, UserHelper.id, the typed text and false as the last
                // argument.
                val message = EducationHomeWorkMessagesDTO(
                    chatId!!,
                    UserHelper.id,
                    text,
                    false
                )
                presenter.sendMessage(message)
                // Clearing the field fires onTextChanged with empty text, which restores the voice
                // icon.
                messageType.setText("")
                // Scrolls to whatever is the last item the adapter holds at this moment.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1)
            } else {
                Toast.makeText(requireContext(), "Message is empty...", Toast.LENGTH_SHORT).show()
            }
        }

        cameraBtn.setOnClickListener {
            // The camera is launched only when the permission check returns true; otherwise this
            // tap does nothing further.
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
                intent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(intent, "Select file"),
                    REQUEST_DOCUMENT_CODE
                )
            }

        }

        // Unlike the document and contacts pins, the gallery picker is started without a
        // permission check.
        galleryPin.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_CODE)
        }

        contactsPin.setOnClickListener {
            if (permissionHelper.checkContactsPermission()) {
                // ACTION_PICK on the Phone content URI asks the user to choose a single
                // phone-number entry.
                val contacts = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
                startActivityForResult(contacts, PICK_CONTACTS)
            }
        }

        backBtn.setOnClickListener {
            // Returns to the previous navigation destination.
            findNavController().popBackStack()
        }

        // Called last so that the adapter and the accept and deny views already exist when the
        // presenter calls showMessages or showEmptyList.
        presenter.loadMessages(chatId, page)


        return view
    }

}
