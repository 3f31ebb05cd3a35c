/*
 * Shows a one-to-one chat screen that serves both the services and the vacancies sections,
 * depending on which fragment hosts its nav host. On creation it hides that section's bottom bar
 * and picks a source of messages. A respond matched by "respond_id" gives its covering letter as
 * the single message. Otherwise the stored vacancies chat matched by "chat_id" gives its message
 * list. The messages become MessagesModel rows in a ChatAdapter, and sending appends only to that
 * adapter's own list. onDestroyView shows the same bar again, so inServices must be set before
 * either call.
 */
package com.beldalin.business.fragments.vacancies_fragments.services_chat_fragments

import android.os.Bundle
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
import com.beldalin.business.R
import com.beldalin.business.adapters.ChatAdapter
import com.beldalin.business.fragments.bottom_sheet.ServiceChatMoreBottomSheet
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.MessageModel
import com.beldalin.business.models.MessagesModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import java.util.Calendar

class VacanciesChatFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var freelancerNameTv: TextView
    private lateinit var messageType: EditText
    private lateinit var sendBtn: ImageView
    private lateinit var recyclerMessages: RecyclerView
    private lateinit var moreActionIv: ImageView
    private lateinit var noMessageTxt: TextView
    private lateinit var bottomToolsLinear: LinearLayout
    /**
     * Stays null when the screen was opened from the chat list; it is set only while onCreateView
     * runs, and later lines assume it does not change.
     */
    private var respond: ServicesRespondModel? = null
    /**
     * Read by hostBottomNavigation, so onDestroyView touches the same section's bar that
     * onCreateView hid.
     */
    private var inServices = false
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var permissionHelper: PermissionHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_chat, container, false)
        // Hides the shared bottom navigation while the chat is open. onDestroyView shows it again,
        // so the two calls must stay paired. The chat serves both sections: the host of the nav
        // host it runs in tells whose bar and responds it uses.
        inServices = requireParentFragment().parentFragment is ServicesFragment
        hostBottomNavigation()?.visibility = View.GONE
        backBtn = view.findViewById(R.id.services_chat_back_btn)
        freelancerNameTv = view.findViewById(R.id.services_chat_freelancer_name_tv)
        messageType = view.findViewById(R.id.services_chat_message_type)
        sendBtn = view.findViewById(R.id.services_chat_message_send_btn)
        recyclerMessages = view.findViewById(R.id.services_chat_recycler_messages)
        noMessageTxt = view.findViewById(R.id.services_chat_no_messages_tv)
        bottomToolsLinear = view.findViewById(R.id.services_chat_send_message_linear)
        moreActionIv = view.findViewById(R.id.services_chat_more_iv)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // The loop does not stop at the first match, so the last respond with that id wins. A chat
        // opened from the chat list has no "respond_id" and matches no respond.
        for (responds in if (inServices) ServicesFragment.responds else VacanciesFragment.responds) {
            // The containsKey check matters because getInt returns 0 for a missing key. Without
            // it, a respond whose id is 0 would match a chat opened with only "chat_id".
            if (arguments?.containsKey("respond_id") == true && arguments?.getInt("respond_id") == responds.id) {
                respond = responds
            }
        }
        val mMessages = ArrayList<MessageModel>()
        if (respond == null) {
            // Always searches the vacancies chats, even inside the services section. If no chat
            // matches, chat is null and the name lookup finds nothing, so the TextView gets null
            // text and shows empty.
            val chat =
                VacanciesFragment.chats.find { chat -> chat.id == arguments?.getInt("chat_id") }
            freelancerNameTv.text =
                VacanciesFragment.freelancers.find { freelancer -> freelancer.id == chat?.freelancerId }?.name
            if (chat?.messages != null) {
                mMessages.addAll(chat.messages)
            }
        } else {
            freelancerNameTv.text = respond!!.freelancer?.name
            // Marked as sent by "Other", so the adapter mapping below gives it sender 0 rather
            // than the user's id. The !! throws if the respond has no covering letter.
            mMessages.add(MessageModel(respond!!.coveringLetter!!, "Other", "User", "11:55"))
        }

        // INVISIBLE keeps the placeholder's space in the layout, while GONE would free it.
        if (mMessages.isEmpty()) {
            noMessageTxt.visibility = View.VISIBLE
        } else {
            noMessageTxt.visibility = View.INVISIBLE
        }
        recyclerMessages.layoutManager = LinearLayoutManager(requireContext()).apply {
            // With stackFromEnd, a short conversation sits at the bottom of the list, next to the
            // input.
            stackFromEnd = true
        }
        // The adapter shows MessagesModel rows; messages sent by "User" are this user's own.
        chatAdapter = ChatAdapter(mMessages.map { MessagesModel(0, 0, if (it.sender == "User") UserHelper.id else 0, it.message, 0) }.toMutableList())
        recyclerMessages.adapter = chatAdapter
        messageType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Switches the button icon between send (text present) and voice (field empty).
                // Clearing the field after a send also lands here and restores the voice icon.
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
            // An empty field only shows a short toast; nothing is added.
            if (messageType.text.isEmpty()) {
                Toast.makeText(requireContext(), "Сообщение пустое", Toast.LENGTH_SHORT).show()
            } else {
                val time = getCurrentTime() // Get the current time
                val message =
                    MessageModel(
                        messageType.text.toString(),
                        "User",
                        "ASDADS",
                        time
                    ) // Pass the time here
                // The adapter row takes only the text and the epoch milliseconds of now, with this
                // user's id as sender.
                chatAdapter.addMessage(MessagesModel(0, 0, UserHelper.id, message.message, System.currentTimeMillis()))
                messageType.setText("") // clear
                // The last index is itemCount - 1; for example, with 3 rows this scrolls to
                // position 2.
                recyclerMessages.scrollToPosition(chatAdapter.itemCount - 1) // Scroll to the last item


            }
        }
        moreActionIv.setOnClickListener {
            // The sheet gets the name currently shown in the header and is shown on the activity's
            // fragment manager.
            ServiceChatMoreBottomSheet(freelancerNameTv.text.toString()).apply {
                setOnBlockClickListener(object : ServiceChatMoreBottomSheet.OnBlockClickListener {
                    override fun onBlockClick() {

                    }
                })
            }.show(requireActivity().supportFragmentManager, "ASd")
        }

        backBtn.setOnClickListener {
            // Popping destroys this view, and onDestroyView then makes the bottom bar visible
            // again.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Builds a 24-hour, zero-padded time from the device clock; for example, 9:05 becomes "09:05".
     */
    private fun getCurrentTime(): String {
        val calendar = Calendar.getInstance() // Get an instance of Calendar
        return String.format("%02d:%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE]) // Format time to HH:mm
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hostBottomNavigation()?.visibility = View.VISIBLE
    }

    /**
     * Picks the bar of the section this chat runs in; both callers use ?. on the result, so a null
     * bar is skipped.
     */
    private fun hostBottomNavigation() =
        if (inServices) ServicesFragment.bottomNavigation else VacanciesFragment.bottomNavigation
}
