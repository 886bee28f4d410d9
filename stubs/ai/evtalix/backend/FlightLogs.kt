// Stand-in for the Evtalix backend's flight-log import check and for the backend going down: a flight log
// is taken only when it reads as the app's log (one JSON object with its "frames" and "equipment" lists);
// Outage stops the stand-in backend (connections are refused) and brings it back on the same address,
// holding the same data.
package ai.evtalix.backend

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpContext
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress

internal object FlightLogs {
    fun readable(bytes: ByteArray): Boolean = runCatching {
        val log = JsonParser.parseString(String(bytes)).asJsonObject
        log["frames"].isJsonArray && log["equipment"].isJsonArray
    }.getOrDefault(false)
}

object Outage {
    /** The running server's context, kept where every class loader of the JVM finds it. */
    internal const val CONTEXT = "aircontrol.backend.context"

    @JvmStatic
    fun begin() = synchronized(System::class.java) { (System.getProperties()[CONTEXT] as HttpContext).server.stop(0) }

    @JvmStatic
    fun end() = synchronized(System::class.java) {
        val old = System.getProperties()[CONTEXT] as HttpContext
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(System.getProperty("aircontrol.backend.address")), 443), 0)
        server.httpsConfigurator = (old.server as HttpsServer).httpsConfigurator
        server.executor = old.server.executor
        System.getProperties()[CONTEXT] = server.createContext("/", old.handler)
        server.start()
    }
}
