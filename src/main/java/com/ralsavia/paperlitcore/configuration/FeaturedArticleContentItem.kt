/*
 * One entry of a featured section, filled from a JSON object with ten required string keys and
 * tagged with an ItemType given by its constructor, not by the JSON. Parceling writes the type
 * label first and then the fields in a fixed order that the Parcel constructor reads back one by
 * one.
 */
package com.ralsavia.paperlitcore.configuration

import android.os.Parcel
import android.os.Parcelable
import com.ralsavia.reader.util.JsonDataObject
import org.json.JSONObject
import app.res.AppResources

class FeaturedArticleContentItem: JsonDataObject<FeaturedArticleContentItem>, Parcelable {

    var title: String? = null
        private set
    var hash: String? = null
        private set
    var description: String? = null
        private set
    var author: String? = null
        private set
    var tag: String? = null
        private set
    var url: String? = null
        private set
    var date: String? = null
        private set
    var media: String? = null
        private set
    private var mediaType: String? = null
    var readingTime: String? = null
        private set

    /**
     * label is the key of the section in the JSON content and the tag written to a Parcel.
     * mediaTypeName goes into the media URL and can differ from it, for example "videos" and
     * "video".
     */
    enum class ItemType(val label: String, val titleRes: Int, val mediaTypeName: String) {

        Article("articles", AppResources.articlesTitle, "articles"),
        Gallery("gallery", AppResources.galleryTitle, "gallery"),
        Video("videos", AppResources.videosTitle, "video"),
        Audio("audios", AppResources.audiosTitle, "audio");

        companion object ItemTypeLookup {
            /**
             * Any label that is not gallery, videos or audios maps to Article, including an
             * unknown one such as "foo".
             */
            fun fromLabel(label: String): ItemType {
                return when (label) {
                    Gallery.label -> Gallery
                    Video.label -> Video
                    Audio.label -> Audio
                    else -> Article
                }
            }
        }
    }

    private val itemType: ItemType

    /* Parcelable constructor */
    constructor(parcel: Parcel) : this(ItemType.fromLabel(parcel.readString()!!)) {
        title = parcel.readString()
        hash = parcel.readString()
        description = parcel.readString()
        author = parcel.readString()
        tag = parcel.readString()
        url = parcel.readString()
        date = parcel.readString()
        media = parcel.readString()
        mediaType = parcel.readString()
        readingTime = parcel.readString()
    }

    /* Standard constructor */
    constructor(itemType: ItemType) {
        this.itemType = itemType
    }

    /**
     * getString throws JSONException when any of the ten keys is missing, so an incomplete item
     * aborts the whole section in FeaturedArticleContent.parseItems.
     */
    override fun setData(jsonData: String?): FeaturedArticleContentItem {
        val json = JSONObject(jsonData)
        this.title = json.getString("title")
        this.hash = json.getString("hash")
        this.description = json.getString("description")
        this.author = json.getString("author")
        this.tag = json.getString("tag")
        this.url = json.getString("url")
        this.date = json.getString("date")
        this.media = json.getString("media")
        this.mediaType = json.getString("mediaType")
        this.readingTime = json.getString("readingTime")
        return super.setData(jsonData)
    }

    /**
     * Write order must stay in step with the Parcel constructor, since fields are matched by
     * position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType.label)
        parcel.writeString(title)
        parcel.writeString(hash)
        parcel.writeString(description)
        parcel.writeString(author)
        parcel.writeString(tag)
        parcel.writeString(url)
        parcel.writeString(date)
        parcel.writeString(media)
        parcel.writeString(mediaType)
        parcel.writeString(readingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedArticleContentItem> {
        override fun createFromParcel(parcel: Parcel): FeaturedArticleContentItem {
            return FeaturedArticleContentItem(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedArticleContentItem?> {
            return arrayOfNulls(size)
        }
    }

}
