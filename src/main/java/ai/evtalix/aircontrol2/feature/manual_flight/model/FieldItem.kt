package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed interface FieldItem {
    // Text to display on field.
      val displayName: String

      /**
       * Null when a field shows only one line of text.
       */
      val secondaryDisplayName: String?

      val type: FieldItemType
}
