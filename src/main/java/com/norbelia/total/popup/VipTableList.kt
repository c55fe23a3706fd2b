/*
 * Draws a close mark, a row of option titles, and the details of one option. It holds no state, so
 * the caller owns selectedIndex and changes it through onSelectedIndexChange. An empty list shows
 * only the close mark.
 */
package com.norbelia.total.popup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.bean.VipTableBean
import com.lxj.xpopup.core.BasePopupView

/**
 * The unlock options of the VIP tips popup: a row of their titles to choose from, then the chosen one's
 * subtitle and its own button. The "×" closes [popup], the popup that shows the list.
 */
@Composable
fun VipTableList(
    vipTableList: List<VipTableBean>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    popup: BasePopupView,
) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "×",
            modifier = Modifier.align(Alignment.End).clickable { popup.dismiss() },
            fontSize = 20.sp
        )
        // Returning here leaves just the close mark. It also stops coerceIn below from receiving
        // the range 0..-1, which would throw.
        if (vipTableList.isEmpty()) return@Column
        // Clamps an out-of-range index so the lookup below cannot fail. With three options, 5
        // becomes 2 and -1 becomes 0; the caller's own value is left unchanged.
        val selected = selectedIndex.coerceIn(0, vipTableList.size - 1)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each title reports its own index when tapped, while the highlight follows the
            // clamped index rather than the raw one.
            vipTableList.forEachIndexed { index, item ->
                Text(
                    text = stringResource(item.title),
                    modifier = Modifier.clickable { onSelectedIndexChange(index) }.padding(8.dp),
                    color = if (index == selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                    fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal,
                    fontSize = 16.sp
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        val item = vipTableList[selected]
        Text(text = item.subTitle, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        // Each option supplies its own composable button.
        item.composeButton()
    }
}
