/*
 * Holds thirteen optional text fields describing a plan and lets it be passed through an Android
 * Parcel. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads
 * them back by position into the constructor. Both lists must therefore keep the same count and
 * order.
 */
package com.brisarix.telmex.ui.videoConference.models

import android.os.Parcel
import android.os.Parcelable

class PlanModel(
    val product: String? = "",
    val description: String? = "",
    val price: String? = "",
    val currency: String? = "",
    val period: String? = "",
    val duration: String? = "",
    val benefits: String? = "",
    val setupFee: String? = "",
    val participantLimit: String? = "",
    val discount: String? = "",
    val tax: String? = "",
    val total: String? = "",
    val note: String? = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel strings carry no keys. Adding, removing or reordering a field here must be mirrored
     * in createFromParcel, or later values shift into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(product)
        out.writeString(description)
        out.writeString(price)
        out.writeString(currency)
        out.writeString(period)
        out.writeString(duration)
        out.writeString(benefits)
        out.writeString(setupFee)
        out.writeString(participantLimit)
        out.writeString(discount)
        out.writeString(tax)
        out.writeString(total)
        out.writeString(note)
    }

    companion object CREATOR : Parcelable.Creator<PlanModel> {
        override fun createFromParcel(parcel: Parcel): PlanModel {
            // readString may return null, which these nullable properties accept. A null written
            // on one side comes back as null, not as the "" default.
            return PlanModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlanModel?> {
            return arrayOfNulls(size)
        }
    }
}
