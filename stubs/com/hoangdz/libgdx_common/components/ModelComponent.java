// Stand-in for com.hoangdz.libgdx_common.components.ModelComponent (hoangdz libgdx_common, not served here):
// something a GdxApp updates (draws) every frame and disposes at the end.
package com.hoangdz.libgdx_common.components;

public interface ModelComponent {
    void update();

    void dispose();
}
