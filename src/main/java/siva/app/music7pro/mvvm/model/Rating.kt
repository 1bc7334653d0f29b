/*
 * Holds one song rating that Room stores as a row of the ratings table and Moshi converts to and
 * from JSON.
 */
package siva.app.music7pro.mvvm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * A serialNumber of 0 lets Room generate the key on insert, and nothing here stops one songId from
 * having several rows.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "ratings")
class Rating(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "SN") var serialNumber: Long = 0L,
    @ColumnInfo(name = "songId") var songId: Long,
    @ColumnInfo(name = "rating") var rating: Int
)
