package com.brisarix.telmex.model.microsoft

import android.os.Parcel
import android.os.Parcelable

/**
 * A plan code (e.g. "M365_NB") with a license count. Parcelable, so a list of them can travel in
 * a Bundle.
 */
data class MicrosoftProductSummary(
    val key: String,
    var qty: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(qty)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MicrosoftProductSummary> {
        override fun createFromParcel(parcel: Parcel): MicrosoftProductSummary {
            return MicrosoftProductSummary(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MicrosoftProductSummary?> {
            return arrayOfNulls(size)
        }
    }
}
