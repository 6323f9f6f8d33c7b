package gdx.assets;

import com.hoangdz.libgdx_common.utils.assets_manager.GdxAssetsManger;

import kotlin.jvm.functions.Function0;

public final class GdxAssetsSupplier implements Function0 {
    public final int type;
    public final GdxAssetsManger manager;

    public GdxAssetsSupplier(GdxAssetsManger gdxAssetsManger, int type) {
        this.type = type;
        this.manager = gdxAssetsManger;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 builds the first lazy value from the manager; any other type builds the second.
        // Nothing is cached here, so each invoke delegates again.
        switch (this.type) {
            case 0:
                return GdxAssetsManger.createFirstLazyValue(this.manager);
            default:
                return GdxAssetsManger.createSecondLazyValue(this.manager);
        }
    }
}
