package ai.evtalix.aircontrol2.flavor

import dji.sdk.keyvalue.value.product.ProductType
import kotlin.collections.listOf

// Shared AirControl constants across flavors
object FlavorConfig : IFlavorConfig {
	/**
	 * These values hold for every flavor sharing this object: no unauthenticated mode, and the
	 * side-loaded build's upgrade bucket in production only.
	 */
	override val unauthenticatedModeEnabled: Boolean = false
	override val productionUpgradeS3Location: String? = "aircontrol-upgrades.s3.amazonaws.com"
	override val stagingUpgradeS3Location: String? = null

	// Enterprise product set
	override val hardwiredZoomWideAircraftList = listOf(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)

}
