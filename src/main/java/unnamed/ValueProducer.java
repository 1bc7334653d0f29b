package unnamed;

public interface ValueProducer<T> extends if0 {
    Object produce(ri<? super T> continuation);
}
