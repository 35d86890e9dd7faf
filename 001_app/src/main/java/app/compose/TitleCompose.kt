/*
 * Draws a page header: a 30dp blank strip, then a 50dp bar with a tinted back icon on the left, a
 * bold one-line title in the center, and an optional subtitle at the right that can act as a
 * button. Text sizes are given in dp and converted by Dp.toSp below, so they follow screen density
 * but not the user's font scale.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cn.lanlenix.en.R

@Composable
fun Title(
    titleStr: String,
    subtitle: String = "",
    subtitleColor: Int = R.color.s_D7000F,
    clickEnabled: Boolean = true,
    alpha: Float = 1f,
    onSubtitleClick: (() -> Unit)? = null,
    backOnClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Empty 30dp area above the title bar
        Column(modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)) {
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_back_black),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .fillMaxHeight()
                    .noRippleClickable(backOnClick),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.txt_black))
            )

            Text(
                text = titleStr,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp),
                color = colorResource(id = R.color.txt_black),
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            // With an empty subtitle nothing is drawn on the right, and onSubtitleClick is
            // ignored.
            if (subtitle.isNotEmpty()) {
                var subtitleModifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(end = 16.dp)
                // Without a handler the subtitle stays plain text, and clickEnabled is only passed
                // along when a handler is given.
                if (onSubtitleClick != null) {
                    subtitleModifier = subtitleModifier.noRippleClickableEnabled(clickEnabled, onSubtitleClick)
                }
                Box(
                    modifier = subtitleModifier,
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = subtitle,
                        color = colorResource(id = subtitleColor).copy(alpha = alpha),
                        fontSize = 14.dp.toSp(),
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Divides by density times fontScale, so the result renders at the dp size. For example, at
 * fontScale 2, 16.dp becomes 8.sp, which still draws as 16dp.
 */
@Composable
fun Dp.toSp() = with(LocalDensity.current){ this@toSp.toSp() }
