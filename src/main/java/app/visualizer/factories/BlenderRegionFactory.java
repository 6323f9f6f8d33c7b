/*
 * Lazily produces one value for a BlenderEnvironment, chosen by the kind fixed at construction: a
 * TextureRegion over the gradient or glow texture, the app's size as a Vector2, or a Float scaled
 * from the app width. Because invoke returns Object, each caller must cast to the type its kind
 * yields. A texture is taken from the environment's asset manager only when isLoadedSafe reports
 * its path loaded; otherwise the region is built with null.
 */
package app.visualizer.factories;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.torvozo.bassbooster.ui.visualizer.view.BlenderEnvironment;

import kotlin.jvm.functions.Function0;

public final class BlenderRegionFactory implements Function0 {
    public final int kind;
    public final BlenderEnvironment environment;

    public BlenderRegionFactory(BlenderEnvironment blenderEnvironment, int i) {
        this.kind = i;
        this.environment = blenderEnvironment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BlenderEnvironment blenderEnvironment = this.environment;
                String str = blenderEnvironment.gradientPath;
                return new TextureRegion(blenderEnvironment.assets.isLoadedSafe(str) ? blenderEnvironment.assets.get(str, Texture.class) : null);
            case 1:
                BlenderEnvironment blenderEnvironment2 = this.environment;
                String str2 = blenderEnvironment2.glowPath;
                return new TextureRegion(blenderEnvironment2.assets.isLoadedSafe(str2) ? blenderEnvironment2.assets.get(str2, Texture.class) : null);
            case 2:
                BlenderEnvironment blenderEnvironment3 = this.environment;
                return new Vector2((float) blenderEnvironment3.app.getWidth(), (float) blenderEnvironment3.app.getHeight());
            default:
                // Any kind other than 0, 1 or 2 lands here, including negatives; for an app width
                // of 1000 this yields 620.0.
                return Float.valueOf(this.environment.app.getWidth() * 0.62f);
        }
    }
}
