/*
 * Carries a plan's product, participant count and price between screens as a Parcelable.
 * writeToParcel and createFromParcel must handle the three strings in the same order.
 */
package com.brisarix.telmex.ui.videoConference.models

import android.os.Parcel
import android.os.Parcelable

data class PlanVC(
    val product: String,
    val participantCount: String,
    val price: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(product)
        out.writeString(participantCount)
        out.writeString(price)

    }

    companion object CREATOR : Parcelable.Creator<PlanVC> {
        override fun createFromParcel(parcel: Parcel): PlanVC {
            // The properties are non-null, so a parcel written by this class never holds null
            // here. A parcel with a missing string would throw NullPointerException at the !!.
            return PlanVC(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlanVC?> {
            return arrayOfNulls(size)
        }
    }
}
