/*
 * Tells a salary given after deductions apart from one given before them.
 */
package com.beldalin.business.models.enums

enum class SalaryType{
    NET_SALARY,
    GROSS_SALARY
}
