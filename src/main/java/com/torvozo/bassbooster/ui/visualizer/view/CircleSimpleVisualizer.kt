/*
 * Draws a radial spectrum of dots. Bars spaced evenly around a circle follow the bands in bandMap,
 * and rings placed at ringCenters follow bandIndices. Each update eases the bass, bar and ring
 * levels and turns every level into a list of B-spline bumps. Each bump is then sampled into dots
 * while sweeping a 0.4-turn arc around its bar or ring angle. Bars bulge outward, rings dip inward
 * at half depth, and all sizes scale with the app width.
 */
package com.torvozo.bassbooster.ui.visualizer.view

import app.runtime.factory.AppSingletonFactory
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.BSpline
import com.badlogic.gdx.math.Vector2
import com.hoangdz.libgdx_common.components.GdxApp
import com.hoangdz.libgdx_common.components.ModelComponent
import com.hoangdz.libgdx_common.utils.assets_manager.SafetyAssetManager
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import kotlin.math.min

class CircleSimpleVisualizer(val app: GdxApp) : ModelComponent {
    @JvmField val assets: SafetyAssetManager = app.assetsManager.internalAssetManager
    private var smoothedLevel = 0f

    private val dotRegion by lazy {
        TextureRegion(assets.get("material/dot_material.png", Texture::class.java))
    }
    /**
     * Holds one eased level per bandMap entry. Entries mapped to -1 stay at 0.
     */
    private val barLevels by lazy { Array(bandMap.size) { 0f } }
    /**
     * Four rings: their levels, their centres on the turn and the band each one follows.
     */
    private val ringLevels by lazy { AppSingletonFactory(17).invoke() as Array<Float> }
    /**
     * Read with the ring index in both the easing and drawing loops, so this array and bandIndices
     * need at least as many entries as ringLevels.
     */
    private val ringCenters by lazy { AppSingletonFactory(18).invoke() as Array<Float> }
    private val bandIndices by lazy { AppSingletonFactory(16).invoke() as Array<Int> }

    /**
     * The i-th spline of a list gets 25−i dots and is skipped below 5, so at most 21 splines per
     * list are drawn.
     */
    private val maxPoints = 25

    // bar index -> frequency band index, -1 leaves the bar unchanged
    @JvmField val bandMap: Array<Int> = arrayOf(-1, 6, -1, -1, 0, -1, -1, 2, -1, 3, -1, 4, -1, -1, 5, -1, 1, -1, -1)

    init {
        assets.loadSafe("material/dot_material.png", Texture::class.java)
    }

    override fun dispose() {
        if (assets.isLoadedSafe("material/dot_material.png")) dotRegion.texture.dispose()
        assets.unload("material/dot_material.png")
    }

    companion object {
        /**
         * Appends one list to layer, with a spline for each step of baseRadius from
         * levels[i]×height down to half of baseRadius. With baseRadius 30, height 300 and level
         * 0.2, d is 60 then 30, giving two splines. A level of 0 appends an empty list. Control
         * points lie on the y axis at height×amplitude, except the middle one, which is offset by
         * d×sign, so each continuous cubic spline rises and falls back to the base circle.
         */
        private fun buildSplines(
            i: Int,
            baseRadius: Float,
            height: Float,
            amplitude: Float,
            levels: Array<Float>,
            layer: ArrayList<Any>,
            sign: Float
        ) {
            val maxRadius = levels[i] * height

            val splineList = ArrayList<BSpline<Vector2>>()
            var d = maxRadius
            while (d > 0.5f * baseRadius) { // rings spreading outward
                val controlPoints = arrayOf(
                    Vector2(0f, height * amplitude),
                    Vector2(0f, height * amplitude),
                    Vector2(0f, (d * sign + height) * amplitude),
                    Vector2(0f, height * amplitude),
                    Vector2(0f, height * amplitude),
                )
                val spline = BSpline<Vector2>()
                spline.set(controlPoints, 3, true)
                splineList += spline
                d -= baseRadius // each ring smaller than the one before
            }
            layer.add(splineList)
        }
    }

    override fun update() {
        if (!assets.updateSafe()) return

        // Sizes follow the app width. At width 1000, dots are 7 wide, the spline step is 30 and
        // the base radius is 300.
        val width = app.width * 0.007f   // width of each dot
        val radius = app.width * 0.03f

        val height = app.width * 0.6f / 2
        // Eases 5% per call toward magnitude×0.3/128. The resulting 1+level is the amplitude
        // multiplying every radius, so the whole figure pulses with band 0.
        smoothedLevel += (VisualizerManager.bands[0].magnitude * 0.3f / 128f - smoothedLevel) * 0.05f

        val scale = 1f + smoothedLevel  // grows and shrinks with the bass

        // frequency bar visual effect
        repeat(barLevels.size) { i ->
            if (bandMap[i] == -1) return@repeat // Skip if mapping is missing

            // Moves 40% of the way to magnitude×0.6/64. At magnitude 64 the target is 0.6, so the
            // first call from 0 gives 0.24.
            barLevels[i] = barLevels[i] + (0.4f * (VisualizerManager.bands[bandMap[i]].magnitude * 0.6f / 64f - barLevels[i]))
        }

        val total = barLevels.size

        //ring visual effect
        repeat(ringLevels.size) { i ->
            ringLevels[i] += (0.4f * (VisualizerManager.bands[bandIndices[i]].magnitude * 0.6f / 64f - ringLevels[i]))
        }

        val totalRing = ringLevels.size

        val layer = ArrayList<Any>()
        val border = ArrayList<Any>()
        // Bars pass sign 1 and bulge outward; rings pass −0.5 and dip inward at half the depth.
        repeat(total) { i -> buildSplines(i % barLevels.size, radius, height, scale, barLevels, layer, 1f) }
        repeat(totalRing) { i -> buildSplines(i % ringLevels.size, radius, height, scale, ringLevels, border, -0.5f) }

        //Draw
        val batch = app.drawingBatch.spriteBatch()

        batch.begin()
        val originColor = batch.color

        // Bar k is centred at k/layer.size of a turn. Empty lists from -1 bars still advance k, so
        // the bars stay evenly spaced. With 19 bars, bar 1 spans −0.147 to 0.253 turn.
        var k = 0
        layer.forEach { splineList ->
            val minT: Float = k * 1f / layer.size - 0.2f
            val maxT: Float = k * 1f / layer.size + 0.2f
            k++
            var i = 0
            val alpha = 0.1f
            (splineList as List<BSpline<Vector2>>).forEach {
                // Alpha is min(i×0.1, 1). The first and largest bump is fully transparent, and
                // later, smaller bumps get fewer but more opaque dots.
                val maxPoint = maxPoints - i
                if (maxPoint >= 5) {
                    repeat(maxPoint) { part ->
                        val point = Vector2()
                        val segmentPercent = part * 1f / maxPoint
                        val pathPercent = (maxT - minT) * segmentPercent + minT
                        // The spline gives the radius at this fraction, and rotating by
                        // pathPercent×2×3.14 radians moves the dot along the arc as the bump rises
                        // and falls.
                        it.valueAt(point, segmentPercent)
                        point.rotateRad(pathPercent * 2 * 3.14f)
                        batch.setColor(Color(originColor.r, originColor.g, originColor.b, min(i * alpha, 1f)))
                        batch.draw(
                            dotRegion,
                            point.x - width / 2f,
                            point.y - width / 2f,
                            width / 2f,
                            width / 2f,
                            width,
                            width,
                            1f,
                            1f,
                            0f
                        )
                    }
                }
                i++
            }
        }

        //ring effect
        var k1 = 0
        // Rings repeat the bar drawing, but each is centred on ringCenters[k1] instead of an even
        // spacing.
        border.forEach { splineList ->
            val minT: Float = ringCenters[k1] - 0.2f
            val maxT: Float = ringCenters[k1] + 0.2f
            k1++
            var i = 0
            val alpha = 0.1f
            (splineList as List<BSpline<Vector2>>).forEach {
                val maxPoint = maxPoints - i
                if (maxPoint >= 5) {
                    repeat(maxPoint) { part ->
                        val point = Vector2()
                        val segmentPercent = part * 1f / maxPoint
                        val pathPercent = (maxT - minT) * segmentPercent + minT
                        it.valueAt(point, segmentPercent)
                        point.rotateRad(pathPercent * 2 * 3.14f)
                        batch.setColor(Color(originColor.r, originColor.g, originColor.b, min(i * alpha, 1f)))
                        batch.draw(
                            dotRegion,
                            point.x - width / 2f,
                            point.y - width / 2f,
                            width / 2f,
                            width / 2f,
                            width,
                            width,
                            1f,
                            1f,
                            0f
                        )
                    }
                }
                i++
            }
        }

        batch.end()
        // Sets the shared batch's alpha back to 1 for the components drawn after this one.
        batch.setColor(Color(originColor.r, originColor.g, originColor.b, 1f))
    }
}
