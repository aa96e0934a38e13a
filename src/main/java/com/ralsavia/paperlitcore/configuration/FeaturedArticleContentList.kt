/*
 * Parses a JSON object's "items" array into FeaturedArticleContent entries, passing each entry
 * through as its own JSON string. A JSONException stops the loop and is logged, and entries parsed
 * before it stay in the list. The raw string still goes to the base class, and parceling writes
 * that JSON and re-parses it.
 */
package com.ralsavia.paperlitcore.configuration

import android.os.Parcel
import android.os.Parcelable
import feed.JsonEntity
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FeaturedArticleContentList : JsonEntity<FeaturedArticleContentList>, Parcelable {

    /* Contents list */
    val contents = ArrayList<FeaturedArticleContent?>()

    /* Default constructor */
    constructor() : super()

    /* Parcelable constructor */
    constructor(parcel: Parcel) : this() {
        setData(parcel.readString())
    }

    /**
     * Entries are appended without clearing contents, so a second call on the same instance adds
     * to the existing list.
     */
    override fun setData(jsonData: String?): FeaturedArticleContentList? {
        jsonData ?: return null
        try {
            val jsonObject = JSONObject(jsonData)
            val itemsJsonArray = jsonObject.getJSONArray("items")
            for (i in 0 until itemsJsonArray.length()) {
                val entryJson = itemsJsonArray.get(i)
                val content = FeaturedArticleContent().setData(entryJson.toString())
                contents.add(content)
            }
        } catch (e: JSONException) {
            Logger.error("Error parsing the featured articles list")
        }
        return super.setData(jsonData)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataAsJsonObject.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedArticleContentList> {
        override fun createFromParcel(parcel: Parcel): FeaturedArticleContentList {
            return FeaturedArticleContentList(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedArticleContentList?> {
            return arrayOfNulls(size)
        }
    }

}
