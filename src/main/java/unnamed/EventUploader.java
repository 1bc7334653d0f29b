/*
 * Uploads stored transport events for one TransportContext on a background executor and
 * reschedules work according to the result. upload queues runUpload, which cleans the event store
 * and then either reschedules when no network is connected or calls uploadEvents. uploadEvents
 * loads a batch, sends it to the backend named by the context, or treats an unknown backend as a
 * fatal error, and passes the response to recordResult. Every event store access runs inside a
 * SynchronizationGuard critical section, while the backend send runs outside one.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventUploader {

	public final Context context;

	public final BackendRegistry backendRegistry;

	public final EventStore eventStore;

	public final WorkScheduler scheduler;

	public final Executor executor;

	/**
	 * Guard whose runCriticalSection wraps each event store access; it can throw
	 * SynchronizationException, which runUpload handles.
	 */
	public final SynchronizationGuard workerExecutor;

	public final Clock clock;

	public EventUploader(
			Context context,
			BackendRegistry backendRegistry,
			EventStore eventStore,
			WorkScheduler scheduler,
			Executor executor,
			SynchronizationGuard workerExecutor,
			Clock clock
	) {
		this.context = context;
		this.backendRegistry = backendRegistry;
		this.eventStore = eventStore;
		this.scheduler = scheduler;
		this.executor = executor;
		this.workerExecutor = workerExecutor;
		this.clock = clock;
	}

	/**
	 * Called only from inside a critical section in uploadEvents.
	 */
	public static Iterable<PersistedEvent> loadEvents(EventUploader uploader, TransportContext transportContext) {
		return uploader.eventStore.loadBatch(transportContext);
	}

	/**
	 * A transient error marks the batch as failed and schedules attempt attemptNumber + 1. Every
	 * other status, fatal included, takes the recordSuccess path. OK also stores the next call
	 * time as now plus the backend's wait: a clock of 10000 and a wait of 5000 give 15000. If
	 * events remain, attempt 1 is scheduled. Returns null to fit the critical-section callback.
	 */
	public static Object recordResult(EventUploader uploader, BackendResponse response,
			Iterable<PersistedEvent> batch, TransportContext transportContext, int attemptNumber) {
		if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
			uploader.eventStore.recordFailure(batch);
			uploader.scheduler.schedule(transportContext, attemptNumber + 1);
		} else {
			uploader.eventStore.recordSuccess(batch);
			if (response.getStatus() == BackendResponse.Status.OK) {
				uploader.eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + response.getNextRequestWaitMillis());
			}
			if (uploader.eventStore.hasPendingEventsFor(transportContext)) {
				uploader.scheduler.schedule(transportContext, 1);
			}
		}
		return null;
	}

	/**
	 * Used when no network is connected: schedules attempt attemptNumber + 1 without sending
	 * anything.
	 */
	public static Object reschedule(EventUploader uploader, TransportContext transportContext, int attemptNumber) {
		uploader.scheduler.schedule(transportContext, attemptNumber + 1);
		return null;
	}

	/**
	 * Cleanup always runs first. A SynchronizationException from the guard leads to a retry at
	 * attemptNumber + 1, and callback runs in the finally block, even when an unchecked exception
	 * escapes.
	 */
	public static void runUpload(EventUploader uploader, TransportContext transportContext, int attemptNumber,
			Runnable callback) {
		try {
			uploader.workerExecutor.runCriticalSection(uploader.eventStore::cleanUp);
			if (!uploader.isNetworkAvailable()) {
				uploader.workerExecutor.runCriticalSection(() -> reschedule(uploader, transportContext, attemptNumber));
			} else {
				uploader.uploadEvents(transportContext, attemptNumber);
			}
		} catch (SynchronizationException e) {
			uploader.scheduler.schedule(transportContext, attemptNumber + 1);
		} finally {
			callback.run();
		}
	}

	/**
	 * A null active network counts as offline, and so does one that exists but is not connected.
	 */
	public boolean isNetworkAvailable() {
		NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(
				Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public void uploadEvents(final TransportContext transportContext, final int attemptNumber) {
		TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
		BackendResponse result;
		final Iterable<PersistedEvent> batch = workerExecutor.runCriticalSection(
				() -> loadEvents(this, transportContext));

		// An empty batch returns without recording a result or scheduling anything.
		if (!batch.iterator().hasNext()) {
			return;
		}
		if (backend == null) {
			// An unknown backend is given a fatal-error response, so its batch goes through
			// recordResult like any other failure that is not transient.
			Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
			result = BackendResponse.fatalError();
		} else {
			List<EventInternal> payloads = new ArrayList<>();
			for (PersistedEvent persistedEvent : batch) {
				payloads.add(persistedEvent.getEvent());
			}
			// Only the wrapped events and the context's extras go into the request.
			BackendRequest request = BackendRequest.builder().setEvents(payloads).setExtras(transportContext.getExtras()).build();
			result = backend.send(request);
		}
		// The response is recorded in its own critical section, separate from the one that loaded
		// the batch.
		workerExecutor.runCriticalSection(() -> recordResult(this, result, batch, transportContext, attemptNumber));
	}

	/**
	 * Returns at once; all work runs later on the executor.
	 */
	public void upload(final TransportContext transportContext, final int attemptNumber, final Runnable callback) {
		executor.execute(() -> runUpload(this, transportContext, attemptNumber, callback));
	}
}
