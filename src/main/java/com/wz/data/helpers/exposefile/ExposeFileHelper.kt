package com.wz.data.helpers.exposefile

import java.io.File

interface ExposeFileHelper {

    /**
     * Publishes the file at sourcePath in the shared storage folder targetPath and returns the
     * file it was published as.
     */
    suspend fun exposeExternal(sourcePath: String, targetPath: String): File
}
