// Stand-in for com.hoangdz.libgdx_common.components.GdxApp (hoangdz libgdx_common, not served here): a libGDX
// ApplicationListener whose drawing space is centred on the origin and sized to the surface. Subclasses draw in
// render() and follow the projection in updateProjector(); drawingBatch and assetsManager are made on first use.
package com.hoangdz.libgdx_common.components;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.hoangdz.libgdx_common.utils.assets_manager.GdxAssetsManger;

public abstract class GdxApp implements ApplicationListener {
    private float width;
    private float height;
    private OrthographicCamera camera;
    private DrawingBatch drawingBatch;
    private GdxAssetsManger assetsManager;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public DrawingBatch getDrawingBatch() {
        if (drawingBatch == null) {
            drawingBatch = new DrawingBatch();
        }
        return drawingBatch;
    }

    public GdxAssetsManger getAssetsManager() {
        if (assetsManager == null) {
            assetsManager = new GdxAssetsManger();
        }
        return assetsManager;
    }

    @Override
    public void create() {
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (camera == null) {
            camera = new OrthographicCamera();
        }
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.position.set(0f, 0f, 0f);
        camera.update();
        updateProjector(camera.combined);
    }

    @Override
    public void render() {
    }

    /** Points the drawing batch at the new projection; subclasses add their own batches. */
    public void updateProjector(Matrix4 matrix) {
        getDrawingBatch().spriteBatch().setProjectionMatrix(matrix);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        if (drawingBatch != null) {
            drawingBatch.dispose();
        }
        if (assetsManager != null) {
            assetsManager.dispose();
        }
    }
}
