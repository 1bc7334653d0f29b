/*
 * Builds, at class load, a read-only map of two drawable ids to string keys. The getter returns
 * that same static map.
 */
package unnamed;

import kotlin.TuplesKt;

import java.util.Map;

import siva.app.music7pro.R;

/**
 * Maps bubble item icons to their keys.
 */
public final class BubbleMenuMapping {
	public static final BubbleMenuMapping INSTANCE = new BubbleMenuMapping();
	public static final Map<Integer, String> bubbleItems = MapsKt.mapOf(
		TuplesKt.to(R.drawable.ic_nav, "bubble_slide_menu"),
		TuplesKt.to(R.drawable.ic_home, "bubble_home")
    );
	public final Map<Integer, String> getBubbleItems() { return bubbleItems; }
    public BubbleMenuMapping() {
		super();
	}
}
