/*
 * Runs one category screen through CategoryTest.start() and reports it on standard output: its
 * title, the latest toast, the grid's column and cell counts, how many cells show an image, and
 * whether a banner sits in my_ads. It then draws the whole window into a bitmap and writes it as a
 * PNG under target.
 */
package com.selveNix.DPZcutenewhdimmage.Categorys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.selveNix.DPZcutenewhdimmage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: launches the category screen that -Dscreen names
 * (Category1 by default) as the launcher does, prints what it shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // Set with -Dscreen=Category3, for example; Category1 is used when the property is absent.
        String screen = System.getProperty("screen", "Category1");
        // The simple name is joined to this package, e.g. "Category3" gives
        // com.selveNix.DPZcutenewhdimmage.Categorys.Category3. An unknown name throws
        // ClassNotFoundException.
        Activity activity = CategoryTest.start(Class.forName(StartScreen.class.getPackage().getName() + "." + screen));
        RecyclerView grid = activity.findViewById(R.id.recyler_id2);
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Can be lower than the cell count when Glide did not finish within start()'s bounded
            // wait.
            shown += ((ImageView) grid.getChildAt(i)).getDrawable() != null ? 1 : 0;
        }
        LinearLayout ads = activity.findViewById(R.id.my_ads);
        System.out.println("screen: " + screen + ", title: " + activity.getTitle());
        // Prints "null" when the screen showed no toast, as on Ethernet.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("grid: " + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " columns, "
                + grid.getAdapter().getItemCount() + " cells, " + shown + " showing an image");
        System.out.println("banner in my_ads: " + (ads.getChildCount() > 0 && ads.getChildAt(0) instanceof AdView));

        View window = activity.getWindow().getDecorView();
        // Uses the decor view's size after setup() has laid it out, so the PNG covers the full
        // window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target", screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
