package unnamed;

/** Receives the text a ForwardingSink passes on. */
public interface TextReceiver {
    void receive(String text);
}
