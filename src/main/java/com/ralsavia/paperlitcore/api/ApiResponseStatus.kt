/*
 * Parcelable pair of a success flag and an optional message, written as one byte followed by a
 * string and read back in that same order.
 */
package com.ralsavia.paperlitcore.api

import android.os.Parcel
import android.os.Parcelable

class ApiResponseStatus(
    val success: Boolean,
    val message: String?
) : Parcelable {

    /**
     * Field order must match writeToParcel; any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiResponseStatus> {
        override fun createFromParcel(parcel: Parcel): ApiResponseStatus {
            return ApiResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<ApiResponseStatus?> {
            return arrayOfNulls(size)
        }
    }

}
