/*
 * Maps a bank's display name to its BIK code through a fixed lookup table, so callers that hold
 * only the bank name can fill in the code.
 */
package com.beldalin.business.helpers

object BankBikHelper {
    fun getBik(bankName: String): String {
        // Matching is exact and case-sensitive on the whole string, including quotation marks and
        // spacing, so a name that differs by one character falls through to the empty-string
        // result.
        return when (bankName) {
            "ДБ Банк Китая в Казахстане" -> "BKCHKZKA"
            "Bank RBK" -> "KINCKZKA"
            "Заман-Банк" -> "ZAJSKZ22"
            "Шинхан Банк Казахстан" -> "SHBKKZKA"
            "Евразийский банк" -> "EURIKZKA"
            "ДБ Национальный банк Пакистана в Казахстане" -> "NBPAKZKA"
            "ДБ Казахстан - Зираат Интернешнл Банк" -> "KZIBKZKA"
            "Ситибанк Казахстан" -> "CITIKZKA"
            "ДБ Алтын банк" -> "ATYNKZKA"
            "First Heartland Jýsan Bank" -> "TSES KZ KA"
            "Capital Bank Kazakhstan" -> "TBKBKZKA"
            "ДО Банк ВТБ" -> "VTBAKZKZ"
            "ForteBank" -> "IRTYKZKA"
            "Отбасы банк" -> "HCSKKZKA"
            "Банк Фридом Финанс Казахстан" -> "KSNVKZKA"
            "Банк ЦентрКредит" -> "KCJBKZKX"
            "Народный сберегательный банк Казахстана" -> "HSBKKZKX"
            "Нурбанк" -> "NURSKZKX"
            "ДБ Сбербанк" -> "SABRKZKA"
            "АТФБанк" -> "ALMNKZKA"
            "ДБ Хоум Кредит энд Финанс Банк" -> "INLMKZKA"
            "Kaspi Bank" -> "CASPKZKA"
            "AsiaCredit Bank" -> "LARIKZKA"
            "Исламский Банк «Al Hilal»" -> "HLALKZKZ"
            "Торгово-промышленный Банк Китая в г. Алматы" -> "ICBKKZKX"
            "ДБ Альфа-Банк" -> "ALFAKZKA"
            else -> ""
        }
    }
}
