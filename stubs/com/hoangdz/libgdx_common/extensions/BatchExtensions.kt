// Stand-in for com.hoangdz.libgdx_common.extensions.resetBlendingFunc (hoangdz libgdx_common, not served here):
// back to the usual alpha blending.
package com.hoangdz.libgdx_common.extensions

import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.Batch

fun Batch.resetBlendingFunc() {
    setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA)
}
