package unnamed;

/** Takes text written to it. */
public interface StringSink {
    void write(String text);
}
