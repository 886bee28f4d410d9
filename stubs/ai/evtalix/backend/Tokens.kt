// Stand-in for the sign-in service's tokens (AWS Cognito user pool tokens): signed JWTs that the
// stand-in backend issues for the accounts it holds and checks on every authenticated request.
package ai.evtalix.backend

import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Tokens(private val lifetimeSeconds: Long) {
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val refreshTokens = mutableMapOf<String, Pair<Int, String>>() // token -> user id, client id

    class Issued(val idToken: String, val accessToken: String, val refreshToken: String?, val expiresIn: Long)

    @Synchronized
    fun issue(user: User, clientId: String, withRefresh: Boolean = true): Issued {
        val now = System.currentTimeMillis() / 1000
        val claims = mapOf("sub" to user.id.toString(), "email" to user.email, "client_id" to clientId,
            "iat" to now, "exp" to now + lifetimeSeconds, "iss" to "https://auth.service.example")
        val refresh = if (withRefresh) randomToken().also { refreshTokens[it] = user.id to clientId } else null
        return Issued(sign(claims + ("token_use" to "id")), sign(claims + ("token_use" to "access")), refresh, lifetimeSeconds)
    }

    /** The user id a refresh token was issued to, when it was issued to this client. */
    @Synchronized
    fun refreshOwner(refreshToken: String, clientId: String): Int? =
        refreshTokens[refreshToken]?.takeIf { it.second == clientId }?.first

    /** The user id of a valid, unexpired token; null for anything else. */
    fun verify(token: String): Int? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val expected = mac("${parts[0]}.${parts[1]}")
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims["exp"].asLong <= System.currentTimeMillis() / 1000) return null
        return claims["sub"].asString.toIntOrNull()
    }

    private fun sign(claims: Map<String, Any>): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(gson.toJson(claims).toByteArray())
        return "$head.$body.${mac("$head.$body")}"
    }

    private fun mac(data: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.toByteArray()))
    }

    private fun randomToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(48).also { SecureRandom().nextBytes(it) })
}
