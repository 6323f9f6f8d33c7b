// Stand-in for com.hoangdz.libgdx_common.utils.assets_manager.GdxAssetsManger (hoangdz libgdx_common, not served
// here): the app's asset manager for its own assets, made on first use.
package com.hoangdz.libgdx_common.utils.assets_manager;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public final class GdxAssetsManger {
    private SafetyAssetManager internalAssetManager;

    public SafetyAssetManager getInternalAssetManager() {
        if (internalAssetManager == null) {
            internalAssetManager = new SafetyAssetManager(new InternalFileHandleResolver());
        }
        return internalAssetManager;
    }

    public void dispose() {
        if (internalAssetManager != null) {
            internalAssetManager.dispose();
            internalAssetManager = null;
        }
    }
}
