/*
 * Shows a two-column image grid from the bundled raw JSON resource ctg2, reusing the
 * activity_category1 layout and its my_ads banner container. onCreate inflates that layout, loads
 * the banner, shows a network toast, binds the RecyclerView to an Adapter over mRecyclerViewItems,
 * and only then fills the list. readJsonDataFromFile returns the resource text, and
 * addMenuItemsFromJson turns each "photo" string into a Comm. onDestroy releases the banner built
 * during onCreate.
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

public class Category2 extends AppCompatActivity {
    private RecyclerView mRecyclerView;

    /**
     * The Adapter is handed this same list object before addMenuItemsFromJson appends the Comm
     * entries to it, in file order.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private AdView adView_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category1);
        // Must follow setContentView, because the banner container is looked up in the inflated
        // view tree.
        BannerAddLoad();
        // Informational only: loading from ctg2 proceeds regardless of connectivity.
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
            // If ctg2 is empty the result is "", and parsing it throws a JSONException that the
            // catch below handles.
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJson = new JSONArray(jsonDataString);

            // Each element must be an object with a string "photo". The first bad element throws
            // and ends the loop, so [ok, ok, bad, ok] leaves two items.
            for (int i = 0; i < menuItemsJson.length(); ++i) {

                String wallpaper= menuItemsJson.getJSONObject(i).getString("photo");
                mRecyclerViewItems.add(new Comm(wallpaper));
            }
        }catch (IOException | JSONException e){
            // The exception is not rethrown, so the grid shows whatever was added before the
            // failure, or stays empty.
            Log.e(Category2.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream ctg2JsonFile = null;

        try {
            ctg2JsonFile = getResources().openRawResource(R.raw.ctg2); // Open file from res/raw folder as input stream

            StringBuilder builder = new StringBuilder();

            // Line terminators are dropped and lines are concatenated directly; whitespace between
            // JSON tokens is optional, so parsing is unaffected.
            BufferedReader in = new BufferedReader(new InputStreamReader(ctg2JsonFile, "UTF-8")); // use buffered reader to read beffer by line and store in string builder.
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            return new String(builder); // return string convert form string builder.

        } finally {
            // Closes the raw stream whether reading returned normally or threw; the wrapping
            // reader shares this stream.
            if (ctg2JsonFile != null) {
                ctg2JsonFile.close();
            }
        }
    }


    /**
     * getActiveNetworkInfo gives null when nothing is connected, which leads to the last toast.
     * Connected types other than Wi-Fi and mobile show nothing.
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

        // This fails unless my_ads is a LinearLayout in activity_category1.
        LinearLayout adContainer = findViewById(R.id.my_ads);
        adContainer.addView(adView_banner);
        adView_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ad view is torn down first, then the activity's own cleanup runs.
        adView_banner.destroy();
        super.onDestroy();
    }
}
