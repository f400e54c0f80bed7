/*
 * Shows a two-column image grid from the bundled raw JSON resource ctg5, laid out with
 * activity_category1, which also holds the my_ads banner container. onCreate inflates the layout,
 * starts the banner, shows a network toast, connects the RecyclerView to an Adapter over
 * mRecyclerViewItems, and afterwards fills that list. readJsonDataFromFile returns the resource as
 * text, and addMenuItemsFromJson converts each "photo" string into a Comm. onDestroy releases the
 * banner that onCreate created.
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

public class Category5 extends AppCompatActivity {
    private RecyclerView mRecyclerView;

    /**
     * The same list object goes to the Adapter in onCreate and then receives the Comm entries from
     * addMenuItemsFromJson, in JSON order.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private AdView adView_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category1);
        // Needs the inflated layout from setContentView, since BannerAddLoad looks up my_ads.
        BannerAddLoad();
        // The toast is advisory; the JSON data loads from local resources in every case.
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



    private void addMenuItemsFromJson()  {
        try{
            // For an empty ctg5 this returns "", which JSONArray rejects with a JSONException
            // caught below.
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJson = new JSONArray(jsonDataString);

            // Elements must be objects with a string "photo". The first one that is not stops the
            // loop, so [missing, ok] leaves the list empty.
            for (int i = 0; i < menuItemsJson.length(); ++i) {

                String wallpaper= menuItemsJson.getJSONObject(i).getString("photo");
                mRecyclerViewItems.add(new Comm(wallpaper));
            }
        }catch (IOException | JSONException e){
            // The error is only logged, so the screen still appears with any items added before
            // it, or none.
            Log.e(Category5.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream ctg5JsonFile = null;

        try {
            ctg5JsonFile = getResources().openRawResource(R.raw.ctg5); // Open file from res/raw folder as input stream

            StringBuilder builder = new StringBuilder();

            // readLine drops each line terminator and lines are appended back to back; that does
            // not change the parsed JSON between tokens.
            BufferedReader in = new BufferedReader(new InputStreamReader(ctg5JsonFile, "UTF-8")); // use buffered reader to read beffer by line and store in string builder.
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            return new String(builder); // return string convert form string builder.

        } finally {
            // Closes the raw stream on both normal and failing exits; the BufferedReader wraps
            // this stream rather than owning a separate one.
            if (ctg5JsonFile != null) {
                ctg5JsonFile.close();
            }
        }
    }


    /**
     * A null NetworkInfo means nothing is connected and triggers the final toast. An active
     * network other than Wi-Fi or mobile triggers none.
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

        // my_ads must be a LinearLayout in activity_category1 for this to succeed.
        LinearLayout adContainer = findViewById(R.id.my_ads);
        adContainer.addView(adView_banner);
        adView_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Ad resources are freed first, then the activity's own teardown runs in super.onDestroy.
        adView_banner.destroy();
        super.onDestroy();
    }
}
