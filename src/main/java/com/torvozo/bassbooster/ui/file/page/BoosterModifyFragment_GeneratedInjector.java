/*
 * Declares a Hilt entry point installed in the fragment component; Hilt_BoosterModifyFragment
 * casts its generated component to this interface to inject a BoosterModifyFragment.
 */
package com.torvozo.bassbooster.ui.file.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BoosterModifyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BoosterModifyFragment_GeneratedInjector {
  void injectBoosterModifyFragment(BoosterModifyFragment boosterModifyFragment);
}
