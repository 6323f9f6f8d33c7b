/*
 * Lazily builds one value for a CircleSimpleVisualizer, picked by the kind fixed at construction.
 * Kind 0 wraps the dot material texture in a TextureRegion when the visualizer's asset manager
 * reports it loaded, and passes null otherwise. Any other kind returns a Float array sized to
 * bandMap. Callers receive Object and cast by kind.
 */
package app.visualizer.factories;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.torvozo.bassbooster.ui.visualizer.view.CircleSimpleVisualizer;

import kotlin.jvm.functions.Function0;

public final class CircleRegionFactory implements Function0 {
    public final int kind;
    public final CircleSimpleVisualizer visualizer;

    public CircleRegionFactory(CircleSimpleVisualizer circleSimpleVisualizer, int i) {
        this.kind = i;
        this.visualizer = circleSimpleVisualizer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CircleSimpleVisualizer circleSimpleVisualizer = this.visualizer;
                return new TextureRegion(circleSimpleVisualizer.assets.isLoadedSafe("material/dot_material.png") ? circleSimpleVisualizer.assets.get("material/dot_material.png", Texture.class) : null);
            default:
                // One zeroed value per band.
                Float[] values = new Float[this.visualizer.bandMap.length];
                int length = values.length;
                int i = 0;
                while (i < length) {
                    int next = i + 1;
                    // Every slot is assigned, so the boxed array holds no nulls; i * 0.0f is 0 for
                    // each index.
                    values[i] = i * 0.0f;
                    i = next;
                }
                return values;
        }
    }
}
