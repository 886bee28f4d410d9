// Stand-in for every server the app talks to: the Evtalix API, airspace and map services, the
// sign-in service, AWS Cognito, the sign-in portal and Mapbox geocoding. One HTTPS server on port 443 of a loopback
// address of this machine; the JVM reaches it by name through its hosts file (the system property
// jdk.net.hosts.file), which start() writes, and trusts its certificate through
// javax.net.ssl.trustStore. The key store is made by keytool at build time (scripts/backend-cert.sh).
package ai.evtalix.backend

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StandInBackend private constructor(val address: InetAddress) {

    companion object {
        /** The host names the app's code uses, all served here. */
        val HOSTS = listOf("api.service.example", "maps.service.example", "auth.service.example",
            "cognito-idp.us-east-1.amazonaws.com", "portal.example", "api.mapbox.com",
            "texttospeech.googleapis.com", S3.HOST)

        /** Set while the backend runs; a system property, so every class loader of the JVM sees it. */
        private const val RUNNING = "aircontrol.backend.address"

        /**
         * Starts the backend once per JVM. The key store comes from aircontrol.backend.keystore
         * (password aircontrol.backend.storepass); the hosts file named by jdk.net.hosts.file is
         * written to point the host names at the address it listens on.
         */
        @JvmStatic
        fun start(): StandInBackend = synchronized(System::class.java) { startOnce() }

        private fun startOnce(): StandInBackend {
            System.getProperty(RUNNING)?.let { return StandInBackend(InetAddress.getByName(it)) }
            val keystore = System.getProperty("aircontrol.backend.keystore") ?: error("aircontrol.backend.keystore is not set")
            val password = (System.getProperty("aircontrol.backend.storepass") ?: "changeit").toCharArray()
            val hostsFile = System.getProperty("jdk.net.hosts.file") ?: error("jdk.net.hosts.file is not set")
            val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(keystore).use { load(it, password) } }
            // The JDK's own TLS. A test JVM may have another provider first (Robolectric's Conscrypt),
            // which can't set up the JDK's named curves: the JDK's TLS classes are set up without it.
            val ssl = SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, password) }.keyManagers, null, null)
            }
            val providers = Security.getProviders().toList()
            val others = providers.filter { it.name.contains("conscrypt", ignoreCase = true) }
            others.forEach { Security.removeProvider(it.name) }
            try {
                ssl.createSSLEngine()
            } finally {
                others.forEach { Security.insertProviderAt(it, providers.indexOf(it) + 1) }
            }
            val store = Store()
            val tokens = Tokens((System.getProperty("aircontrol.backend.tokenSeconds") ?: "3600").toLong())
            val router = Router(store, tokens)

            // A loopback address of its own, so that several builds on one machine don't share port 443.
            var server: HttpsServer? = null
            var address: InetAddress? = null
            for (attempt in 0 until 50) {
                val r = ThreadLocalRandom.current()
                val candidate = InetAddress.getByAddress(byteArrayOf(127, r.nextInt(1, 255).toByte(), r.nextInt(0, 256).toByte(), r.nextInt(1, 255).toByte()))
                try {
                    server = HttpsServer.create(InetSocketAddress(candidate, 443), 0)
                    address = candidate
                    break
                } catch (e: BindException) {
                }
            }
            server ?: error("no loopback address free for port 443")
            server.httpsConfigurator = HttpsConfigurator(ssl)
            server.executor = Executors.newCachedThreadPool { Thread(it, "stand-in-backend").apply { isDaemon = true } }
            System.getProperties()[Outage.CONTEXT] = server.createContext("/") { exchange ->
                val call = Call(exchange)
                try {
                    router.route(call)
                } catch (e: Exception) {
                    runCatching { call.send(500, mapOf("code" to 500, "success" to false, "message" to e.toString())) }
                } finally {
                    exchange.close()
                }
            }
            server.start()
            // The file's other lines (localhost, this machine's name) stay; the backend's line is replaced.
            val hosts = File(hostsFile).apply { parentFile?.mkdirs() }
            val kept = if (hosts.exists()) hosts.readLines().filter { line -> HOSTS.none { line.contains(" $it") } } else listOf("127.0.0.1 localhost")
            hosts.writeText((kept + "${address!!.hostAddress} ${HOSTS.joinToString(" ")}").joinToString("\n") + "\n")
            System.setProperty(RUNNING, address.hostAddress)
            return StandInBackend(address)
        }

        /** Runs the backend on its own until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start()
            println("stand-in backend on ${backend.address.hostAddress}:443 for ${HOSTS.joinToString()}")
            Thread.currentThread().join()
        }
    }
}

internal class Router(store: Store, tokens: Tokens) {
    private val signIn = SignIn(store, tokens)
    private val api = AccountApi(store, tokens)

    fun route(call: Call) {
        val path = call.path.trim('/').split('/').filter { it.isNotEmpty() }
        when (call.host) {
            "cognito-idp.us-east-1.amazonaws.com" -> signIn.cognito(call)
            "auth.service.example" -> if (path == listOf("oauth2", "token")) signIn.token(call) else call.send(404, null)
            "portal.example" -> signIn.portal(call)
            "api.mapbox.com" -> if (path.size == 4 && path.take(3) == listOf("geocoding", "v5", "mapbox.places")) Geocoding.places(call, path[3])
                else call.send(404, null)
            "maps.service.example" -> when (path) {
                listOf("api", "mapbox") -> call.send(200, Maps.data(null))
                listOf("api", "mapbox", "spec") -> Maps.spec(call.q("style"), call.q("sources"))
                    ?.let { call.send(200, it) } ?: call.send(404, null)
                else -> call.send(404, null)
            }
            "texttospeech.googleapis.com" -> Speech.synthesize(call, path)
            S3.HOST -> S3.serve(call)
            "api.service.example" -> when (path.firstOrNull()) {
                "v1" -> api.v1(call, path.drop(1))
                // The account's airspace service: the same answers behind the account check.
                "airspace" -> airspace(call, path.drop(1))
                else -> call.send(404, null)
            }
            else -> call.send(404, null)
        }
    }

    private fun airspace(call: Call, path: List<String>) {
        if (path.size < 3 || path[0] != "account") return call.send(404, null)
        api.airspace(call, path[1], path.drop(2))
    }
}
