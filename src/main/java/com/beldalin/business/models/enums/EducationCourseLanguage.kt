/*
 * Lists the three languages an education course can have.
 */
package com.beldalin.business.models.enums

enum class EducationCourseLanguage{
    ENGLISH,
    RUSSIAN,
    KAZAKH
}
