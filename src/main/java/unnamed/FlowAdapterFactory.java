package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Sink;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.BlackholeSink;

public final class FlowAdapterFactory {
    public static final Sink createDefaultFlow() {
        return new BlackholeSink();
    }

    public static final BufferedSink wrapFlow(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource wrapOr(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }
}
