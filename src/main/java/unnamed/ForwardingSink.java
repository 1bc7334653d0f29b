/*
 * Adapts a TextReceiver to the StringSink interface: each write hands its text unchanged to the
 * wrapped receiver's receive.
 */
package unnamed;

public final class ForwardingSink implements StringSink
{
	public final TextReceiver sink;

	public ForwardingSink(TextReceiver sink)
	{
		this.sink = sink;
	}

	public static StringSink wrap(TextReceiver target)
	{
		return new ForwardingSink(target);
	}

	@Override
	public void write(String text)
	{
		sink.receive(text);
	}
}
