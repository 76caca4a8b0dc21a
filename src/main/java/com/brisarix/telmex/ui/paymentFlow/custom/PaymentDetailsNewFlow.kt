/*
 * This class carries a payment amount and a phone number as a Parcelable value, so it can be
 * placed in an Intent or a Bundle. writeToParcel and createFromParcel must keep the same field
 * order, amount then phoneToPay, because a Parcel is read back in sequence.
 */
package com.brisarix.telmex.ui.paymentFlow.custom

import android.os.Parcel
import android.os.Parcelable

class PaymentDetailsNewFlow(
     private val amount: String = "",
     private val phoneToPay: String = ""
): Parcelable{

    fun getAmount(): String{
        return amount
    }

    fun getPhoneToPay(): String{
        return phoneToPay
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashCode both use exactly the two fields, so equal objects always have equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetailsNewFlow) return false

        if (amount != other.amount) return false
        if (phoneToPay != other.phoneToPay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + phoneToPay.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentDetailsNewFlow(amount=$amount, phoneToPay=$phoneToPay)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(phoneToPay)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsNewFlow> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsNewFlow {
            return PaymentDetailsNewFlow(
                amount = parcel.readString()!!,
                phoneToPay = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsNewFlow?> {
            return arrayOfNulls(size)
        }
    }

}
