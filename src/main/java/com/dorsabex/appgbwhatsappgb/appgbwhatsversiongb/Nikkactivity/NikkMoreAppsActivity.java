/*
 * Shows a scrollable list of other apps fetched from a remote catalog and opens an entry's link
 * when its row is tapped. onCreate wires the RecyclerView to an AppsAdapter over appItems and
 * starts LoadAppsTask while a shimmer placeholder runs. On a background thread the task posts the
 * package name and copies each returned entry into a string map in appMaps. onPostExecute then
 * turns those maps into MoreAppItem objects on the main thread. The result decides between the
 * list, an empty-state layout or an error toast.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.JsonApiClient;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NikkMoreAppsActivity extends AppCompatActivity {
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_RAJANR = "rajanr";

    private static  final String TAG_ID = "id";
    private static final String TAG_NAME = "name";
    private static final String TAG_APPDESC = "appdesc";
    private static final String TAG_IMG = "img";
    private static final String TAG_URL = "url";
    private static final String TAG_MAINAPP = "mainapp";

    private static final String url = "https://catalog.example/moreapps/";

    /**
     * Set by doInBackground and read in onPostExecute. It starts at 0, so a request that throws
     * before this field is assigned leads to the error toast.
     */
    private int successFlag;
    private Context appContext;
    private RecyclerView recyclerView;
    private AppsAdapter appsAdapter;
    /**
     * Intermediate string maps built off the main thread, so the adapter's list is changed only on
     * the main thread.
     */
    private ArrayList<HashMap<String, String>> appMaps;

    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout noMatchesLayout;

    private final JsonApiClient jsonParser = new JsonApiClient();

    private JSONArray appsArray = null;

    private List<MoreAppItem> appItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_more_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appContext = getApplicationContext();
        appMaps = new ArrayList<>();

        shimmerLayout = findViewById(R.id.shimmer_view_container);
        noMatchesLayout = findViewById(R.id.noMatchesLL);
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView =  findViewById(R.id.recyclerView);
        // appItems is replaced before the adapter is created, so the adapter and the click handler
        // below read this same list.
        appItems = new ArrayList<>();
        appsAdapter = new AppsAdapter(appContext, appItems);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appsAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(appContext, recyclerView, new RecyclerTouchListener.OnRecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from RecyclerTouchListener and indexes appItems directly, which
                // matches because the adapter shows that list in order.
                MoreAppItem clickItem = appItems.get(position);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickItem.getUrl()));
                startActivity(browserIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        new LoadAppsTask().execute();

    }
    /**
     * The shimmer animation is stopped while paused and restarted in onResume, even after
     * onPostExecute has hidden it.
     */
    @Override
    public void onPause() {
        shimmerLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerLayout.startShimmer();
    }


    class LoadAppsTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... args) {
            Map<String, String> params = new HashMap<>();

            params.put("pkg", getApplicationContext().getPackageName());

            // One POST with a single pkg parameter. The JSON response must hold an int under
            // success and, when it is 1, an array under rajanr.
            JSONObject json = jsonParser.makeHttpRequest(url + "moreapps.php", "POST", params);

            try {
                successFlag = json.getInt(TAG_SUCCESS);

                if (successFlag == 1) {
                    appsArray = json.getJSONArray(TAG_RAJANR);
                    for (int i = 0; i < appsArray.length(); i++) {
                        JSONObject m = appsArray.getJSONObject(i);

                        HashMap<String, String> appMap = new HashMap<>();
                        // getString throws JSONException when a key is missing, and the catch ends
                        // the loop. Entries before the bad one stay in appMaps and successFlag is
                        // already 1. For example, with three entries where the second lacks img,
                        // one item is shown.
                        appMap.put(TAG_ID, m.getString(TAG_ID));
                        appMap.put(TAG_NAME, m.getString(TAG_NAME));
                        appMap.put(TAG_APPDESC, m.getString(TAG_APPDESC));
                        appMap.put(TAG_URL, m.getString(TAG_URL));
                        appMap.put(TAG_IMG, m.getString(TAG_IMG));
                        appMap.put(TAG_MAINAPP, m.getString(TAG_MAINAPP));

                        appMaps.add(appMap);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (successFlag == 1) {

                        for(int i=0; i<appMaps.size(); i++) {
                            MoreAppItem apps = new MoreAppItem();
                            //app setter
                            apps.setId(appMaps.get(i).get(TAG_ID));
                            apps.setName(appMaps.get(i).get(TAG_NAME));
                            apps.setAppDesc(appMaps.get(i).get(TAG_APPDESC));
                            apps.setUrl(appMaps.get(i).get(TAG_URL));
                            //img
                            String img = appMaps.get(i).get(TAG_IMG);
                            // The img value is appended to a fixed image folder address. A
                            // response value of a.png becomes an address ending in
                            // moreappsimg/a.png, which AppsAdapter loads because it contains png.
                            apps.setImg("https://catalog.example/moreapps/moreappsimg/"+img);

                            apps.setMainApp(appMaps.get(i).get(TAG_MAINAPP));
                            appItems.add(apps); //added to list
                            appsAdapter.notifyDataSetChanged();
                        }

                        // With success but zero entries, the empty-state layout replaces the
                        // shimmer.
                        if (appItems.size() > 0) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                            noMatchesLayout.setVisibility(View.GONE);
                        } else {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                            noMatchesLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On failure the shimmer is neither stopped nor hidden, so it keeps
                        // showing.
                        Toast.makeText(appContext, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
