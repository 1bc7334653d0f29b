/*
 * Thin Okio helpers: one returns a sink that discards everything written to it, and the others
 * wrap a sink or source in a buffered view, rejecting null arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Sink;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class FlowAdapterFactory {
    public static final Sink createDefaultFlow() {
        return Okio.blackhole();
    }

    public static final BufferedSink wrapFlow(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return Okio.buffer(sink);
    }

    public static final BufferedSource wrapOr(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return Okio.buffer(source);
    }
}
