package app.compose

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.ColorUtil

/**
 * Composable: 显示可换肤的图标（通过 AppCompatImageView 显示 drawable）
 *
 * @param resId 图标的 drawable 资源 ID
 * @param modifier 布局修饰符
 * @param contentDescription 无障碍描述
 */
@Composable
fun SkinImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    val context = LocalContext.current

    // factory runs once per view. update runs again on recomposition, so the drawable is fetched
    // anew. contentDescription is set in both places so the view follows parameter changes.
    AndroidView(
        factory = { ctx ->
            AppCompatImageView(ctx).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                this.contentDescription = contentDescription
            }
        },
        modifier = modifier,
        update = { imageView ->
            imageView.setImageDrawable(
                ColorUtil.getDrawable(context, resId)
            )
            imageView.contentDescription = contentDescription
        }
    )
}

/**
 * 获取当前皮肤主题中指定颜色资源 ID 对应的实际颜色值，并以 Compose 的 Color 形式返回。
 *
 * @param colorId 皮肤颜色资源 ID
 * @return Compose 可用的 Color
 */
@Composable
fun skinColorResource(@ColorRes colorId: Int): Color {
    val context = LocalContext.current
    // The color is read during composition, so the returned value changes only when this
    // composable recomposes.
    val colorInt = ColorUtil.getColor(context, colorId)
    return Color(color = colorInt)
}
