package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lanlenix.en.R;

/** The layouts inflate through their binding classes, and every bound view is found under its id. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void bindingsInflateTheirLayoutsAndFindTheBoundViews() {
        FragmentBaseUserBinding list = FragmentBaseUserBinding.inflate(inflater());
        assertEquals(R.id.rvUser, list.userList.getId());
        assertSame(list.root, list.refreshLayout);

        DialogShowImageBinding banner = DialogShowImageBinding.inflate(inflater());
        assertEquals(R.id.banner, banner.banner.getId());
        assertSame(banner.getRoot(), banner.ivClose.getParent());

        EmailCodeBinding code = EmailCodeBinding.inflate(inflater());
        assertEquals(View.VISIBLE, code.passwordPinView.getVisibility());

        ItemPriceTableBinding table = ItemPriceTableBinding.inflate(inflater());
        table.guidelineAvg.setGuidelinePercent(0.3f);
        assertEquals(R.id.tvAvg, table.tvAvg.getId());

        FrameLayout host = new FrameLayout(inflater().getContext());
        AdLunboBinding merged = AdLunboBinding.inflateInto(inflater(), host);
        assertSame(host, merged.viewPager.getParent());
    }

    @Test
    public void nightSkinIsAnAssetHoldingAResourceTable() throws IOException {
        boolean table = false;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("skins/night.skin");
             ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                table |= e.getName().equals("resources.arsc");
            }
        }
        assertTrue(table);
    }
}
