/*
 * Shows a two-column image grid from the bundled raw JSON resource ctg4, inside the
 * activity_category1 layout, which also hosts the my_ads banner. onCreate inflates the layout,
 * attaches and loads the banner, shows a connectivity toast, gives the RecyclerView an Adapter
 * over mRecyclerViewItems, and then populates that list. readJsonDataFromFile produces the JSON
 * text, and addMenuItemsFromJson maps each "photo" entry to a Comm. The banner is created in
 * onCreate and destroyed in onDestroy.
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

public class Category4 extends AppCompatActivity {
    private RecyclerView mRecyclerView;

    /**
     * The Adapter and addMenuItemsFromJson share this one list; entries are appended as Comm
     * objects in the order of the JSON array.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private AdView adView_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category1);
        // Placed after setContentView, because BannerAddLoad needs the my_ads view from the
        // inflated layout.
        BannerAddLoad();
        // Just a toast; the ctg4 data below loads from resources whether or not a network is
        // present.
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
            // An empty ctg4 produces "", and parsing "" raises a JSONException that the catch
            // handles.
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJson = new JSONArray(jsonDataString);

            // An element lacking a string "photo" throws and ends the loop early, so [ok, ok,
            // missing] adds two items and no more.
            for (int i = 0; i < menuItemsJson.length(); ++i) {

                String wallpaper= menuItemsJson.getJSONObject(i).getString("photo");
                mRecyclerViewItems.add(new Comm(wallpaper));
            }
        }catch (IOException | JSONException e){
            // Swallowing the error lets the activity open with whatever items were already added,
            // possibly none.
            Log.e(Category4.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream ctg4JsonFile = null;

        try {
            ctg4JsonFile = getResources().openRawResource(R.raw.ctg4); // Open file from res/raw folder as input stream

            StringBuilder builder = new StringBuilder();

            // Line breaks are removed by readLine and the lines are glued together directly; JSON
            // does not need whitespace between tokens.
            BufferedReader in = new BufferedReader(new InputStreamReader(ctg4JsonFile, "UTF-8")); // use buffered reader to read beffer by line and store in string builder.
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            return new String(builder); // return string convert form string builder.

        } finally {
            // Guarantees the raw stream is closed after both the normal return and a read error;
            // the reader above wraps it.
            if (ctg4JsonFile != null) {
                ctg4JsonFile.close();
            }
        }
    }


    /**
     * Without an active network the info is null and the no-connection toast appears. Connected
     * types besides Wi-Fi and mobile show no toast.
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

        // This works only while my_ads is a LinearLayout in activity_category1.
        LinearLayout adContainer = findViewById(R.id.my_ads);
        adContainer.addView(adView_banner);
        adView_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad view before the activity's own cleanup in super.onDestroy.
        adView_banner.destroy();
        super.onDestroy();
    }
}
