package com.ralsavia.paperlitsp.presentation.view.component

/**
 * A module of the magazine home: a view that binds its data and tells its listener once it shows it.
 */
interface ModuleView {

    /** The magazine home's modules. */
    enum class ModuleType {
        SSO_MODULE, FEATURED_ARTICLE_MODULE, LAST_ISSUE_MODULE, BEST_INTERVIEW_MODULE
    }

    /** Told when a module starts loading and once it has loaded. */
    interface ModuleLoadingListener {
        fun onLoadingStarted()

        fun onModuleLoaded(moduleType: ModuleType)
    }

    fun setLoadingListener(listener: ModuleLoadingListener)
}
