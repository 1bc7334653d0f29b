package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives loaded resources and load state callbacks.
 *
 * @param <R> The type of resource that will be delivered to the target.
 */
public interface Target2<R> extends LifecycleListener {

  /** Associates a {@link Request} with this target. */
  void setRequest(@Nullable Request request);

  /** Returns the {@link Request} associated with this target. */
  @Nullable
  Request getRequest();

  /** Called when a load begins. */
  void onLoadStarted(@Nullable Drawable placeholder);

  /** Called with the loaded resource. */
  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  /** Called when a load fails. */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /** Called when a load is cleared. */
  void onLoadCleared(@Nullable Drawable placeholder);

  /** Requests the target size through the given callback. */
  void getSize(@NonNull SizeReadyCallback cb);

  /** Removes a previously registered size callback. */
  void removeCallback(@NonNull SizeReadyCallback cb);
}
