/*
 * Draws two pink and two blue light sprites at fixed spots around the centre, with size and
 * opacity following an eased band-0 level. Each update eases glowLevel. Once the textures are
 * loaded, it tints the shared batch, draws the four sprites through drawSprite, and sets the alpha
 * back to 1.
 */
package com.torvozo.bassbooster.ui.visualizer.view

import app.visualizer.factories.LightingRegionFactory
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.hoangdz.libgdx_common.components.GdxApp
import com.hoangdz.libgdx_common.components.ModelComponent
import com.hoangdz.libgdx_common.utils.assets_manager.SafetyAssetManager
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import kotlin.math.min

class LightingEnvironment(@JvmField val app: GdxApp) : ModelComponent {
    @JvmField val assets: SafetyAssetManager = app.assetsManager.internalAssetManager
    private var glowLevel = 0f

    @JvmField val pinkPath = "material/light_pink.png"
    @JvmField val bluePath = "material/light_blue.png"

    private val pinkRegion by lazy { TextureRegion(assets.get(pinkPath, Texture::class.java)) }
    private val blueRegion by lazy { TextureRegion(assets.get(bluePath, Texture::class.java)) }
    /**
     * Computed at construction rather than lazily, so app width and height must already be set.
     * Pink sits left of centre and blue sits right.
     */
    private val pinkPosA = Vector2(-app.width * 0.2f, app.height * 0.3f)
    private val pinkPosB = Vector2(-app.width * 0.15f, -app.height * 0.2f)

    private val bluePosA = Vector2(app.width * 0.2f, app.height * 0.1f)
    private val bluePosB = Vector2(app.width * 0.1f, -app.height * 0.3f)

    init {
        assets.loadSafe(pinkPath, Texture::class.java)
        assets.loadSafe(bluePath, Texture::class.java)
    }

    private val spriteSize by lazy { LightingRegionFactory(this, 2).invoke() as Float }

    /**
     * Must be called between batch begin and end. Each sprite is centred on vector2 and scaled by
     * 0.5+glowLevel about its centre.
     */
    fun drawSprite(region: TextureRegion, vector2: Vector2) {
        val batch = app.drawingBatch.spriteBatch()
        batch.draw(
            region,
            vector2.x - spriteSize / 2,
            vector2.y - spriteSize / 2,
            spriteSize / 2,
            spriteSize / 2,
            spriteSize * 1f,
            spriteSize * 1f,
            0.5f + glowLevel,
            0.5f + glowLevel,
            1f
        )
    }

    override fun dispose() {
        // A texture still loading has no region yet; unloadSafe takes it off the queue.
        if (assets.isLoadedSafe(pinkPath)) pinkRegion.texture.dispose()
        if (assets.isLoadedSafe(bluePath)) blueRegion.texture.dispose()
        assets.unloadSafe(pinkPath)
        assets.unloadSafe(bluePath)
    }

    /**
     * Eases 50% per call toward magnitude×0.1/64. A steady magnitude of 64 settles at 0.1, which
     * gives scale 0.6 and alpha 0.15.
     */
    override fun update() {
        // ease towards the current bass level
        glowLevel += (VisualizerManager.bands[0].magnitude * 0.1f / 64f - glowLevel) * 0.5f
        if (!assets.updateSafe()) return

        val batch = app.drawingBatch.spriteBatch()
        val originColor = batch.color

        // Alpha is min(1.5×glowLevel, 1), so it reaches full opacity at a glowLevel of about 0.67.
        batch.setColor(
            Color(
                originColor.r,
                originColor.g,
                originColor.b,
                min(glowLevel * 1.5f, 1f),
            )
        )

        batch.begin()

        //draw
        drawSprite(pinkRegion, pinkPosA)
        drawSprite(pinkRegion, pinkPosB)
        drawSprite(blueRegion, bluePosA)
        drawSprite(blueRegion, bluePosB)

        batch.end()

        batch.setColor(
            Color(
                originColor.r,
                originColor.g,
                originColor.b,
                1f,
            )
        )
    }
}
