/*
 * Supplies the content lambda for an onboarding continue button. It is a full-width, 54 dp tall
 * Box that centres a bold white label and pins an icon to the right edge.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.AppRes

internal object ContinueButtonComposables {

    /**
     * The RowScope receiver lets this be passed as a Material Button content slot. Because the Box
     * fills the row width, the layout does not shrink to wrap the text.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(AppRes.string.rd_continue),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // The icon aligns to CenterEnd inside the 32 dp horizontal padding, so the label stays
            // centred whatever the icon's width. A null contentDescription makes accessibility
            // services skip it.
            Image(
                painter = painterResource(AppRes.drawable.ic_continue),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }

}
