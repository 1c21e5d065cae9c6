package com.ixsalia.kyanite.view.main.mainreport

/**
 * One entry of a menu grid: the page it opens (the name of a local report page), its title and its icon.
 */
class MainTopMenuEntity(val url: String, val title: String, val iconRes: Int)
