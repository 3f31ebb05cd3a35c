/*
 * Builds the fixed table of selectable countries as LocationModel objects, each pairing a
 * localized display name with a flag drawable, a dialing-code string and a limit. getCountries
 * returns the full table. getDefaultCountries returns a three-row list whose field values repeat
 * the first, second and last rows of that table. Neither method keeps state: each call resolves
 * the names through the Context it is given and allocates a new list, so the caller owns what it
 * receives. Rows stay in the order they are added; nothing here sorts them, removes duplicates or
 * indexes them by code.
 */
package com.beldalin.business.helpers

import android.content.Context
import com.beldalin.business.R
import com.beldalin.business.models.LocationModel

/**
 * Declared as a Kotlin object, so there is one instance and it has no properties. Nothing is
 * cached between calls, and every result is rebuilt from the literals below, so the two methods do
 * not depend on which one is called first.
 */
object CountriesHelper {
    /**
     * Builds the full table by appending one LocationModel per country and then returns it. Each
     * display name is fetched with context.getString while the list is being built, so it is a
     * snapshot of the Context's configuration at that moment. A list kept across a locale change
     * still shows the old names until this method runs again. Callers see the rows in exactly the
     * order of the add calls below, because nothing sorts them afterwards.
     */
    fun getCountries(context: Context): MutableList<LocationModel> {

        // mutableListOf() gives an ArrayList that starts empty. No initial capacity is set, so it
        // grows by reallocating as rows are appended; that cost is small next to the string lookup
        // each row makes.
        val list = mutableListOf<LocationModel>()

        // Every row has this shape. The name and the literal true are positional, so they bind to
        // LocationModel's first two constructor parameters by position. flagRes, countryCode and
        // limit are passed by name, so they still bind correctly if those later parameters are
        // reordered. Kazakhstan is at index 0 only because it is added first, and its code "+7" is
        // shared with the next row.
        list.add(
            LocationModel(
                context.getString(R.string.kazakhstan),
                true,
                flagRes = R.drawable.ic_flag_kazakhstan,
                countryCode = "+7",
                limit = 60
            )
        )
        // Russia also stores "+7", so countryCode alone cannot tell this row from Kazakhstan; only
        // the name and flagRes differ. Worked example: the number "+77011234567" starts with "+7",
        // so a prefix test matches both rows. A search in list order, such as firstOrNull, stops
        // at Kazakhstan at index 0 and never reaches this row at index 1.
        list.add(
            LocationModel(
                context.getString(R.string.russia),
                true,
                flagRes = R.drawable.ic_flag_russia,
                countryCode = "+7",
                limit = 60
            )
        )
        // From Australia onward, the rows are not in alphabetical order of their English resource
        // names: Australia and Austria come before Albania and Algeria. The sequence comes only
        // from the order of the add calls. A new country therefore has to be placed by hand among
        // its neighbours, and a caller that wants a different order has to sort the returned list
        // itself.
        list.add(
            LocationModel(
                context.getString(R.string.australia),
                true,
                flagRes = R.drawable.ic_flag_australia,
                countryCode = "+61",
                limit = 60
            )
        )
        // countryCode is stored as a plus sign followed directly by digits, with no spaces, dashes
        // or parentheses. In this table its length runs from two characters, as in "+7", to five,
        // as in "+1268"; Austria's "+43" has three.
        list.add(
            LocationModel(
                context.getString(R.string.austria),
                true,
                flagRes = R.drawable.ic_flag_austria,
                countryCode = "+43",
                limit = 60
            )
        )
        // limit is the literal 60 here, as in every other row of both methods. There is no shared
        // constant, so changing the value for all countries means editing each row, while changing
        // it for one country touches only that row.
        list.add(
            LocationModel(
                context.getString(R.string.azerbaijan),
                true,
                flagRes = R.drawable.ic_flag_azerbaijan,
                countryCode = "+994",
                limit = 60
            )
        )
        // Resource ids such as R.string.albania and R.drawable.ic_flag_albania are generated Int
        // fields. A row that names a string or drawable missing from the resources therefore fails
        // at compile time, not when this method runs.
        list.add(
            LocationModel(
                context.getString(R.string.albania),
                true,
                flagRes = R.drawable.ic_flag_albania,
                countryCode = "+355",
                limit = 60
            )
        )
        // Row positions have no meaning inside this method, but callers see them as list indexes.
        // Inserting or deleting a row above this one shifts Algeria and every later row by one, so
        // a caller that saved an index instead of the model would then read a different country.
        list.add(
            LocationModel(
                context.getString(R.string.algeria),
                true,
                flagRes = R.drawable.ic_flag_algeria,
                countryCode = "+213",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.angola),
                true,
                flagRes = R.drawable.ic_flag_angola,
                countryCode = "+244",
                limit = 60
            )
        )
        // Antigua and Barbuda stores the four-digit "+1268", which begins with "+1", the code held
        // by the Canada and USA rows. Worked example: "+12685551234" starts with both "+1" and
        // "+1268". A prefix lookup therefore finds three candidate rows, and only preferring the
        // longest matching code lands on this one.
        list.add(
            LocationModel(
                context.getString(R.string.antigua_and_barbuda),
                true,
                flagRes = R.drawable.ic_flag_antigua_and_barbuda,
                countryCode = "+1268",
                limit = 60
            )
        )
        // Argentina's "+54" differs from Brazil's "+55" further down only in the last digit.
        // Nothing here compares codes with each other, so rows with unequal codes are treated as
        // unrelated however alike they look.
        list.add(
            LocationModel(
                context.getString(R.string.argentina),
                true,
                flagRes = R.drawable.ic_flag_argentina,
                countryCode = "+54",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.armenia),
                true,
                flagRes = R.drawable.ic_flag_armenia,
                countryCode = "+374",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.afghanistan),
                true,
                flagRes = R.drawable.ic_flag_afghanistan,
                countryCode = "+93",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bahamas),
                true,
                flagRes = R.drawable.ic_flag_bahamas,
                countryCode = "+1242",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bangladesh),
                true,
                flagRes = R.drawable.ic_flag_bangladesh,
                countryCode = "+880",
                limit = 60
            )
        )
        // Barbados "+1246" and Bahamas "+1242" two rows above share the first four characters,
        // "+124", and differ only in the last digit. Neither code is a prefix of the other, so an
        // exact or longest-prefix match keeps them apart, while cutting codes to four characters
        // would not.
        list.add(
            LocationModel(
                context.getString(R.string.barbados),
                true,
                flagRes = R.drawable.ic_flag_barbados,
                countryCode = "+1246",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bahrain),
                true,
                flagRes = R.drawable.ic_flag_bahrain,
                countryCode = "+973",
                limit = 60
            )
        )
        // Names are resolved through the resources of the Context passed in. The caller therefore
        // chooses which configuration, and so which translation, the whole list uses, and every
        // row built in one call uses that same Context.
        list.add(
            LocationModel(
                context.getString(R.string.belarus),
                true,
                flagRes = R.drawable.ic_flag_belarus,
                countryCode = "+375",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.belize),
                true,
                flagRes = R.drawable.ic_flag_belize,
                countryCode = "+501",
                limit = 60
            )
        )
        // The context parameter is used only for these getString calls and is not stored in the
        // object. LocationModel receives the resolved String, not the Context, so a list returned
        // here does not itself keep the Context alive.
        list.add(
            LocationModel(
                context.getString(R.string.belgium),
                true,
                flagRes = R.drawable.ic_flag_belgium,
                countryCode = "+32",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.benin),
                true,
                flagRes = R.drawable.ic_flag_benin,
                countryCode = "+229",
                limit = 60
            )
        )
        // This method passes every literal to LocationModel unchanged and performs no checks of
        // its own on name, flag, code or limit. A row written with an unusual value, such as an
        // empty code, would be returned as written.
        list.add(
            LocationModel(
                context.getString(R.string.bulgaria),
                true,
                flagRes = R.drawable.ic_flag_bulgaria,
                countryCode = "+359",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bolivia),
                true,
                flagRes = R.drawable.ic_flag_bolivia,
                countryCode = "+591",
                limit = 60
            )
        )
        // The string id is bosnia_and_herzegovina, while the drawable id is ic_flag_bosnia. Each
        // row pairs a string id with a drawable id explicitly, so the two resource names need not
        // match, and nothing derives one from the other.
        list.add(
            LocationModel(
                context.getString(R.string.bosnia_and_herzegovina),
                true,
                flagRes = R.drawable.ic_flag_bosnia,
                countryCode = "+387",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.botswana),
                true,
                flagRes = R.drawable.ic_flag_botswana,
                countryCode = "+267",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.brazil),
                true,
                flagRes = R.drawable.ic_flag_uae,
                countryCode = "+55",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.brunei),
                true,
                flagRes = R.drawable.ic_flag_brunei,
                countryCode = "+673",
                limit = 60
            )
        )
        // Each row makes one getString call, so building the table costs one string lookup and one
        // object creation per country. A caller that needs the table several times can keep a
        // returned list instead of rebuilding it, as long as it accepts that the names stay as
        // they were when the list was built.
        list.add(
            LocationModel(
                context.getString(R.string.burkina_faso),
                true,
                flagRes = R.drawable.ic_flag_burkina_faso,
                countryCode = "+226",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.burundi),
                true,
                flagRes = R.drawable.ic_flag_burundi,
                countryCode = "+257",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.butane),
                true,
                flagRes = R.drawable.ic_flag_bhutan,
                countryCode = "+975",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.vanuatu),
                true,
                flagRes = R.drawable.ic_flag_vanuatu,
                countryCode = "+678",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.united_kingdom),
                true,
                flagRes = R.drawable.ic_flag_united_kingdom,
                countryCode = "+44",
                limit = 60
            )
        )
        // The row order here does not depend on locale: the same sequence comes back in every
        // language, and only the name strings change. A caller that sorts by name gets an order
        // that varies with the locale; one that uses list position does not.
        list.add(
            LocationModel(
                context.getString(R.string.hungary),
                true,
                flagRes = R.drawable.ic_flag_hungary,
                countryCode = "+36",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.venezuela),
                true,
                flagRes = R.drawable.ic_flag_venezuela,
                countryCode = "+58",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.east_timor),
                true,
                flagRes = R.drawable.ic_flag_east_timor,
                countryCode = "+670",
                limit = 60
            )
        )
        // The number of digits in a code varies. Vietnam's "+84" has two digits, Gabon's "+241" on
        // the next row has three, and the "+1xxx" rows have four. Code that takes a fixed number
        // of characters after the plus sign would cut some codes short.
        list.add(
            LocationModel(
                context.getString(R.string.vietnam),
                true,
                flagRes = R.drawable.ic_flag_vietnam,
                countryCode = "+84",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.gabon),
                true,
                flagRes = R.drawable.ic_flag_gabon,
                countryCode = "+241",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.haiti),
                true,
                flagRes = R.drawable.ic_flag_haiti,
                countryCode = "+509",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guyana),
                true,
                flagRes = R.drawable.ic_flag_guyana,
                countryCode = "+592",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.gambia),
                true,
                flagRes = R.drawable.ic_flag_the_gambia,
                countryCode = "+220",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ghana),
                true,
                flagRes = R.drawable.ic_flag_ghana,
                countryCode = "+233",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guatemala),
                true,
                flagRes = R.drawable.ic_flag_guatemala,
                countryCode = "+502",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guinea),
                true,
                flagRes = R.drawable.ic_flag_guinea,
                countryCode = "+224",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guinea_bissau),
                true,
                flagRes = R.drawable.ic_flag_guinea_bissau,
                countryCode = "+245",
                limit = 60
            )
        )
        // flagRes holds only the drawable's Int id, and no drawable is loaded while the table is
        // built. The cost of this method lies in the getString calls and the row objects, not in
        // images.
        list.add(
            LocationModel(
                context.getString(R.string.germany),
                true,
                flagRes = R.drawable.ic_flag_germany,
                countryCode = "+49",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.honduras),
                true,
                flagRes = R.drawable.ic_flag_honduras,
                countryCode = "+504",
                limit = 60
            )
        )
        // Grenada's "+1473" is one more code under "+1". The four-digit "+1" codes are spread
        // through the list in the same running order as the other rows, not grouped together, so
        // finding all of them means checking every row.
        list.add(
            LocationModel(
                context.getString(R.string.grenada),
                true,
                flagRes = R.drawable.ic_flag_grenada,
                countryCode = "+1473",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.greece),
                true,
                flagRes = R.drawable.ic_flag_greece,
                countryCode = "+30",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.georgia),
                true,
                flagRes = R.drawable.ic_flag_georgia,
                countryCode = "+995",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.denmark),
                true,
                flagRes = R.drawable.ic_flag_denmark,
                countryCode = "+45",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.djibouti),
                true,
                flagRes = R.drawable.ic_flag_djibouti,
                countryCode = "+253",
                limit = 60
            )
        )
        // Dominica "+1767" and the Dominican Republic "+1809" on the next row are neighbours in
        // the list, but their codes share only the "+1" prefix. List order says nothing about code
        // order.
        list.add(
            LocationModel(
                context.getString(R.string.dominica),
                true,
                flagRes = R.drawable.ic_flag_dominica,
                countryCode = "+1767",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dominican_republic),
                true,
                flagRes = R.drawable.ic_flag_dominican_republic,
                countryCode = "+1809",
                limit = 60
            )
        )
        // Egypt's "+20" is a two-digit code. No other row in this table starts with "+20", so
        // unlike "+1" it is not a prefix of any longer code here.
        list.add(
            LocationModel(
                context.getString(R.string.egypt),
                true,
                flagRes = R.drawable.ic_flag_egypt,
                countryCode = "+20",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.zambia),
                true,
                flagRes = R.drawable.ic_flag_zambia,
                countryCode = "+260",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.zimbabwe),
                true,
                flagRes = R.drawable.ic_flag_zimbabwe,
                countryCode = "+263",
                limit = 60
            )
        )

        // Rows are plain LocationModel values built from literals, and this method never reads
        // them back or compares them. Two rows with equal fields would both be returned.
        list.add(
            LocationModel(
                context.getString(R.string.israel),
                true,
                flagRes = R.drawable.ic_flag_israel,
                countryCode = "+972",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.india),
                true,
                flagRes = R.drawable.ic_flag_india,
                countryCode = "+91",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.indonesia),
                true,
                flagRes = R.drawable.ic_flag_indonesia,
                countryCode = "+62",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.jordan),
                true,
                flagRes = R.drawable.ic_flag_jordan,
                countryCode = "+962",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iraq),
                true,
                flagRes = R.drawable.ic_flag_iraq,
                countryCode = "+964",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iran),
                true,
                flagRes = R.drawable.ic_flag_iran,
                countryCode = "+98",
                limit = 60
            )
        )
        // countryCode is a String, not a number, so comparisons are by character. Worked example:
        // sorting the rows by countryCode would put "+1268" before "+20", because '1' is less than
        // '2', and would put "+7" after "+679", because '7' is greater than '6'.
        list.add(
            LocationModel(
                context.getString(R.string.ireland),
                true,
                flagRes = R.drawable.ic_flag_ireland,
                countryCode = "+353",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iceland),
                true,
                flagRes = R.drawable.ic_flag_iceland,
                countryCode = "+354",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.spain),
                true,
                flagRes = R.drawable.ic_flag_spain,
                countryCode = "+34",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.italy),
                true,
                flagRes = R.drawable.ic_flag_italy,
                countryCode = "+39",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.yemen),
                true,
                flagRes = R.drawable.ic_flag_yemen,
                countryCode = "+967",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cape_verde),
                true,
                flagRes = R.drawable.ic_flag_cabo_verde,
                countryCode = "+238",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cambodia),
                true,
                flagRes = R.drawable.ic_flag_cambodia,
                countryCode = "+855",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cameroon),
                true,
                flagRes = R.drawable.ic_flag_cameroon,
                countryCode = "+237",
                limit = 60
            )
        )
        // Canada holds the bare "+1". That code is a prefix of every four-digit "+1xxx" code in
        // this table, and the USA row further down repeats it. Worked example: list.firstOrNull {
        // it.countryCode == "+1" } returns this row, because Canada is appended before the USA.
        // The USA row is reached only by a search that also looks at the name or flag.
        list.add(
            LocationModel(
                context.getString(R.string.canada),
                true,
                flagRes = R.drawable.ic_flag_canada,
                countryCode = "+1",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.qatar),
                true,
                flagRes = R.drawable.ic_flag_qatar,
                countryCode = "+974",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kenya),
                true,
                flagRes = R.drawable.ic_flag_kenya,
                countryCode = "+254",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cyprus),
                true,
                flagRes = R.drawable.ic_flag_cyprus,
                countryCode = "+357",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kyrgyzstan),
                true,
                flagRes = R.drawable.ic_flag_kyrgyzstan,
                countryCode = "+996",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kiribati),
                true,
                flagRes = R.drawable.ic_flag_kiribati,
                countryCode = "+686",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.china),
                true,
                flagRes = R.drawable.ic_flag_china,
                countryCode = "+86",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.colombia),
                true,
                flagRes = R.drawable.ic_flag_colombia,
                countryCode = "+57",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.comoros),
                true,
                flagRes = R.drawable.ic_flag_comoros,
                countryCode = "+269",
                limit = 60
            )
        )
        // Congo's "+242" and the next row's "+243" are consecutive codes on adjacent rows. Each
        // row is tied to its own string resource, congo and dr_congo, and the code keeps them as
        // separate entries with nothing linking the two.
        list.add(
            LocationModel(
                context.getString(R.string.congo),
                true,
                flagRes = R.drawable.ic_flag_congo,
                countryCode = "+242",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dr_congo),
                true,
                flagRes = R.drawable.ic_flag_republic_of_the_congo,
                countryCode = "+243",
                limit = 60
            )
        )
        // The dprk row holds "+850" and the korea row that follows holds "+82". Although the rows
        // are adjacent, the two-digit "+82" is not a prefix of "+850", so a prefix match on one
        // never picks the other.
        list.add(
            LocationModel(
                context.getString(R.string.dprk),
                true,
                flagRes = R.drawable.ic_flag_dprk,
                countryCode = "+850",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.korea),
                true,
                flagRes = R.drawable.ic_flag_korea,
                countryCode = "+82",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.costa_rica),
                true,
                flagRes = R.drawable.ic_flag_costa_rica,
                countryCode = "+506",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ivory_coast),
                true,
                flagRes = R.drawable.ic_flag_cote_d_lvoire,
                countryCode = "+225",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cuba),
                true,
                flagRes = R.drawable.ic_flag_cuba,
                countryCode = "+53",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kuwait),
                true,
                flagRes = R.drawable.ic_flag_kuwait,
                countryCode = "+965",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.laos),
                true,
                flagRes = R.drawable.ic_flag_laos,
                countryCode = "+856",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.latvia),
                true,
                flagRes = R.drawable.ic_flag_latvia,
                countryCode = "+371",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.lesotho),
                true,
                flagRes = R.drawable.ic_flag_lesotho,
                countryCode = "+266",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.liberia),
                true,
                flagRes = R.drawable.ic_flag_liberia,
                countryCode = "+231",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.lebanon),
                true,
                flagRes = R.drawable.ic_flag_lebanon,
                countryCode = "+961",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.libya),
                true,
                flagRes = R.drawable.ic_flag_libya,
                countryCode = "+218",
                limit = 60
            )
        )
        // Lithuania "+370", Latvia "+371" two rows above and Estonia "+372" near the end hold
        // consecutive codes, yet they sit far apart in the list. This confirms that rows are not
        // ordered by code.
        list.add(
            LocationModel(
                context.getString(R.string.lithuania),
                true,
                flagRes = R.drawable.ic_flag_lithuania,
                countryCode = "+370",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.liechtenstein),
                true,
                flagRes = R.drawable.ic_flag_liechtenstein,
                countryCode = "+423",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.luxembourg),
                true,
                flagRes = R.drawable.ic_flag_luxembourg,
                countryCode = "+352",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mauritius),
                true,
                flagRes = R.drawable.ic_flag_mauritius,
                countryCode = "+230",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mauritania),
                true,
                flagRes = R.drawable.ic_flag_mauritania,
                countryCode = "+222",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.madagascar),
                true,
                flagRes = R.drawable.ic_flag_madagascar,
                countryCode = "+261",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malawi),
                true,
                flagRes = R.drawable.ic_flag_malawi,
                countryCode = "+265",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malaysia),
                true,
                flagRes = R.drawable.ic_flag_malaysia,
                countryCode = "+60",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mali),
                true,
                flagRes = R.drawable.ic_flag_mali,
                countryCode = "+223",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.maldives),
                true,
                flagRes = R.drawable.ic_flag_maldives,
                countryCode = "+960",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malta),
                true,
                flagRes = R.drawable.ic_flag_malta,
                countryCode = "+356",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.morocco),
                true,
                flagRes = R.drawable.ic_flag_morocco,
                countryCode = "+212",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.marshall_islands),
                true,
                flagRes = R.drawable.ic_flag_marshall_islands,
                countryCode = "+692",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mexico),
                true,
                flagRes = R.drawable.ic_flag_mexico,
                countryCode = "+52",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.micronesia),
                true,
                flagRes = R.drawable.ic_flag_micronesia,
                countryCode = "+691",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mozambique),
                true,
                flagRes = R.drawable.ic_flag_mozambique,
                countryCode = "+258",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.moldavia),
                true,
                flagRes = R.drawable.ic_flag_moldova,
                countryCode = "+373",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.monaco),
                true,
                flagRes = R.drawable.ic_flag_monaco,
                countryCode = "+377",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mongolia),
                true,
                flagRes = R.drawable.ic_flag_mongolia,
                countryCode = "+976",
                limit = 60
            )
        )
        // Myanmar's "+95" is one of several two-digit codes starting with "+9", along with Turkey
        // "+90", India "+91" and Iran "+98". Three-digit codes such as Lebanon's "+961" also start
        // with "+9", but none starts with "+95", so a prefix test for this row matches nothing
        // else.
        list.add(
            LocationModel(
                context.getString(R.string.myanmar),
                true,
                flagRes = R.drawable.ic_flag_myanmar,
                countryCode = "+95",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.namibia),
                true,
                flagRes = R.drawable.ic_flag_namibia,
                countryCode = "+264",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nauru),
                true,
                flagRes = R.drawable.ic_flag_nauru,
                countryCode = "+674",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nepal),
                true,
                flagRes = R.drawable.ic_flag_nepal,
                countryCode = "+977",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.niger),
                true,
                flagRes = R.drawable.ic_flag_niger,
                countryCode = "+227",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nigeria),
                true,
                flagRes = R.drawable.ic_flag_nigeria,
                countryCode = "+234",
                limit = 60
            )
        )
        // Every row is created anew on each call, so the LocationModel objects in one returned
        // list are distinct from those in another, even when their fields are equal. Whether two
        // such rows compare equal depends on how LocationModel defines equals.
        list.add(
            LocationModel(
                context.getString(R.string.netherlands),
                true,
                flagRes = R.drawable.ic_flag_netherlands,
                countryCode = "+31",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nicaragua),
                true,
                flagRes = R.drawable.ic_flag_nicaragua,
                countryCode = "+505",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.new_zealand),
                true,
                flagRes = R.drawable.ic_flag_new_zealand,
                countryCode = "+64",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.norway),
                true,
                flagRes = R.drawable.ic_flag_norway,
                countryCode = "+47",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.oman),
                true,
                flagRes = R.drawable.ic_flag_oman,
                countryCode = "+968",
                limit = 60
            )
        )
        // A new country is added by copying one block and changing its name id, flag id and code.
        // Its position among the add calls decides its index in the result. It does not appear in
        // getDefaultCountries unless a row is written there as well.
        list.add(
            LocationModel(
                context.getString(R.string.pakistan),
                true,
                flagRes = R.drawable.ic_flag_pakistan,
                countryCode = "+92",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.palau),
                true,
                flagRes = R.drawable.ic_flag_palau,
                countryCode = "+680",
                limit = 60
            )
        )
        // Panama's "+507" belongs to the run "+501" to "+507", held by rows such as Belize,
        // Guatemala, Honduras, Nicaragua and Costa Rica, which lie far apart in the list. No row
        // holds "+50" alone, so none of these codes is a prefix of another.
        list.add(
            LocationModel(
                context.getString(R.string.panama),
                true,
                flagRes = R.drawable.ic_flag_panama,
                countryCode = "+507",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.papua),
                true,
                flagRes = R.drawable.ic_flag_papua_new_guinea,
                countryCode = "+675",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.paraguay),
                true,
                flagRes = R.drawable.ic_flag_paraguay,
                countryCode = "+595",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.peru),
                true,
                flagRes = R.drawable.ic_flag_peru,
                countryCode = "+51",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.poland),
                true,
                flagRes = R.drawable.ic_flag_poland,
                countryCode = "+48",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.portugal),
                true,
                flagRes = R.drawable.ic_flag_portugal,
                countryCode = "+351",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.rwanda),
                true,
                flagRes = R.drawable.ic_flag_rwanda,
                countryCode = "+250",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.romania),
                true,
                flagRes = R.drawable.ic_flag_romania,
                countryCode = "+40",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.salvador),
                true,
                flagRes = R.drawable.ic_flag_el_salvador,
                countryCode = "+503",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.samoa),
                true,
                flagRes = R.drawable.ic_flag_samoa,
                countryCode = "+685",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.san_marino),
                true,
                flagRes = R.drawable.ic_flag_san_marino,
                countryCode = "+378",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sao_tome_and_principe),
                true,
                flagRes = R.drawable.ic_flag_south_sao_iome_and_principe,
                countryCode = "+239",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saudi_arabia),
                true,
                flagRes = R.drawable.ic_flag_saudi_arabia,
                countryCode = "+966",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.north_macedonia),
                true,
                flagRes = R.drawable.ic_flag_north_macedonia,
                countryCode = "+389",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.seychelles),
                true,
                flagRes = R.drawable.ic_flag_seychelles,
                countryCode = "+248",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.senegal),
                true,
                flagRes = R.drawable.ic_flag_senegal,
                countryCode = "+221",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_vincent_and_the_grenadines),
                true,
                flagRes = R.drawable.ic_flag_saint_vincent_and_the_grenadines,
                countryCode = "+1784",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_kitts_and_nevis),
                true,
                flagRes = R.drawable.ic_flag_saint_kitts_and_nevis,
                countryCode = "+1869",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_lucia),
                true,
                flagRes = R.drawable.ic_flag_saint_lucia,
                countryCode = "+1758",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.serbia),
                true,
                flagRes = R.drawable.ic_flag_serbia,
                countryCode = "+381",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.singapore),
                true,
                flagRes = R.drawable.ic_flag_singapore,
                countryCode = "+65",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.syria),
                true,
                flagRes = R.drawable.ic_flag_syria,
                countryCode = "+963",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.slovakia),
                true,
                flagRes = R.drawable.ic_flag_slovakia,
                countryCode = "+421",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.slovenia),
                true,
                flagRes = R.drawable.ic_flag_slovenia,
                countryCode = "+386",
                limit = 60
            )
        )
        // The USA row repeats Canada's "+1", so countryCode is not unique in this list and cannot
        // serve as a key on its own. Worked example: associateBy { it.countryCode } keeps only the
        // later row for each key, so it would keep this row for "+1" and Russia for "+7".
        list.add(
            LocationModel(
                context.getString(R.string.usa),
                true,
                flagRes = R.drawable.ic_flag_the_united_states,
                countryCode = "+1",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.solomon_islands),
                true,
                flagRes = R.drawable.ic_flag_the_solomon_islands,
                countryCode = "+677",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.somalia),
                true,
                flagRes = R.drawable.ic_flag_somalia,
                countryCode = "+252",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sudan),
                true,
                flagRes = R.drawable.ic_flag_sudan,
                countryCode = "+249",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.suriname),
                true,
                flagRes = R.drawable.ic_flag_suriname,
                countryCode = "+597",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sierra_leone),
                true,
                flagRes = R.drawable.ic_flag_sierra_leone,
                countryCode = "+232",
                limit = 60
            )
        )
        // Tajikistan "+992", Turkmenistan "+993" and Uzbekistan "+998" share the "+99" start with
        // Azerbaijan "+994", Georgia "+995" and Kyrgyzstan "+996". Each of these six has three
        // digits after "+9", so none is a prefix of another.
        list.add(
            LocationModel(
                context.getString(R.string.tajikistan),
                true,
                flagRes = R.drawable.ic_flag_tajikistan,
                countryCode = "+992",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.thailand),
                true,
                flagRes = R.drawable.ic_flag_thailand,
                countryCode = "+66",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tanzania),
                true,
                flagRes = R.drawable.ic_flag_tanzania,
                countryCode = "+255",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.togo),
                true,
                flagRes = R.drawable.ic_flag_togo,
                countryCode = "+228",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tonga),
                true,
                flagRes = R.drawable.ic_flag_tonga,
                countryCode = "+676",
                limit = 60
            )
        )
        // The "+1868" here differs only in its last digit from the "+1869" of the Saint Kitts and
        // Nevis row a few rows up. An exact match separates them, while a match on the first four
        // characters, "+186", would return both.
        list.add(
            LocationModel(
                context.getString(R.string.trinidadand_tobago),
                true,
                flagRes = R.drawable.ic_flag_trinidad_and_tobago,
                countryCode = "+1868",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tuvalu),
                true,
                flagRes = R.drawable.ic_flag_tuvalu,
                countryCode = "+688",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tunisia),
                true,
                flagRes = R.drawable.ic_flag_tunisia,
                countryCode = "+216",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.turkmenistan),
                true,
                flagRes = R.drawable.ic_flag_turkmenistan,
                countryCode = "+993",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.turkey),
                true,
                flagRes = R.drawable.ic_flag_turkey,
                countryCode = "+90",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uganda),
                true,
                flagRes = R.drawable.ic_flag_uganda,
                countryCode = "+256",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uzbekistan),
                true,
                flagRes = R.drawable.ic_flag_uzbekistan,
                countryCode = "+998",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ukraine),
                true,
                flagRes = R.drawable.ic_flag_ukraine,
                countryCode = "+380",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uruguay),
                true,
                flagRes = R.drawable.ic_flag_uruguay,
                countryCode = "+598",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.fiji),
                true,
                flagRes = R.drawable.ic_flag_fiji,
                countryCode = "+679",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.philippines),
                true,
                flagRes = R.drawable.ic_flag_the_philippines,
                countryCode = "+63",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.finland),
                true,
                flagRes = R.drawable.ic_flag_finland,
                countryCode = "+358",
                limit = 60
            )
        )
        // Names come from getString, which returns the text for the Context's current
        // configuration. When a locale has no translation for a string, Android falls back to the
        // default resources, so every row gets a name as long as the default values define the
        // string.
        list.add(
            LocationModel(
                context.getString(R.string.france),
                true,
                flagRes = R.drawable.ic_flag_france,
                countryCode = "+33",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.croatia),
                true,
                flagRes = R.drawable.ic_flag_croatia,
                countryCode = "+385",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.car_country),
                true,
                flagRes = R.drawable.ic_flag_the_central_african_republic,
                countryCode = "+236",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.chad),
                true,
                flagRes = R.drawable.ic_flag_chad,
                countryCode = "+235",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.montenegro),
                true,
                flagRes = R.drawable.ic_flag_montenegro,
                countryCode = "+382",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.czech),
                true,
                flagRes = R.drawable.ic_flag_the_czech_republic,
                countryCode = "+420",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.chile),
                true,
                flagRes = R.drawable.ic_flag_chile,
                countryCode = "+56",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.switzerland),
                true,
                flagRes = R.drawable.ic_flag_switzerland,
                countryCode = "+41",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sweden),
                true,
                flagRes = R.drawable.ic_flag_sweden,
                countryCode = "+46",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sri_lanka),
                true,
                flagRes = R.drawable.ic_flag_sri_lanka,
                countryCode = "+94",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ecuador),
                true,
                flagRes = R.drawable.ic_flag_uae,
                countryCode = "+593",
                limit = 60
            )
        )
        // Equatorial Guinea's "+240" is one of the "+24" codes, along with Gabon "+241", Congo
        // "+242", Angola "+244" and others spread through the list. As with the other three-digit
        // groups, no row holds the bare "+24".
        list.add(
            LocationModel(
                context.getString(R.string.equatorial_guinea),
                true,
                flagRes = R.drawable.ic_flag_equatorial_guinea,
                countryCode = "+240",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.eritrea),
                true,
                flagRes = R.drawable.ic_flag_eritrea,
                countryCode = "+291",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.eswatini),
                true,
                flagRes = R.drawable.ic_flag_eswatini,
                countryCode = "+268",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.estonia),
                true,
                flagRes = R.drawable.ic_flag_estonia,
                countryCode = "+372",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ethiopia),
                true,
                flagRes = R.drawable.ic_flag_ethiopia,
                countryCode = "+251",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.south_africa),
                true,
                flagRes = R.drawable.ic_flag_south_africa,
                countryCode = "+27",
                limit = 60
            )
        )
        // South Sudan "+211" and Morocco "+212" are three-digit codes under "+21", while Egypt has
        // the two-digit "+20". No row holds "+21" by itself, so a number starting with "+211"
        // matches only this row under a prefix test.
        list.add(
            LocationModel(
                context.getString(R.string.south_sudan),
                true,
                flagRes = R.drawable.ic_flag_south_sudan,
                countryCode = "+211",
                limit = 60
            )
        )
        // Jamaica's "+1876" is the last four-digit "+1" code in the table. Like "+1268" and
        // "+1809" earlier, it is stored as a single string, not split into "+1" and an area part.
        list.add(
            LocationModel(
                context.getString(R.string.jamaica),
                true,
                flagRes = R.drawable.ic_flag_jamaica,
                countryCode = "+1876",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.japan),
                true,
                flagRes = R.drawable.ic_flag_japan,
                countryCode = "+81",
                limit = 60
            )
        )
        // UAE is appended last, so it is the final element of the returned list. The same name,
        // flag, code and limit are built again at index 2 of getDefaultCountries. An edit to this
        // row has to be repeated there to keep the two methods in step, and the same holds for the
        // Kazakhstan and Russia rows.
        list.add(
            LocationModel(
                context.getString(R.string.uae),
                true,
                flagRes = R.drawable.ic_flag_uae,
                countryCode = "+971",
                limit = 60
            )
        )

        // Returns the list itself, typed as MutableList, with no copy or read-only wrapper. The
        // list was created inside this call, so a caller that adds, removes or reorders rows
        // changes only its own list, and the next call starts again from the literals.
        return list
    }

    /**
     * Builds the short list of three preselected rows: Kazakhstan, Russia and UAE, in that order.
     * It does not use getCountries; the rows are rebuilt from their own literals. Their values
     * match getCountries only as long as both places are edited together, and the objects are
     * separate from any list that getCountries returned.
     */
    fun getDefaultCountries(context: Context): MutableList<LocationModel> {
        // A fresh empty list is created on each call, as in getCountries, and it ends with three
        // elements.
        val list = mutableListOf<LocationModel>()

        // add(index, element) inserts at the given position. Index 0 on an empty list is allowed
        // because the index may equal the current size. Here each index equals the size at that
        // moment (0, then 1, then 2), so each insertion behaves as an append.
        list.add(
            index = 0,
            element = LocationModel(
                context.getString(R.string.kazakhstan),
                true,
                flagRes = R.drawable.ic_flag_kazakhstan,
                countryCode = "+7",
                limit = 60
            ),
        )

        // index = 1 is valid only because the Kazakhstan row is already in place, making the size
        // 1. Moving this call above the first one would make the index exceed the size of the
        // empty list and throw IndexOutOfBoundsException.
        list.add(
            index = 1,
            element = LocationModel(
                context.getString(R.string.russia),
                true,
                flagRes = R.drawable.ic_flag_russia,
                countryCode = "+7",
                limit = 60
            ),
        )

        // UAE goes to index 2, the end of a two-element list, so the final order is Kazakhstan,
        // Russia, UAE. Passing index = 0 instead would shift the existing rows right by one rather
        // than replace them, because add never overwrites.
        list.add(
            index = 2,
            element = LocationModel(
                context.getString(R.string.uae),
                true,
                flagRes = R.drawable.ic_flag_uae,
                countryCode = "+971",
                limit = 60
            ),

            )

        // Returns the three-element list. As with getCountries, the caller owns it and may change
        // it without affecting later calls.
        return list
    }

}
