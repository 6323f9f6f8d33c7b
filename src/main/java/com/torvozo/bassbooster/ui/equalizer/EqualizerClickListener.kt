/*
 * Serves every click on the equalizer screen, with the behaviour picked by action. Action 0 plays
 * an animation on the connect button, 1 to 3 open the category, reverb and save dialogs, and 4 and
 * 5 scroll the band row by one band width. Higher actions drive the tutorial: they write
 * preference flags through sharePref or CommonHelpers and call c() on tutorialQueue, and some post
 * the next EqualizerTutorialRunnable on a main-looper Handler after a delay, keeping that handler
 * in pendingHandlers.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.SaveEqualizerDialog
import app.helpers.CommonHelpers

class EqualizerClickListener(
    val fragment: EqualizerFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                // Connect button animation
                0 -> {
                    with(binding) {
                        // The animation is loaded anew on each click.
                        val anim = AnimationUtils.loadAnimation(
                            requireContext(),
                            2130771980
                        )

                        connectButton.startAnimation(anim)
                    }
                }

                1 -> {
                    // A new dialog is built on each click and shown in childFragmentManager under
                    // its class name as the tag.
                    CategoryBottomSheetDialog().showDialog(
                        childFragmentManager,
                        "CategoryBottomSheetDialog"
                    )
                }

                2 -> {
                    ReverbBottomSheetDialog().showDialog(
                        childFragmentManager,
                        "ReverbBottomSheetDialog"
                    )
                }

                3 -> {
                    SaveEqualizerDialog().showDialog(
                        childFragmentManager,
                        "SaveEqualizerDialog"
                    )
                }

                // Scroll the board back by one item width
                4 -> {
                    // Needs at least one band, since getChildAt returns null on an empty
                    // container. All bands share the width set when they were built, so the first
                    // one's width is one step.
                    val firstView = with(binding) {
                        seekbarContainer.getChildAt(0)
                    }

                    val itemWidth = firstView.width

                    with(binding) {
                        // With bands 216 px wide, this moves the view 216 px toward the start.
                        horizontalScrollView.smoothScrollBy(-itemWidth, 0)
                    }
                }

                // Scroll the board forward by one item width
                5 -> {
                    val firstView = with(binding) {
                        seekbarContainer.getChildAt(0)
                    }

                    val itemWidth = firstView.width

                    with(binding) {
                        horizontalScrollView.smoothScrollBy(itemWidth, 0)
                    }
                }

                6 -> {
                    // Actions 6 and 10 do the same thing: mark the tutorial shown and call c().
                    sharePref.markShown()

                    tutorialQueue?.c()
                }

                // Tutorial steps: close the current one and show the next after a delay
                7 -> {
                    tutorialQueue?.c()

                    // The next step, 4, runs 500 ms later on the main thread.
                    Handler(Looper.getMainLooper()).apply {
                        postDelayed(
                            EqualizerTutorialRunnable(
                                fragment,
                                4
                            ), 500
                        )
                    }.also(pendingHandlers::add)
                }

                8 -> {
                    tutorialQueue?.c()

                    Handler(Looper.getMainLooper()).apply {
                        postDelayed(
                            EqualizerTutorialRunnable(
                                fragment,
                                7
                            ), 500
                        )
                    }.also(pendingHandlers::add)

                    // This scroll starts at once, while step 7 waits 500 ms, so the row is already
                    // moving before that step is posted.
                    val firstView = with(binding) {
                        seekbarContainer.getChildAt(0)
                    }

                    val itemWidth = firstView.width

                    with(binding) {
                        horizontalScrollView.smoothScrollBy(itemWidth, 0)
                    }
                }

                9 -> {
                    tutorialQueue?.c()

                    // Step 6 follows after 500 ms, with no scroll.
                    Handler(Looper.getMainLooper()).apply {
                        postDelayed(
                            EqualizerTutorialRunnable(
                                fragment,
                                6
                            ), 500
                        )
                    }.also(pendingHandlers::add)
                }

                10 -> {
                    sharePref.markShown()

                    tutorialQueue?.c()
                }

                11 -> {
                    // Two flags are set true here, 2131886087 through the editor directly and
                    // 2131886088 through CommonHelpers, before this step is closed.
                    sharePref.editor.putBoolean(sharePref.context.getString(2131886087), true).apply()

                    sharePref.markShown()

                    val editor = sharePref.editor

                    CommonHelpers.saveBoolean(sharePref.context, 2131886088, editor, true)

                    tutorialQueue?.c()
                }

                12 -> {
                    tutorialQueue?.c()

                    // Step 5 uses a shorter 400 ms delay; the fullScroll below runs first and
                    // moves the nested scroll view to its bottom.
                    Handler(Looper.getMainLooper()).apply {
                        postDelayed(
                            EqualizerTutorialRunnable(
                                fragment,
                                5
                            ), 400
                        )
                    }.also(pendingHandlers::add)

                    with(binding) {
                        controlNestedScroll.fullScroll(View.FOCUS_DOWN)
                    }
                }

                13 -> {
                    val editor = sharePref.editor

                    // Stores the same flag that action 11 writes directly through the editor.
                    CommonHelpers.saveBoolean(sharePref.context, 2131886087, editor, true)

                    tutorialQueue?.c()
                }

                14 -> {
                    val editor = sharePref.editor

                    // This is the flag the reverb switch checks before posting its tutorial step.
                    CommonHelpers.saveBoolean(sharePref.context, 2131886088, editor, true)

                    tutorialSaveView?.a()

                    tutorialQueue?.c()
                }

                else -> {
                    // Reached for any action above 14; EqualizerLayoutRunnable attaches 15.
                    val editor = sharePref.editor

                    CommonHelpers.saveBoolean(sharePref.context, 2131886090, editor, true)

                    tutorialReverbView?.a()

                    tutorialQueue?.c()
                }
            }
        }
    }
}
