/*
 * Holds a Gson-mapped response with a code, description, phone and product list, and lets it pass
 * through an Android Parcel. writeToParcel writes the three strings, then a product count and each
 * product inline, and CREATOR.createFromParcel reads them back in that exact order, so the two
 * methods must change together.
 */
package com.brisarix.telmex.model.entertainment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntertainmentsResponseBean(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("products")
    val products: ArrayList<Product>
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(code)
            writeString(description)
            writeString(phone)
            // Products are written as a count followed by each parcelled product
            writeInt(products.size)
            for (product in products) {
                // Each product writes its fields directly with no class marker, so the reader must
                // call Product.CREATOR itself rather than a generic parcelable read.
                product.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EntertainmentsResponseBean> {
        override fun createFromParcel(parcel: Parcel): EntertainmentsResponseBean {
            val code = parcel.readString()!!
            val description = parcel.readString()!!
            val phone = parcel.readString()!!
            val size = parcel.readInt()
            // With two products the parcel holds 2 followed by two seven-string blocks; the list
            // is presized to that count.
            val products = ArrayList<Product>(size)
            repeat(size) {
                products.add(Product.CREATOR.createFromParcel(parcel))
            }
            return EntertainmentsResponseBean(code, description, phone, products)
        }

        override fun newArray(size: Int): Array<EntertainmentsResponseBean?> {
            return arrayOfNulls(size)
        }
    }
}
