/*
 * Fills a RecyclerView with one row per certificate, showing the course name, a date range and an
 * image read from a URI. onCreateViewHolder inflates the row layout into a CertificatesViewHolder,
 * and onBindViewHolder hands that holder the certificate at the bound position. bind fills the
 * views and attaches a row click handler that reports the row's adapter position to an optional
 * listener set through setOnCertificateClickListener; while no listener is set, taps do nothing.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesCertificateModel

class ServicesCertificatesAdapter(private val certificates: List<ServicesCertificateModel>)
:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click lambda reads this field when tapped rather than when bound, so a listener set
     * after rows are shown still receives their clicks.
     */
    private var onCertificateClickListener:OnCertificateClickListener?=null

    fun setOnCertificateClickListener(onCertificateClickListener: OnCertificateClickListener)
    {
        this.onCertificateClickListener=onCertificateClickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view:View=LayoutInflater.from(parent.context).inflate(R.layout.freelacer_profile_certificates_item,parent,false)
        return CertificatesViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return certificates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // Only CertificatesViewHolder is ever created, so this branch is the only one that binds.
        when(holder)
        {
            is CertificatesViewHolder->holder.bind(certificates[position])
        }
    }

    inner class CertificatesViewHolder(view: View):RecyclerView.ViewHolder(view)
    {
        private val titleTv:TextView=itemView.findViewById(R.id.services_certificate_item_title_tv)
        private val image:ImageView=itemView.findViewById(R.id.services_certificate_item_image)
        private val dateTv:TextView=itemView.findViewById(R.id.services_certificate_item_date_tv)

        fun bind(certificate: ServicesCertificateModel)
        {
            titleTv.text=certificate.courseName
            // The two dates are joined with " - ", so "2019" and "2021" become "2019 - 2021".
            dateTv.text=certificate.dateFrom+ " - "+certificate.dateTo
            image.setImageURI(certificate.imageUri)


            itemView.setOnClickListener {
                if(onCertificateClickListener!=null)
                {
                    // adapterPosition is read at tap time, so it matches the row's current place
                    // in the list rather than its place when it was bound.
                    onCertificateClickListener!!.onCertificateClick(adapterPosition)
                }
            }
        }
    }

    interface OnCertificateClickListener
    {
        fun onCertificateClick(position:Int)
    }

}
