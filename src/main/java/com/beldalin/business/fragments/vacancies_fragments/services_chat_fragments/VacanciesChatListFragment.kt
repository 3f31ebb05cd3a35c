/*
 * Lists the vacancies section's stored chats together with their freelancers. Tapping a chat opens
 * the chat screen with that chat's id as "chat_id". The more button opens a bottom sheet whose
 * remove action deletes the chat. The list given to the adapter is the same object as
 * VacanciesFragment.chats, so a removal here also changes what the chat screen searches.
 */
package com.beldalin.business.fragments.vacancies_fragments.services_chat_fragments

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
import com.beldalin.business.adapters.ServicesChatListAdapter
import com.beldalin.business.fragments.bottom_sheet.ServiceChatListMoreBottomSheet
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel

class VacanciesChatListFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerChatList: RecyclerView
    lateinit var chatListAdapter: ServicesChatListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_chat_list, container, false)

        backBtn = view.findViewById(R.id.services_chat_list_back_btn)
        recyclerChatList = view.findViewById(R.id.services_chat_list_recycler_chats)
        // Not a copy: removals below edit the shared static list.
        val chats = VacanciesFragment.chats

        // Each chat gets the first freelancer whose id equals the chat's id. The adapter and the
        // remove handler index this list by chat position, so both lists must keep the same
        // length and order.
        val freelancersOfChats = ArrayList<ServicesFreelancerModel>()
        for (chat in chats) {
            for (freelancer in VacanciesFragment.freelancers) {
                if (freelancer.id == chat.id) {
                    freelancersOfChats.add(freelancer)
                    break
                }
            }
        }

        chatListAdapter = ServicesChatListAdapter(chats, freelancersOfChats)

        recyclerChatList.layoutManager = LinearLayoutManager(requireContext())
        recyclerChatList.adapter = chatListAdapter
        chatListAdapter.setOnChatClickListener(object : ServicesChatListAdapter.OnChatClickListener {
            override fun onChatClick(position: Int) {
                val args = Bundle().apply {
                    // Passes the chat's id rather than its position. No "respond_id" is given, so
                    // the chat screen takes its chat branch.
                    putInt("chat_id", chats[position].id)
                }
                findNavController().navigate(
                    R.id.action_servicesChatListFragment_to_servicesChatFragment,
                    args
                )
            }

        })
        chatListAdapter.setOnMoreClickListener(object : ServicesChatListAdapter.OnMoreClickListener {
            override fun onMoreClick(position: Int) {
                // Reads the name from the parallel freelancer list at the same position as the
                // chat.
                val  moreBottomSheet = ServiceChatListMoreBottomSheet(freelancersOfChats[position].name)
                moreBottomSheet.setOnRemoveClickListener(object : ServiceChatListMoreBottomSheet.OnRemoveClickListener{
                    override fun onRemoveClick() {
                        // The same index is removed from both lists to keep them aligned. The
                        // position is the one captured when the sheet opened, and
                        // notifyDataSetChanged then redraws every row.
                        chats.removeAt(position)
                        freelancersOfChats.removeAt(position)
                        chatListAdapter.notifyDataSetChanged()
                    }

                })
                // The sheet is shown on this fragment's child manager, so it belongs to this
                // screen.
                moreBottomSheet.show(childFragmentManager, "asdasdasd")
            }

        })
        backBtn.setOnClickListener {
            // Goes back to whatever screen opened the list.
            findNavController().popBackStack()
        }

        return view
    }


}
