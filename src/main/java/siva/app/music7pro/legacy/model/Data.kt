package siva.app.music7pro.legacy.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the legacy database (m7prodata, version 1). No code reads or writes its content, so it
 * holds the row key alone.
 */
@Entity(tableName = "data")
class Data(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SN") var sn: Long = 0L
)
