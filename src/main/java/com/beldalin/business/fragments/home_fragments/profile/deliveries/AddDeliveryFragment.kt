/*
 * Collects the settings for a new delivery and sends them to the presenter to be saved. Location,
 * working hours and delivery time come from companion-object fields, which this fragment reads
 * when its view is created; the two prices come from edit texts. The add button checks the
 * required values, builds a DeliveryDTO and passes it to the presenter. The view callbacks then
 * either pop back after success or show an error toast.
 */
package com.beldalin.business.fragments.home_fragments.profile.deliveries

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.DeliveryDTO
import com.beldalin.business.models.dto.TimesTableDTO
import com.beldalin.business.presenters.AddDeliveryPresenter
import com.beldalin.business.views.AddDeliveryView

class AddDeliveryFragment : Fragment(), AddDeliveryView {

    private lateinit var presenter: AddDeliveryPresenter
    private lateinit var backBtn: ImageView
    private lateinit var locationTv: TextView
    private lateinit var jobTimeTv: TextView
    private lateinit var toPriceEt: EditText
    private lateinit var deliveryPriceEt: EditText
    private lateinit var freePriceTv: TextView
    private lateinit var deliveryTimeTv: TextView
    private lateinit var addBtn: MaterialButton

    /**
     * Stays empty until initJobTime finds a day-off entry, and the add button will not submit
     * while it is empty.
     */
    private var jobTime: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_delivery, container, false)
        presenter = AddDeliveryPresenter(this)

        backBtn = view.findViewById(R.id.add_delivery_back_btn)
        locationTv = view.findViewById(R.id.add_delivery_locations_tv)
        jobTimeTv = view.findViewById(R.id.add_delivery_job_time_tv)
        toPriceEt = view.findViewById(R.id.add_delivery_to_price_et)
        deliveryPriceEt = view.findViewById(R.id.add_delivery_delivery_price_et)
        freePriceTv = view.findViewById(R.id.add_delivery_free_price_tv)
        deliveryTimeTv = view.findViewById(R.id.add_delivery_delivery_time_tv)
        addBtn = view.findViewById(R.id.add_delivery_add_btn)

        // Must run after jobTimeTv is bound, because initJobTime writes its summary straight into
        // that view.
        initJobTime()

        // An empty companion value leaves the layout's default text in place.
        if (location != "") {
            locationTv.text = location
        }

        if (deliveryTimeText != "") {
            deliveryTimeTv.text = deliveryTimeText
        }

        toPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Text that is not an Int is ignored, including empty text and numbers too large for
            // Int. For example, typing 15000 is replaced with 10000. That setText fires this
            // watcher again, which then sets the label to "от 10000 тг - бесплатно".
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().toIntOrNull() != null) {
                    if (p0.toString().toInt() > 10000) {
                        toPriceEt.setText("10000")
                    }
                    freePriceTv.text = "от ${toPriceEt.text} тг - бесплатно"
                }
            }
        })

        addBtn.setOnClickListener {
            // Here, days > -1 means a delivery time has been chosen, since -1 is the starting
            // value. Any missing value shows the toast instead of submitting.
            if (location != "" && jobTime != "" && days > -1 && toPriceEt.text.isNotEmpty() && deliveryPriceEt.text.isNotEmpty()) {
                val dto = DeliveryDTO(
                    userId = UserHelper.id,
                    location = location,
                    timesTables = timesTables,
                    toPrice = toPriceEt.text.toString().toFloat(),
                    deliveryPrice = deliveryPriceEt.text.toString().toFloat(),
                    days = days,
                    hours = hours,
                    minutes = minutes,
                    timeType = timeType
                )
                presenter.addDelivery(dto)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Заполните все поля...",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        locationTv.setOnClickListener {
            findNavController().navigate(R.id.action_addDeliveryFragment_to_deliveryLocationRegionFragment)
        }

        jobTimeTv.setOnClickListener {
            findNavController().navigate(R.id.action_addDeliveryFragment_to_deliveriesJobTimeFragment)
        }

        deliveryTimeTv.setOnClickListener {
            findNavController().navigate(R.id.action_addDeliveryFragment_to_addDeliveryTimeFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    // Builds the "day - day time - time" summary; the start is taken from the first entry
    // after each reset, and every day-off entry closes a range.
    private fun initJobTime() {
        var dayFrom = ""
        var timeFrom = ""
        var dayTo: String
        var timeTo: String
        var count = 0

        // The first entry gives the initial range start, even if it is itself a day off.
        if (timesTables.isNotEmpty()) {
            dayFrom = timesTables[0].dayOfWeek.substring(0, 2)
            timeFrom =
                "${timesTables[0].jobTimeFromHours}:${timesTables[0].jobTimeFromMinutes} ${timesTables[0].jobTimeFromType}"
        }

        // A worked example: for Mo work, Tu work, We day off, the loop opens the range at Mo. It
        // closes the range at We, giving "Mo - We" with Mo's start time and We's start time.
        for (timesTable in timesTables) {
            if (!timesTable.dayOff) {
                count++
            } else {
                // substring(0, 2) expects a dayOfWeek of at least two characters. The end time is
                // read from the day-off entry's "from" fields.
                dayTo = timesTable.dayOfWeek.substring(0, 2)
                timeTo =
                    "${timesTable.jobTimeFromHours}:${timesTable.jobTimeFromMinutes} ${timesTable.jobTimeFromType}"

                // Each day-off entry overwrites jobTime, so only the last range survives.
                jobTime = "$dayFrom - $dayTo $timeFrom - $timeTo"
                jobTimeTv.text = jobTime
                count = 0
            }

            // A count of 1 marks the first working entry after the start or after a day off, so
            // that entry becomes the new range start.
            if (count == 1) {
                dayFrom = timesTable.dayOfWeek.substring(0, 2)
                timeFrom =
                    "${timesTable.jobTimeFromHours}:${timesTable.jobTimeFromMinutes} ${timesTable.jobTimeFromType}"
            }
        }
    }

    /**
     * Shared by every instance and kept after this fragment is destroyed. This class only reads
     * these fields and never clears them after a submission.
     */
    companion object {
        var location: String = ""

        val timesTables: MutableList<TimesTableDTO> = ArrayList()

        var hours: String = ""
        var minutes: String = ""
        var timeType: String = ""
        /**
         * A value of -1 means no delivery time has been chosen, which blocks submission.
         */
        var days: Int = -1

        var deliveryTimeText: String = ""
    }

    /**
     * Called on success and returns to the previous screen.
     */
    override fun showAdded() {
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(
            requireContext(),
            "Error: $error",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Both loading hooks are no-ops, so no progress is shown while the request runs.
     */
    override fun startLoading() {}

    override fun endLoading() {}
}
