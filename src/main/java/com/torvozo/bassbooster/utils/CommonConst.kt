package com.torvozo.bassbooster.utils

/**
 * Names of the app's storage folders. StorageManager uses the last segment of each path.
 */
object CommonConst {
    const val APP_FOLDER = "wz bass booster"
    const val VIDEO_PATH = "$APP_FOLDER/Videos"
    const val AUDIO_PATH = "$APP_FOLDER/Audio"
    const val IMAGE_PATH = "$APP_FOLDER/Images"
    const val CACHE_PATH = "$APP_FOLDER/Cache"
    const val FILES_PATH = "$APP_FOLDER/Files"
    const val TEMP_PATH = "$APP_FOLDER/Temp"
    const val TRASH_PATH = "$APP_FOLDER/Trash"
    const val DOCUMENTS_PATH = "$APP_FOLDER/Documents"
}
