package app.config

import com.ralsavia.reader.util.ConfigurationData
import org.json.JSONArray

/**
 * Configuration for channels
 */
class ChannelsConfiguration : ConfigurationData<ChannelsConfiguration>() {

    /**
     * Rebuilt from the JSON on every read, so changes to the returned list are not kept.
     */
    val channels: ArrayList<ChannelConfiguration>
        get() {
            val tmp = ArrayList<ChannelConfiguration>()
            // Throws if the key is missing or not an array; hasChannels checks the key first.
            val channelsJsonArr = getObjectForKey("channels") as JSONArray

            for (i in 0 until channelsJsonArr.length()) {
                tmp.add(ChannelConfiguration().apply { setData(channelsJsonArr.get(i).toString()) })
            }
            return tmp
        }

    /**
     * Checks whether the configuration contains channels
     * @return true if the channels key exists and has at least one channel
     */
    fun hasChannels(): Boolean {
        return this.hasKey("channels") && this.channels.isNotEmpty()
    }
}
