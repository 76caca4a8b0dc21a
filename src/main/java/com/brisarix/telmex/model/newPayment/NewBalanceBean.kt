package com.brisarix.telmex.model.newPayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The balance of a line as the payment flow shows it (reply of "{kind}/balance/inquiry", or the
 * balance kept for the main screen): the period, due date, charges, previous balance, taxes,
 * subtotal, payments received and the total to pay, all as the text the backend sends
 * ("$1,234.50"). Every field defaults to "", so Gson fills what the reply has and leaves the rest
 * empty; code and description are the reply's result.
 */
class NewBalanceBean(
    @SerializedName("month") @Expose val month: String = "",
    @SerializedName("expiration") @Expose val expiration: String = "",
    @SerializedName("charge") @Expose val charge: String = "",
    @SerializedName("last_balance") @Expose val lastBalance: String = "",
    @SerializedName("taxes") @Expose val taxes: String = "",
    @SerializedName("sub_total") @Expose val subTotal: String = "",
    @SerializedName("payments") @Expose val payments: String = "",
    @SerializedName("total") @Expose val total: String = "",
    @SerializedName("code") @Expose val code: String = "",
    @SerializedName("description") @Expose val description: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read order in createFromParcel must match this write order.
        parcel.writeString(month)
        parcel.writeString(expiration)
        parcel.writeString(charge)
        parcel.writeString(lastBalance)
        parcel.writeString(taxes)
        parcel.writeString(subTotal)
        parcel.writeString(payments)
        parcel.writeString(total)
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun toString(): String =
        "NewBalanceBean(month=$month, expiration=$expiration, charge=$charge, lastBalance=$lastBalance, " +
            "taxes=$taxes, subTotal=$subTotal, payments=$payments, total=$total, code=$code)"

    companion object CREATOR : Parcelable.Creator<NewBalanceBean> {
        override fun createFromParcel(parcel: Parcel): NewBalanceBean = NewBalanceBean(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<NewBalanceBean?> = arrayOfNulls(size)
    }
}
