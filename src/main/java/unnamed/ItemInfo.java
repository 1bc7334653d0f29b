/*
 * Holder with final fields pairing a key and a Payload with an optional title that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ItemInfo
{
	public final String key;
	public final Payload payload;
	@Nullable
	public final String title;

	public ItemInfo(@Nullable String title, String key, Payload payload)
	{
		this.title = title;
		this.key = key;
		this.payload = payload;
	}
}
