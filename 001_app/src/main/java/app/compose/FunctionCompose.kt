/*
 * Draws one tappable row: a leading icon, a name, an optional "Unverified" badge, an optional
 * colored tag, a trailing right arrow, and a dashed divider underneath. Colors and images come
 * from skinColorResource and SkinImage, and the click callback is handed to noRippleClickable on
 * the row.
 */
package app.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cn.lanlenix.en.R

/**
 * With the defaults (empty tag, unverified false), only the icon, name and arrow show; labelColor
 * matters only when a tag is shown.
 */
@Composable
fun FunctionRow(
    @DrawableRes icon:Int,
    name:String,
    tag:String="",
    @ColorRes labelColor:Int=R.color.s_D7000F,
    unverified:Boolean=false,
    click: () -> Unit
){

    Column(
        modifier = Modifier){
        // The background comes before the padding, so the color also fills the 16dp side insets;
        // the height is fixed at 61dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(skinColorResource(R.color.bg_color_1))
                .padding(start = 16.dp, end = 16.dp)
                .height(61.dp)
                .noRippleClickable(click),
            verticalAlignment = Alignment.CenterVertically){
            SkinImage(icon,Modifier.size(18.dp),null)
            /* 功能名称 */
            Text(name,modifier=Modifier
                .padding(start = 8.dp)
                .weight(1f,false),
                skinColorResource(R.color.txt_black),
                fontSize = 14.dp.toSp()
            )
            /* 未认证 */
            if (unverified)
                Box(modifier = Modifier.padding(end = 8.dp)
                    .background(skinColorResource(R.color.tag_color_1))
                    .clip(RoundedCornerShape(2.dp))
                    .padding(4.dp), contentAlignment = Alignment.Center){
                    Text("Unverified",color = skinColorResource(R.color.txt_gray),
                        fontSize = 12.dp.toSp()
                    )
                }
            /* 标签 文字 */
            if (tag.isNotEmpty())
                // The tag is left out when the string is empty.
                Text(tag,modifier=Modifier.padding(end=8.dp),skinColorResource(labelColor),
                    fontSize = 12.dp.toSp()
                )
            /* 右边图标 */
            SkinImage(R.drawable.ic_right_black,Modifier.size(16.dp),null)
        }
        // Each row draws its own divider, so stacked rows are separated.
        DashedLineCompose()
    }
}
