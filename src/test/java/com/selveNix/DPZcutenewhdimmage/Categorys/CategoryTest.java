/*
 * Robolectric tests for the five category screens. The first test checks that each screen shows
 * its raw JSON entries as a two-column grid of the matching drawables. The other tests check how
 * bad or empty JSON is handled, how the banner is added and removed, and which toast each network
 * type gives. The shared start() launches a screen and pumps the main looper until Glide has
 * filled the visible cells; StartScreen reuses it. Glide's shared instance is released after each
 * test.
 */
package com.selveNix.DPZcutenewhdimmage.Categorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.selveNix.DPZcutenewhdimmage.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {
    /**
     * CATEGORIES and RAW are parallel arrays: index c pairs a screen with the raw JSON file it
     * reads.
     */
    private static final Class<?>[] CATEGORIES =
            {Category1.class, Category2.class, Category3.class, Category4.class, Category5.class};
    private static final int[] RAW = {R.raw.ctg1, R.raw.ctg2, R.raw.ctg3, R.raw.ctg4, R.raw.ctg5};

    @After
    public void tearDown() {
        // Releases Glide's shared instance so the next test, which runs with a new application,
        // builds its own.
        Glide.tearDown();
    }

    @Test
    public void eachCategoryShowsItsPhotosInTwoColumns() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int c = 0; c < CATEGORIES.length; c++) {
            // The "\A" delimiter makes the Scanner return the whole stream as one token, so the
            // full file is parsed as one JSON array.
            JSONArray entries = new JSONArray(new Scanner(res.openRawResource(RAW[c])).useDelimiter("\\A").next());
            RecyclerView grid = start(CATEGORIES[c]).findViewById(R.id.recyler_id2);
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(entries.length(), grid.getAdapter().getItemCount());
            // Requires every entry to have a laid-out child, so each category's list must fit on
            // one screen.
            assertEquals(entries.length(), grid.getChildCount());
            // Cells 0 and 1 share a row and cell 2 starts lower, which needs at least three
            // entries per file.
            assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
            assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
            for (int i = 0; i < entries.length(); i++) {
                String photo = entries.getJSONObject(i).getString("photo");
                // The drawable name is the last path segment of the photo address, e.g.
                // ".../drawable/ctg1_photo1" gives "ctg1_photo1", looked up in the app package.
                Bitmap expected = BitmapFactory.decodeResource(res, res.getIdentifier(
                        photo.substring(photo.lastIndexOf('/') + 1), "drawable", "com.selveNix.DPZcutenewhdimmage"));
                Bitmap shown = ((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap();
                // Only the top-left pixel is compared, as a cheap check that the right image was
                // loaded.
                assertEquals(CATEGORIES[c] + " cell " + i, expected.getPixel(0, 0), shown.getPixel(0, 0));
            }
        }
    }

    /** Serves the JSON of {@link #json} in place of any raw resource. */
    @Implements(Resources.class)
    public static class ShadowRawJson extends ShadowResources {
        /**
         * Must be set before each start(); because every raw resource id is served from this text,
         * all five screens read the same JSON.
         */
        static String json;

        @Implementation
        public InputStream openRawResource(int id) {
            return new ByteArrayInputStream(json.getBytes());
        }
    }

    @Test
    @Config(shadows = ShadowRawJson.class)
    public void anEntryWithoutPhotoEndsTheListAndAnEmptyArrayGivesAnEmptyGrid() {
        for (Class<?> category : CATEGORIES) {
            ShadowLog.clear();
            // The second entry has no "photo" key, so parsing stops there: only the first entry
            // becomes a cell, the third is never reached, and the screen logs the error under its
            // class name.
            ShadowRawJson.json = "[{\"photo\": \"android.resource://com.selveNix.DPZcutenewhdimmage/drawable/ctg1_photo1\"},"
                    + " {\"name\": \"b\"}, {\"photo\": \"c\"}]";
            RecyclerView grid = start(category).findViewById(R.id.recyler_id2);
            assertEquals(1, grid.getAdapter().getItemCount());
            assertEquals("Unable to parse JSON file.", ShadowLog.getLogsForTag(category.getName()).get(0).msg);

            // An empty array is valid JSON and yields a grid with zero cells.
            ShadowRawJson.json = "[]";
            grid = start(category).findViewById(R.id.recyler_id2);
            assertEquals(0, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void eachCategoryLoadsTheBannerBelowTheGridAndDestroysItWithTheScreen() {
        for (Class<?> category : CATEGORIES) {
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(category.asSubclass(Activity.class)).setup();
            // Runs posted layout passes so the heights checked below are real.
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = screen.get();
            LinearLayout ads = activity.findViewById(R.id.my_ads);
            assertEquals(1, ads.getChildCount());
            assertTrue(ads.getChildAt(0) instanceof AdView);
            assertTrue(ads.getHeight() > 0);
            assertTrue(activity.findViewById(R.id.recyler_id2).getHeight() > 0);

            // Destroying the activity must destroy the banner, which removes it from my_ads.
            screen.destroy();
            assertEquals(0, ads.getChildCount());
        }
    }

    @Test
    public void theToastTellsTheActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Class<?> category : CATEGORIES) {
            // Expected toasts: Wi-Fi gives "Please wait...", mobile gives "Data network is
            // enable,", and no active network gives "No internet connection".
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
            start(category);
            assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());

            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
            start(category);
            assertEquals("Data network is enable,", ShadowToast.getTextOfLatestToast());

            shadowOf(connectivity).setActiveNetworkInfo(null);
            start(category);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

            // The toast record is cleared so that the absence of a toast for Ethernet can be
            // asserted.
            ShadowToast.reset();
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET));
            start(category);
            assertNull(ShadowToast.getLatestToast());
        }
    }

    private static NetworkInfo network(int type) {
        // A connected network of the given type with subtype 0, marked available and connected.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
    }

    /**
     * Starts the screen as the launcher does and waits, a bounded time, for Glide to fill every
     * cell it laid out.
     */
    static Activity start(Class<?> category) {
        // The same intent a home-screen launcher sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(category.asSubclass(Activity.class), launcher).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyler_id2);
        // Bounded at 100 rounds with a 20 ms sleep each, about two seconds of waiting plus idle
        // time. If images never arrive, the method returns anyway and the caller's assertions
        // fail.
        for (int tries = 0; tries < 100; tries++) {
            // Glide decodes off the main thread and posts the result, so the main looper must be
            // idled for the drawable to be set.
            shadowOf(Looper.getMainLooper()).idle();
            boolean loaded = true;
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Loaded only when every laid-out cell has a drawable; an empty grid counts as
                // loaded at once.
                loaded &= ((ImageView) grid.getChildAt(i)).getDrawable() != null;
            }
            if (loaded) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than ignored.
                throw new AssertionError(e);
            }
        }
        return activity;
    }
}
