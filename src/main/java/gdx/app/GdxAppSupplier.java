package gdx.app;

import com.hoangdz.libgdx_common.components.GdxApp;

import kotlin.jvm.functions.Function0;

public final class GdxAppSupplier implements Function0 {
    public final int type;
    public final GdxApp app;

    public GdxAppSupplier(GdxApp gdxApp, int type) {
        this.type = type;
        this.app = gdxApp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 yields the first lazy value for the app; every other type, negatives included,
        // yields the second.
        switch (this.type) {
            case 0:
                return GdxApp.createFirstLazyValue(this.app);
            default:
                return GdxApp.createSecondLazyValue(this.app);
        }
    }
}
