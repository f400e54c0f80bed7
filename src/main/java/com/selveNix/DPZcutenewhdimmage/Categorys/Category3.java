/*
 * Shows a two-column image grid from the bundled raw JSON resource ctg3, using the shared
 * activity_category1 layout with its my_ads banner slot. In onCreate the layout is inflated, the
 * banner is loaded, a connectivity toast is shown, and the RecyclerView gets an Adapter over
 * mRecyclerViewItems before that list is populated. readJsonDataFromFile reads the resource into a
 * string, and addMenuItemsFromJson parses it into Comm items, one per "photo" value. The banner
 * created in onCreate is destroyed in onDestroy.
 */
package com.selveNix.DPZcutenewhdimmage.Categorys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveNix.DPZcutenewhdimmage.Adapter.Local_adpater.Adapter;
import com.selveNix.DPZcutenewhdimmage.Adapter.Local_adpater.Comm;
import com.selveNix.DPZcutenewhdimmage.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Category3 extends AppCompatActivity {
    private RecyclerView mRecyclerView;

    /**
     * This list is shared by reference with the Adapter set in onCreate; addMenuItemsFromJson
     * appends Comm entries to it in array order.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private AdView adView_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category1);
        // Order matters here: my_ads only exists after setContentView has inflated the layout.
        BannerAddLoad();
        // Only a user message; it does not gate the resource loading that follows.
        checkConnection();

        // Initialize recyclerview from xml
        mRecyclerView = findViewById(R.id.recyler_id2);

        // Set recyclerview fixed size if it does not change during runtime
        mRecyclerView.setHasFixedSize(true);

        // Set layout manager of recyclerview
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        // Set adapter to recyclerview
        mRecyclerView.setAdapter(new Adapter(this, mRecyclerViewItems));

        addMenuItemsFromJson();
    }


    private void addMenuItemsFromJson() {
        try {
            // An empty ctg3 gives "", which JSONArray refuses with a JSONException, caught below.
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJson = new JSONArray(jsonDataString);

            // Each entry must carry a string "photo". A missing one throws mid-loop, so with [ok,
            // missing] one Comm remains in the list.
            for (int i = 0; i < menuItemsJson.length(); ++i) {

                String wallpaper = menuItemsJson.getJSONObject(i).getString("photo");
                mRecyclerViewItems.add(new Comm(wallpaper));
            }
        } catch (IOException | JSONException e) {
            // Failures end here without rethrowing, so the screen opens with the items gathered so
            // far, which may be none.
            Log.e(Category3.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream ctg3JsonFile = null;

        try {
            ctg3JsonFile = getResources().openRawResource(R.raw.ctg3); // Open file from res/raw folder as input stream

            StringBuilder builder = new StringBuilder();

            // Each readLine result loses its line break and is appended with no separator, which
            // is harmless between JSON tokens.
            BufferedReader in = new BufferedReader(new InputStreamReader(ctg3JsonFile, "UTF-8")); // use buffered reader to read beffer by line and store in string builder.
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            return new String(builder); // return string convert form string builder.

        } finally {
            // This executes on success and on an IOException alike; the BufferedReader sits on
            // this same stream and is not closed separately.
            if (ctg3JsonFile != null) {
                ctg3JsonFile.close();
            }
        }
    }


    /**
     * No active network yields null and the "No internet connection" toast. Networks other than
     * Wi-Fi or mobile fall through silently.
     */
    public void checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != networkInfo) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                Toast.makeText(getApplicationContext(), "Please wait...", Toast.LENGTH_SHORT).show();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                Toast.makeText(getApplicationContext(), "Data network is enable,", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
        }

    }


    private void BannerAddLoad() {

        String fb_banner=getResources().getString(R.string.fb_banner);
        // banner
        adView_banner = new AdView(this, fb_banner, AdSize.BANNER_HEIGHT_50);

        // my_ads must be a LinearLayout in activity_category1, or this throws.
        LinearLayout adContainer = findViewById(R.id.my_ads);
        adContainer.addView(adView_banner);
        adView_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before super.onDestroy finishes the activity teardown.
        adView_banner.destroy();
        super.onDestroy();
    }
}
