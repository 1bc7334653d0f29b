package siva.app.music7pro.mvvm.model

import java.lang.reflect.Constructor
import unnamed.eh0
import unnamed.g22
import unnamed.rg0
import unnamed.rq0
import unnamed.wf0

class RecentJsonAdapter(moshi: rq0) : wf0<Recent>() {
    private val options: rg0.a = rg0.a.a("sn", "songId", "position", "tmp",
            "playCount", "dateText", "dateValue")

    private val longAdapter: wf0<Long> = moshi.f(Long::class.javaPrimitiveType,
        kotlin.collections.emptySet(), "sn")

    private val intAdapter: wf0<Int> = moshi.f(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "position")

    private val stringAdapter: wf0<String> = moshi.f(String::class.java,
            kotlin.collections.emptySet(), "tmp")

    @volatile
    private var constructorRef: Constructor<Recent>? = null

    override fun a(reader: rg0): Recent {
        var result0: Long? = 0L
        var result2: Int? = 0
        var mask0 = -1
        var result1: Long? = null
        var result3: String? = null
        var result4: Long? = 0L
        var result5: String? = null
        var result6: Long? = 0L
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
                1 -> result1 = longAdapter.a(reader) ?: throw g22.v("songId",
                    "songId", reader)
                2 -> {
                    result2 = intAdapter.a(reader) ?: throw g22.v("position",
                    "position", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    result3 = stringAdapter.a(reader) ?: throw g22.v("tmp",
                    "tmp", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    result4 = longAdapter.a(reader) ?: throw g22.v("playCount",
                    "playCount", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    result5 = stringAdapter.a(reader) ?: throw g22.v("dateText",
                    "dateText", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    result6 = longAdapter.a(reader) ?: throw g22.v("dateValue",
                    "dateValue", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.l()
        // Every property with a default value was present in the JSON
        return if (mask0 == 0xffffff82.toInt()) {
            val serialNumber: Long = result0 as Long
            Recent(
                serialNumber,
                result1 ?: throw g22.n("songId", "songId", reader),
                result2 as Int,
                result3 as String,
                result4 as Long,
                result5 as String,
                result6 as Long
            )
        } else {
            // Synthetic defaults constructor: fills in the properties whose mask bit is still set
            val localConstructor = constructorRef ?:
                Recent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    g22.c).also {
                constructorRef = it
            }
            localConstructor.newInstance(result0, result1 ?: throw
                g22.n("songId", "songId", reader), result2, result3,
                result4, result5, result6, mask0, null)
        }
    }

    override fun g(writer: eh0, value: Recent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("sn")
        longAdapter.g(writer, value.serialNumber)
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

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Recent").append(')')
        }
}
