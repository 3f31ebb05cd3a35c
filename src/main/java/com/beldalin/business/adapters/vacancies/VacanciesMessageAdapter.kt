/*
 * Lists vacancy conversations, one row per entry in chats, showing the other party's image,
 * vacancy name, company name, order status and time. Each row loads its image through OkPicasso
 * from Constants.IMAGES_PATH joined with the entry's image path, and reports taps to a registered
 * listener by position. The list is held by reference and never changed here, so callers edit it
 * and notify the adapter themselves.
 */
package com.beldalin.business.adapters.vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.vacancies_models.VacanciesMessagesListModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class VacanciesMessageAdapter(
    private val chats: MutableList<VacanciesMessagesListModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnMessageClickListener is called; the safe call in bind ignores taps made
     * before then.
     */
    private var onMessageClickListener: OnMessageClickListener? = null

    interface OnMessageClickListener {
        fun onMessageClick(position: Int)
    }

    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener
    }

    inner class VacanciesMessagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val companyImage: CircleImageView = itemView.findViewById(R.id.vacancy_message_item_company_image)
        private val vacancyNameTv: TextView = itemView.findViewById(R.id.vacancy_message_item_vacancy_name_tv)
        private val companyNameTv: TextView = itemView.findViewById(R.id.vacancy_message_item_company_name_tv)
        private val vacancyStatusTv: TextView = itemView.findViewById(R.id.vacancy_message_item_vacancy_status_tv)
        private val respondDateTv: TextView = itemView.findViewById(R.id.vacancy_message_item_respond_date_tv)

        fun bind(chat: VacanciesMessagesListModel) {

            // The path is plain string concatenation, so receiverImageUrl has to be relative to
            // IMAGES_PATH; the placeholder colour shows until the image arrives.
            OkPicasso.get(itemView.context)
                .load(Constants.IMAGES_PATH + chat.receiverImageUrl)
                .placeholder(R.color.place_holder_color)
                .into(companyImage)

            vacancyNameTv.text = chat.orderName

            companyNameTv.text = chat.receiverName

            vacancyStatusTv.text = chat.orderStatus

            respondDateTv.text = chat.time

            // The position is read when the tap happens, so it follows later inserts and removals;
            // during a removal it can be RecyclerView.NO_POSITION (-1), which is passed to the
            // listener as is.
            itemView.setOnClickListener {
                onMessageClickListener?.onMessageClick(bindingAdapterPosition)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VacanciesMessagesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.vacancy_message_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    /**
     * Only one holder type is created, so the check just narrows the type before binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacanciesMessagesViewHolder) {
            holder.bind(chats[position])
        }
    }
}
