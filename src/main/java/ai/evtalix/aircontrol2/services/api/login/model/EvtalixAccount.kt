/*
 * Models an account record in which id, name, region, locale and both timestamps must be present.
 * Settings, trial and subscription end times, subscription status, default role and features may
 * each be null, so readers must handle those gaps.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixAccount(
        val id: Int,
        val account_name: String,
        val region: String,
        val created_at: Long,
        val updated_at: Long,
        val settings: EvtalixAccountSettings?,
        val locale: String,
        val subscription_trial_ends_at: Long?,
        val subscription_ends_at: Long?,
        val subscription_status: String?,
        val default_role: EvtalixDefaultRole?,
        val features: EvtalixAccountFeatures?
)
