/*
 * Robolectric tests that start MainActivity, check the titles, span counts, labels and colours of
 * its three grids, then tap tiles and follow each started intent into the WebView activity to read
 * the address it loaded. A separate test drives AutoFitGridLayoutManager by hand-measured layouts
 * to check how column width turns into a span count. Every test builds its own activity, so toast
 * and intent state from one test does not carry into another.
 */
package com.calnonex.trifol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnonex.trifol.model.DataModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * At mdpi one dp is one pixel, so the screen is a fixed 1080 by 1920 pixels and all tiles fit on
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs work posted to the main looper during startup, so the grids have laid out their
        // children before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * labelsAndColors alternates label and colour, so ("PID", "#F94336") describes tile 0 and the
     * expected tile count is half the array length. getChildCount counts only laid-out children,
     * which is why every tile must be on screen.
     */
    private void assertGrid(MainActivity activity, int titleId, String title, int recyclerId, int spans, String... labelsAndColors) {
        assertEquals(title, ((TextView) activity.findViewById(titleId)).getText().toString());
        RecyclerView recycler = activity.findViewById(recyclerId);
        assertEquals(spans, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(labelsAndColors.length / 2, recycler.getChildCount());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView tile = (TextView) recycler.getChildAt(i);
            assertEquals(labelsAndColors[2 * i], tile.getText().toString());
            // setBackgroundColor leaves a ColorDrawable as the background, so the cast holds and
            // its colour can be compared with the parsed string.
            assertEquals(Color.parseColor(labelsAndColors[2 * i + 1]), ((ColorDrawable) tile.getBackground()).getColor());
        }
    }

    private Intent tap(MainActivity activity, int recyclerId, int position, String label) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so tapping an
        // off-screen tile would throw here.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(label + " is clicked", ShadowToast.getTextOfLatestToast());
        // Returns null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String loadedUrl(Class<? extends WebviewActivity> type, Intent intent) {
        // setContentView(webView) puts the WebView as the only child of the content frame, which
        // the next lines rely on.
        WebviewActivity document = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup content = document.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void homeScreenShowsThreeGridsUnderTheToolbar() {
        MainActivity activity = start();
        // The toolbar shows the app's title only once it is the action bar.
        assertEquals("Trifol", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertGrid(activity, R.id.recyclerTitle, "Instrument List", R.id.recyclerView, 3,
                "Temperature", "#173F5F", "Weight", "#3E51B1", "Melt Pressure - Temp", "#173F5F",
                "Pressure", "#3E51B1", "Level", "#173F5F", "Flow", "#3E51B1");
        assertGrid(activity, R.id.recyclerTitle2, "Heat Trace List", R.id.recyclerView2, 1,
                "Heat Trace and Operating Current for Cables", "#673BB7");
        assertGrid(activity, R.id.recyclerTitle3, "Layouts", R.id.recyclerView3, 3,
                "PID", "#F94336", "SKID", "#0A9B88", "Others", "#3CAEA3");
    }

    @Test
    public void instrumentTileOpensItsSpreadsheet() {
        MainActivity activity = start();
        // Position 2 is the third instrument tile, counting from 0.
        Intent intent = tap(activity, R.id.recyclerView, 2, "Melt Pressure - Temp");
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("googlespreadsheet", intent.getStringExtra("activitytype"));
        assertEquals("meltpressuretemp", intent.getStringExtra("clicked"));
        assertEquals(activity.getString(R.string.meltpressuretemp), loadedUrl(WebviewActivity.class, intent));
    }

    @Test
    public void layoutTileOpensItsPdfInTheViewer() {
        MainActivity activity = start();
        Intent intent = tap(activity, R.id.recyclerView3, 1, "SKID");
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pdf", intent.getStringExtra("activitytype"));
        assertEquals("skid", intent.getStringExtra("clicked"));
        // The PDF case expects the viewer prefix followed directly by the document's own address.
        assertEquals(activity.getString(R.string.pdfviewer) + activity.getString(R.string.skid),
                loadedUrl(Main2Activity.class, intent));
    }

    @Test
    public void unmatchedLabelOnlyShowsItsToast() throws Exception {
        MainActivity activity = start();
        // "Density" matches no tile, so the test expects only the toast and no started activity.
        activity.onItemClick(new DataModel("Density", 0, "#000000"));
        assertEquals("Density is clicked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void lay(RecyclerView recycler, int width, int height) {
        // Marks the view dirty so the manual measure and layout below run in full; the
        // RecyclerView is never attached to a window.
        recycler.requestLayout();
        // EXACTLY specs force the given pixel size, so the span count depends only on width,
        // height and column width.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, width, height);
    }

    @Test
    public void autoFitSpansFollowTheColumnWidthRules() {
        MainActivity activity = start();
        RecyclerView recycler = new RecyclerView(activity);
        ArrayList<DataModel> items = new ArrayList<>();
        items.add(new DataModel("Tile", 0, "#173F5F"));
        recycler.setAdapter(new RecyclerViewAdapter(activity, items, activity));
        AutoFitGridLayoutManager manager = new AutoFitGridLayoutManager(activity, 300);
        recycler.setLayoutManager(manager);

        // The test expects 200 / 300, which truncates to 0, to be raised to one span.
        lay(recycler, 200, 500);
        assertEquals("narrower than a column still gives one span", 1, manager.getSpanCount());

        manager.setColumnWidth(0);
        manager.setColumnWidth(-1);
        // Zero and negative widths are expected to be ignored, and 300 equals the current width,
        // so the span stays 1 even though 1080 / 300 would give 3.
        manager.setColumnWidth(300);
        lay(recycler, 1080, 500);
        assertEquals("non-positive and unchanged widths recompute nothing", 1, manager.getSpanCount());

        manager.setColumnWidth(200);
        // Expected 5: 1080 / 200 = 5.4, truncated; a new RecyclerView has no padding to subtract.
        lay(recycler, 1080, 500);
        assertEquals(5, manager.getSpanCount());

        manager.setOrientation(RecyclerView.HORIZONTAL);
        manager.setColumnWidth(100);
        // With a horizontal orientation the height counts: 450 / 100 = 4.5, truncated to 4.
        lay(recycler, 1080, 450);
        assertEquals("horizontal grids divide the height", 4, manager.getSpanCount());
    }
}
