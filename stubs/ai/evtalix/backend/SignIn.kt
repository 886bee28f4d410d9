// Stand-in for the app's sign-in services: AWS Cognito's InitiateAuth (USER_PASSWORD_AUTH), the
// sign-in service's OAuth2 token endpoint (refresh) and the sign-in web portal that redirects to
// aircontrol://signin with the tokens. Each issues tokens only for the users the backend holds and
// refuses wrong passwords and unknown refresh tokens.
package ai.evtalix.backend

import java.net.URLEncoder

internal class SignIn(private val store: Store, private val tokens: Tokens) {

    /** POST / on the Cognito host, operation named by X-Amz-Target. */
    fun cognito(call: Call) {
        val target = call.header("X-Amz-Target") ?: ""
        // Only InitiateAuth is served here; every other Cognito operation gets
        // UnknownOperationException.
        if (!target.endsWith(".InitiateAuth")) {
            return call.send(400, mapOf("__type" to "UnknownOperationException", "message" to target), AMZ)
        }
        val body = call.json()
        val clientId = body["ClientId"]?.asString.orEmpty()
        // Only USER_PASSWORD_AUTH is accepted here, and any non-empty ClientId passes without
        // being matched to an app client, where Cognito rejects an unknown client and offers other
        // flows.
        if (body["AuthFlow"]?.asString != "USER_PASSWORD_AUTH" || clientId.isEmpty()) {
            return call.send(400, mapOf("__type" to "InvalidParameterException", "message" to "AuthFlow and ClientId are required."), AMZ)
        }
        val params = body["AuthParameters"]?.asJsonObject
        val user = synchronized(store) { store.userByEmail(params?.get("USERNAME")?.asString.orEmpty()) }
            ?: return call.send(400, mapOf("__type" to "UserNotFoundException", "message" to "User does not exist."), AMZ)
        if (!user.passwordMatches(params?.get("PASSWORD")?.asString.orEmpty())) {
            return call.send(400, mapOf("__type" to "NotAuthorizedException", "message" to "Incorrect username or password."), AMZ)
        }
        val issued = tokens.issue(user, clientId)
        call.send(200, mapOf("AuthenticationResult" to mapOf(
            "AccessToken" to issued.accessToken, "IdToken" to issued.idToken, "RefreshToken" to issued.refreshToken,
            "TokenType" to "Bearer", "ExpiresIn" to issued.expiresIn)), AMZ)
    }

    /** POST oauth2/token with grant_type=refresh_token. */
    fun token(call: Call) {
        val form = call.form()
        if (form["grant_type"] != "refresh_token") return call.send(400, mapOf("error" to "unsupported_grant_type"))
        val clientId = form["client_id"].orEmpty()
        val userId = tokens.refreshOwner(form["refresh_token"].orEmpty(), clientId)
        val user = userId?.let { synchronized(store) { store.users[it] } }
            ?: return call.send(400, mapOf("error" to "invalid_grant"))
        val issued = tokens.issue(user, clientId, withRefresh = false)
        call.send(200, mapOf("id_token" to issued.idToken, "access_token" to issued.accessToken,
            "token_type" to "Bearer", "expires_in" to issued.expiresIn))
    }

    /** The portal's login and sign-up pages: a form, and on a right password the app's redirect. */
    fun portal(call: Call) {
        if (call.method == "POST") {
            val form = call.form()
            val user = synchronized(store) { store.userByEmail(form["email"].orEmpty()) }
            if (user != null && user.passwordMatches(form["password"].orEmpty())) {
                val issued = tokens.issue(user, PORTAL_CLIENT)
                fun enc(s: String?) = URLEncoder.encode(s ?: "", "UTF-8")
                return call.redirect("aircontrol://signin?id_token=${enc(issued.idToken)}" +
                    "&access_token=${enc(issued.accessToken)}&refresh_token=${enc(issued.refreshToken)}")
            }
            return call.send(401, page(form["email"], "Incorrect email or password."), "text/html")
        }
        call.send(200, page(call.q("email"), null), "text/html")
    }

    private fun page(email: String?, error: String?): String {
        val safe = (email ?: "").replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        return "<html><body><h1>Evtalix sign in</h1>${error?.let { "<p>$it</p>" } ?: ""}" +
            "<form method=\"post\"><input name=\"email\" value=\"$safe\"/><input name=\"password\" type=\"password\"/>" +
            "<button type=\"submit\">Sign in</button></form></body></html>"
    }

    private companion object {
        const val AMZ = "application/x-amz-json-1.1"
        const val PORTAL_CLIENT = "evtalix-portal"
    }
}
