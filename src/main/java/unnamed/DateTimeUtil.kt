package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time stamps stored beside the collection rows (dateText / dateValue). */
object DateTimeUtil {
    @JvmStatic
    fun getCurrentTimeInMilliseconds(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getLocalDateTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
}
