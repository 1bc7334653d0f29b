/*
 * Room row in the playlists table that pairs a playlist id with a song id and adds a position, a
 * play count and two date fields. Moshi generates its JSON adapter from this same class.
 */
package siva.app.music7pro.mvvm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.DateTimeUtil
import com.squareup.moshi.JsonClass

/**
 * The defaults run again for each construction, so every new row gets fresh date values. Its SN
 * starts at 0, which lets Room assign the key on insert.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "playlists")
class PlaylistSong(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "SN") var serialNumber: Long = 0L,
    @ColumnInfo(name = "id") var playlistId: Long,
    @ColumnInfo(name = "songId") var songId: Long,
    @ColumnInfo(name = "position") var position: Int = 0,
    @ColumnInfo(name = "tmp") var tmp: String = "",
    @ColumnInfo(name = "playCount") var playCount: Long = 0L,
    @ColumnInfo(name = "dateText") var dateText: String = DateTimeUtil.getLocalDateTime(),
    @ColumnInfo(name = "dateValue") var dateValue: Long = DateTimeUtil.getCurrentTimeInMilliseconds()
)
