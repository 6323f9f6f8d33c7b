/*
 * Carries the selection, its arguments and the sort order for a media query.
 */
package com.wz.data.helpers.fetchaudio

class SqlArg(
    var selection: String? = null,
    var selectionArgs: Array<String>? = null
) {

    var sortOrder: String? = null

    companion object
}
