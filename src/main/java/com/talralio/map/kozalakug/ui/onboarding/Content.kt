package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Page content shown inside the onboarding frame; the flag tells whether the page has been placed.
 */
typealias Content = @Composable BoxScope.(Boolean) -> Unit
