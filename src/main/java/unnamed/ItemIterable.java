/*
 * Generic interface for any type that can supply an Iterator over T.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable<T>
{
	Iterator<T> iterator();
}
