/*
 * Kinds of prompt that PromptQueue reports through currentPromptEvent.
 */
package ai.evtalix.aircontrol2.managers.prompt_queue.model

enum class PromptType {
    APP_UPGRADE,
    APP_DOWNLOAD,
    FIRMWARE,
    WARRANTY,
}
