package unnamed;

public interface Call extends Cloneable {
    void cancel();

    void enqueue(Callback callback);

    Request request();

    Response execute();

    boolean a();

    public static interface Factory {
        Call newCall(Request request);
    }
}
