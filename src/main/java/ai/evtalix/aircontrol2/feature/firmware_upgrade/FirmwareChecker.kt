/*
 * Declares a firmware checker interface that has no members to implement.
 */
package ai.evtalix.aircontrol2.feature.firmware_upgrade

interface FirmwareChecker
