/*
 * Models one product entry from a Gson response and makes it Parcelable. writeToParcel writes its
 * seven strings in declaration order, and createFromParcel reads them back positionally in that
 * same order, so reordering, adding or removing a field on one side shifts every later value on
 * the other.
 */
package com.brisarix.telmex.model.entertainment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product")
    val product:String,
    @SerializedName("state")
    val state:String,
    @SerializedName("psi")
    val psi:String?=null,
    @SerializedName("sku")
    val sku:String?=null,
    @SerializedName("virtualNumber")
    val virtualNumber:String,
    @SerializedName("folioHiring")
    val folioHiring:String,
    @SerializedName("mail")
    val mail:String?=null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(product)
            writeString(state)
            // writeString accepts null, so the optional psi, sku and mail come back as null after
            // a round trip.
            writeString(psi)
            writeString(sku)
            writeString(virtualNumber)
            writeString(folioHiring)
            writeString(mail)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Only product, state, virtualNumber and folioHiring are asserted non-null; a null
            // read at one of those positions throws a NullPointerException.
            return Product(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
