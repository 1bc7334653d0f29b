/*
 * produce has the Java shape of a Kotlin suspend function returning T.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProducer<T> extends if0 {
    Object produce(Continuation<? super T> continuation);
}
