/*
 * Wraps one channel object: a numeric id taken from the last path segment of its url, a title, and
 * an enabled flag that is true only when isEnabled is present and true.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData
import java.net.URI

class ChannelConfiguration : ConfigurationData<ChannelConfiguration>() {

    val urlId: Int
        get() {
            val url = URI.create(getStringForKey("url"))
            val path = url.path
            val urlIdList = path.split(*arrayOf("/"))
            // A path of /channels/42 splits into "", "channels" and "42", which gives 42.
            return urlIdList[urlIdList.size - 1].toInt()
        }

    val title: String
        get() = getStringForKey("title")

    override fun isEnabled(): Boolean {
        val isEnabledObject =
            if (hasData()) getObjectForKey("isEnabled") else null
        return isEnabledObject != null && isEnabledObject as Boolean
    }

}
