// Stand-in for the drawing batch of com.hoangdz.libgdx_common.components.GdxApp (hoangdz libgdx_common, not served
// here): the app's SpriteBatch, made on first use.
package com.hoangdz.libgdx_common.components;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.hoangdz.libgdx_common.extensions.BatchExtensionsKt;

public final class DrawingBatch {
    private SpriteBatch spriteBatch;

    public SpriteBatch spriteBatch() {
        if (spriteBatch == null) {
            spriteBatch = new SpriteBatch();
        }
        return spriteBatch;
    }

    public void resetBlendingFunc() {
        BatchExtensionsKt.resetBlendingFunc(spriteBatch());
    }

    void dispose() {
        if (spriteBatch != null) {
            spriteBatch.dispose();
            spriteBatch = null;
        }
    }
}
