/*
 * Shows a list of responses to vacancies in a RecyclerView. Each row shows the date, a photo, the
 * full name, the birth date, the location, the title and a favorite icon. The caller registers
 * optional listeners through the setters. Each row's click handlers read these listeners at tap
 * time and pass them the row's current adapter position, which the caller maps back to its own
 * list. The favorite toggle is the only handler that changes data: it flips isFavorite on the
 * model inside the shared list before it notifies the caller.
 */
package com.beldalin.business.adapters.vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.vacancies_models.VacancyRespondModel
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

/**
 * The adapter keeps the passed list itself rather than a copy, so isFavorite changes made by the
 * favorite handler are visible to whoever else holds that list.
 */
class VacanciesRespondAdapter(private val responds : List<VacancyRespondModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each listener stays null until its setter is called; the handlers call them with ?., so a
     * tap with no registered listener does nothing.
     */
    private var  onFavoriteClickListener : OnFavoriteClickListener? = null

    fun setOnFavoriteClickListener(onFavoriteClickListener: OnFavoriteClickListener) {
        this.onFavoriteClickListener = onFavoriteClickListener
    }

    private var  onMessagesClickListener : OnMessagesClickListener? = null

    fun setOnMessagesClickListener(onMessagesClickListener: OnMessagesClickListener) {
        this.onMessagesClickListener = onMessagesClickListener
    }

    private var  onAcceptClickListener : OnAcceptClickListener? = null

    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener
    }

    private var  onDenyClickListener : OnDenyClickListener? = null

    fun setOnDenyClickListener(onDenyClickListener: OnDenyClickListener) {
        this.onDenyClickListener = onDenyClickListener
    }

    private var  onDownloadClickListener : OnDownloadClickListener? = null

    fun setOnDownloadClickListener(onDownloadClickListener: OnDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener
    }

    private var  onShareClickListener : OnShareClickListener? = null

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener) {
        this.onShareClickListener = onShareClickListener
    }

    private var onResumeClickListener :OnResumeClickListener?=null

    fun setOnResumeClickListener(onResumeClickListener: OnResumeClickListener){
        this.onResumeClickListener=onResumeClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one row layout, so viewType is not consulted.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vacancies_respond_item, parent, false)
        return VacanciesRespondViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the type check passes and bind runs for
        // each position.
        if (holder is VacanciesRespondViewHolder){
            holder.bind(responds[position])
        }
    }

    override fun getItemCount(): Int {
        return responds.count()
    }

    /**
     * Declared inner so its click handlers can reach the outer adapter's listener fields and the
     * responds list.
     */
    inner class VacanciesRespondViewHolder(view: View) : RecyclerView.ViewHolder(view){

        private val dateTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_date_tv)
        private val image: CircleImageView = itemView.findViewById(R.id.vacancies_respond_item_image)
        private val fullNameTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_full_name_tv)
        private val birthDayTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_birthday_tv)
        private val locationTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_location_tv)
        private val titleTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_title_tv)
        private val salaryTv: TextView = itemView.findViewById(R.id.vacancies_respond_item_salary_tv)
        private val favoriteIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_favorite_iv)
        private val messagesIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_messages_iv)
        private val acceptIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_accept_iv)
        private val denyIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_deny_iv)
        private val downloadIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_download_iv)
        private val shareIv: ImageView = itemView.findViewById(R.id.vacancies_respond_item_share_iv)


        fun bind(respond : VacancyRespondModel){
            dateTv.text=respond.date
            // The image URL is Constants.IMAGES_PATH with the model's imageUrl appended directly.
            // Picasso loads it asynchronously into the circular view.
            Picasso.get().load("${Constants.IMAGES_PATH}${respond.imageUrl}").into(image)
            fullNameTv.text=respond.fullName
            // The three parts are joined with dots exactly as stored, and no padding is added. Day
            // 5, month 3 and year 1990 held as numbers become "5.3.1990".
            birthDayTv.text="${respond.dayOfBirth}.${respond.monthOfBirth}.${respond.yearOfBirth}"
            locationTv.text=respond.location
            titleTv.text=respond.title
            // The icon is set from the model on every bind, so a recycled view never keeps the
            // favorite icon of the row it showed before.
            if (respond.isFavorite){
                favoriteIv.setImageResource(R.drawable.ic_favorite)
            }
            else {
                favoriteIv.setImageResource(R.drawable.ic_favorites)
            }

            // Handlers are reassigned on every bind, replacing those from the view's previous row.
            // The position is read when the tap happens, not captured at bind time.
            itemView.setOnClickListener {
                onResumeClickListener?.onResumeClick(bindingAdapterPosition)
            }

            favoriteIv.setOnClickListener {
                // NO_POSITION (-1) is reported when the row has been removed or the data changed
                // before the next layout. Indexing the list with it would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The toggle is written into the shared model, and then the icon and the listener
                // follow the new value. A row that was false becomes true, shows ic_favorite and
                // calls the listener with (position, true). The view is updated directly and is
                // not rebound through the adapter.
                responds[bindingAdapterPosition].isFavorite=!responds[bindingAdapterPosition].isFavorite
                when(responds[bindingAdapterPosition].isFavorite){
                    true->{
                        favoriteIv.setImageResource(R.drawable.ic_favorite)
                        onFavoriteClickListener?.onFavoriteClick(bindingAdapterPosition,true)
                    }
                    false->{
                        favoriteIv.setImageResource(R.drawable.ic_favorites)
                        onFavoriteClickListener?.onFavoriteClick(bindingAdapterPosition,false)
                    }
                }
            }



           // The remaining actions only forward the current position; what messaging, accepting,
           // denying, downloading or sharing means is decided by the caller's listener.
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

    /**
     * There is one callback interface per action, so a caller registers only the ones it needs.
     * toFavorite carries the state after the toggle, not before.
     */
    interface OnFavoriteClickListener{
        fun onFavoriteClick(position: Int,toFavorite : Boolean)
    }
    interface OnMessagesClickListener{
        fun onMessagesClick(position: Int)
    }
    interface OnAcceptClickListener{
        fun onAcceptClick(position: Int)
    }
    interface OnDenyClickListener{
        fun onDenyClick(position: Int)
    }
    interface OnDownloadClickListener{
        fun onDownloadClick(position: Int)
    }
    interface OnShareClickListener{
        fun onShareClick(position: Int)
    }
    interface OnResumeClickListener{
        fun onResumeClick(position:Int)

}

}
