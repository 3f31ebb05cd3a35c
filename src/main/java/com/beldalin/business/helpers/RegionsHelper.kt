/*
 * Produces location lists whose display names come from string resources, so the text follows the
 * configuration of the Context passed in. Each country has its own builder, and getAll joins them
 * in a fixed order into one flat list. Every call creates new models and re-reads the resources;
 * nothing is stored between calls.
 */
package com.beldalin.business.helpers

import android.content.Context
import com.beldalin.business.R
import com.beldalin.business.models.LocationModel

object RegionsHelper {
    /**
     * Public on its own, so callers can request just the 14 Kazakhstan regions; each entry is
     * built with true and the "region" tag.
     */
    fun getKazakhstanRegions(context: Context): List<LocationModel> {
        val models = ArrayList<LocationModel>()
        models.clear()
        // The Context is used only to resolve names, so it must be able to read the app's string
        // resources.
        models.add(LocationModel(context.getString(R.string.turkestan_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.akmola_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.aktobe_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.almaty_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.atyrau_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.vostochno_kazakhstanskii_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.zhambyl_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.zapadno_kazakhstanskii_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.karaganda_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.kostanai_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.kyzylorda_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.mangistau_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.pavlodar_region), true, "region"))
        models.add(LocationModel(context.getString(R.string.severo_kazakhstanskii_region), true, "region"))
        return models
    }
    /**
     * Seven Russian regions with the same true flag and "region" tag as the Kazakhstan list;
     * private, so reachable only through getAll.
     */
    private fun getRussiaRegions(context: Context): List<LocationModel> {
        val models = ArrayList<LocationModel>()
        models.clear()
        models.add(
            LocationModel(
                context.getString(R.string.moscow_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.leningrad_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.sverdlovskaya_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.krasnodarskii_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.rostovskaya_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.tyumenskaya_region),
                true,
                "region",
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.chelyabinskaya_region),
                true,
                "region",
            )
        )
        return models
    }
    /**
     * Seven UAE entries built with the two-argument form of LocationModel, so unlike the other two
     * countries they pass no "region" tag and get whatever that form supplies for it.
     */
    private fun getUaeRegions(context: Context): List<LocationModel> {
        val models = ArrayList<LocationModel>()
        models.clear()
        models.add(
            LocationModel(
                context.getString(R.string.dubai_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.abu_dhabi_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.ajman_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.fujairah_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.sharjah_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.ras_el_haima_city),
                true,
            )
        )
        models.add(
            LocationModel(
                context.getString(R.string.umm_el_kaivain_city),
                true,
            )
        )
        return models
    }

    /**
     * Concatenates in the order Kazakhstan, Russia, UAE: 14 + 7 + 7 = 28 entries, so indices 0–13
     * are Kazakhstan, 14–20 Russia and 21–27 UAE. Reordering these calls shifts every index after
     * the first block.
     */
    fun getAll(context: Context): List<LocationModel> {
        val models = ArrayList<LocationModel>()
        models.addAll(getKazakhstanRegions(context))
        models.addAll(getRussiaRegions(context))
        models.addAll(getUaeRegions(context))
        return models
    }
}
