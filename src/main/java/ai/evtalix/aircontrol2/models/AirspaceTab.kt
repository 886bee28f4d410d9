/*
 * Models three airspace tabs as sealed data classes, each with a fixed index, display name and
 * tag, plus its own sub-state enum; since data-class equality covers only the state field, two
 * tabs of one kind are equal when their states match.
 */
package ai.evtalix.aircontrol2.models

sealed class AirspaceTab(
    val index: Int,
    val displayName: String,
    val tag: String
) {
    /**
     * True only for a Home tab in the HOME sub-state; any other tab gives false.
     */
    val isHomeState: Boolean get() = this is Home && this.state == HomeTabState.HOME
    val isSearchState: Boolean get() = this is Home && this.state == HomeTabState.SEARCH

    enum class HomeTabState(val displayName: String) {
        HOME("Home"),
        SEARCH("Search")
    }

    enum class MissionTabState(val displayName: String) {
        CREATE("Create"),
        LIST("List"),
        DETAILS("Details")
    }

    enum class LAANCTabState(val displayName: String) {
        REQUEST("Request"),
        LIST("List"),
        DETAILS("Details")
    }

    /**
     * State defaults to HOME, so Home() makes isHomeState true.
     */
    data class Home(
        val state: HomeTabState = HomeTabState.HOME
    ) : AirspaceTab(0, "Home", TAG_HOME)

    data class Missions(
        val state: MissionTabState = MissionTabState.LIST
    ) : AirspaceTab(1, "Missions", TAG_MISSIONS)

    data class LAANC(
        val state: LAANCTabState = LAANCTabState.REQUEST
    ) : AirspaceTab(2, "LAANC", TAG_LAANC)

    companion object {
        const val TAG_HOME = "TAG_HOME"
        const val TAG_MISSIONS = "TAG_MISSIONS"
        const val TAG_LAANC = "TAG_LAANC"
    }
}
