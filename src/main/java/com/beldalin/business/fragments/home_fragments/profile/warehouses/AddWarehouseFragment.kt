/*
 * Builds a screen where the user enters a warehouse's address and weekly hours and submits them as
 * one WarehousesDTO. onCreateView inflates the layout, creates the presenter with this fragment as
 * its view, binds every widget in init and only then attaches listeners. The add button gathers
 * the address fields and the seven per-day schedules from getTimesTables and hands the result to
 * AddWarehousePresenter.addWarehouse. Country and location are read from companion-object fields
 * that outlive any single instance, so their values show up each time this view is created. When
 * the presenter reports success through showAdded, the screen pops itself off the navigation
 * stack, and onDestroyView destroys the presenter.
 */
package com.beldalin.business.fragments.home_fragments.profile.warehouses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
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
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.AddressDTO
import com.beldalin.business.models.dto.TimesTableDTO
import com.beldalin.business.models.dto.WarehousesDTO
import com.beldalin.business.models.enums.DayOfWeek
import com.beldalin.business.presenters.AddWarehousePresenter
import com.beldalin.business.views.AddWarehouseView

/**
 * Acts both as the Android UI host and as the AddWarehouseView the presenter reports back to. It
 * also listens to the seven day checkboxes itself, so one onCheckedChanged handles them all by
 * view id.
 */
class AddWarehouseFragment : Fragment(), CompoundButton.OnCheckedChangeListener, AddWarehouseView {
    /**
     * Shows the generated warehouse name, which is read back as the name sent in the DTO.
     */
    private lateinit var nameTv: TextView
    private lateinit var addBtn: MaterialButton
    /**
     * Created anew in each onCreateView with this fragment as its AddWarehouseView.
     */
    private lateinit var presenter: AddWarehousePresenter
    private lateinit var backBtn: ImageView
    private lateinit var addressEt: EditText
    /**
     * Clicking it opens country selection; it shows the companion country once that is non-empty.
     */
    private lateinit var countryTv: TextView
    /**
     * Clicking it opens region selection for the chosen country; its displayed text is sent as the
     * location.
     */
    private lateinit var locationTv: TextView

    /**
     * Each day has the same nine views: a day-off label, a row holding the time spinners, hour,
     * minute and type spinners for the from and to times, and a checkbox that switches between the
     * label and the row. The Tuesday to Sunday groups below repeat this pattern with their own
     * view ids.
     */
    private lateinit var mondayDayOffTv: TextView
    private lateinit var mondayTimeTableLinear: LinearLayout
    private lateinit var mondayFromHoursSpinner: Spinner
    private lateinit var mondayFromMinutesSpinner: Spinner
    private lateinit var mondayFromTypeSpinner: Spinner
    private lateinit var mondayToHoursSpinner: Spinner
    private lateinit var mondayToMinutesSpinner: Spinner
    private lateinit var mondayToTypeSpinner: Spinner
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

    /**
     * The house number is required and parsed as an Int; floor and flat are optional.
     */
    private lateinit var houseNumberEt: EditText
    /**
     * Its checked state goes unchanged into AddressDTO as isHome.
     */
    private lateinit var isHomeCheck: CheckBox
    private lateinit var floorEt: EditText
    private lateinit var flatEt: EditText

    /**
     * Static state shared by every instance and kept across navigation. This class only reads
     * these values and never clears them, so after a warehouse is added the next instance still
     * starts with the same country and location.
     */
    companion object {
        var country = ""
        var location = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_add_warehouse, container, false)
        // The presenter must exist before any click can call addWarehouse. It is replaced on every
        // view creation and released in onDestroyView.
        presenter = AddWarehousePresenter(this)
        // This call must run before the listener lines below. Every widget field is lateinit, so
        // touching one before init assigns it throws UninitializedPropertyAccessException.
        init(root)
        // Registering after inflation means the checked states inflated from the layout never
        // reach onCheckedChanged. Each day's first visibility therefore comes from the layout
        // itself until the user toggles that day's box.
        mondayCheckBox.setOnCheckedChangeListener(this)
        tuesdayCheckBox.setOnCheckedChangeListener(this)
        wednesdayCheckBox.setOnCheckedChangeListener(this)
        thursdayCheckBox.setOnCheckedChangeListener(this)
        fridayCheckBox.setOnCheckedChangeListener(this)
        saturdayCheckBox.setOnCheckedChangeListener(this)
        sundayCheckBox.setOnCheckedChangeListener(this)


        // This fragment takes no navigation result. It only reads the companion field country when
        // its view is created.
        countryTv.setOnClickListener {
            findNavController().navigate(R.id.action_addWarehouseFragment_to_warehouseLocationFragment)
        }

        // Region choice depends on the country, so the country name is passed in a Bundle under
        // the key from R.string.country. With no country yet, the user gets a short toast asking
        // to choose one first, and no navigation happens.
        locationTv.setOnClickListener {
            if (country != "") {
                val bundle = Bundle()
                bundle.putString(getString(R.string.country), country)
                findNavController().navigate(
                    R.id.action_addWarehouseFragment_to_warehouseLocationRegionFragment,
                    bundle
                )
            } else {
                Toast.makeText(requireContext(), "Пожалуйста, сначала выберите страну...", Toast.LENGTH_SHORT).show()
            }
        }
        // Only non-empty values overwrite the texts, so before a choice the views keep whatever
        // text the layout gives them.
        if (country != "") {
            countryTv.text = country
        }
        if (location != "") {
            locationTv.text = location
        }
        // The name is "PP" followed by the count argument plus one; for example, count 3 gives
        // "PP4". A Bundle without "count" yields getInt's default 0, giving "PP1". With no
        // arguments at all, the safe call gives null and the text becomes "PPnull".
        nameTv.text = "PP" + arguments?.getInt("count")?.plus(1)
        addBtn.setOnClickListener {
            // The street text and the shown location are trimmed, but neither is checked for being
            // empty. locationText is whatever locationTv displays, whether or not a location was
            // chosen.
            val addressText = addressEt.text.toString().trim()
            val locationText = locationTv.text.toString().trim()
            // toIntOrNull does not trim, so "12" passes but " 12" or "12a" does not. A null result
            // shows a toast and returns from this lambda only, leaving the form as it is.
            val houseNumber = houseNumberEt.text.toString().toIntOrNull()
            if (houseNumber == null) {
                Toast.makeText(requireContext(), "Пожалуйста, укажите номер дома...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val isHome = isHomeCheck.isChecked
            // Flat and floor are optional: a blank or non-numeric field becomes null through
            // toIntOrNull.
            val flat = flatEt.text.toString().toIntOrNull()
            val floor = floorEt.text.toString().toIntOrNull()
            // The positional arguments follow AddressDTO's constructor order. Country comes from
            // the companion field, so it is whatever was last stored there.
            val address = AddressDTO(
                addressText,
                "",
                country,
                locationText,
                houseNumber,
                isHome,
                flat,
                floor
            )
            // The type argument is dereferenced with !!, so opening this screen without a "type"
            // string, or with no arguments, throws a NullPointerException on the click. The name
            // is the generated "PP" label from nameTv.
            val addWarehousesDTO = WarehousesDTO(
                UserHelper.getId(),
                nameTv.text.toString().trim(),
                arguments?.getString("type")!!, "", address, getTimesTables()
            )
            // Each tap that gets past the house-number check calls addWarehouse again, built from
            // the form's current state.
            presenter.addWarehouse(
                addWarehousesDTO
            )
        }
        // Leaves without saving; the companion country and location are not reset.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return root
    }

    /**
     * This is the success callback of AddWarehouseView. Returning to the previous destination also
     * ends this view, which leads to onDestroyView.
     */
    override fun showAdded() {
        findNavController().popBackStack()
    }

    /**
     * buttonView is nullable in the signature; a null or unknown id matches no branch, and nothing
     * changes. Checked means the day is open: the day-off label is removed with GONE and the time
     * row is shown. Unchecked shows the label and hides the row with INVISIBLE, which keeps the
     * row's space in the layout.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.monday_check_box -> {
                if (isChecked) {
                    mondayDayOffTv.visibility = View.GONE
                    mondayTimeTableLinear.visibility = View.VISIBLE
                } else {
                    mondayDayOffTv.visibility = View.VISIBLE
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
     * Binds every lateinit view field by id from the inflated root, then sets starting spinner
     * positions. Each id must exist in fragment_add_warehouse with a widget type matching its
     * field.
     */
    private fun init(root: View) {
        backBtn = root.findViewById(R.id.add_warehouse_back_btn)
        addBtn = root.findViewById(R.id.add_warehouse_add_btn)
        nameTv = root.findViewById(R.id.add_warehouse_name_tv)
        addressEt = root.findViewById(R.id.add_warehouse_address_et)
        countryTv = root.findViewById(R.id.add_warehouse_choose_country_tv)
        locationTv = root.findViewById(R.id.add_warehouse_choose_location_tv)

        houseNumberEt = root.findViewById(R.id.add_warehouse_house_number_et)
        isHomeCheck = root.findViewById(R.id.add_warehouse_is_home_check)
        floorEt = root.findViewById(R.id.add_warehouse_floor_et)
        flatEt = root.findViewById(R.id.add_warehouse_flat_number_et)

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

        // These are adapter positions, not clock values. Every day gets the same starting
        // positions for from hour, to hour and to type, while the minute and from-type spinners
        // stay at their default position 0. What each position displays depends on the spinner's
        // entries in the layout.
        mondayFromHoursSpinner.setSelection(8)
        mondayToHoursSpinner.setSelection(5)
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

    override fun startLoading() {

    }

    override fun endLoading() {
    }

    override fun showError(error: String) {

    }

    /**
     * Returns seven entries in fixed order, Monday to Sunday, one per day. Each is built from the
     * day's enum name (for example "MONDAY"), the six spinner texts and a day-off flag. Spinner
     * texts are taken as displayed through selectedItem.toString(), with no conversion to numbers.
     * They are read even for days that are off, so a closed day still carries its time values.
     */
    private fun getTimesTables(): List<TimesTableDTO> {
        val list = ArrayList<TimesTableDTO>()

        // The TimesTableDTO arguments follow the constructor order: day, from hour, from minute,
        // from type, to hour, to minute, to type, then the flag.
        val monday = DayOfWeek.MONDAY.name
        val mondayFH = mondayFromHoursSpinner.selectedItem.toString()
        val mondayFM = mondayFromMinutesSpinner.selectedItem.toString()
        val mondayFT = mondayFromTypeSpinner.selectedItem.toString()
        val mondayTH = mondayToHoursSpinner.selectedItem.toString()
        val mondayTM = mondayToMinutesSpinner.selectedItem.toString()
        val mondayTT = mondayToTypeSpinner.selectedItem.toString()
        // The last constructor argument is the day-off flag: the day is off when its checkbox (which
        // shows the day's time table) is not checked.
        val mondayClose = !mondayCheckBox.isChecked
        val mondayTT1 =
            TimesTableDTO(monday, mondayFH, mondayFM, mondayFT, mondayTH, mondayTM, mondayTT, mondayClose)
        val tuesday = DayOfWeek.TUESDAY.name
        val tuesdayFH = tuesdayFromHoursSpinner.selectedItem.toString()
        val tuesdayFM = tuesdayFromMinutesSpinner.selectedItem.toString()
        val tuesdayFT = tuesdayFromTypeSpinner.selectedItem.toString()
        val tuesdayTH = tuesdayToHoursSpinner.selectedItem.toString()
        val tuesdayTM = tuesdayToMinutesSpinner.selectedItem.toString()
        val tuesdayTT = tuesdayToTypeSpinner.selectedItem.toString()
        val tuesdayClose = !tuesdayCheckBox.isChecked
        val tuesdayTT1 =
            TimesTableDTO(tuesday, tuesdayFH, tuesdayFM, tuesdayFT, tuesdayTH, tuesdayTM, tuesdayTT, tuesdayClose)
        val wednesday = DayOfWeek.WEDNESDAY.name
        val wednesdayFH = wednesdayFromHoursSpinner.selectedItem.toString()
        val wednesdayFM = wednesdayFromMinutesSpinner.selectedItem.toString()
        val wednesdayFT = wednesdayFromTypeSpinner.selectedItem.toString()
        val wednesdayTH = wednesdayToHoursSpinner.selectedItem.toString()
        val wednesdayTM = wednesdayToMinutesSpinner.selectedItem.toString()
        val wednesdayTT = wednesdayToTypeSpinner.selectedItem.toString()
        val wednesdayClose = !wednesdayCheckBox.isChecked
        val wednesdayTT1 = TimesTableDTO(
            wednesday, wednesdayFH, wednesdayFM, wednesdayFT,
            wednesdayTH, wednesdayTM, wednesdayTT, wednesdayClose
        )
        val thursday = DayOfWeek.THURSDAY.name
        val thursdayFH = thursdayFromHoursSpinner.selectedItem.toString()
        val thursdayFM = thursdayFromMinutesSpinner.selectedItem.toString()
        val thursdayFT = thursdayFromTypeSpinner.selectedItem.toString()
        val thursdayTH = thursdayToHoursSpinner.selectedItem.toString()
        val thursdayTM = thursdayToMinutesSpinner.selectedItem.toString()
        val thursdayTT = thursdayToTypeSpinner.selectedItem.toString()
        val thursdayClose = !thursdayCheckBox.isChecked
        val thursdayTT1 = TimesTableDTO(
            thursday,
            thursdayFH,
            thursdayFM,
            thursdayFT,
            thursdayTH,
            thursdayTM,
            thursdayTT,
            thursdayClose
        )
        val friday = DayOfWeek.FRIDAY.name
        val fridayFH = fridayFromHoursSpinner.selectedItem.toString()
        val fridayFM = fridayFromMinutesSpinner.selectedItem.toString()
        val fridayFT = fridayFromTypeSpinner.selectedItem.toString()
        val fridayTH = fridayToHoursSpinner.selectedItem.toString()
        val fridayTM = fridayToMinutesSpinner.selectedItem.toString()
        val fridayTT = fridayToTypeSpinner.selectedItem.toString()
        val fridayClose = !fridayCheckBox.isChecked
        val fridayTT1 = TimesTableDTO(
            friday,
            fridayFH,
            fridayFM,
            fridayFT,
            fridayTH,
            fridayTM,
            fridayTT,
            fridayClose
        )
        val saturday = DayOfWeek.SATURDAY.name
        val saturdayFH = saturdayFromHoursSpinner.selectedItem.toString()
        val saturdayFM = saturdayFromMinutesSpinner.selectedItem.toString()
        val saturdayFT = saturdayFromTypeSpinner.selectedItem.toString()
        val saturdayTH = saturdayToHoursSpinner.selectedItem.toString()
        val saturdayTM = saturdayToMinutesSpinner.selectedItem.toString()
        val saturdayTT = saturdayToTypeSpinner.selectedItem.toString()
        val saturdayClose = !saturdayCheckBox.isChecked
        val saturdayTT1 = TimesTableDTO(
            saturday,
            saturdayFH,
            saturdayFM,
            saturdayFT,
            saturdayTH,
            saturdayTM,
            saturdayTT,
            saturdayClose
        )
        val sunday = DayOfWeek.SUNDAY.name
        val sundayFH = sundayFromHoursSpinner.selectedItem.toString()
        val sundayFM = sundayFromMinutesSpinner.selectedItem.toString()
        val sundayFT = sundayFromTypeSpinner.selectedItem.toString()
        val sundayTH = sundayToHoursSpinner.selectedItem.toString()
        val sundayTM = sundayToMinutesSpinner.selectedItem.toString()
        val sundayTT = sundayToTypeSpinner.selectedItem.toString()
        val sundayClose = !sundayCheckBox.isChecked
        val sundayTT1 = TimesTableDTO(
            sunday,
            sundayFH,
            sundayFM,
            sundayFT,
            sundayTH,
            sundayTM,
            sundayTT,
            sundayClose
        )
        // The receiver gets the days in this order; adding a day or reordering these lines changes
        // their positions in the sent list.
        list.add(mondayTT1)
        list.add(tuesdayTT1)
        list.add(wednesdayTT1)
        list.add(thursdayTT1)
        list.add(fridayTT1)
        list.add(saturdayTT1)
        list.add(sundayTT1)
        return list
    }

    /**
     * The presenter was given this fragment as its view in onCreateView. Destroying it here, when
     * the view goes away, ties each presenter to exactly one view lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
    }

}
