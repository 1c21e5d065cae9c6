package com.ixsalia.kyanite.view.main.mainreport

/**
 * One entry of a menu grid: the page it opens (the name of a local report page, or the screen
 * `activityClass`), its title, its icon, and whether the user may open it.
 */
class MainTopMenuEntity(val url: String, val title: String, val iconRes: Int,
                        val activityClass: Class<*>? = null, val hasPermission: Boolean = true) {
    constructor(activityClass: Class<*>, title: String, iconRes: Int, hasPermission: Boolean)
            : this("", title, iconRes, activityClass, hasPermission)

    /** An entry that everyone may open. */
    constructor(activityClass: Class<*>, title: String, iconRes: Int) : this(activityClass, title, iconRes, true)

    val targetActivity: Class<*>? get() = activityClass
    val isPermitted: Boolean get() = hasPermission
}
