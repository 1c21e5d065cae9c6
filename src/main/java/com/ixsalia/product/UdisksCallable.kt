package com.ixsalia.product

import com.ixsalia.basic.RootApplication
import com.ixsalia.util.ActivityTracker
import java.util.concurrent.Callable

/**
 * The paths of the mounted USB disks.
 */
object UdisksCallable : Callable<List<String>> {
    override fun call(): List<String> = ActivityTracker.getUsbPaths(RootApplication.getInstance(), true)
}
