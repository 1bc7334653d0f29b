/*
 * Describes a playlistNames-table row that Moshi can also serialize. Its playlistId is stored in
 * the column "id". When dateText and dateValue are omitted, DateTimeUtil supplies them at the
 * moment the object is constructed, so each new instance gets its own timestamp.
 */
package siva.app.music7pro.mvvm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.DateTimeUtil
import com.squareup.moshi.JsonClass

@Entity(tableName = "playlistNames")
@JsonClass(generateAdapter = true)
class PlaylistName(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long=0L,
    @ColumnInfo(name = "id") val playlistId: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "isLegacy") val isLegacy: Boolean=false,
    @ColumnInfo(name = "dateText") val dateText: String= DateTimeUtil.getLocalDateTime(),
    @ColumnInfo(name = "dateValue") val dateValue: Long= DateTimeUtil.getCurrentTimeInMilliseconds()
)
