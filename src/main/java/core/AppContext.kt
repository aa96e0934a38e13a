package core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralsavia.reader.util.Configuration

/**
 * The app-wide context and the signed-in user's profile, one instance for the app.
 */
class AppContext private constructor(context: Context) {

    val applicationContext: Context = context.applicationContext

    /** The signed-in user's profile; null when nobody is signed in. */
    var userProfile: UserProfile? = null

    /** The activity last in front, until it is destroyed. */
    var currentActivity: FragmentActivity? = null
        private set

    /** A user's profile as the backend's login answers it. */
    class UserProfile : Configuration<UserProfile>() {

        fun getUserId(): String? = getStringForKey("userId")

        fun getEmail(): String? = getStringForKey("email")
    }

    private fun followActivities() {
        (applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity as? FragmentActivity
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        @JvmStatic
        lateinit var instance: AppContext
            private set

        /** Makes the instance, once the app starts, and follows the activity in front. */
        @JvmStatic
        fun init(context: Context) {
            instance = AppContext(context).apply { followActivities() }
        }
    }
}
