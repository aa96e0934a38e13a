package core

import android.content.Context
import android.content.SharedPreferences
import com.ralsavia.reader.util.Configuration
import com.ralsavia.reader.util.HttpHelper
import logging.Logger

/**
 * The app-wide context and the signed-in user's profile, one instance for the app.
 */
class AppContext private constructor(context: Context) {

    val applicationContext: Context = context.applicationContext

    /** The signed-in user's profile; null when nobody is signed in. */
    var userProfile: UserProfile? = null

    fun isConnected(): Boolean = HttpHelper().isNetworkAvailable(applicationContext)

    fun getSharedPreferences(name: String, mode: Int): SharedPreferences = applicationContext.getSharedPreferences(name, mode)

    /** Told when the ad service turns the ads on. */
    fun onAdvertisingEnabled() {
        Logger.debug("Advertising enabled")
    }

    /** A user's profile as the backend's login answers it. */
    class UserProfile : Configuration<UserProfile>() {

        fun getUserId(): String? = getStringForKey("userId")

        fun getEmail(): String? = getStringForKey("email")
    }

    companion object {
        @JvmStatic
        lateinit var instance: AppContext
            private set

        /** Makes the instance, once the app starts. */
        @JvmStatic
        fun init(context: Context) {
            instance = AppContext(context)
        }

        @JvmStatic
        fun dpToPx(dp: Int): Int = Math.round(dp * instance.applicationContext.resources.displayMetrics.density)
    }
}
