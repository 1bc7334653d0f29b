/*
 * Describes a mostPlayed-table row that pairs a songId with its playCount. Room assigns sn when it
 * is left at 0, and Moshi can serialize the row.
 */
package siva.app.music7pro.mvvm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "mostPlayed")
@JsonClass(generateAdapter = true)
class MostPlayed(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long=0L,
    @ColumnInfo(name = "songId") val songId: Long,
    @ColumnInfo(name = "playCount") val playCount: Long
)
