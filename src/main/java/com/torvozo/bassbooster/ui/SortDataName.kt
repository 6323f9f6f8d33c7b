/*
 * Creates an empty MediaLocal list and sorts it in place by name through SortDataNameComparator.
 */
package com.torvozo.bassbooster.ui

import com.torvozo.bassbooster.ui.file.model.MediaLocal
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sortDataName(){
    var sortDataArrayName : ArrayList<MediaLocal> = ArrayList()
    sortDataArrayName.sortWith(SortDataNameComparator())
}
