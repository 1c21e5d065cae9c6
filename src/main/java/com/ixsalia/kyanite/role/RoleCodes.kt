/*
 * Holds the three role codes as string constants.
 */
package com.ixsalia.kyanite.role

object RoleCodes {
    val BOSS_ROLE = "150001"
    val CASHIER_ROLE = "150002"
    val EMPLOYEE_ROLE = "150003"
}
