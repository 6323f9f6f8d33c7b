/*
 * Produces one of several values, picked by the variant given at construction: a red round-capped
 * stroke Paint, constant Unit and Boolean results, visualizer rendering objects, display
 * dimensions, storage paths under the movies and music directories, and small fixed arrays. The
 * Paint, arrays, SpriteBatch, VisualizerApp and folder File are built anew on each call, so a
 * caller that needs one shared instance must keep the first result itself.
 */
package app.runtime.factory;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Environment;


import app.helpers.CommonHelpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager;
import com.torvozo.bassbooster.ui.visualizer.app.VisualizerApp;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Stateless factory that returns a value per variant. Any variant not matched by a case, for
 * example 19 or above, throws IllegalArgumentException.
 */
public final class AppSingletonFactory implements Function0 {

    // Selects which value invoke() produces.
    public final int variant;

    public AppSingletonFactory(int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Object invoke() {
        int i = this.variant;
        switch (i) {
            case 0:
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(android.graphics.Color.RED);
                paint.setStrokeCap(Paint.Cap.ROUND);
                return paint;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Boolean.TRUE;
            case 6:
                return new VisualizerApp(Color.valueOf("#151515"));
            case 7:
                return new SpriteBatch();
            case 8:
                Lazy lazy = VisualizerManager.spectrumValues;
                // Sixty-four zero-filled floats.
                return new float[64];
            case 9:
                Lazy lazy2 = VisualizerManager.spectrumValues;
                // Each of the seven slots gets its own zero vector, so callers can change one
                // without touching the others.
                Vector2[] vector2Arr = new Vector2[7];
                for (int i2 = 0; i2 < 7; i2++) {
                    vector2Arr[i2] = new Vector2();
                }
                return vector2Arr;
            case 10:
                // Resources.getSystem() needs no Context and reports the display width in pixels;
                // case 11 gives the height the same way.
                return Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
            case 11:
                return Integer.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
            case 12:
                // A relative path only, the movies directory name joined with the app folder and
                // no storage root; case 13 builds the absolute form.
                return CommonHelpers.concatStrings(Environment.DIRECTORY_MOVIES, "/wz bass booster/");
            case 13:
                // Tries to create the folder and its parents, then returns the absolute path
                // whether or not creation succeeded, for instance when the folder already exists.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MOVIES + "/wz bass booster/");
                if (!file.mkdirs()) {
                    file.mkdirs();
                }
                return file.getAbsolutePath();
            case 14:
                return CommonHelpers.concatStrings(Environment.DIRECTORY_MUSIC, "/wz bass booster/");
            case 15:
                File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_MUSIC + "/wz bass booster/");
                if (!file2.mkdirs()) {
                    file2.mkdirs();
                }
                return file2.getAbsolutePath();
            case 16:
                return new Integer[]{3, 1, 2, 0};
            case 17:
                // The loop is needed because a new Float[] holds nulls, not zeros.
                Float[] fArr = new Float[4];
                for (int i5 = 0; i5 < 4; i5++) {
                    fArr[i5] = Float.valueOf(0.0f);
                }
                return fArr;
            case 18:
                return new Float[]{Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.5f), Float.valueOf(0.7f)};
            // Variants 1, 4 and 5 have no case and land here too.
            default:
                throw new IllegalArgumentException("variant " + i);
        }
    }

    public AppSingletonFactory(int i, Object obj) {
        this.variant = i;
    }
}
