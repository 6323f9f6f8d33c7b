// Stand-in for com.hoangdz.libgdx_common.utils.assets_manager.SafetyAssetManager (hoangdz libgdx_common, not served
// here): a libGDX AssetManager whose *Safe calls never throw (a failure reads as "not loaded").
package com.hoangdz.libgdx_common.utils.assets_manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;

public class SafetyAssetManager extends AssetManager {
    public SafetyAssetManager(FileHandleResolver resolver) {
        super(resolver);
    }

    public <T> void loadSafe(String fileName, Class<T> type) {
        try {
            if (!isLoaded(fileName)) {
                load(fileName, type);
            }
        } catch (Exception ignored) {
            // a file that cannot be queued stays unloaded
        }
    }

    public void unloadSafe(String fileName) {
        try {
            if (isLoaded(fileName)) {
                unload(fileName);
            }
        } catch (Exception ignored) {
            // nothing loaded under that name
        }
    }

    /** True once everything queued is loaded; false while loading or after a load error. */
    public boolean updateSafe() {
        try {
            return update();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLoadedSafe(String fileName) {
        try {
            return isLoaded(fileName);
        } catch (Exception e) {
            return false;
        }
    }
}
