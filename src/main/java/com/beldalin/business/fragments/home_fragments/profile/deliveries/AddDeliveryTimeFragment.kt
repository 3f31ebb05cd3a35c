/*
 * Lets the user pick one of three delivery-time options and hands the choice back to
 * AddDeliveryFragment through its class-level fields before popping back. Tapping an option
 * highlights it, records its key in chosen and at once writes a preview into
 * AddDeliveryFragment.deliveryTimeText. The save button then branches on chosen, fills days,
 * hours, minutes and type as that option needs, and returns to the previous screen. The days field
 * relabels its unit while the user types, and save does nothing but show a toast until an option
 * has been tapped.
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
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class AddDeliveryTimeFragment : Fragment() {
    private lateinit var toTimeLinear: LinearLayout
    private lateinit var daysLinear: LinearLayout
    private lateinit var daysEt: EditText
    private lateinit var daysTv: TextView
    private lateinit var nextDayTv: TextView
    private lateinit var backBtn: ImageView
    private lateinit var hoursSpinner: Spinner
    private lateinit var minutesSpinner: Spinner
    private lateinit var typeSpinner: Spinner
    private lateinit var saveBtn: MaterialButton

    /**
     * Key of the tapped option, one of "to_times", "next_day" or "days"; these must match the
     * literals in the save branch, and the empty default falls to the toast branch.
     */
    private var chosen: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_delivery_time, container, false)


        // Every lateinit field is bound here, before any listener or choose method can read it.
        backBtn = view.findViewById(R.id.add_delivery_time_back_btn)
        toTimeLinear = view.findViewById(R.id.add_delivery_time_to_time_linear)
        hoursSpinner = view.findViewById(R.id.hours_spinner)
        minutesSpinner = view.findViewById(R.id.minutes_spinner)
        typeSpinner = view.findViewById(R.id.type_spinner)
        nextDayTv = view.findViewById(R.id.add_delivery_time_next_day_tv)
        daysLinear = view.findViewById(R.id.add_delivery_time_days_linear)
        daysEt = view.findViewById(R.id.add_delivery_time_days_et)
        daysTv = view.findViewById(R.id.add_delivery_time_days_tv)
        saveBtn = view.findViewById(R.id.add_delivery_time_save_btn)

        toTimeLinear.setOnClickListener {
            chooseToTimes()
        }

        nextDayTv.setOnClickListener {
            chooseNextDay()
        }

        daysLinear.setOnClickListener {
            chooseDays()
        }

        daysEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty or non-numeric field gives null and leaves the unit label unchanged.
                val days = s.toString().toIntOrNull()
                if (days != null) {
                    // Below 5 gets the first word and 5 or more the second, e.g. 3 gives "дня" and
                    // 12 gives "дней".
                    if (days < 5) daysTv.text = "дня" else daysTv.text = "дней"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        saveBtn.setOnClickListener {
            when(chosen) {
                "to_times" -> {
                    // Spinner items are taken as their shown strings, so hours "10", minutes "30"
                    // build the text "…до 10:30" followed by the type item.
                    val hours: String = hoursSpinner.selectedItem.toString()
                    val minutes: String = minutesSpinner.selectedItem.toString()
                    val type: String = typeSpinner.selectedItem.toString()

                    // Zero marks same-day delivery and overwrites any day count stored by an
                    // earlier choice.
                    AddDeliveryFragment.days = 0
                    AddDeliveryFragment.hours = hours
                    AddDeliveryFragment.minutes = minutes
                    AddDeliveryFragment.timeType = type
                    AddDeliveryFragment.deliveryTimeText = "В день заказа, при заказе до $hours:$minutes $type"

                    findNavController().popBackStack()
                }
                "next_day"-> {
                    // Only the count is set here, because the next-day text was already written
                    // when the option was tapped.
                    AddDeliveryFragment.days = 1
                    findNavController().popBackStack()
                }
                "days" -> {
                    // A whole number such as "7" stores days 7 and the text "7" plus the days
                    // string resource; "" or "abc" gives null and the screen stays open with a
                    // toast.
                    val days = daysEt.text.toString().toIntOrNull()
                    if (days != null) {
                        AddDeliveryFragment.days = days
                        AddDeliveryFragment.deliveryTimeText = "${daysEt.text}${getString(R.string.days)}"
                        findNavController().popBackStack()
                    } else {
                        Toast.makeText(requireContext(), "Напишите количество дней", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Toast.makeText(requireContext(), "Выберите время доставки", Toast.LENGTH_SHORT).show()
            }
        }

        // Leaving this way skips every save branch, but deliveryTimeText keeps whatever preview a
        // tapped option already wrote.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The three choose methods share one pattern: the tapped option gets et_drawable_login and the
     * other two get the divider stroke, so exactly one looks selected.
     */
    private fun chooseToTimes() {
        toTimeLinear.setBackgroundResource(R.drawable.et_drawable_login)
        nextDayTv.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        daysLinear.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        chosen = "to_times"
        // The text uses the spinner values at the moment of the tap, and save rebuilds it from the
        // spinners.
        AddDeliveryFragment.deliveryTimeText = "В день заказа, при заказе до ${hoursSpinner.selectedItem}:${minutesSpinner.selectedItem} ${typeSpinner.selectedItem}"
    }

    private fun chooseNextDay() {
        toTimeLinear.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        nextDayTv.setBackgroundResource(R.drawable.et_drawable_login)
        daysLinear.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        chosen = "next_day"
        // The next-day text comes from a string resource, not from any input on the screen.
        AddDeliveryFragment.deliveryTimeText = getString(R.string.to_next_days)
    }

    private fun chooseDays() {
        toTimeLinear.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        nextDayTv.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        daysLinear.setBackgroundResource(R.drawable.et_drawable_login)
        chosen = "days"
        // Uses the field content at the moment of the tap, which may still be empty; save rebuilds it.
        AddDeliveryFragment.deliveryTimeText = "${daysEt.text}${getString(R.string.days)}"
    }
}
