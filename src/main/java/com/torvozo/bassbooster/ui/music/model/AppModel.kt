/*
 * Mutable holder for an app name, package name and icon id, all null by default.
 */
package com.torvozo.bassbooster.ui.music.model

data class AppModel(
    var appname: String ?= null,
    var packageName: String ?= null,
    var icon: Int ?= null
)
