package com.cloud.android.cartoon.ui.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cloud.android.HomeTestBase;
import com.cloud.android.cartoon.entity.IndexHeader;
import com.cloud.android.cartoon.ui.activity.CartoonClassActivity;
import com.cloud.android.cartoon.ui.activity.CartoonDetailsActivity;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;

import app.module.core.cartoon.contract.HeaderView;
import app.module.core.cartoon.presenter.CartoonHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartoonHeaderTest extends HomeTestBase {

    @Test
    public void showsTipsCoversAndTabsFiveAPerRow() throws Exception {
        // The default data gives a tips message, three covers and at least six tabs, and
        // statusView stays hidden once loading succeeds.
        CartoonHeader header = startHome().header;
        TextView tips = header.findViewById(R.id.view_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("New chapters every Friday", tips.getText().toString());
        assertEquals(View.GONE, header.statusView.getVisibility());
        assertEquals(3, header.coverAdapter.getItemCount());
        RecyclerView tabs = header.findViewById(R.id.view_tab_recycler);
        // Five spans put tab index 5, the sixth, at the start of a second row, so its top must be
        // lower than the fifth tab's top.
        assertEquals(5, ((GridLayoutManager) tabs.getLayoutManager()).getSpanCount());
        assertEquals("Sports", ((TextView) item(tabs, 5).findViewById(R.id.item_title)).getText().toString());
        assertTrue(item(tabs, 5).getTop() > item(tabs, 4).getTop());

        // An empty message must hide the tips line. The single type entry keeps the tabs adapter
        // non-empty, so startHome's wait still ends.
        answers.put("cartoon/header", "{\"code\": 200, \"data\": {\"message\": \"\", \"banners\": [], \"type\": [{\"title\": \"A\"}]}}");
        header = startHome().header;
        assertEquals(View.GONE, header.findViewById(R.id.view_tips).getVisibility());
    }

    @Test
    public void errorShowsMessageAndRetryLoadsAgain() throws Exception {
        answers.put("cartoon/header", "{\"code\": 503, \"message\": \"Down for maintenance\"}");
        // Built directly, because startHome waits for tabs that an error reply never delivers.
        final CartoonHeader header = org.robolectric.Robolectric.buildActivity(com.cloud.android.MainActivity.class).setup().get().header;
        // The retry button shows only once the error reply has been handled, so waiting on it also
        // waits for the request.
        await(() -> header.statusView.retryButton.getVisibility() == View.VISIBLE);
        assertEquals("Down for maintenance", header.statusView.messageView.getText().toString());

        // With answers empty, the retry's request falls back to the data folder and succeeds.
        answers.clear();
        header.statusView.retryButton.performClick();
        // A successful reload must hide the whole status view and show the header content again.
        await(() -> header.statusView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, header.findViewById(R.id.view_tips).getVisibility());
    }

    @Test
    public void presenterReportsFailuresAndDropsAnswersAfterDetach() throws Exception {
        final List<String> calls = new ArrayList<>();
        // Records each callback as a word, in order, so the sequence can be compared as one
        // string.
        HeaderView view = new HeaderView() {
            @Override
            public void showIndexHeader(IndexHeader header) {
                calls.add("header");
            }

            @Override
            public void showErrorView(int code, String message) {
                calls.add("error " + code);
            }

            @Override
            public void showLoading() {
                calls.add("loading");
            }
        };
        CartoonHeaderPresenter presenter = new CartoonHeaderPresenter();
        presenter.attachView(view);
        // loadData reports loading at once and then waits for the reply.
        presenter.loadData();
        // Detaching before the reply arrives must drop it: after 300 ms and an idle, only
        // "loading" has been recorded, with no header or error.
        presenter.detachView();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("[loading]", calls.toString());

        // Binding port 0 and then closing the socket yields a port that nothing listens on, so the
        // next request fails to connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // This test expects the presenter to read the changed base URL on the next load.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        presenter.attachView(view);
        presenter.loadData();
        // Three calls means loading, loading, then one error; a connection failure must come
        // through as code -1.
        await(() -> calls.size() == 3);
        assertEquals("error -1", calls.get(2));
    }

    @Test
    public void coverClicksOpenTheJumpUrlOrTheDetails() throws Exception {
        // The three covers are: one with an id and a cover and no jump_url, one with a jump_url,
        // and one with only a cover.
        answers.put("cartoon/header", "{\"code\": 200, \"data\": {\"banners\": [{\"id\": \"7\", \"cover\": \"c.png\"},"
                + " {\"id\": \"8\", \"jump_url\": \"huayan://jump?type=9\"}, {\"cover\": \"d.png\"}], \"type\": [{\"title\": \"A\"}]}}");
        RecyclerView covers = startHome().header.coverFlow;
        item(covers, 0).performClick();
        Intent intent = nextStartedActivity();
        // An id with no jump URL opens the details screen, carrying the id and cover as string
        // extras.
        assertEquals(CartoonDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        assertEquals("c.png", intent.getStringExtra("cover"));

        item(covers, 1).performClick();
        // A jump URL takes priority and is opened as the intent's data.
        assertEquals("huayan://jump?type=9", nextStartedActivity().getDataString());

        item(covers, 2).performClick();
        // With neither an id nor a jump URL, the click starts nothing, so the queue stays empty
        // and gives null.
        assertNull(nextStartedActivity());
    }

    @Test
    public void tabClickOpensTheClassScreenWithItsTitle() throws Exception {
        RecyclerView tabs = (RecyclerView) startHome().header.findViewById(R.id.view_tab_recycler);
        // The tab at index 1 is "Action" in the default data, and its title is passed on as the
        // class screen's extra.
        item(tabs, 1).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(CartoonClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Action", intent.getStringExtra("title"));
    }
}
