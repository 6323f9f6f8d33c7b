/*
 * Renders each frame in two passes. The screen is cleared to clearColor. The lighting, circle and
 * blender components then draw, in that order, into an offscreen framebuffer cleared to
 * transparent black. The framebuffer texture is then blended back onto the screen by a separate
 * sprite batch, whose projection follows updateProjector. While assets are still loading, the
 * frame stops after the clears.
 */
package com.torvozo.bassbooster.ui.visualizer.app

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.math.Matrix4
import com.hoangdz.libgdx_common.components.GdxApp
import com.torvozo.bassbooster.ui.visualizer.view.BlenderEnvironment
import com.torvozo.bassbooster.ui.visualizer.view.CircleSimpleVisualizer
import com.torvozo.bassbooster.ui.visualizer.view.LightingEnvironment

class VisualizerApp(
    private val clearColor: Color,
) : GdxApp() {
    private val visualizer by lazy { CircleSimpleVisualizer(this) }
    private val blenderEnvironment by lazy { BlenderEnvironment(this) }
    private val lightingEnvironment by lazy { LightingEnvironment(this) }
    /**
     * Sized from width and height on first use, and not rebuilt if they change later.
     */
    private val frameBuffer by lazy {
        FrameBuffer(Pixmap.Format.RGBA8888, width.toInt(), height.toInt(), false)
    }
    private val spriteBatch by lazy { SpriteBatch() }

    override fun dispose() {
        visualizer.dispose()
        blenderEnvironment.dispose()
        lightingEnvironment.dispose()
        frameBuffer.dispose()
        spriteBatch.dispose()
        super.dispose()
    }

    override fun render() {
        super.render()

        Gdx.gl.glClearColor(
            clearColor.r,
            clearColor.g,
            clearColor.b,
            clearColor.a,
        )
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        frameBuffer.begin()

        Gdx.gl.glClearColor(0f, 0f, 0f, 0f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        drawingBatch.resetBlendingFunc()

        // The framebuffer must still be ended before returning, so that later drawing goes to the
        // screen and not the offscreen target.
        if (!assetsManager.internalAssetManager.updateSafe()) {
            frameBuffer.end()
            return
        }

        // ---- draw visual here ------
        lightingEnvironment.update()
        visualizer.update()
        blenderEnvironment.update()

        frameBuffer.end()

        //---- apply effect here ------
        val texture: Texture? = frameBuffer.colorBufferTexture
        if (texture != null) {
            val region = TextureRegion(texture)

            // Framebuffer textures are stored bottom-up, so the region is flipped vertically to
            // appear the right way up.
            region.flip(false, true)

            spriteBatch.begin()

            // Additive blend weighted by the source's own colour. A mid-grey 0.5 pixel adds
            // 0.5×0.5 = 0.25, and the transparent black the framebuffer was cleared to adds
            // nothing.
            spriteBatch.setBlendFunction(GL20.GL_SRC_COLOR, GL20.GL_ONE)

            // Placed at (−w/2, −h/2) with size w×h, so the image is centred on the origin.
            spriteBatch.draw(
                region,
                -region.regionWidth / 2f,
                -region.regionHeight / 2f,
                region.regionWidth / 2f,
                region.regionHeight / 2f,
                region.regionWidth * 1f,
                region.regionHeight * 1f,
                1f,
                1f,
                0f,
            )
        }

        spriteBatch.end()
    }

    override fun updateProjector(matrix: Matrix4) {
        super.updateProjector(matrix)

        spriteBatch.projectionMatrix = matrix
    }
}
