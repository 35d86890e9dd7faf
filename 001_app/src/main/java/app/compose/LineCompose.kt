/*
 * Provides two full-width, 1dp-tall dividers in the same skin color. The dashed one is inset 16dp
 * on each side: it reads the color during composition and passes it to a private helper in
 * drawBehind. That helper strokes one horizontal line through the vertical center. The solid one
 * is just a plain colored background.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import cn.lanlenix.en.R

@Composable
fun DashedLineCompose(){
    val color = skinColorResource(R.color.s_4B5468_16)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .height(1.dp)
            .drawBehind { drawDashedLine(color, this) }){
    }
}

/**
 * The line is drawn at half the height (0.5dp) with a 1dp stroke, so it covers the whole box.
 * Dashes are 4dp on and 2dp off, starting with a dash at the left.
 */
private fun drawDashedLine(color: Color, scope: DrawScope) {
    scope.drawLine(
        color = color,
        start = Offset(0 .toFloat(), scope.size.height / 2),
        end = Offset(scope.size.width, scope.size.height / 2),
        strokeWidth = scope.run { 1.dp.toPx() },
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                scope.run { 4.dp.toPx() },
                scope.run { 2.dp.toPx() }
            ),
            phase = 0f,
        )
    )
}

@Composable
fun LineCompose() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(skinColorResource(R.color.s_4B5468_16))){

    }
}
