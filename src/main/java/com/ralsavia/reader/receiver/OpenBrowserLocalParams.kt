/*
 * Carries a url and title, plus optional extraData and extraCount, through an Android Parcel. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them: url,
 * title, extraData, extraCount. Changing the order or a type on one side alone shifts every later
 * field.
 */
package com.ralsavia.reader.receiver

import android.os.Parcel
import android.os.Parcelable

class OpenBrowserLocalParams : Parcelable {
    val title: String?
    val url: String?
    var extraData: String? = null
    var extraCount: Int = 0

    constructor(parcel: Parcel) {
        url = parcel.readString()
        title = parcel.readString()
        this.extraData = parcel.readString()
        extraCount = parcel.readInt()
    }

    /**
     * extraData and extraCount keep their defaults of null and zero until a caller sets them.
     */
    constructor(url: String?, title: String?) {
        this.url = url
        this.title = title
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(extraData)
        parcel.writeInt(extraCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class ParamsCreator : Parcelable.Creator<OpenBrowserLocalParams> {
        override fun createFromParcel(parcel: Parcel): OpenBrowserLocalParams {
            return OpenBrowserLocalParams(parcel)
        }

        override fun newArray(i: Int): Array<OpenBrowserLocalParams?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable needs in order to rebuild
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenBrowserLocalParams> = ParamsCreator()
    }
}
