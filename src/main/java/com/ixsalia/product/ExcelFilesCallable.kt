package com.ixsalia.product

import java.io.File
import java.util.concurrent.Callable

/**
 * The .xls files at the top of a USB disk, each as its "name" and "path".
 */
class ExcelFilesCallable(private val udiskPath: String) : Callable<List<Map<String, Any>>> {
    override fun call(): List<Map<String, Any>> =
            (File(udiskPath).listFiles() ?: emptyArray())
                    .filter { it.isFile && it.name.endsWith(".xls", true) }
                    .sortedBy { it.name }
                    .map { mapOf<String, Any>("name" to it.name, "path" to it.absolutePath) }
}
