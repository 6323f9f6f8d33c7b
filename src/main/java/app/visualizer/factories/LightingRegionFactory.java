/*
 * Lazily yields one value for a LightingEnvironment according to the kind fixed at construction.
 * It returns a TextureRegion over the pink or blue texture, looked up by path in the environment's
 * asset manager and null when isLoadedSafe is false, or a Float scaled from the app width. The
 * result is Object, so callers cast to match their kind.
 */
package app.visualizer.factories;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.torvozo.bassbooster.ui.visualizer.view.LightingEnvironment;

import kotlin.jvm.functions.Function0;

public final class LightingRegionFactory implements Function0 {
    public final int kind;
    public final LightingEnvironment environment;

    public LightingRegionFactory(LightingEnvironment lightingEnvironment, int i) {
        this.kind = i;
        this.environment = lightingEnvironment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LightingEnvironment lightingEnvironment = this.environment;
                String str = lightingEnvironment.pinkPath;
                return new TextureRegion(lightingEnvironment.assets.isLoadedSafe(str) ? lightingEnvironment.assets.get(str, Texture.class) : null);
            case 1:
                LightingEnvironment lightingEnvironment2 = this.environment;
                String str2 = lightingEnvironment2.bluePath;
                return new TextureRegion(lightingEnvironment2.assets.isLoadedSafe(str2) ? lightingEnvironment2.assets.get(str2, Texture.class) : null);
            default:
                // Kinds other than 0 and 1 land here; an app width of 1000 gives 720.0.
                return Float.valueOf(this.environment.app.getWidth() * 0.72f);
        }
    }
}
