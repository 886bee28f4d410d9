package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed interface FieldItem {
    // Text to display on field.
      val displayName: String

      /**
       * Null when a field shows only one line of text.
       */
      val secondaryDisplayName: String?

      val type: FieldItemType

      // A landing site picked by name, with its id.
      data class LandingSite(
          override val displayName: String,
          val id: Int,
          override val secondaryDisplayName: String? = null,
          override val type: FieldItemType = FieldItemType.LANDING_SITE
      ) : FieldItem
}
