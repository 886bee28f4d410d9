/*
 * Builds column-scoped dropdown content with one menu item per attribute option. Each item's click
 * runs the handler that onOptionClick returns, which receives the option, submit callback,
 * attribute data and the shared value and expanded states.
 */
package io.intercom.android.sdk.views.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.states.AttributeData

/**
 * Returns the content lambda instead of drawing it, and null options yield an empty menu.
 */
fun listAttributeCollectorExposedContent(
    attributeData: AttributeData,
    onSubmitAttribute: (AttributeData) -> Unit,
    value: MutableState<String>,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    attributeData.attribute.options?.forEach { option ->
        DropdownMenuItem(
            onClick = onOptionClick(option, onSubmitAttribute, attributeData, value, expanded)
        ) {
            // The raw option string is the label, unchanged.
            Text(
                text = option
            )
        }
    }
}
