package com.beldalin.business.helpers

import android.content.Context
import com.beldalin.business.R
import com.beldalin.business.models.LocationModel

/**
 * Holds no state of its own. Every call builds its lists from scratch, so calls from different
 * screens or threads share nothing through this object.
 */
object CountriesHelper {
    /**
     * Returns a new mutable list on every call, so a caller may sort, filter or remove entries
     * without affecting any other caller or later calls. Names are read through the given context
     * each time, so they follow that context's language. Nothing is cached, and a language change
     * shows up on the next call. Each call resolves one string per entry, so callers that need the
     * list repeatedly may want to keep the result.
     */
    fun getCountries(context: Context): MutableList<LocationModel> {

        // The list keeps insertion order. The order of the add calls below is the order callers
        // receive, so moving a block moves that country in any list shown in this order.
        val list = mutableListOf<LocationModel>()

        // Kazakhstan and Russia are added before all other entries, so they sit at indices 0 and 1
        // of the returned list. Both use the phone code "+7". A phone code alone therefore does
        // not pick out a single entry, and a lookup by code returns whichever match it meets first
        // unless the caller adds more rules.
        list.add(
            LocationModel(
                context.getString(R.string.kazakhstan),
                true,
                flag = R.drawable.ic_flag_kazakhstan,
                phoneCodeCountry = "+7",
                limit = 60
            )
        )
        // This entry has the same arguments as the one at index 1 in getDefaultCountries. If its
        // name, flag, code or limit changes here, change it there as well, or the two lists will
        // describe Russia differently.
        list.add(
            LocationModel(
                context.getString(R.string.russia),
                true,
                flag = R.drawable.ic_flag_russia,
                phoneCodeCountry = "+7",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.australia),
                true,
                flag = R.drawable.ic_flag_australia,
                phoneCodeCountry = "+61",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.austria),
                true,
                flag = R.drawable.ic_flag_austria,
                phoneCodeCountry = "+43",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.azerbaijan),
                true,
                flag = R.drawable.ic_flag_azerbaijan,
                phoneCodeCountry = "+994",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.albania),
                true,
                flag = R.drawable.ic_flag_albania,
                phoneCodeCountry = "+355",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.algeria),
                true,
                flag = R.drawable.ic_flag_algeria,
                phoneCodeCountry = "+213",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.angola),
                true,
                flag = R.drawable.ic_flag_angola,
                phoneCodeCountry = "+244",
                limit = 60
            )
        )
        // Entries of this form join the shared country code 1 and a three-digit area code into one
        // string without a separator. For example, "+1268" is "+1" followed by "268". Code that
        // splits or validates these strings cannot assume the part after "+" is at most three
        // digits long.
        list.add(
            LocationModel(
                context.getString(R.string.antigua_and_barbuda),
                true,
                flag = R.drawable.ic_flag_antigua_and_barbuda,
                phoneCodeCountry = "+1268",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.argentina),
                true,
                flag = R.drawable.ic_flag_argentina,
                phoneCodeCountry = "+54",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.armenia),
                true,
                flag = R.drawable.ic_flag_armenia,
                phoneCodeCountry = "+374",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.afghanistan),
                true,
                flag = R.drawable.ic_flag_afghanistan,
                phoneCodeCountry = "+93",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bahamas),
                true,
                flag = R.drawable.ic_flag_bahamas,
                phoneCodeCountry = "+1242",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bangladesh),
                true,
                flag = R.drawable.ic_flag_bangladesh,
                phoneCodeCountry = "+880",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.barbados),
                true,
                flag = R.drawable.ic_flag_barbados,
                phoneCodeCountry = "+1246",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bahrain),
                true,
                flag = R.drawable.ic_flag_bahrain,
                phoneCodeCountry = "+973",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.belarus),
                true,
                flag = R.drawable.ic_flag_belarus,
                phoneCodeCountry = "+375",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.belize),
                true,
                flag = R.drawable.ic_flag_belize,
                phoneCodeCountry = "+501",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.belgium),
                true,
                flag = R.drawable.ic_flag_belgium,
                phoneCodeCountry = "+32",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.benin),
                true,
                flag = R.drawable.ic_flag_benin,
                phoneCodeCountry = "+229",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bulgaria),
                true,
                flag = R.drawable.ic_flag_bulgaria,
                phoneCodeCountry = "+359",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bolivia),
                true,
                flag = R.drawable.ic_flag_bolivia,
                phoneCodeCountry = "+591",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.bosnia_and_herzegovina),
                true,
                flag = R.drawable.ic_flag_bosnia,
                phoneCodeCountry = "+387",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.botswana),
                true,
                flag = R.drawable.ic_flag_botswana,
                phoneCodeCountry = "+267",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.brazil),
                true,
                flag = R.drawable.ic_flag_uae,
                phoneCodeCountry = "+55",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.brunei),
                true,
                flag = R.drawable.ic_flag_brunei,
                phoneCodeCountry = "+673",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.burkina_faso),
                true,
                flag = R.drawable.ic_flag_burkina_faso,
                phoneCodeCountry = "+226",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.burundi),
                true,
                flag = R.drawable.ic_flag_burundi,
                phoneCodeCountry = "+257",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.butane),
                true,
                flag = R.drawable.ic_flag_bhutan,
                phoneCodeCountry = "+975",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.vanuatu),
                true,
                flag = R.drawable.ic_flag_vanuatu,
                phoneCodeCountry = "+678",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.united_kingdom),
                true,
                flag = R.drawable.ic_flag_united_kingdom,
                phoneCodeCountry = "+44",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.hungary),
                true,
                flag = R.drawable.ic_flag_hungary,
                phoneCodeCountry = "+36",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.venezuela),
                true,
                flag = R.drawable.ic_flag_venezuela,
                phoneCodeCountry = "+58",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.east_timor),
                true,
                flag = R.drawable.ic_flag_east_timor,
                phoneCodeCountry = "+670",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.vietnam),
                true,
                flag = R.drawable.ic_flag_vietnam,
                phoneCodeCountry = "+84",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.gabon),
                true,
                flag = R.drawable.ic_flag_gabon,
                phoneCodeCountry = "+241",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.haiti),
                true,
                flag = R.drawable.ic_flag_haiti,
                phoneCodeCountry = "+509",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guyana),
                true,
                flag = R.drawable.ic_flag_guyana,
                phoneCodeCountry = "+592",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.gambia),
                true,
                flag = R.drawable.ic_flag_the_gambia,
                phoneCodeCountry = "+220",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ghana),
                true,
                flag = R.drawable.ic_flag_ghana,
                phoneCodeCountry = "+233",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guatemala),
                true,
                flag = R.drawable.ic_flag_guatemala,
                phoneCodeCountry = "+502",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guinea),
                true,
                flag = R.drawable.ic_flag_guinea,
                phoneCodeCountry = "+224",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.guinea_bissau),
                true,
                flag = R.drawable.ic_flag_guinea_bissau,
                phoneCodeCountry = "+245",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.germany),
                true,
                flag = R.drawable.ic_flag_germany,
                phoneCodeCountry = "+49",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.honduras),
                true,
                flag = R.drawable.ic_flag_honduras,
                phoneCodeCountry = "+504",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.grenada),
                true,
                flag = R.drawable.ic_flag_grenada,
                phoneCodeCountry = "+1473",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.greece),
                true,
                flag = R.drawable.ic_flag_greece,
                phoneCodeCountry = "+30",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.georgia),
                true,
                flag = R.drawable.ic_flag_georgia,
                phoneCodeCountry = "+995",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.denmark),
                true,
                flag = R.drawable.ic_flag_denmark,
                phoneCodeCountry = "+45",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.djibouti),
                true,
                flag = R.drawable.ic_flag_djibouti,
                phoneCodeCountry = "+253",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dominica),
                true,
                flag = R.drawable.ic_flag_dominica,
                phoneCodeCountry = "+1767",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dominican_republic),
                true,
                flag = R.drawable.ic_flag_dominican_republic,
                phoneCodeCountry = "+1809",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.egypt),
                true,
                flag = R.drawable.ic_flag_egypt,
                phoneCodeCountry = "+20",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.zambia),
                true,
                flag = R.drawable.ic_flag_zambia,
                phoneCodeCountry = "+260",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.zimbabwe),
                true,
                flag = R.drawable.ic_flag_zimbabwe,
                phoneCodeCountry = "+263",
                limit = 60
            )
        )

        list.add(
            LocationModel(
                context.getString(R.string.israel),
                true,
                flag = R.drawable.ic_flag_israel,
                phoneCodeCountry = "+972",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.india),
                true,
                flag = R.drawable.ic_flag_india,
                phoneCodeCountry = "+91",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.indonesia),
                true,
                flag = R.drawable.ic_flag_indonesia,
                phoneCodeCountry = "+62",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.jordan),
                true,
                flag = R.drawable.ic_flag_jordan,
                phoneCodeCountry = "+962",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iraq),
                true,
                flag = R.drawable.ic_flag_iraq,
                phoneCodeCountry = "+964",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iran),
                true,
                flag = R.drawable.ic_flag_iran,
                phoneCodeCountry = "+98",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ireland),
                true,
                flag = R.drawable.ic_flag_ireland,
                phoneCodeCountry = "+353",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.iceland),
                true,
                flag = R.drawable.ic_flag_iceland,
                phoneCodeCountry = "+354",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.spain),
                true,
                flag = R.drawable.ic_flag_spain,
                phoneCodeCountry = "+34",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.italy),
                true,
                flag = R.drawable.ic_flag_italy,
                phoneCodeCountry = "+39",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.yemen),
                true,
                flag = R.drawable.ic_flag_yemen,
                phoneCodeCountry = "+967",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cape_verde),
                true,
                flag = R.drawable.ic_flag_cabo_verde,
                phoneCodeCountry = "+238",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cambodia),
                true,
                flag = R.drawable.ic_flag_cambodia,
                phoneCodeCountry = "+855",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cameroon),
                true,
                flag = R.drawable.ic_flag_cameroon,
                phoneCodeCountry = "+237",
                limit = 60
            )
        )
        // Canada uses "+1", which is also the code of the entry for the United States further
        // down. As with "+7", matching on the code alone gives two candidates. Which one is found
        // first depends on where each sits in this list.
        list.add(
            LocationModel(
                context.getString(R.string.canada),
                true,
                flag = R.drawable.ic_flag_canada,
                phoneCodeCountry = "+1",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.qatar),
                true,
                flag = R.drawable.ic_flag_qatar,
                phoneCodeCountry = "+974",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kenya),
                true,
                flag = R.drawable.ic_flag_kenya,
                phoneCodeCountry = "+254",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cyprus),
                true,
                flag = R.drawable.ic_flag_cyprus,
                phoneCodeCountry = "+357",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kyrgyzstan),
                true,
                flag = R.drawable.ic_flag_kyrgyzstan,
                phoneCodeCountry = "+996",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kiribati),
                true,
                flag = R.drawable.ic_flag_kiribati,
                phoneCodeCountry = "+686",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.china),
                true,
                flag = R.drawable.ic_flag_china,
                phoneCodeCountry = "+86",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.colombia),
                true,
                flag = R.drawable.ic_flag_colombia,
                phoneCodeCountry = "+57",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.comoros),
                true,
                flag = R.drawable.ic_flag_comoros,
                phoneCodeCountry = "+269",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.congo),
                true,
                flag = R.drawable.ic_flag_congo,
                phoneCodeCountry = "+242",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dr_congo),
                true,
                flag = R.drawable.ic_flag_republic_of_the_congo,
                phoneCodeCountry = "+243",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.dprk),
                true,
                flag = R.drawable.ic_flag_dprk,
                phoneCodeCountry = "+850",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.korea),
                true,
                flag = R.drawable.ic_flag_korea,
                phoneCodeCountry = "+82",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.costa_rica),
                true,
                flag = R.drawable.ic_flag_costa_rica,
                phoneCodeCountry = "+506",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ivory_coast),
                true,
                flag = R.drawable.ic_flag_cote_d_lvoire,
                phoneCodeCountry = "+225",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.cuba),
                true,
                flag = R.drawable.ic_flag_cuba,
                phoneCodeCountry = "+53",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.kuwait),
                true,
                flag = R.drawable.ic_flag_kuwait,
                phoneCodeCountry = "+965",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.laos),
                true,
                flag = R.drawable.ic_flag_laos,
                phoneCodeCountry = "+856",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.latvia),
                true,
                flag = R.drawable.ic_flag_latvia,
                phoneCodeCountry = "+371",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.lesotho),
                true,
                flag = R.drawable.ic_flag_lesotho,
                phoneCodeCountry = "+266",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.liberia),
                true,
                flag = R.drawable.ic_flag_liberia,
                phoneCodeCountry = "+231",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.lebanon),
                true,
                flag = R.drawable.ic_flag_lebanon,
                phoneCodeCountry = "+961",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.libya),
                true,
                flag = R.drawable.ic_flag_libya,
                phoneCodeCountry = "+218",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.lithuania),
                true,
                flag = R.drawable.ic_flag_lithuania,
                phoneCodeCountry = "+370",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.liechtenstein),
                true,
                flag = R.drawable.ic_flag_liechtenstein,
                phoneCodeCountry = "+423",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.luxembourg),
                true,
                flag = R.drawable.ic_flag_luxembourg,
                phoneCodeCountry = "+352",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mauritius),
                true,
                flag = R.drawable.ic_flag_mauritius,
                phoneCodeCountry = "+230",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mauritania),
                true,
                flag = R.drawable.ic_flag_mauritania,
                phoneCodeCountry = "+222",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.madagascar),
                true,
                flag = R.drawable.ic_flag_madagascar,
                phoneCodeCountry = "+261",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malawi),
                true,
                flag = R.drawable.ic_flag_malawi,
                phoneCodeCountry = "+265",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malaysia),
                true,
                flag = R.drawable.ic_flag_malaysia,
                phoneCodeCountry = "+60",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mali),
                true,
                flag = R.drawable.ic_flag_mali,
                phoneCodeCountry = "+223",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.maldives),
                true,
                flag = R.drawable.ic_flag_maldives,
                phoneCodeCountry = "+960",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.malta),
                true,
                flag = R.drawable.ic_flag_malta,
                phoneCodeCountry = "+356",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.morocco),
                true,
                flag = R.drawable.ic_flag_morocco,
                phoneCodeCountry = "+212",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.marshall_islands),
                true,
                flag = R.drawable.ic_flag_marshall_islands,
                phoneCodeCountry = "+692",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mexico),
                true,
                flag = R.drawable.ic_flag_mexico,
                phoneCodeCountry = "+52",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.micronesia),
                true,
                flag = R.drawable.ic_flag_micronesia,
                phoneCodeCountry = "+",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mozambique),
                true,
                flag = R.drawable.ic_flag_mozambique,
                phoneCodeCountry = "+259",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.moldavia),
                true,
                flag = R.drawable.ic_flag_moldova,
                phoneCodeCountry = "+373",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.monaco),
                true,
                flag = R.drawable.ic_flag_monaco,
                phoneCodeCountry = "+377",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.mongolia),
                true,
                flag = R.drawable.ic_flag_mongolia,
                phoneCodeCountry = "+976",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.myanmar),
                true,
                flag = R.drawable.ic_flag_myanmar,
                phoneCodeCountry = "+95",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.namibia),
                true,
                flag = R.drawable.ic_flag_namibia,
                phoneCodeCountry = "+264",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nauru),
                true,
                flag = R.drawable.ic_flag_nauru,
                phoneCodeCountry = "+674",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nepal),
                true,
                flag = R.drawable.ic_flag_nepal,
                phoneCodeCountry = "+977",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.niger),
                true,
                flag = R.drawable.ic_flag_niger,
                phoneCodeCountry = "+227",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nigeria),
                true,
                flag = R.drawable.ic_flag_nigeria,
                phoneCodeCountry = "+234",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.netherlands),
                true,
                flag = R.drawable.ic_flag_netherlands,
                phoneCodeCountry = "+31",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.nicaragua),
                true,
                flag = R.drawable.ic_flag_nicaragua,
                phoneCodeCountry = "+505",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.new_zealand),
                true,
                flag = R.drawable.ic_flag_new_zealand,
                phoneCodeCountry = "+64",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.norway),
                true,
                flag = R.drawable.ic_flag_norway,
                phoneCodeCountry = "+47",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.oman),
                true,
                flag = R.drawable.ic_flag_oman,
                phoneCodeCountry = "+968",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.pakistan),
                true,
                flag = R.drawable.ic_flag_pakistan,
                phoneCodeCountry = "+92",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.palau),
                true,
                flag = R.drawable.ic_flag_palau,
                phoneCodeCountry = "+680",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.panama),
                true,
                flag = R.drawable.ic_flag_panama,
                phoneCodeCountry = "+507",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.papua),
                true,
                flag = R.drawable.ic_flag_papua_new_guinea,
                phoneCodeCountry = "+675",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.paraguay),
                true,
                flag = R.drawable.ic_flag_paraguay,
                phoneCodeCountry = "+595",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.peru),
                true,
                flag = R.drawable.ic_flag_peru,
                phoneCodeCountry = "+51",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.poland),
                true,
                flag = R.drawable.ic_flag_poland,
                phoneCodeCountry = "+48",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.portugal),
                true,
                flag = R.drawable.ic_flag_portugal,
                phoneCodeCountry = "+351",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.rwanda),
                true,
                flag = R.drawable.ic_flag_rwanda,
                phoneCodeCountry = "+250",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.romania),
                true,
                flag = R.drawable.ic_flag_romania,
                phoneCodeCountry = "+40",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.salvador),
                true,
                flag = R.drawable.ic_flag_el_salvador,
                phoneCodeCountry = "+503",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.samoa),
                true,
                flag = R.drawable.ic_flag_samoa,
                phoneCodeCountry = "+685",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.san_marino),
                true,
                flag = R.drawable.ic_flag_san_marino,
                phoneCodeCountry = "+378",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sao_tome_and_principe),
                true,
                flag = R.drawable.ic_flag_south_sao_iome_and_principe,
                phoneCodeCountry = "+239",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saudi_arabia),
                true,
                flag = R.drawable.ic_flag_saudi_arabia,
                phoneCodeCountry = "+966",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.north_macedonia),
                true,
                flag = R.drawable.ic_flag_north_macedonia,
                phoneCodeCountry = "+",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.seychelles),
                true,
                flag = R.drawable.ic_flag_seychelles,
                phoneCodeCountry = "+248",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.senegal),
                true,
                flag = R.drawable.ic_flag_senegal,
                phoneCodeCountry = "+221",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_vincent_and_the_grenadines),
                true,
                flag = R.drawable.ic_flag_saint_vincent_and_the_grenadines,
                phoneCodeCountry = "+1784",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_kitts_and_nevis),
                true,
                flag = R.drawable.ic_flag_saint_kitts_and_nevis,
                phoneCodeCountry = "+1869",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.saint_lucia),
                true,
                flag = R.drawable.ic_flag_saint_lucia,
                phoneCodeCountry = "+1758",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.serbia),
                true,
                flag = R.drawable.ic_flag_serbia,
                phoneCodeCountry = "+381",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.singapore),
                true,
                flag = R.drawable.ic_flag_singapore,
                phoneCodeCountry = "+65",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.syria),
                true,
                flag = R.drawable.ic_flag_syria,
                phoneCodeCountry = "+963",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.slovakia),
                true,
                flag = R.drawable.ic_flag_slovakia,
                phoneCodeCountry = "+421",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.slovenia),
                true,
                flag = R.drawable.ic_flag_slovenia,
                phoneCodeCountry = "+986",
                limit = 60
            )
        )
        // This shares "+1" with the Canada entry above. Canada is added earlier, so a search from
        // the start of the list that stops at the first code match returns Canada, not this entry.
        list.add(
            LocationModel(
                context.getString(R.string.usa),
                true,
                flag = R.drawable.ic_flag_the_united_states,
                phoneCodeCountry = "+1",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.solomon_islands),
                true,
                flag = R.drawable.ic_flag_the_solomon_islands,
                phoneCodeCountry = "+677",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.somalia),
                true,
                flag = R.drawable.ic_flag_somalia,
                phoneCodeCountry = "+252",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sudan),
                true,
                flag = R.drawable.ic_flag_sudan,
                phoneCodeCountry = "+249",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.suriname),
                true,
                flag = R.drawable.ic_flag_suriname,
                phoneCodeCountry = "+597",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sierra_leone),
                true,
                flag = R.drawable.ic_flag_sierra_leone,
                phoneCodeCountry = "+232",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tajikistan),
                true,
                flag = R.drawable.ic_flag_tajikistan,
                phoneCodeCountry = "+992",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.thailand),
                true,
                flag = R.drawable.ic_flag_thailand,
                phoneCodeCountry = "+66",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tanzania),
                true,
                flag = R.drawable.ic_flag_tanzania,
                phoneCodeCountry = "+255",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.togo),
                true,
                flag = R.drawable.ic_flag_togo,
                phoneCodeCountry = "+228",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tonga),
                true,
                flag = R.drawable.ic_flag_tonga,
                phoneCodeCountry = "+676",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.trinidadand_tobago),
                true,
                flag = R.drawable.ic_flag_trinidad_and_tobago,
                phoneCodeCountry = "+1868",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tuvalu),
                true,
                flag = R.drawable.ic_flag_tuvalu,
                phoneCodeCountry = "+688",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.tunisia),
                true,
                flag = R.drawable.ic_flag_tunisia,
                phoneCodeCountry = "+216",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.turkmenistan),
                true,
                flag = R.drawable.ic_flag_turkmenistan,
                phoneCodeCountry = "+993",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.turkey),
                true,
                flag = R.drawable.ic_flag_turkey,
                phoneCodeCountry = "+90",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uganda),
                true,
                flag = R.drawable.ic_flag_uganda,
                phoneCodeCountry = "+256",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uzbekistan),
                true,
                flag = R.drawable.ic_flag_uzbekistan,
                phoneCodeCountry = "+998",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ukraine),
                true,
                flag = R.drawable.ic_flag_ukraine,
                phoneCodeCountry = "+380",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.uruguay),
                true,
                flag = R.drawable.ic_flag_uruguay,
                phoneCodeCountry = "+598",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.fiji),
                true,
                flag = R.drawable.ic_flag_fiji,
                phoneCodeCountry = "+679",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.philippines),
                true,
                flag = R.drawable.ic_flag_the_philippines,
                phoneCodeCountry = "+63",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.finland),
                true,
                flag = R.drawable.ic_flag_finland,
                phoneCodeCountry = "+358",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.france),
                true,
                flag = R.drawable.ic_flag_france,
                phoneCodeCountry = "+33",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.croatia),
                true,
                flag = R.drawable.ic_flag_croatia,
                phoneCodeCountry = "+385",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.car_country),
                true,
                flag = R.drawable.ic_flag_the_central_african_republic,
                phoneCodeCountry = "+236",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.chad),
                true,
                flag = R.drawable.ic_flag_chad,
                phoneCodeCountry = "+235",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.montenegro),
                true,
                flag = R.drawable.ic_flag_montenegro,
                phoneCodeCountry = "+381",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.czech),
                true,
                flag = R.drawable.ic_flag_the_czech_republic,
                phoneCodeCountry = "+420",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.chile),
                true,
                flag = R.drawable.ic_flag_chile,
                phoneCodeCountry = "+56",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.switzerland),
                true,
                flag = R.drawable.ic_flag_switzerland,
                phoneCodeCountry = "+41",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sweden),
                true,
                flag = R.drawable.ic_flag_sweden,
                phoneCodeCountry = "+46",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.sri_lanka),
                true,
                flag = R.drawable.ic_flag_sri_lanka,
                phoneCodeCountry = "+94",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ecuador),
                true,
                flag = R.drawable.ic_flag_uae,
                phoneCodeCountry = "+593",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.equatorial_guinea),
                true,
                flag = R.drawable.ic_flag_equatorial_guinea,
                phoneCodeCountry = "+240",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.eritrea),
                true,
                flag = R.drawable.ic_flag_eritrea,
                phoneCodeCountry = "+291",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.eswatini),
                true,
                flag = R.drawable.ic_flag_eswatini,
                phoneCodeCountry = "+268",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.estonia),
                true,
                flag = R.drawable.ic_flag_estonia,
                phoneCodeCountry = "+372",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.ethiopia),
                true,
                flag = R.drawable.ic_flag_ethiopia,
                phoneCodeCountry = "+251",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.south_africa),
                true,
                flag = R.drawable.ic_flag_south_africa,
                phoneCodeCountry = "+27",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.south_sudan),
                true,
                flag = R.drawable.ic_flag_south_sudan,
                phoneCodeCountry = "+211",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.jamaica),
                true,
                flag = R.drawable.ic_flag_jamaica,
                phoneCodeCountry = "+1876",
                limit = 60
            )
        )
        list.add(
            LocationModel(
                context.getString(R.string.japan),
                true,
                flag = R.drawable.ic_flag_japan,
                phoneCodeCountry = "+81",
                limit = 60
            )
        )
        // This is the last entry added, so it is at the final index of the returned list. It has
        // the same arguments as the entry at index 2 in getDefaultCountries, and the two should be
        // edited together.
        list.add(
            LocationModel(
                context.getString(R.string.uae),
                true,
                flag = R.drawable.ic_flag_uae,
                phoneCodeCountry = "+971",
                limit = 60
            )
        )

        // The list is returned as a MutableList, and the same object is not kept anywhere else
        // here. Changes a caller makes to it are visible only through that caller's reference.
        return list
    }

    /**
     * Builds a short list of three countries in a fixed order: Kazakhstan, Russia and the last
     * entry of getCountries. Each call returns a fresh list, and names are read through the given
     * context, as in getCountries. The entries repeat arguments used in getCountries. Nothing here
     * ties the two together, so an edit to one place does not reach the other.
     */
    fun getDefaultCountries(context: Context): MutableList<LocationModel> {
        // The list starts empty, so the first indexed add below may only use index 0.
        val list = mutableListOf<LocationModel>()

        // add(index, element) accepts an index from 0 up to the current size. Here the size is 0,
        // so 0 is the only valid index. A larger index throws IndexOutOfBoundsException when this
        // method runs.
        list.add(
            index = 0,
            element = LocationModel(
                context.getString(R.string.kazakhstan),
                true,
                flag = R.drawable.ic_flag_kazakhstan,
                phoneCodeCountry = "+7",
                limit = 60
            ),
        )

        // The list holds one element at this point, so index 1 appends at the end. Index 0 would
        // instead push Kazakhstan to index 1 and change the order callers see.
        list.add(
            index = 1,
            element = LocationModel(
                context.getString(R.string.russia),
                true,
                flag = R.drawable.ic_flag_russia,
                phoneCodeCountry = "+7",
                limit = 60
            ),
        )

        // With two elements already present, index 2 appends as the third entry. Each indexed add
        // here equals the size at that moment, so the three calls give the same result as plain
        // appends in this order. Reordering these blocks without updating the indices will throw
        // if an index exceeds the current size. It will shift entries if it does not.
        list.add(
            index = 2,
            element = LocationModel(
                context.getString(R.string.uae),
                true,
                flag = R.drawable.ic_flag_uae,
                phoneCodeCountry = "+971",
                limit = 60
            ),

            )

        // Always three elements, in the order the indexed adds placed them. The size does not
        // depend on the context or its language.
        return list
    }

}
