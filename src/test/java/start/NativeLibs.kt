/*
 * Loads the named library from the first java.library.path directory that holds its platform file
 * name, for example libSuperpoweredExample.so on Linux. It returns that file's path, or null when
 * none is found and nothing is loaded.
 */
package start

import java.io.File

/**
 * Robolectric makes System.loadLibrary a no-op, so MainActivity's static load of the native engine does nothing
 * under it. This loads the stand-in built by the pom (on java.library.path) into the sandbox's class loader.
 */
object NativeLibs {
    fun load(name: String = "SuperpoweredExample"): String? =
        (System.getProperty("java.library.path") ?: "").split(File.pathSeparator)
            .map { File(it, System.mapLibraryName(name)) }.firstOrNull { it.isFile }
            ?.also { System.load(it.absolutePath) }?.path
}
