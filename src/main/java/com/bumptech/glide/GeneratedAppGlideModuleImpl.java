package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import siva.app.music7pro.controls.util.MyAppGlideModule;

/**
 * What Glide's annotation processor (com.github.bumptech.glide:compiler) writes for the app's
 * {@code @GlideModule} MyAppGlideModule; this build runs no such processor. Glide.get() looks this
 * class up by name and applies the app's module through it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
