/*
 * Lists the customisable buttons, each with the label shown for it.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

enum class CustomButton(val displayName: String) {
    C1("C1"),
    C2("C2"),
    C3("C3"),
    C4("C4"),
    UP("UP"),
    /**
     * DN, L and R have labels that differ from their constant names.
     */
    DN("DOWN"),
    L("LEFT"),
    R("RIGHT"),
    DPAD_CLICK("PRESS"),
    L1("L1"),
    L2("L2"),
    L3("L3"),
    R1("R1"),
    R2("R2"),
    R3("R3"),
    BACK("BACK"),
    ;


}
