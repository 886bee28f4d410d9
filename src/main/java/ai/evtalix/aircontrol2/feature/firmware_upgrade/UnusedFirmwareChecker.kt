/*
 * Implements the memberless firmware checker interface with a class that adds nothing.
 */
package ai.evtalix.aircontrol2.feature.firmware_upgrade

class UnusedFirmwareChecker: FirmwareChecker
