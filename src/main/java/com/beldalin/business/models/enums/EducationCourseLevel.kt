/*
 * Lists education course levels from BEGINNER to ADVANCED in declaration order.
 */
package com.beldalin.business.models.enums

enum class EducationCourseLevel{
    BEGINNER,
    ELEMENTARY,
    INTERMEDIATE,
    ADVANCED
}
