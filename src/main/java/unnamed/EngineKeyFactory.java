/*
 * Builds Glide engine cache keys by passing the model, signature, target size, transformation map,
 * resource and transcode classes and options straight into the EngineKey constructor.
 */
package unnamed;

import com.bumptech.glide.load.engine.EngineKey;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class EngineKeyFactory {
  public EngineKey buildKey(
      Object model,
      Key signature,
      int width,
      int height,
      Map<Class<?>, Transformation<?>> transformations,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      Options options) {
    return new EngineKey(
        model, signature, width, height, transformations, resourceClass, transcodeClass, options);
  }
}
