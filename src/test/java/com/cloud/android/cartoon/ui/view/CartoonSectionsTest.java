/*
 * Checks the four section types of the home list against the default data. Horizontal and vertical
 * sections open details and a more screen; the big section opens external jump URLs; the grid uses
 * two columns. It also checks the gradient chosen from a style's angle and colours, shows "more"
 * only for is_more "1", and releases the presenter when a section leaves the window.
 */
package com.cloud.android.cartoon.ui.view;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.android.HomeTestBase;
import com.cloud.android.cartoon.entity.CartoonIndex;
import com.cloud.android.cartoon.entity.ItemStyle;
import com.cloud.android.cartoon.ui.activity.CartoonDetailsActivity;
import com.cloud.android.cartoon.ui.activity.CartoonMoresActivity;
import com.cloud.huawei.cartoon.ui.view.CartoonsVertical;
import com.cloud.huawei.cartoon.ui.view.RatingStarBar;
import com.google.gson.Gson;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.module.core.base.CartoonPresenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CartoonSectionsTest extends HomeTestBase {

    /**
     * Every section keeps its items in the item_recycler_view list.
     */
    private static RecyclerView items(View section) {
        return section.findViewById(R.id.item_recycler_view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The extras come as name-value pairs, so ("id", "201", "cover", "images/red.png") checks id =
     * 201 and cover = images/red.png. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static void assertOpens(Class<?> activity, String... extras) {
        Intent intent = nextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    @Test
    public void horizontalShowsItsItemsAndOpensDetailsAndMore() throws Exception {
        View section = row(startHome(), 1);
        assertEquals("Weekly hits", text(section, R.id.item_name));
        // The horizontal section in row 1 holds three books in the default data.
        assertEquals(3, items(section).getAdapter().getItemCount());
        View item = item(items(section), 1);
        assertEquals("Iron Bloom", text(item, R.id.item_book_title));
        assertEquals("A robot gardener", text(item, R.id.item_book_desc));
        final ImageView cover = item.findViewById(R.id.item_book_cover);
        // Integer arithmetic: (1080 − 171) / 3 = 909 / 3 = 303 pixels, so three covers share the
        // width that is left after 171 pixels.
        assertEquals((1080 - 171) / 3, cover.getLayoutParams().width);
        // Cover images load after the row binds, from the same backend, so the test polls until a
        // drawable is set.
        await(() -> cover.getDrawable() != null);

        item(items(section), 0).performClick();
        assertOpens(CartoonDetailsActivity.class, "id", "201", "cover", "images/red.png");
        section.findViewById(R.id.item_btn_more).performClick();
        // The more screen receives the section's data type and title as string extras.
        assertOpens(CartoonMoresActivity.class, "data_type", "1", "title", "Weekly hits");
    }

    @Test
    public void verticalRanksAndRatesItsItems() throws Exception {
        View section = row(startHome(), 3);
        assertEquals("Hot", text(section, R.id.item_name));
        View item = item(items(section), 1);
        // Ranks count from 1, so the item at index 1 shows TOP2.
        assertEquals("TOP2", text(item, R.id.item_book_top));
        assertEquals("8.8", text(item, R.id.item_book_rating_tv));
        // The score 8.8 shows as 4.4 stars, half the ten-point score, with a tolerance of 0.01 for
        // float error.
        assertEquals(4.4f, ((RatingStarBar) item.findViewById(R.id.item_book_rating)).getRating(), 0.01f);
        assertEquals(318, item.findViewById(R.id.item_book_cover).getLayoutParams().height);
        // The section's background is built from its style, and a left-to-right orientation
        // matches the 360° case tested below.
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, ((GradientDrawable) section.getBackground()).getOrientation());

        item.performClick();
        assertOpens(CartoonDetailsActivity.class, "id", "222", "cover", "images/green.png");
        section.findViewById(R.id.item_btn_more).performClick();
        assertOpens(CartoonMoresActivity.class, "data_type", "3", "title", "Hot");
    }

    @Test
    public void bigShowsItsItemsAndOpensTheirJumpUrl() throws Exception {
        View section = row(startHome(), 4);
        assertEquals("Wild Hunt", text(item(items(section), 0), R.id.item_book_title));
        assertEquals(502, item(items(section), 0).findViewById(R.id.item_book_cover).getLayoutParams().height);
        // The big section hides its more button for this data.
        assertEquals(View.GONE, section.findViewById(R.id.item_btn_more).getVisibility());
        item(items(section), 1).performClick();
        Intent intent = nextStartedActivity();
        assertEquals("https://example.org/sun-forge", intent.getDataString());
        // No package is set, so the https jump URL goes to any app that can view it.
        assertNull(intent.getPackage());
    }

    @Test
    public void gridShowsItsItemsInTwoColumns() throws Exception {
        BaseCartoonView section = (BaseCartoonView) row(startHome(), 2);
        // Items 0 and 1 share a top, so they sit side by side in one row of two.
        assertEquals(item(items(section), 0).getTop(), item(items(section), 1).getTop());
        assertEquals("Red Kite", text(item(items(section), 3), R.id.item_book_title));
        assertEquals(339, item(items(section), 3).findViewById(R.id.item_book_cover).getLayoutParams().height);
        assertEquals(GradientDrawable.Orientation.BOTTOM_TOP, ((GradientDrawable) section.getBackground()).getOrientation());
        assertEquals(View.GONE, section.findViewById(R.id.item_btn_more).getVisibility());
        // setChangedText fills the item_btn_changed label that BaseCartoonView holds.
        section.setChangedText("Change");
        assertEquals("Change", text(section, R.id.item_btn_changed));
        item(items(section), 3).performClick();
        assertOpens(CartoonDetailsActivity.class, "id", "214", "cover", "images/red.png");
    }

    @Test
    public void gradientFollowsTheAngleAndFallsBackToWhite() {
        CartoonsVertical view = new CartoonsVertical(RuntimeEnvironment.getApplication(), null);
        // Each pair is an angle and its expected orientation: 90 gives BOTTOM_TOP, 180 RIGHT_LEFT,
        // 270 TOP_BOTTOM, and 360 LEFT_RIGHT. Any other angle, here 45, also falls back to
        // LEFT_RIGHT.
        String[][] angles = {{"90", "BOTTOM_TOP"}, {"180", "RIGHT_LEFT"}, {"270", "TOP_BOTTOM"}, {"360", "LEFT_RIGHT"}, {"45", "LEFT_RIGHT"}};
        for (String[] angle : angles) {
            GradientDrawable drawable = view.createGradientDrawable(style(angle[0], "#FF0000"));
            assertEquals(angle[1], drawable.getOrientation().name());
            // Colours keep their order, start then end, and each is parsed as opaque, so #FF0000
            // becomes 0xFFFF0000.
            assertArrayEquals(new int[]{0xFFFF0000, 0xFF000000}, drawable.getColors());
        }
        int[] white = {0xFFFFFFFF, 0xFFFFFFFF};
        // An unparsable colour, an empty angle and a null style all give a white-to-white gradient
        // instead of failing.
        assertArrayEquals(white, view.createGradientDrawable(style("90", "red-ish")).getColors());
        assertArrayEquals(white, view.createGradientDrawable(style("", "#FF0000")).getColors());
        assertArrayEquals(white, view.createGradientDrawable(null).getColors());
    }

    private static ItemStyle style(String angle, String startColor) {
        // The end colour is always #000000, so only the angle and start colour vary between cases.
        return new Gson().fromJson("{\"angle\": \"" + angle + "\", \"startColor\": \"" + startColor + "\", \"endColor\": \"#000000\"}", ItemStyle.class);
    }

    @Test
    public void moreShowsOnlyForIsMoreOne() {
        CartoonsHorizontal horizontal = new CartoonsHorizontal(RuntimeEnvironment.getApplication());
        CartoonsVertical vertical = new CartoonsVertical(RuntimeEnvironment.getApplication(), null);
        // The cases are a missing field, "0", "true" and "1". Only the exact string "1" may show
        // the more button, so "true" must hide it.
        String[] values = {null, "0", "true", "1"};
        for (String isMore : values) {
            // An empty JSON object leaves is_more null, which covers the missing-field case.
            CartoonIndex index = new Gson().fromJson(isMore == null ? "{}" : "{\"is_more\": \"" + isMore + "\"}", CartoonIndex.class);
            horizontal.setBooks(index);
            vertical.setBooks(index);
            int expected = "1".equals(isMore) ? View.VISIBLE : View.GONE;
            assertEquals(expected, horizontal.findViewById(R.id.item_btn_more).getVisibility());
            assertEquals(expected, vertical.findViewById(R.id.item_btn_more).getVisibility());
        }
    }

    @Test
    public void sectionReleasesItsPresenterWhenTakenOffTheScreen() throws Exception {
        // android.R.id.content is attached to a window, so adding and removing a view there runs
        // its attach and detach callbacks.
        ViewGroup content = (ViewGroup) startHome().findViewById(android.R.id.content);
        CartoonsVertical section = new CartoonsVertical(content.getContext(), null);
        CartoonPresenter presenter = new CartoonPresenter();
        presenter.attachView(section);
        // The presenter is set by hand on both sides, so the test controls the exact pair that
        // must be released.
        section.mPresenter = presenter;
        content.addView(section);
        // Removing the section from the window must detach the presenter from the view and clear
        // the section's field; both are null afterwards.
        content.removeView(section);
        assertNull(presenter.view);
        assertNull(section.mPresenter);
    }
}
