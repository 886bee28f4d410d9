package ai.evtalix.aircontrol2.flavor

import dji.sdk.keyvalue.value.product.ProductType

interface IFlavorConfig {

	val unauthenticatedModeEnabled: Boolean
	val productionUpgradeS3Location: String?
	val stagingUpgradeS3Location: String?
	val hardwiredZoomWideAircraftList: List<ProductType>

}


/**
 * Always returns the production location, never the staging one.
 */
fun FlavorConfig.getUpgradeS3LocationFromFlavor() : String? {
	return FlavorConfig.productionUpgradeS3Location
}
