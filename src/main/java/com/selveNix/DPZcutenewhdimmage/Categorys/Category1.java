/*
 * Shows a two-column image grid built from the bundled raw JSON resource ctg1, with a banner ad in
 * the my_ads container of activity_category1. onCreate inflates the layout, attaches and loads the
 * banner, shows a connection toast, wires the RecyclerView to an Adapter over mRecyclerViewItems,
 * and then fills that list. readJsonDataFromFile supplies the text that addMenuItemsFromJson
 * parses into one Comm per "photo" string. The banner created in onCreate is released in
 * onDestroy.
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

public class Category1 extends AppCompatActivity {
    private RecyclerView mRecyclerView;

    /**
     * The Adapter gets this same list object in onCreate, and addMenuItemsFromJson appends to it;
     * it holds Comm entries in JSON order.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
private AdView adView_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_category1);
        // Has to come after setContentView, since BannerAddLoad looks up my_ads in the inflated
        // layout.
        BannerAddLoad();
        // Only shows a toast; the grid data below comes from app resources whatever the network
        // state is.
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
            // An empty ctg1 yields "", which the JSONArray constructor rejects with a
            // JSONException caught below.
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJson = new JSONArray(jsonDataString);

            // Every element needs a string "photo". One without it throws and stops the loop, so
            // with entries [ok, missing, ok] only one Comm is added.
            for (int i = 0; i < menuItemsJson.length(); ++i) {

                String wallpaper = menuItemsJson.getJSONObject(i).getString("photo");
                mRecyclerViewItems.add(new Comm(wallpaper));
            }
        }catch (IOException | JSONException e){
            // The error is logged and swallowed, so the activity still opens with whatever was
            // added before the failure, possibly nothing.
            Log.e(Category1.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream ctg1JsonFile = null;

        try {
            ctg1JsonFile = getResources().openRawResource(R.raw.ctg1); // Open file from res/raw folder as input stream

            StringBuilder builder = new StringBuilder();

            // readLine strips line breaks and the lines are joined with no separator, which JSON
            // tolerates between tokens.
            BufferedReader in = new BufferedReader(new InputStreamReader(ctg1JsonFile, "UTF-8")); // use buffered reader to read beffer by line and store in string builder.
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            return new String(builder); // return string convert form string builder.

        } finally {
            // Runs on the normal return and on a read failure alike; the reader wraps this stream
            // and is not closed on its own.
            if (ctg1JsonFile != null) {
                ctg1JsonFile.close();
            }
        }
    }


    /**
     * A null NetworkInfo means no active network. An active network that is neither Wi-Fi nor
     * mobile produces no toast at all.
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

        // This requires my_ads to be a LinearLayout in activity_category1.
        LinearLayout adContainer = findViewById(R.id.my_ads);
        adContainer.addView(adView_banner);
        adView_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Frees the ad view before the activity's own teardown in super.onDestroy.
        adView_banner.destroy();
        super.onDestroy();
    }


}
