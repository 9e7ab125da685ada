/*
 * Checks the home screen that MainActivity builds from the backend data folder. It covers the
 * order and type of the nine rows under the header, the express ad's width and its gating on an ad
 * code, in-app routing of a row click, and the toast shown for an error reply to cartoon/index.
 */
package com.cloud.android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cloud.android.cartoon.ui.view.CartoonBanner;
import com.cloud.android.cartoon.ui.view.CartoonsHorizontal;
import com.cloud.huawei.admi.photo.ExpressAdView;
import com.cloud.huawei.cartoon.ui.view.CartoonsVertical;
import com.cloud.huawei.cartoon.ui.view.CartoonsVerticalBig;
import com.cloud.huawei.cartoon.ui.view.CartoonsVerticalGrid;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.common.util.DisplayUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends HomeTestBase {

    /**
     * Every section row shows its title in the item_name view, so one helper serves all section
     * types.
     */
    private static String title(View section) {
        return ((TextView) section.findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void startShowsTheHeaderAboveEveryRowTypeBound() throws Exception {
        MainActivity activity = startHome();
        // Compares bottom against top, so the header must sit wholly above the list, not overlap
        // it.
        assertTrue(activity.header.getBottom() <= activity.findViewById(R.id.home_list).getTop());
        assertEquals(9, activity.adapter.getItemCount());
        // Row 0 is expected to lay out with no height; rows 1 to 8 then each carry one row type in
        // the order the data folder lists them.
        assertEquals(0, row(activity, 0).getHeight());
        assertEquals("Weekly hits", title((CartoonsHorizontal) row(activity, 1)));
        assertEquals("Editors' picks", title((CartoonsVerticalGrid) row(activity, 2)));
        assertEquals("Hot", title((CartoonsVertical) row(activity, 3)));
        assertEquals("Big screen", title((CartoonsVerticalBig) row(activity, 4)));
        assertEquals("AD", ((TextView) row(activity, 5)).getText().toString());
        // A single child means the ad network's listener has already added its ad view.
        assertEquals(1, ((ExpressAdView) row(activity, 6).findViewById(R.id.express_ad)).getChildCount());
        assertEquals(2, ((CartoonBanner) row(activity, 7)).indexBanner.viewPager.getAdapter().getCount());
        assertEquals("Must-read picks", ((TextView) row(activity, 8)).getText().toString());
    }

    @Test
    public void expressAdLoadsOnlyWithAnAdCode() throws Exception {
        ExpressAdView ad = (ExpressAdView) row(startHome(), 6).findViewById(R.id.express_ad);
        // The loaded ad must be 328 dp wide (360 − 32), as DisplayUtils converts dp to pixels.
        assertEquals(DisplayUtils.getInstance().dpToPx(360 - 32), ad.getChildAt(0).getLayoutParams().width);

        // Replaces the home list with one type-6 row whose post_config names an ad type but
        // carries no ad code, so that row moves to position 0.
        answers.put("cartoon/index", "{\"code\": 200, \"data\": {\"post_config\": {\"ad_type\": \"express\"},"
                + " \"list\": [{\"type\": \"6\"}]}}");
        ad = (ExpressAdView) row(startHome(), 0).findViewById(R.id.express_ad);
        // No child means no ad was requested or added without the code.
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void clickRowRoutesInApp() throws Exception {
        row(startHome(), 8).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The row's jump URL uses the app's own scheme, and resolving it must land back on
        // MainActivity, so the manifest has to route that scheme to it.
        assertEquals("huayan://jump?type=102", intent.getDataString());
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void homeListErrorIsShown() throws Exception {
        answers.put("cartoon/index", "{\"code\": 500, \"message\": \"Busy, try later\"}");
        // Built directly instead of through startHome, whose wait for a non-empty home list would
        // time out after an error reply.
        org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        // The server's message text is expected to reach the user unchanged as the latest toast.
        await(() -> "Busy, try later".equals(ShadowToast.getTextOfLatestToast()));
    }
}
