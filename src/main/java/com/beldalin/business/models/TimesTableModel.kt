/*
 * Describes one weekday's working hours, with start and end each split into hours, minutes and a
 * type string, plus a dayOff flag; Gson maps the snake_case keys.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

/**
 * Time parts stay strings, so numeric comparison needs parsing first.
 */
data class TimesTableModel(
    val id: Long,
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
    val dayOff: Boolean
)
