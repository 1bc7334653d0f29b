/*
 * Drives two Glide requests under one lock: begin starts the full request, onRequestFailed moves
 * the state on and starts the thumb, and the can* checks let a request act only when the parent
 * agrees and isRequestValid accepts it. State is read and changed inside requestLock. setRequests
 * must be called before any other method, since the state methods dereference full or thumb.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

/**
 * Coordinates two requests: the full request runs first, and the thumb request is started once
 * the full request fails.
 */
public final class RequestCoordinator implements com.bumptech.glide.request.RequestCoordinator, Request {

  @Nullable public final com.bumptech.glide.request.RequestCoordinator parent;
  public final Object requestLock;

  /**
   * Set by setRequests; volatile makes the assignments visible to other threads.
   */
  public volatile Request thumb;
  public volatile Request full;

  /**
   * This coordinator's view of each request's lifecycle, changed under requestLock after
   * construction.
   */
  @GuardedBy("requestLock")
  public RequestState thumbState;
  @GuardedBy("requestLock")
  public RequestState fullState;

  public RequestCoordinator(Object requestLock, @Nullable com.bumptech.glide.request.RequestCoordinator parent) {
    this.requestLock = requestLock;
    this.parent = parent;
    // Both start CLEARED, so isCleared is true and isRunning is false until begin.
    fullState = thumbState = RequestState.CLEARED;
  }

  public void setRequests(Request full, Request thumb) {
    this.full = full;
    this.thumb = thumb;
  }

  /** Returns true if either request has a resource set. */
  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      return full.isAnyResourceSet() || thumb.isAnyResourceSet();
    }
  }

  /** Starts the full request unless it is already running. */
  @Override
  public void begin() {
    synchronized (requestLock) {
      if (fullState != RequestState.RUNNING) {
        fullState = RequestState.RUNNING;
        full.begin();
      }
    }
  }

  /** Returns true if the full request is running or thumb request is running. */
  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return fullState == RequestState.RUNNING || thumbState == RequestState.RUNNING;
    }
  }

  @Override
  public void pause() {
    // Only a running request is paused, so a cleared or finished one keeps its state.
    synchronized (requestLock) {
      if (fullState == RequestState.RUNNING) {
        fullState = RequestState.PAUSED;
        full.pause();
      }
      if (thumbState == RequestState.RUNNING) {
        thumbState = RequestState.PAUSED;
        thumb.pause();
      }
    }
  }

  /** Clears the full request, and the thumb request if it is not already cleared. */
  @Override
  public void clear() {
    synchronized (requestLock) {
      fullState = RequestState.CLEARED;
      full.clear();
      if (thumbState != RequestState.CLEARED) {
        thumbState = RequestState.CLEARED;
        thumb.clear();
      }
    }
  }

  /** Returns true if the full request is cleared and the thumb request is cleared. */
  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return fullState == RequestState.CLEARED && thumbState == RequestState.CLEARED;
    }
  }

  /** Returns true if the full request or thumb request is complete. */
  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return fullState == RequestState.SUCCESS || thumbState == RequestState.SUCCESS;
    }
  }

  @GuardedBy("requestLock")
  public final boolean isRequestValid(Request request) {
    // The full request is always valid; the thumb becomes valid only after full is marked FAILED,
    // so the thumb cannot set an image or notify while full is still in play.
    return request.equals(full)
        || (fullState == RequestState.FAILED && request.equals(thumb));
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      // Whichever request succeeds, the parent is told about this coordinator as a whole.
      if (request.equals(full)) {
        fullState = RequestState.SUCCESS;
      } else if (request.equals(thumb)) {
        thumbState = RequestState.SUCCESS;
      }
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than thumb is handled as the full one: it is marked FAILED, the thumb
      // starts if not already running, and the parent is not told. Only a thumb failure is passed
      // up, so the parent hears of failure only from the thumb.
      if (!request.equals(thumb)) {
        fullState = RequestState.FAILED;
        if (thumbState != RequestState.RUNNING) {
          thumbState = RequestState.RUNNING;
          thumb.begin();
        }
        return;
      }

      thumbState = RequestState.FAILED;

      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    // Equivalent only to another RequestCoordinator whose full and thumb requests are each
    // equivalent to these.
    if (o instanceof RequestCoordinator) {
      RequestCoordinator that = (RequestCoordinator) o;
      return full.isEquivalentTo(that.full) && thumb.isEquivalentTo(that.thumb);
    }
    return false;
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      return parentCanSetImage() && isRequestValid(request);
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanSetImage() {
    return parent == null || parent.canSetImage(this);
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      return parentCanNotifyStatusChanged() && isRequestValid(request);
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyStatusChanged() {
    return parent == null || parent.canNotifyStatusChanged(this);
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      return parentCanNotifyCleared() && isRequestValid(request);
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCleared() {
    return parent == null || parent.canNotifyCleared(this);
  }

  @Override
  public com.bumptech.glide.request.RequestCoordinator getRoot() {
    synchronized (requestLock) {
      // Walks up the parent chain, so the topmost coordinator is returned; with no parent that is
      // this.
      return parent != null ? parent.getRoot() : this;
    }
  }
}
