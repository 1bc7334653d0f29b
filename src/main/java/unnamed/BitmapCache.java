/*
 * Stores, checks for and evicts bitmaps; store also takes an in-place-update flag.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {

    public void store(Bitmap bitmap, boolean updateInplace);

    public boolean contains(Bitmap bitmap);

    public void evict(Bitmap bitmap);

}
