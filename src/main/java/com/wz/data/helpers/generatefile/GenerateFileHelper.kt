package com.wz.data.helpers.generatefile

import java.io.File

interface GenerateFileHelper {

    /**
     * Names the file that sourcePath becomes inside the folder targetPath. Nothing is written.
     */
    fun generate(sourcePath: String, targetPath: String): File
}
