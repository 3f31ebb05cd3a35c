/*
 * Lets the user set a weekly working-hours schedule for a delivery, with one row per day from
 * Monday to Sunday. Each day has a checkbox that switches between a day-off label and a row of six
 * spinners for the start and end time, and the fragment itself handles all seven checkboxes.
 * onCreateView inflates the layout and calls init, which binds every view and presets the spinner
 * positions, and only then registers listeners. On save, getTimesTables reads each spinner's
 * current item as text into seven TimesTableDTO records, which replace the contents of the shared
 * AddDeliveryFragment.timesTables list before navigating back.
 */
package com.beldalin.business.fragments.home_fragments.profile.deliveries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.dto.TimesTableDTO
import com.beldalin.business.models.enums.DayOfWeek

/**
 * State is held in one field per day per view rather than in a collection, so adding a control to
 * the daily row means editing the declarations, init, onCheckedChanged and getTimesTables once for
 * each of the seven days.
 */
class DeliveriesJobTimeFragment : Fragment(), CompoundButton.OnCheckedChangeListener {
    private lateinit var backBtn: ImageView
    private lateinit var saveBtn: MaterialButton

    /**
     * Every day uses the same group of nine views: a day-off label, the container holding the time
     * spinners, hour, minute and type spinners for the start time, the same three for the end
     * time, and the checkbox that chooses between the label and the container.
     */
    private lateinit var mondayDayOffTv: TextView
    private lateinit var mondayTimeTableLinear: LinearLayout
    private lateinit var mondayFromHoursSpinner: Spinner
    private lateinit var mondayFromMinutesSpinner: Spinner
    private lateinit var mondayFromTypeSpinner: Spinner
    private lateinit var mondayToHoursSpinner: Spinner
    private lateinit var mondayToMinutesSpinner: Spinner
    private lateinit var mondayToTypeSpinner: Spinner
    /**
     * When checked, the time row is shown and the day's DTO gets true as its last argument; when
     * unchecked, the day-off label is shown instead.
     */
    private lateinit var mondayCheckBox: CheckBox

    private lateinit var tuesdayDayOffTv: TextView
    private lateinit var tuesdayTimeTableLinear: LinearLayout
    private lateinit var tuesdayFromHoursSpinner: Spinner
    private lateinit var tuesdayFromMinutesSpinner: Spinner
    private lateinit var tuesdayFromTypeSpinner: Spinner
    private lateinit var tuesdayToHoursSpinner: Spinner
    private lateinit var tuesdayToMinutesSpinner: Spinner
    private lateinit var tuesdayToTypeSpinner: Spinner
    private lateinit var tuesdayCheckBox: CheckBox

    private lateinit var wednesdayDayOffTv: TextView
    private lateinit var wednesdayTimeTableLinear: LinearLayout
    private lateinit var wednesdayFromHoursSpinner: Spinner
    private lateinit var wednesdayFromMinutesSpinner: Spinner
    private lateinit var wednesdayFromTypeSpinner: Spinner
    private lateinit var wednesdayToHoursSpinner: Spinner
    private lateinit var wednesdayToMinutesSpinner: Spinner
    private lateinit var wednesdayToTypeSpinner: Spinner
    private lateinit var wednesdayCheckBox: CheckBox

    private lateinit var thursdayDayOffTv: TextView
    private lateinit var thursdayTimeTableLinear: LinearLayout
    private lateinit var thursdayFromHoursSpinner: Spinner
    private lateinit var thursdayFromMinutesSpinner: Spinner
    private lateinit var thursdayFromTypeSpinner: Spinner
    private lateinit var thursdayToHoursSpinner: Spinner
    private lateinit var thursdayToMinutesSpinner: Spinner
    private lateinit var thursdayToTypeSpinner: Spinner
    private lateinit var thursdayCheckBox: CheckBox

    private lateinit var fridayDayOffTv: TextView
    private lateinit var fridayTimeTableLinear: LinearLayout
    private lateinit var fridayFromHoursSpinner: Spinner
    private lateinit var fridayFromMinutesSpinner: Spinner
    private lateinit var fridayFromTypeSpinner: Spinner
    private lateinit var fridayToHoursSpinner: Spinner
    private lateinit var fridayToMinutesSpinner: Spinner
    private lateinit var fridayToTypeSpinner: Spinner
    private lateinit var fridayCheckBox: CheckBox

    private lateinit var saturdayDayOffTv: TextView
    private lateinit var saturdayTimeTableLinear: LinearLayout
    private lateinit var saturdayFromHoursSpinner: Spinner
    private lateinit var saturdayFromMinutesSpinner: Spinner
    private lateinit var saturdayFromTypeSpinner: Spinner
    private lateinit var saturdayToHoursSpinner: Spinner
    private lateinit var saturdayToMinutesSpinner: Spinner
    private lateinit var saturdayToTypeSpinner: Spinner
    private lateinit var saturdayCheckBox: CheckBox

    private lateinit var sundayDayOffTv: TextView
    private lateinit var sundayTimeTableLinear: LinearLayout
    private lateinit var sundayFromHoursSpinner: Spinner
    private lateinit var sundayFromMinutesSpinner: Spinner
    private lateinit var sundayFromTypeSpinner: Spinner
    private lateinit var sundayToHoursSpinner: Spinner
    private lateinit var sundayToMinutesSpinner: Spinner
    private lateinit var sundayToTypeSpinner: Spinner
    private lateinit var sundayCheckBox: CheckBox

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot set to false because the fragment manager
        // attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_deliveries_job_time, container, false)
        // This call must come before the listener setup below, because those lines read lateinit
        // fields that would throw UninitializedPropertyAccessException if they were still
        // unassigned.
        init(root)

        // The listener runs only on later changes, not when it is registered. The first visibility
        // of each day's label and time row therefore comes from the layout, and it matches the
        // checkbox only if the layout declares them consistently.
        mondayCheckBox.setOnCheckedChangeListener(this)
        tuesdayCheckBox.setOnCheckedChangeListener(this)
        wednesdayCheckBox.setOnCheckedChangeListener(this)
        thursdayCheckBox.setOnCheckedChangeListener(this)
        fridayCheckBox.setOnCheckedChangeListener(this)
        saturdayCheckBox.setOnCheckedChangeListener(this)
        sundayCheckBox.setOnCheckedChangeListener(this)

        // Hand the edited week over to the add-delivery screen and go back
        saveBtn.setOnClickListener {
            // Clearing and then adding replaces the whole shared list, so it always holds exactly
            // seven entries, Monday through Sunday, and nothing from an earlier save is kept.
            AddDeliveryFragment.timesTables.clear()
            // The spinners and checkboxes are read at click time, so whatever the user last
            // selected is what gets stored.
            AddDeliveryFragment.timesTables.addAll(getTimesTables())
            // The list is filled before popping, so the previous screen already sees the new week
            // when it comes back.
            findNavController().popBackStack()
        }
        backBtn.setOnClickListener {
            // Going back this way leaves AddDeliveryFragment.timesTables untouched, so any edits
            // made on this screen are discarded.
            findNavController().popBackStack()
        }
        return root
    }

    /**
     * A single callback serves all seven checkboxes and chooses the day by the id of the view that
     * fired.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null button, or an id that is not one of the seven day checkboxes, matches no branch
        // and changes nothing.
        when (buttonView?.id) {
            R.id.monday_check_box -> {
                if (isChecked) {
                    // When checked, the label is set to GONE so it takes up no space, and the time
                    // row becomes visible in its place.
                    mondayDayOffTv.visibility = View.GONE
                    mondayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    mondayDayOffTv.visibility = View.VISIBLE
                    // When unchecked, the row is set to INVISIBLE rather than GONE, so it keeps
                    // its space in the layout. Its spinners also keep their selections, and
                    // getTimesTables still reads them.
                    mondayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.tuesday_check_box -> {
                if (isChecked) {
                    tuesdayDayOffTv.visibility = View.GONE
                    tuesdayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    tuesdayDayOffTv.visibility = View.VISIBLE
                    tuesdayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.wednesday_check_box -> {
                if (isChecked) {
                    wednesdayDayOffTv.visibility = View.GONE
                    wednesdayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    wednesdayDayOffTv.visibility = View.VISIBLE
                    wednesdayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.thursday_check_box -> {
                if (isChecked) {
                    thursdayDayOffTv.visibility = View.GONE
                    thursdayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    thursdayDayOffTv.visibility = View.VISIBLE
                    thursdayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.friday_check_box -> {
                if (isChecked) {
                    fridayDayOffTv.visibility = View.GONE
                    fridayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    fridayDayOffTv.visibility = View.VISIBLE
                    fridayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.saturday_check_box -> {
                if (isChecked) {
                    saturdayDayOffTv.visibility = View.GONE
                    saturdayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    saturdayDayOffTv.visibility = View.VISIBLE
                    saturdayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
            R.id.sunday_check_box -> {
                if (isChecked) {
                    sundayDayOffTv.visibility = View.GONE
                    sundayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    sundayDayOffTv.visibility = View.VISIBLE
                    sundayTimeTableLinear.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Binds all nine views for each of the seven days plus the two buttons, then sets the starting
     * spinner positions. This method runs on every onCreateView, and nothing in this class reads
     * timesTables back, so the screen always opens at these presets and never at the last saved
     * week.
     */
    private fun init(root: View) {
        backBtn = root.findViewById(R.id.deliveries_job_time_back_btn)
        saveBtn = root.findViewById(R.id.deliveries_job_time_save_btn)

        mondayDayOffTv = root.findViewById(R.id.monday_day_off_tv)
        mondayTimeTableLinear = root.findViewById(R.id.monday_time_table_linear)
        mondayFromHoursSpinner = root.findViewById(R.id.monday_from_hours_spinner)
        mondayFromMinutesSpinner = root.findViewById(R.id.monday_from_minutes_spinner)
        mondayFromTypeSpinner = root.findViewById(R.id.monday_from_type_spinner)
        mondayToHoursSpinner = root.findViewById(R.id.monday_to_hours_spinner)
        mondayToMinutesSpinner = root.findViewById(R.id.monday_to_minutes_spinner)
        mondayToTypeSpinner = root.findViewById(R.id.monday_to_type_spinner)
        mondayCheckBox = root.findViewById(R.id.monday_check_box)

        tuesdayDayOffTv = root.findViewById(R.id.tuesday_day_off_tv)
        tuesdayTimeTableLinear = root.findViewById(R.id.tuesday_time_table_linear)
        tuesdayFromHoursSpinner = root.findViewById(R.id.tuesday_from_hours_spinner)
        tuesdayFromMinutesSpinner = root.findViewById(R.id.tuesday_from_minutes_spinner)
        tuesdayFromTypeSpinner = root.findViewById(R.id.tuesday_from_type_spinner)
        tuesdayToHoursSpinner = root.findViewById(R.id.tuesday_to_hours_spinner)
        tuesdayToMinutesSpinner = root.findViewById(R.id.tuesday_to_minutes_spinner)
        tuesdayToTypeSpinner = root.findViewById(R.id.tuesday_to_type_spinner)
        tuesdayCheckBox = root.findViewById(R.id.tuesday_check_box)

        wednesdayDayOffTv = root.findViewById(R.id.wednesday_day_off_tv)
        wednesdayTimeTableLinear = root.findViewById(R.id.wednesday_time_table_linear)
        wednesdayFromHoursSpinner = root.findViewById(R.id.wednesday_from_hours_spinner)
        wednesdayFromMinutesSpinner = root.findViewById(R.id.wednesday_from_minutes_spinner)
        wednesdayFromTypeSpinner = root.findViewById(R.id.wednesday_from_type_spinner)
        wednesdayToHoursSpinner = root.findViewById(R.id.wednesday_to_hours_spinner)
        wednesdayToMinutesSpinner = root.findViewById(R.id.wednesday_to_minutes_spinner)
        wednesdayToTypeSpinner = root.findViewById(R.id.wednesday_to_type_spinner)
        wednesdayCheckBox = root.findViewById(R.id.wednesday_check_box)

        thursdayDayOffTv = root.findViewById(R.id.thursday_day_off_tv)
        thursdayTimeTableLinear = root.findViewById(R.id.thursday_time_table_linear)
        thursdayFromHoursSpinner = root.findViewById(R.id.thursday_from_hours_spinner)
        thursdayFromMinutesSpinner = root.findViewById(R.id.thursday_from_minutes_spinner)
        thursdayFromTypeSpinner = root.findViewById(R.id.thursday_from_type_spinner)
        thursdayToHoursSpinner = root.findViewById(R.id.thursday_to_hours_spinner)
        thursdayToMinutesSpinner = root.findViewById(R.id.thursday_to_minutes_spinner)
        thursdayToTypeSpinner = root.findViewById(R.id.thursday_to_type_spinner)
        thursdayCheckBox = root.findViewById(R.id.thursday_check_box)

        fridayDayOffTv = root.findViewById(R.id.friday_day_off_tv)
        fridayTimeTableLinear = root.findViewById(R.id.friday_time_table_linear)
        fridayFromHoursSpinner = root.findViewById(R.id.friday_from_hours_spinner)
        fridayFromMinutesSpinner = root.findViewById(R.id.friday_from_minutes_spinner)
        fridayFromTypeSpinner = root.findViewById(R.id.friday_from_type_spinner)
        fridayToHoursSpinner = root.findViewById(R.id.friday_to_hours_spinner)
        fridayToMinutesSpinner = root.findViewById(R.id.friday_to_minutes_spinner)
        fridayToTypeSpinner = root.findViewById(R.id.friday_to_type_spinner)
        fridayCheckBox = root.findViewById(R.id.friday_check_box)

        saturdayDayOffTv = root.findViewById(R.id.saturday_day_off_tv)
        saturdayTimeTableLinear = root.findViewById(R.id.saturday_time_table_linear)
        saturdayFromHoursSpinner = root.findViewById(R.id.saturday_from_hours_spinner)
        saturdayFromMinutesSpinner = root.findViewById(R.id.saturday_from_minutes_spinner)
        saturdayFromTypeSpinner = root.findViewById(R.id.saturday_from_type_spinner)
        saturdayToHoursSpinner = root.findViewById(R.id.saturday_to_hours_spinner)
        saturdayToMinutesSpinner = root.findViewById(R.id.saturday_to_minutes_spinner)
        saturdayToTypeSpinner = root.findViewById(R.id.saturday_to_type_spinner)
        saturdayCheckBox = root.findViewById(R.id.saturday_check_box)

        sundayDayOffTv = root.findViewById(R.id.sunday_day_off_tv)
        sundayTimeTableLinear = root.findViewById(R.id.sunday_time_table_linear)
        sundayFromHoursSpinner = root.findViewById(R.id.sunday_from_hours_spinner)
        sundayFromMinutesSpinner = root.findViewById(R.id.sunday_from_minutes_spinner)
        sundayFromTypeSpinner = root.findViewById(R.id.sunday_from_type_spinner)
        sundayToHoursSpinner = root.findViewById(R.id.sunday_to_hours_spinner)
        sundayToMinutesSpinner = root.findViewById(R.id.sunday_to_minutes_spinner)
        sundayToTypeSpinner = root.findViewById(R.id.sunday_to_type_spinner)
        sundayCheckBox = root.findViewById(R.id.sunday_check_box)

        // Preselect the default working hours for every day
        mondayFromHoursSpinner.setSelection(8)
        // setSelection takes a position in the spinner's entry list, not an hour value, so the
        // time shown depends on the entries the layout gives each spinner. The minute spinners and
        // the start-type spinner are not set, so they stay at position 0, while the end-type
        // spinner moves to position 1.
        mondayToHoursSpinner.setSelection(5)
        // If the spinner entries are reordered or shortened, these positions change meaning or go
        // out of range, and the same numbers are repeated for every day below.
        mondayToTypeSpinner.setSelection(1)

        tuesdayFromHoursSpinner.setSelection(8)
        tuesdayToHoursSpinner.setSelection(5)
        tuesdayToTypeSpinner.setSelection(1)

        wednesdayFromHoursSpinner.setSelection(8)
        wednesdayToHoursSpinner.setSelection(5)
        wednesdayToTypeSpinner.setSelection(1)

        thursdayFromHoursSpinner.setSelection(8)
        thursdayToHoursSpinner.setSelection(5)
        thursdayToTypeSpinner.setSelection(1)

        fridayFromHoursSpinner.setSelection(8)
        fridayToHoursSpinner.setSelection(5)
        fridayToTypeSpinner.setSelection(1)

        saturdayFromHoursSpinner.setSelection(8)
        saturdayToHoursSpinner.setSelection(5)
        saturdayToTypeSpinner.setSelection(1)

        sundayFromHoursSpinner.setSelection(8)
        sundayToHoursSpinner.setSelection(5)
        sundayToTypeSpinner.setSelection(1)
    }

    /**
     * Builds one DTO per day from the current UI state. The arguments are passed in positional
     * order: day name, start hour, start minute, start type, end hour, end minute, end type,
     * checkbox state. Each spinner value is the text of its selected item, not its position. An
     * unchecked day still carries its spinner values, with false in the last field.
     */
    private fun getTimesTables(): List<TimesTableDTO> {
        // For example, an untouched Monday produces a DTO with day "MONDAY" and the entry strings
        // at positions 8, 0 and 0 of the three start spinners and 5, 0 and 1 of the three end
        // spinners, with the checked flag taken from the layout's default.
        val mondayTimesTable = TimesTableDTO(
            DayOfWeek.MONDAY.name,
            mondayFromHoursSpinner.selectedItem.toString(),
            mondayFromMinutesSpinner.selectedItem.toString(),
            mondayFromTypeSpinner.selectedItem.toString(),
            mondayToHoursSpinner.selectedItem.toString(),
            mondayToMinutesSpinner.selectedItem.toString(),
            mondayToTypeSpinner.selectedItem.toString(),
            mondayCheckBox.isChecked)
        val tuesdayTimesTable = TimesTableDTO(
            DayOfWeek.TUESDAY.name,
            tuesdayFromHoursSpinner.selectedItem.toString(),
            tuesdayFromMinutesSpinner.selectedItem.toString(),
            tuesdayFromTypeSpinner.selectedItem.toString(),
            tuesdayToHoursSpinner.selectedItem.toString(),
            tuesdayToMinutesSpinner.selectedItem.toString(),
            tuesdayToTypeSpinner.selectedItem.toString(),
            tuesdayCheckBox.isChecked)
        val wednesdayTimesTable = TimesTableDTO(
            DayOfWeek.WEDNESDAY.name,
            wednesdayFromHoursSpinner.selectedItem.toString(),
            wednesdayFromMinutesSpinner.selectedItem.toString(),
            wednesdayFromTypeSpinner.selectedItem.toString(),
            wednesdayToHoursSpinner.selectedItem.toString(),
            wednesdayToMinutesSpinner.selectedItem.toString(),
            wednesdayToTypeSpinner.selectedItem.toString(),
            wednesdayCheckBox.isChecked)
        val thursdayTimesTable = TimesTableDTO(
            DayOfWeek.THURSDAY.name,
            thursdayFromHoursSpinner.selectedItem.toString(),
            thursdayFromMinutesSpinner.selectedItem.toString(),
            thursdayFromTypeSpinner.selectedItem.toString(),
            thursdayToHoursSpinner.selectedItem.toString(),
            thursdayToMinutesSpinner.selectedItem.toString(),
            thursdayToTypeSpinner.selectedItem.toString(),
            thursdayCheckBox.isChecked)
        val fridayTimesTable = TimesTableDTO(
            DayOfWeek.FRIDAY.name,
            fridayFromHoursSpinner.selectedItem.toString(),
            fridayFromMinutesSpinner.selectedItem.toString(),
            fridayFromTypeSpinner.selectedItem.toString(),
            fridayToHoursSpinner.selectedItem.toString(),
            fridayToMinutesSpinner.selectedItem.toString(),
            fridayToTypeSpinner.selectedItem.toString(),
            fridayCheckBox.isChecked)
        val saturdayTimesTable = TimesTableDTO(
            DayOfWeek.SATURDAY.name,
            saturdayFromHoursSpinner.selectedItem.toString(),
            saturdayFromMinutesSpinner.selectedItem.toString(),
            saturdayFromTypeSpinner.selectedItem.toString(),
            saturdayToHoursSpinner.selectedItem.toString(),
            saturdayToMinutesSpinner.selectedItem.toString(),
            saturdayToTypeSpinner.selectedItem.toString(),
            saturdayCheckBox.isChecked)
        val sundayTimesTable = TimesTableDTO(
            DayOfWeek.SUNDAY.name,
            sundayFromHoursSpinner.selectedItem.toString(),
            sundayFromMinutesSpinner.selectedItem.toString(),
            sundayFromTypeSpinner.selectedItem.toString(),
            sundayToHoursSpinner.selectedItem.toString(),
            sundayToMinutesSpinner.selectedItem.toString(),
            sundayToTypeSpinner.selectedItem.toString(),
            sundayCheckBox.isChecked)

        // The list order is written out here as Monday through Sunday and does not depend on how
        // DayOfWeek is declared. Because each DTO also carries its day name, a consumer can match
        // entries by name instead of by index.
        val times = mutableListOf<TimesTableDTO>()
        times.add(mondayTimesTable)
        times.add(tuesdayTimesTable)
        times.add(wednesdayTimesTable)
        times.add(thursdayTimesTable)
        times.add(fridayTimesTable)
        times.add(saturdayTimesTable)
        times.add(sundayTimesTable)

        // The mutable list is returned as a read-only List, and the save handler copies its
        // elements into the shared list with addAll.
        return times
    }
}
