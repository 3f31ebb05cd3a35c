/*
 * Shows a fixed list of three course message entries and routes taps on them to other screens.
 * onCreateView inflates the layout, builds the list and hands it to MessagesTypeAdapter. It then
 * registers remove and click callbacks on that adapter, so the adapter's items list is the state
 * both callbacks read and change. A tap on the first-built entry opens the personal messages
 * screen with a "goods" title, and any other entry opens the feedback screen. The back button pops
 * the navigation back stack.
 */
package com.beldalin.business.fragments.drawer.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.MessagesTypeAdapter
import com.beldalin.business.models.MessagesTypeModel

class MessagesTypeCoursesFragment: Fragment() {

    private lateinit var messagesAdapter: MessagesTypeAdapter
    private lateinit var recyclerMessagesType: RecyclerView
    private lateinit var backBtn: ImageView
    private var toMessages = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_messages_type_courses, container, false)

        recyclerMessagesType = view.findViewById(R.id.messages_type_courses_recycler_messages_types)
        backBtn = view.findViewById(R.id.messages_type_back_btn)

        val messagesList = mutableListOf(
            MessagesTypeModel(3, R.drawable.img_edubanner1, "Java для начинающих",
                "В обработке", "24.12.2021"),

            MessagesTypeModel(2, R.drawable.img_edubanner1, "Тестовое видео",
                "Lorem ipsum is web application bla bla lba", "24.12.2021"),

            MessagesTypeModel(1, R.drawable.img_edubanner1, "Horeca",
                "Lorem ipsum is web application bla bla lba", "24.12.2021")
        )

        // Keeps a reference to the first-built model so the click handler can recognize it by
        // identity even after rows are removed or shift position.
        val goodsMessage = messagesList[0]

        messagesAdapter = MessagesTypeAdapter(messagesList)
        recyclerMessagesType.layoutManager = LinearLayoutManager(requireContext())
        recyclerMessagesType.adapter = messagesAdapter

        messagesAdapter.setOnRemoveClickListener(
            object : MessagesTypeAdapter.OnRemoveClickListener {
                override fun onRemoveClick(position: Int) {
                    // Removes by adapter position from the adapter's own items list, and
                    // notifyDataSetChanged then redraws every row, so later positions given to the
                    // click listener index the shortened list. Example: removing position 0 drops
                    // the goods entry, and a tap at position 0 then reaches the model with id 2,
                    // so it opens the feedback screen.
                    messagesAdapter.items.removeAt(position)
                    messagesAdapter.notifyDataSetChanged()
                }
            }
        )

        messagesAdapter.setOnMessageClickListener(
            object : MessagesTypeAdapter.OnMessageClickListener {
                override fun onMessageClick(position: Int) {

                    toMessages = true

                    // Routing goes by the tapped model, not by list position, so removing rows
                    // does not change which screen a message opens.
                    if (messagesAdapter.items[position] === goodsMessage) {
                        val bundle = Bundle()
                        bundle.apply {
                            // The "title" key and "goods" value match what the category menu sends
                            // for its goods row, so the destination receives the same argument
                            // from either screen.
                            putString("title", "goods")
                        }
                        findNavController().navigate(
                            R.id.action_messagesTypeCoursesFragment_to_personalAreaMessagesFragment,
                            bundle
                        )
                    }
                    else
                        findNavController().navigate(
                            R.id.action_messagesTypeCoursesFragment_to_messagesEducationFirstFeedbackFragment
                        )
                }
            }
        )

        backBtn.setOnClickListener {
            // Returns to the screen that opened this list, which is the category menu through its
            // education row.
            findNavController().popBackStack()
        }

        return view
    }

}
