package com.wz.data.helpers.generatefile

import java.io.File

class GenerateFileHelperImpl : GenerateFileHelper {

    /**
     * 0 keeps the source file name as it is. 1 adds " (n)" to the name while a file of that name
     * already exists in the target folder.
     */
    var mode: Int = 0

    override fun generate(sourcePath: String, targetPath: String): File {
        val source = File(sourcePath)
        var file = File(targetPath, source.name)
        if (mode == 1) {
            var count = 1
            while (file.exists()) {
                file = File(targetPath, "${source.nameWithoutExtension} ($count).${source.extension}")
                count++
            }
        }
        return file
    }
}
