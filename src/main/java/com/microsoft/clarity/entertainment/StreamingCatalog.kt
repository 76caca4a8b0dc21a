package com.microsoft.clarity.entertainment

import android.app.Activity
import android.content.Intent
import com.brisarix.telmex.ui.entertainment.formulaone.FormulaOneActivity
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceClaroVideoActivity
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceDisneyActivity
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceHboMaxActivity
import com.brisarix.telmex.ui.entertainment.hireservice.HireServiceNetflixActivity
import com.brisarix.telmex.ui.upsell.UpsellActivity
import com.telmex.mitelmex.R

/**
 * The streaming services the entertainment screen knows, by the catalog key its pages use
 * ("F1TVPRO", "AMAZON", "DISNEY", "MAX", "NETFLIX", "CLAROVIDEO", "MVSHUB", "STARTV", "APPLETV"):
 * the name and logo each shows, which catalog entry a plan id belongs to, and where each is hired.
 */
object StreamingCatalog {

    /** A catalog entry: its key, the name shown and its logo. */
    data class Entry(val key: String, val name: String, val logo: Int)

    private val entries = listOf(
        Entry("F1TVPRO", "F1 TV Pro", R.drawable.ic_f1_tv_pro),
        Entry("AMAZON", "Amazon Prime Video", R.drawable.amazon_logo),
        Entry("DISNEY", "Disney+", R.drawable.disney_logo),
        Entry("MAX", "Max", R.drawable.ic_max),
        Entry("NETFLIX", "Netflix", R.drawable.ic_netflix),
        Entry("CLAROVIDEO", "Claro video", R.drawable.ic_claro_service),
        Entry("MVSHUB", "MVS Hub", R.drawable.ic_mvs_hub),
        Entry("STARTV", "Star TV", R.drawable.logo_svg_startv),
        Entry("APPLETV", "Apple TV+", R.drawable.ic_apple_tv)
    )

    /** The entry of [key]; an unknown key is shown under its own name, without a logo. */
    fun entry(key: String): Entry = entries.firstOrNull { it.key == key } ?: Entry(key, key, 0)

    /**
     * The catalog key a plan id belongs to, by the same codes the entertainment screen strikes
     * from its offer: e.g. "DISPR" and "STARP" are Disney, "HBOMN" is Max, any id with "NFX" is
     * Netflix. Null for a plan of none of them.
     */
    fun keyOf(planId: String): String? = when (planId) {
        "APPLETV" -> "APPLETV"
        "CLAROVIDEO", "RTACL", "CVD" -> "CLAROVIDEO"
        "AMABN" -> "AMAZON"
        "DISPR", "DISRA", "CME1N", "CME1P", "DISST", "DISYN", "DISYP", "STARN", "STARP" -> "DISNEY"
        "MAXCA", "HBOMN", "HBOMP" -> "MAX"
        "F1001" -> "F1TVPRO"
        else -> when {
            planId.contains("NFX") -> "NETFLIX"
            planId.contains("MVS") -> "MVSHUB"
            planId.contains("STV") -> "STARTV"
            else -> null
        }
    }

    /**
     * Opens the hire screen of [key]: the Claro video, Disney+, Max, Netflix and F1 TV Pro hire
     * screens, and the package upgrade (upsell) screen for the services sold as add-ons.
     */
    fun openHire(activity: Activity, key: String) {
        val screen = when (key) {
            "CLAROVIDEO" -> HireServiceClaroVideoActivity::class.java
            "DISNEY" -> HireServiceDisneyActivity::class.java
            "MAX" -> HireServiceHboMaxActivity::class.java
            "NETFLIX" -> HireServiceNetflixActivity::class.java
            "F1TVPRO" -> FormulaOneActivity::class.java
            else -> UpsellActivity::class.java
        }
        activity.startActivity(Intent(activity, screen))
    }
}
