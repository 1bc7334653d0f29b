/*
 * Builds one QueueItem from a JSON object for the given ItemQueue, possibly throwing
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonItemParser {
    QueueItem parse(ItemQueue queue, JSONObject jsonObject) throws JSONException;
}
