/*
 * install must run before anything asks JCA for the AndroidKeyStore provider. After that, the
 * keystore and the AES generator share one alias-to-key map, so a key generated for a spec's alias
 * is what the keystore returns for that alias.
 */
package ai.evtalix.aircontrol2.util.prefs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore" JCA provider, which security-crypto's MasterKey (and so
 * SharedPreferencesHelper) needs. This one keeps AES keys in memory under the alias of their
 * KeyGenParameterSpec, as the device keystore keeps them in hardware.
 */
object TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * Shared by every Store and AesGenerator instance that JCA creates; only engineDeleteEntry
     * removes an entry.
     */
    private val aesKeys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    init {
        // JCA looks services up as Type.Algorithm and builds the named class by reflection with
        // its no-argument constructor, so these are classes and not objects.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // The check keeps repeated calls, one per test class, to a single registration.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = aesKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is that of the call, not of when the key was stored.
         */
        override fun engineGetCreationDate(alias: String) = if (alias in aesKeys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { aesKeys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { aesKeys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(aesKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in aesKeys
        override fun engineSize() = aesKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in aesKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, so load(null) succeeds and keys never leave memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Any other spec type fails the cast with ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineGenerateKey(): SecretKey {
            // Generating before an init with a spec throws NullPointerException here.
            val spec = spec!!
            // addProvider put this provider after the platform's, so this plain lookup gets the
            // platform AES generator, not AesGenerator.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            // A second key for the same alias replaces the first.
            aesKeys[spec.keystoreAlias] = key
            return key
        }
    }
}
