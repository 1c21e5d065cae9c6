package com.ixsalia.kyanite.config

import com.ixsalia.kyanite.role.RoleCodes

/**
 * The app's fixed settings that the screens read.
 */
object AppConfig {
    /** The role whose users run the member screens: the shop owner, who holds every right. */
    @JvmStatic
    fun vipRoleId(): String = RoleCodes.BOSS_ROLE

    /** The charge template of the pro accounts, whose home screen offers turnover and online payment. */
    @JvmStatic
    fun getProAccountType(): String = PRO_ACCOUNT_TYPE

    const val PRO_ACCOUNT_TYPE = "2"
}
