/*
 * Holds an empty, argument-less lambda that is private to this file.
 */
package ai.evtalix.aircontrol2.feature.mission.components

private val EvtalixMissionItemDetailViewPreviewNoOp4 = {}
