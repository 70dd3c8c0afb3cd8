package fox.baucua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BauCuaTomCaTest {
    ActivityController<BauCuaTomCa> controller;

    BauCuaTomCa start() {
        controller = Robolectric.buildActivity(BauCuaTomCa.class).setup();
        return controller.get();
    }

    @After
    public void end() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void startLaysTheBannerOverTheGameAndSendsTheScreenView() {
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
