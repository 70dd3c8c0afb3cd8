package fox.baucua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.Map;

public class BauCuaTomCaTest extends RunningGame {
    @Test
    public void startLaysTheBannerOverTheGameAndSendsTheScreenView() throws Exception {
        BauCuaTomCa activity = start();
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        assertEquals(2, container.getChildCount());
        LinearLayout holder = (LinearLayout) container.getChildAt(1);
        assertEquals(Gravity.BOTTOM, holder.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        Map<String, String> hit = activity.getTracker().hits.get(activity.getTracker().hits.size() - 1);
        assertEquals("BAUCUALIB", hit.get("&cd"));
        assertEquals("screenview", hit.get("&t"));
    }
}
