/*
 * Defines one favorite song as both a Room table row and a Moshi JSON object.
 */
package siva.app.music7pro.mvvm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "favorites")
@JsonClass(generateAdapter = true)
class Favorite(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long=0L,
    @ColumnInfo(name = "songId") val songId: Long,
    @ColumnInfo(name = "position") var position: Int,
    @ColumnInfo(name = "tmp") val tmp: String = "",
    @ColumnInfo(name = "playCount") val playCount: Long = 0L,
    val isLegacy: Boolean = false
    )
