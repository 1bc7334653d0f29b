package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * An HTTP server on this machine (127.0.0.1, a free port) that serves [files] (texts or bytes) by path
 * and answers 404 for any other; the app's server setting points at it until it is closed.
 */
class LocalServer(private val files: Map<String, Any>) : AutoCloseable {
    /** The paths asked for, in order. */
    val asked: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked.add(exchange.requestURI.path)
            val body = files[exchange.requestURI.path]?.let { it as? ByteArray ?: it.toString().toByteArray() }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    init {
        AppResources.prefs().setServer("http://127.0.0.1:${server.address.port}")
    }

    override fun close() {
        server.stop(0)
        AppResources.prefs().setServer(null)
    }
}
