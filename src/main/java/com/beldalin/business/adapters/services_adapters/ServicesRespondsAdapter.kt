/*
 * Shows a list of ServicesRespond items in a RecyclerView, one row per item, all built from a
 * single layout. Each row shows the date, photo, name, title and formatted salary, and forwards
 * taps on the row and its icons to optional callbacks as the row's adapter position. Callers
 * register callbacks through the setters. A tap with no callback registered does nothing. The
 * favorite tap is the only one that changes data: it flips isFavorite on the item in the list
 * before reporting.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.services_models.ServicesRespond
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Items are read by index both when binding and when the favorite icon is tapped, so positions
 * given to callbacks index directly into this list.
 */
class ServicesRespondsAdapter(private val responds: List<ServicesRespond>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All callback fields stay null until their setter is called. Each setter replaces any earlier
     * callback, and each one is read at tap time, so setting it after rows are bound still takes
     * effect.
     */
    private var onFavoriteClickListener: OnFavoriteClickListener? = null
    private var onMessagesClickListener: OnMessagesClickListener? = null
    private var onAcceptClickListener: OnAcceptClickListener? = null
    private var onDenyClickListener: OnDenyClickListener? = null
    private var onDownloadClickListener: OnDownloadClickListener? = null
    private var onShareClickListener: OnShareClickListener? = null
    private var onResumeClickListener: OnResumeClickListener? = null

    interface OnFavoriteClickListener {
        /**
         * toFavorite is the state after the toggle. For example, an item with isFavorite false
         * becomes true and is reported as (position, true).
         */
        fun onFavoriteClick(position: Int, toFavorite : Boolean)
    }

    interface OnMessagesClickListener {
        fun onMessagesClick(position: Int)
    }

    interface OnAcceptClickListener {
        fun onAcceptClick(position: Int)
    }

    interface OnDenyClickListener {
        fun onDenyClick(position: Int)
    }

    interface OnDownloadClickListener {
        fun onDownloadClick(position: Int)
    }

    interface OnShareClickListener {
        fun onShareClick(position: Int)
    }

    interface OnResumeClickListener {
        fun onResumeClick(position: Int)
    }

    fun setOnFavoriteClickListener(onFavoriteClickListener: OnFavoriteClickListener) {
        this.onFavoriteClickListener = onFavoriteClickListener
    }

    fun setOnMessagesClickListener(onMessagesClickListener: OnMessagesClickListener) {
        this.onMessagesClickListener = onMessagesClickListener
    }

    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener
    }

    fun setOnDenyClickListener(onDenyClickListener: OnDenyClickListener) {
        this.onDenyClickListener = onDenyClickListener
    }

    fun setOnDownloadClickListener(onDownloadClickListener: OnDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener
    }

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener) {
        this.onShareClickListener = onShareClickListener
    }

    fun setOnResumeClickListener(onResumeClickListener: OnResumeClickListener) {
        this.onResumeClickListener = onResumeClickListener
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vacancies_respond_item, parent, false)
        return VacanciesRespondViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check always passes, since onCreateViewHolder only creates this holder type.
        if (holder is VacanciesRespondViewHolder) holder.bind(responds[position])
    }

    override fun getItemCount(): Int = responds.size

    /**
     * This is an inner class so its click handlers can reach the adapter's callback fields and the
     * responds list. Views are looked up once per holder and reused as rows are recycled.
     */
    inner class VacanciesRespondViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        private val dateTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_date_tv)
        private val image : CircleImageView = itemView.findViewById(R.id.vacancies_respond_item_image)
        private val fullNameTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_full_name_tv)
        private val birthDayTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_birthday_tv)
        private val locationTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_location_tv)
        private val titleTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_title_tv)
        private val salaryTv : TextView = itemView.findViewById(R.id.vacancies_respond_item_salary_tv)
        private val favoriteIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_favorite_iv)
        private val messagesIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_messages_iv)
        private val acceptIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_accept_iv)
        private val denyIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_deny_iv)
        private val downloadIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_download_iv)
        private val shareIv : ImageView = itemView.findViewById(R.id.vacancies_respond_item_share_iv)

        /**
         * This runs every time a recycled holder gets a new item. The click handlers read
         * bindingAdapterPosition when tapped, not when bound, so they report the row's current
         * position even after items move.
         */
        fun bind(respond : ServicesRespond) {
            dateTv.text = respond.date
            // Picasso loads the image asynchronously, and a new load into the same view replaces
            // any earlier pending request for it.
            Picasso.get().load(respond.imageUrl).into(image)
            fullNameTv.text = respond.fullName
            titleTv.text = respond.title
            CurrencyHelper.toTextView(salaryTv, respond.desiredSalary, respond.currency)

            // A tap on the whole row goes to the resume callback. There is no NO_POSITION check
            // here, so during a removal the callback can receive -1.
            itemView.setOnClickListener {
                onResumeClickListener?.onResumeClick(bindingAdapterPosition)
            }

            // Toggles the favorite flag locally and reports the new state
            favoriteIv.setOnClickListener {
                // This guard skips taps while the row is detached or being removed, where indexing
                // responds with -1 would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is changed in place and no change is signalled to the adapter, so any
                // redraw of the icon is left to the caller.
                responds[bindingAdapterPosition].isFavorite = !responds[bindingAdapterPosition].isFavorite
                if (responds[bindingAdapterPosition].isFavorite) {
                    onFavoriteClickListener?.onFavoriteClick(bindingAdapterPosition, true)
                } else {
                    onFavoriteClickListener?.onFavoriteClick(bindingAdapterPosition, false)
                }
            }

            // The message, accept, deny, download and share icons each pass only the position,
            // unchecked, to their own callback.
            messagesIv.setOnClickListener {
                onMessagesClickListener?.onMessagesClick(bindingAdapterPosition)
            }

            acceptIv.setOnClickListener {
                onAcceptClickListener?.onAcceptClick(bindingAdapterPosition)
            }

            denyIv.setOnClickListener {
                onDenyClickListener?.onDenyClick(bindingAdapterPosition)
            }

            downloadIv.setOnClickListener {
                onDownloadClickListener?.onDownloadClick(bindingAdapterPosition)
            }

            shareIv.setOnClickListener {
                onShareClickListener?.onShareClick(bindingAdapterPosition)
            }
        }
    }
}
