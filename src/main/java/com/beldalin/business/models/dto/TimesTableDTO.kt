/*
 * Describes one day's working hours, splitting each bound into hours, minutes and type strings,
 * plus a day-off flag.
 */
package com.beldalin.business.models.dto

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName and defaults to 0L when omitted from the constructor.
 */
data class TimesTableDTO(
    @SerializedName("day_of_week")
    val dayOfWeek: String,
    @SerializedName("job_time_from_hours")
    val jobTimeFromHours: String,
    @SerializedName("job_time_from_minutes")
    val jobTimeFromMinutes: String,
    @SerializedName("job_time_from_type")
    val jobTimeFromType: String,
    @SerializedName("job_time_to_hours")
    val jobTimeToHours: String,
    @SerializedName("job_time_to_minutes")
    val jobTimeToMinutes: String,
    @SerializedName("hob_time_to_type")
    val jobTimeToType: String,
    @SerializedName("day_off")
    val dayOff: Boolean,
    val id: Long = 0L
)
