/*
 * Wraps a feeds JSON document, parceled as its toString output and restored by feeding that string
 * back to setData. getTemplate reads the template name from the content of the first item.
 */
package com.ralsavia.paperlitcore.configuration

import android.os.Parcel
import android.os.Parcelable
import com.ralsavia.reader.util.JsonDataObject
import org.json.JSONObject
import text.StringChecks

class RalsaviaFeeds: JsonDataObject<RalsaviaFeeds>, Parcelable {

    constructor(parcel: Parcel): this() {
        setData(parcel.readString())
    }

    constructor(): super()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing items array or content object gives null. An empty array throws from get(0), and a
     * content object without "template" throws from getString.
     */
    fun getTemplate(): String? {
        val itemsJsonArray = itemsJsonArray
        val jsonItem = itemsJsonArray?.get(0) as JSONObject?
        val content = jsonItem?.get("content") as JSONObject?
        val templateName = content?.getString("template")
        /* "news" templates are shown with the "tutti" template */
        return when {
            // Any other name, including null, is returned unchanged.
            StringChecks.matches(templateName, "news", false) -> "tutti"
            else -> templateName
        }
    }

    companion object CREATOR : Parcelable.Creator<RalsaviaFeeds> {
        override fun createFromParcel(parcel: Parcel): RalsaviaFeeds {
            return RalsaviaFeeds(parcel)
        }

        override fun newArray(size: Int): Array<RalsaviaFeeds?> {
            return arrayOfNulls(size)
        }
    }

}
