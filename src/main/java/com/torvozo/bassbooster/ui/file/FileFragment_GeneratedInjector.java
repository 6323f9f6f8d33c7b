/*
 * Entry point on Hilt's fragment component used by Hilt_FileFragment's onAttach methods to inject
 * the members of a FileFragment.
 */
package com.torvozo.bassbooster.ui.file;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FileFragment.class)
@GeneratedEntryPoint
public interface FileFragment_GeneratedInjector {
  void injectFileFragment(FileFragment fileFragment);
}
