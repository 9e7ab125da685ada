/*
 * Checks the banner row at position 7 of the home list. It checks the banner's size against a
 * 1080-pixel width and the app-name strip that shows only on the first page. It then checks click
 * routing: the app's own scheme opens inside this package, while other URLs go to any viewer. A
 * null or empty list hides the banner.
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cloud.android.HomeTestBase;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CartoonBannerTest extends HomeTestBase {

    /**
     * Child order inside a ViewPager need not match page order, so a page is found by its left
     * edge. Page n starts at n × the banner width, for example page 1 at 1080.
     */
    private static View page(CartoonBanner banner, int position) {
        for (int i = 0; i < banner.indexBanner.viewPager.getChildCount(); i++) {
            View page = banner.indexBanner.viewPager.getChildAt(i);
            // Throws if the page is not among the created children, rather than returning a wrong
            // page.
            if (page.getLeft() == position * banner.indexBanner.getWidth()) {
                return page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void bannerFitsTheScreenAndShowsTheStripForTypeOne() throws Exception {
        CartoonBanner banner = (CartoonBanner) row(startHome(), 7);
        // The height keeps a 750:300 ratio of the width, so 300 × 1080 / 750 = 432 pixels.
        assertEquals(1080, banner.indexBanner.getLayoutParams().width);
        assertEquals(300 * 1080 / 750, banner.indexBanner.getLayoutParams().height);
        assertEquals(View.VISIBLE, banner.findViewById(R.id.app_name_layout).getVisibility());
        assertEquals("Cartoon", ((TextView) banner.findViewById(R.id.view_app_name)).getText().toString());

        // Passing false skips the scroll animation, so the page change and its visibility update
        // apply at once.
        banner.indexBanner.viewPager.setCurrentItem(1, false);
        assertEquals(View.GONE, banner.findViewById(R.id.app_name_layout).getVisibility());
    }

    @Test
    public void clicksRouteTheSchemeInAppAndOtherUrlsToView() throws Exception {
        CartoonBanner banner = (CartoonBanner) row(startHome(), 7);
        page(banner, 0).performClick();
        Intent intent = nextStartedActivity();
        assertEquals("huayan://jump?type=103", intent.getDataString());
        // A link with the app's own scheme is pinned to this package, so it never leaves the app.
        assertEquals("com.shrewd.incommensurate.plunder", intent.getPackage());

        page(banner, 1).performClick();
        intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/event", intent.getDataString());
        // With no package set, any app that handles the https URL may open it.
        assertNull(intent.getPackage());
    }

    @Test
    public void nullOrEmptyListHidesTheBanner() throws Exception {
        CartoonBanner banner = (CartoonBanner) row(startHome(), 7);
        // Null and an empty list must both hide the banner rather than show an empty pager.
        banner.setNewData(null);
        assertEquals(View.GONE, banner.indexBanner.getVisibility());
        banner.setNewData(new ArrayList<>());
        assertEquals(View.GONE, banner.indexBanner.getVisibility());
    }
}
