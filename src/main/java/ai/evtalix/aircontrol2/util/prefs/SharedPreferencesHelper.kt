/*
 * Wraps one preferences file, opened encrypted with a master key built on the library's default
 * alias, or as a plain file when the encrypted setup throws. Callers read and write through typed
 * accessors: booleans, strings and longs directly, and arbitrary objects as Gson JSON strings.
 * Every write goes through apply, so it is committed asynchronously. A listener passed to
 * addListener attaches to whichever of the two stores was opened.
 */
package ai.evtalix.aircontrol2.util.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import java.lang.reflect.Type
import java.security.KeyStore
import java.security.KeyStoreException

class SharedPreferencesHelper(private val context: Context) {

    /**
     * Builds an AES256-GCM master key; this property must stay declared above sharedPreferences,
     * because Kotlin runs initializers in order and createEncryptedSharedPreferences reads it.
     */
    private val masterKeyAlias: MasterKey = run {
        // Reuse existing master key if it exists
        val keyAlias = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        keyAlias
    }

    /**
     * Any failure to create the encrypted store, such as a keystore error, silently falls back to
     * an unencrypted file with the same FILE_NAME.
     */
    private val sharedPreferences: SharedPreferences =
        try {
            createEncryptedSharedPreferences()
        } catch (e: Exception) {
            createSharedPreferences()
        }

    private fun createSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun createEncryptedSharedPreferences(): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            FILE_NAME,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Clears the file's contents, deletes the file, then tries to remove a keystore entry; any
     * exception along the way is only logged.
     */
    private fun deleteEncryptedSharedPreferences() {
        try {
            clearSharedPreference()

            // Delete the encrypted preferences file
            context.deleteSharedPreferences(FILE_NAME)

            // Delete the master keyAlias from Android Keystore
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply {
                load(null)
            }
            try {
                keyStore.deleteEntry(masterKeyAlias.toString())
            } catch (e: KeyStoreException) {
                Log.d(TAG, "deleteSharedPreferences: ${e.localizedMessage}")
            }
        } catch (e: Exception) {
            Log.d(
                TAG,
                "Error occurred while trying to reset shared pref=$e"
            )
        }
    }

    private fun clearSharedPreference() {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun addListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Serializes with a fresh Gson each call; a null value is stored as the JSON text "null".
     */
    fun<T> saveObject(key: String, value: T) {
        val gson = Gson()
        val json = gson.toJson(value)

        val editor = sharedPreferences.edit()
        editor.putString(key, json)
        editor.apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * A missing key or a stored empty string returns defValue; otherwise ofClass must describe the
     * type that saveObject wrote, and parse errors are not caught here.
     */
    fun<T> getObject(key: String, defValue: T, ofClass: Type): T {
        val json = sharedPreferences.getString(key, "")

        return if (json == null || json.isEmpty()) {
            defValue
        } else {
            val gson = Gson()
            gson.fromJson(json, ofClass)
        }
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    /**
     * Fixed key shared with getAutoNavigateToMap, which reads false when it was never set.
     */
    fun setAutoNavigateToMap(value: Boolean) {
        sharedPreferences.edit().putBoolean("autoNavigateToMap", value) .apply()
    }

    fun getAutoNavigateToMap(): Boolean {
        return sharedPreferences.getBoolean("autoNavigateToMap", false)
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    companion object {
        private const val TAG = "SharedPreferencesHelper"

        /**
         * Used by both the encrypted store and the plain fallback.
         */
        private const val FILE_NAME = "evtalix_preferences"
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    }
}
