// Stand-in for Tencent push's SizeUtil (com.tencent.android.tpush.inappmessage): dp to px.
package com.tencent.android.tpush.inappmessage;

import android.content.Context;

public final class SizeUtil {
    private SizeUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
