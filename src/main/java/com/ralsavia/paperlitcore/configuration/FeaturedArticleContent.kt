/*
 * Parses a featured entry whose "content" object holds one section per ItemType, each with an
 * "items" array, into per-type item lists plus a map of only the non-empty types. The parsed lists
 * then feed two builders that return broadcast Intents, one for the article and one for a media
 * item, each pointing a browser receiver at a local HTML template. Parceling stores the whole JSON
 * and rebuilds every list by running setData again.
 */
package com.ralsavia.paperlitcore.configuration

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentItem.ItemType
import com.ralsavia.reader.receiver.OpenBrowserLocalParams
import com.ralsavia.reader.util.ParamsReplacer
import app.config.AppConfiguration
import feed.JsonEntity
import maps.MapUtils
import org.json.JSONObject
import java.util.SortedMap

class FeaturedArticleContent : JsonEntity<FeaturedArticleContent>, Parcelable {

    /* Articles */
    var articles = ArrayList<FeaturedArticleContentItem>()
        private set
    /**
     * Read from the stored JSON rather than from the parsed items, so it depends on the base class
     * having kept the data.
     */
    private val articleId: String?
        get() = getStringForKey("articleId")
    /**
     * Needs at least one parsed article; with an empty list the index access throws.
     */
    private val firstHash: String?
        get() = articles[0].hash

    /* Galleries */
    private var galleries = ArrayList<FeaturedArticleContentItem>()

    /* Videos */
    private var videos = ArrayList<FeaturedArticleContentItem>()

    /* Audios */
    private var audios = ArrayList<FeaturedArticleContentItem>()

    /* Issue unique id */
    val issueUniqueId: String?
        get() = getStringForKey("issueUniqueId")

    /* Items by type */
    val itemsByType: SortedMap<ItemType, ArrayList<FeaturedArticleContentItem>> = MapUtils.newSortedMap()

    /* Default constructor */
    constructor() : super()

    /* Parcelable constructor */
    constructor(parcel: Parcel) : this() {
        setData(parcel.readString())
    }

    /**
     * Looks up content.<label>.items, for example content.gallery.items for Gallery. getJSONObject
     * and getJSONArray throw JSONException when the section or its array is missing, so all four
     * sections must be present.
     */
    private fun parseItems(json: JSONObject, itemType: ItemType): ArrayList<FeaturedArticleContentItem> {
        val itemsList = ArrayList<FeaturedArticleContentItem>()
        val itemsJson = json.getJSONObject(itemType.label)
        val itemsJsonArray = itemsJson.getJSONArray("items")
        for (i in 0 until itemsJsonArray.length()) {
            val itemJson = itemsJsonArray.getJSONObject(i)
            val featuredArticleContentItem = FeaturedArticleContentItem(itemType).setData(itemJson.toString())
            itemsList.add(featuredArticleContentItem)
        }

        // Types with zero items are kept out of itemsByType, so lookups there return null for
        // them.
        if (itemsList.isNotEmpty()) {
            itemsByType[itemType] = itemsList
        }
        return itemsList
    }

    override fun setData(jsonData: String?): FeaturedArticleContent? {
        // Null input returns null and leaves the current lists untouched.
        jsonData ?: return null

        val json = JSONObject(jsonData)
        val contentJson = json.getJSONObject("content")

        /* Parse articles */
        articles = parseItems(contentJson, ItemType.Article)

        /* Parse galleries */
        galleries = parseItems(contentJson, ItemType.Gallery)

        /* Parse videos */
        videos = parseItems(contentJson, ItemType.Video)

        /* Parse audios */
        audios = parseItems(contentJson, ItemType.Audio)

        return super.setData(jsonData)
    }

    /* Intent generation for articles, audios, galleries or videos */
    fun createArticleIntent(prefKey: String, configuration: AppConfiguration?): Intent {
        // A null configuration or a disabled platform falls back to the short query, which carries
        // only the advertising placeholder.
        val templateParamsUrl = if (configuration != null && configuration.isPlatformEnabled) {
            val defaultParamsUrl =
                ParamsReplacer.replaceAllDefault("?project={projectId}&bundle={bundleId}&target={target}&ui={homeUI}&advUrl={advUserSettings}")
            ParamsReplacer.replacePlaceholder(defaultParamsUrl!!, "{homeUI}", configuration.homeUI, false)
        } else {
            "?advUrl={advUserSettings}"
        }
        val articleTemplateParamsUrl =
            ParamsReplacer.replacePlaceholder(templateParamsUrl, "{advUserSettings}", configuration?.advertisingSettingsUrl, true)
        // The query is appended directly after the file name. With the short form this gives
        // articolo.html?advUrl=<value>&hash=<first article hash>.
        val internalUrl =
            "file:///android_asset/webtemplate/articolo.html$articleTemplateParamsUrl&hash=$firstHash"
        val intent = Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver")
        intent.putExtra("url", internalUrl)
        intent.putExtra("ppbt", "header")
        val localParams = OpenBrowserLocalParams(prefKey, "article")
        // The article id goes along as extra data so the receiver can identify which entry was
        // opened.
        localParams.extraData = articleId
        intent.putExtra("BrowserUrlBroadcastReceiver.localData", localParams)
        return intent
    }

    fun createMediaIntent(
        prefKey: String,
        configuration: AppConfiguration,
        itemType: ItemType,
        mediaIndex: Int
    ): Intent {
        // Builds the same query as createArticleIntent, but here configuration must not be null.
        val templateParamsUrl = if (configuration.isPlatformEnabled) {
            val defaultParamsUrl =
                ParamsReplacer.replaceAllDefault("?project={projectId}&bundle={bundleId}&target={target}&ui={homeUI}&advUrl={advUserSettings}")
            ParamsReplacer.replacePlaceholder(defaultParamsUrl!!, "{homeUI}", configuration.homeUI, false)
        } else {
            "?advUrl={advUserSettings}"
        }
        val articleTemplateParamsUrl =
            ParamsReplacer.replacePlaceholder(templateParamsUrl, "{advUserSettings}", configuration.advertisingSettingsUrl, true)
        // Article has no media tag of its own and is sent as "generic".
        val mediaOutputTag = when (itemType) {
            ItemType.Gallery -> "mediaGallery"
            ItemType.Video -> "mediaVideo"
            ItemType.Audio -> "mediaAudio"
            else -> "generic"
        }
        // A type with no items gives a null hash, which the string template prints as "null". An
        // index outside the list throws IndexOutOfBoundsException.
        val hash = itemsByType[itemType]?.get(mediaIndex)?.hash
        // media.html already opens its own query, so the template query loses its leading "?". For
        // example, "?advUrl=x" is appended as "&advUrl=x".
        val internalUrl = "file:///android_asset/webtemplate/media.html?fromMagazine=true&mediaType=${itemType.mediaTypeName}&hash=$hash&mediaIndex=$mediaIndex&${articleTemplateParamsUrl.removePrefix("?")}"
        val intent = Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver")
        intent.putExtra("url", internalUrl)
        intent.putExtra("ppbt", "header")
        val localParams = OpenBrowserLocalParams(prefKey, mediaOutputTag)
        localParams.extraData = articleId
        // The index is sent both in the URL and as extraCount in the local params.
        localParams.extraCount = mediaIndex
        intent.putExtra("BrowserUrlBroadcastReceiver.localData", localParams)
        return intent
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the raw JSON is written; the Parcel constructor rebuilds articles, galleries,
        // videos, audios and itemsByType through setData.
        parcel.writeString(dataAsJsonObject.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedArticleContent> {
        override fun createFromParcel(parcel: Parcel): FeaturedArticleContent {
            return FeaturedArticleContent(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedArticleContent?> {
            return arrayOfNulls(size)
        }
    }

}
