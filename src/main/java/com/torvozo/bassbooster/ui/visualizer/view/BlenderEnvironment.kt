/*
 * Tints what is already drawn with a full-area gradient and adds a glow whose opacity and size
 * follow an eased band-0 level. Each update eases that level, even while textures load. Once they
 * are loaded, it draws the gradient with a multiplying blend, then the glow with a faded alpha,
 * then the gradient again with an additive-on-destination blend. It then restores alpha and
 * blending.
 */
package com.torvozo.bassbooster.ui.visualizer.view

import app.visualizer.factories.BlenderRegionFactory
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.hoangdz.libgdx_common.components.GdxApp
import com.hoangdz.libgdx_common.components.ModelComponent
import com.hoangdz.libgdx_common.extensions.resetBlendingFunc
import com.hoangdz.libgdx_common.utils.assets_manager.SafetyAssetManager
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import kotlin.math.min

class BlenderEnvironment(
    @JvmField val app: GdxApp,
) : ModelComponent {
    @JvmField val assets: SafetyAssetManager = app.assetsManager.internalAssetManager
    private var smoothedLevel = 0f

    @JvmField val gradientPath = "material/rect_gradient.png"
    @JvmField val glowPath = "material/circle_glow.png"
    private val gradientRegion by lazy { TextureRegion(assets.get(gradientPath, Texture::class.java)) }
    private val glowRegion by lazy { TextureRegion(assets.get(glowPath, Texture::class.java)) }
    /**
     * Fixed to the app size at first use; the gradient covers this area centred on the origin.
     */
    private val size by lazy { Vector2(app.width * 1f, app.height * 1f) }
    private val glowSize by lazy { BlenderRegionFactory(this, 3).invoke() as Float }

    init {
        assets.loadSafe(gradientPath, Texture::class.java)
        assets.loadSafe(glowPath, Texture::class.java)
    }

    fun drawGradient() {
        app.drawingBatch.spriteBatch().draw(
            gradientRegion,
            -size.x / 2f, -size.y / 2f,
            size.x / 2f, size.y / 2f,
            size.x * 1f,
            size.y * 1f,
            1f, 1f, 1f
        )
    }

    override fun dispose() {
        if (assets.isLoadedSafe(gradientPath)) gradientRegion.texture.dispose()
        if (assets.isLoadedSafe(glowPath)) glowRegion.texture.dispose()
        assets.unloadSafe(gradientPath)
        assets.unloadSafe(glowPath)
    }

    /**
     * smoothedLevel moves 20% of the way to magnitude×0.1/64 per call. From 0 at magnitude 64, the
     * target is 0.1 and the first call gives 0.02.
     */
    override fun update() {
        // ease towards the current bass level
        smoothedLevel += (VisualizerManager.bands[0].magnitude * 0.1f / 64f - smoothedLevel) * 0.2f

        if (!assets.updateSafe()) return

        val batch = app.drawingBatch.spriteBatch()

        // Result = gradient×destination + destination×(1 − gradient alpha), so the first pass
        // tints or darkens the existing pixels.
        batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA)
        batch.begin()

        // <-- the gradient is always drawn -->
        drawGradient()

        batch.flush()

        batch.resetBlendingFunc()

        val originColor = batch.color
        // Alpha is min(level×4, 1). A level of 0.1 gives 0.4, and any level from 0.25 up is fully
        // opaque.
        batch.setColor(
            Color(
                originColor.r,
                originColor.g,
                originColor.b,
                min(smoothedLevel * 4f, 1f)
            )
        ) // sets the fade-in

        // <-- the glow is always drawn -->
        val scale = 1f + smoothedLevel
        // Scale 1+level grows the glow about its own centre, which sits at the origin.
        app.drawingBatch.spriteBatch().draw(
            glowRegion,
            -glowSize / 2f,
            -glowSize / 2f,
            glowSize / 2f,
            glowSize / 2f,
            glowSize,
            glowSize,
            scale,
            scale,
            1f
        )

        // The second gradient pass adds gradient×destination on top, brightening where the first
        // pass tinted.
        batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE)

        drawGradient()

        batch.end()
        // Sets the shared batch's alpha back to 1, as LightingEnvironment does.
        batch.setColor(Color(originColor.r, originColor.g, originColor.b, 1f))

        batch.resetBlendingFunc()
    }
}
