/*
 * A Dagger Factory of Boolean whose get() always returns Boolean.TRUE. Its nested InstanceHolder
 * class is empty and is not read anywhere in this code.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
