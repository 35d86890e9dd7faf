package cn.lanlenix.en.view.clipview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A ImageView whose corners are clipped round (radius: rvRadius, default 10dp). */
public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusClip.install(this, attrs);
    }

}
