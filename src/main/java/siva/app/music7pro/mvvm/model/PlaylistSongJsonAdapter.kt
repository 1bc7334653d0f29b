package siva.app.music7pro.mvvm.model

import java.lang.reflect.Constructor
import unnamed.eh0
import unnamed.g22
import unnamed.rg0
import unnamed.rq0
import unnamed.wf0

class PlaylistSongJsonAdapter(moshi: rq0) : wf0<PlaylistSong>() {
    private val options: rg0.a = rg0.a.a("sn", "playlistId", "songId", "position",
        "tmp", "playCount", "dateText", "dateValue")

    private val longAdapter: wf0<Long> = moshi.f(Long::class.javaPrimitiveType, kotlin.collections.emptySet(),
        "sn")

    private val intAdapter: wf0<Int> = moshi.f(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "position")

    private val stringAdapter: wf0<String> = moshi.f(String::class.java,
            kotlin.collections.emptySet(), "tmp")

    @volatile
    private var constructorRef: Constructor<PlaylistSong>? = null

    override fun a(reader: rg0): PlaylistSong {
        var result0: Long? = 0L
        var result2: Int? = 0
        var mask0 = -1
        var result1: Long? = null
        var result3: Long? = null
        var result4: String? = null
        var result5: String? = null
        var result6: Long? = 0L
        var result7: Long? = 0L
        reader.b()
        while (reader.p()) {
            when (reader.k0(options)) {
                -1 -> {
                    reader.m0()
                    reader.n0()
                }
                0 -> {
                    result0 = longAdapter.a(reader) ?: throw g22.v("sn",
                    "sn", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> result1 = longAdapter.a(reader) ?: throw g22.v("playlistId",
                    "playlistId", reader)
                2 -> result3 = longAdapter.a(reader) ?: throw g22.v("songId",
                    "songId", reader)
                3 -> {
                    result2 = intAdapter.a(reader) ?: throw g22.v("position",
                    "position", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    result4 = stringAdapter.a(reader) ?: throw g22.v("tmp",
                    "tmp", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    result6 = longAdapter.a(reader) ?: throw g22.v("playCount",
                    "playCount", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    result5 = stringAdapter.a(reader) ?: throw g22.v("dateText",
                    "dateText", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    result7 = longAdapter.a(reader) ?: throw g22.v("dateValue",
                    "dateValue", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.l()
        // Every property with a default value was present in the JSON
        return if (mask0 == 0xffffff06.toInt()) {
            val serialNumber: Long = result0 as Long
            PlaylistSong(
                serialNumber,
                result1 ?: throw g22.n("playlistId", "playlistId", reader),
                result3 ?: throw g22.n("songId", "songId", reader),
                result2 as Int,
                result4 as String,
                result6 as Long,
                result5 as String,
                result7 as Long
            )
        } else {
            // Synthetic defaults constructor: fills in the properties whose mask bit is still set
            val localConstructor = constructorRef ?:
                PlaylistSong::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, g22.c).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                result0, result1 ?: throw g22.n("playlistId", "playlistId", reader),
                result3 ?: throw g22.n("songId", "songId", reader), result2,
                result4, result6, result5, result7, mask0, null)
        }
    }

    override fun g(writer: eh0, value: PlaylistSong?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("sn")
        longAdapter.g(writer, value.serialNumber)
        writer.t("playlistId")
        longAdapter.g(writer, value.playlistId)
        writer.t("songId")
        longAdapter.g(writer, value.songId)
        writer.t("position")
        intAdapter.g(writer, value.position)
        writer.t("tmp")
        stringAdapter.g(writer, value.tmp)
        writer.t("playCount")
        longAdapter.g(writer, value.playCount)
        writer.t("dateText")
        stringAdapter.g(writer, value.dateText)
        writer.t("dateValue")
        longAdapter.g(writer, value.dateValue)
        writer.p()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PlaylistSong").append(')')
        }
}
