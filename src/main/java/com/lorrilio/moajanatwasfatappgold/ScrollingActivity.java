/*
 * Shows a single-column list built from the "data", "names" and "imgs" intent extras, hosts a
 * banner ad and an interstitial ad, and handles exit, rating, sharing and menu links. onCreate
 * wires the views, passes the extras to MyAdapter, and starts both ad requests. Both requests
 * finish later in callbacks. The interstitial field is set by its load callback and read by
 * displayInterstitial before the favourites screen opens and before sharing, so until that
 * callback succeeds those calls only log.
 */
package com.lorrilio.moajanatwasfatappgold;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.moajanatwasfatappgold.adapter.MyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ScrollingActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MyAdapter pAdapter;
    /**
     * Stays null until the interstitial load callback succeeds, and is reset to null when loading
     * fails; displayInterstitial checks it before showing.
     */
    private InterstitialAd interstitial;
    /**
     * Holds the share message built in onCreate; the share menu item sends it as the text body.
     */
    private String AppURL;
   ProgressDialog progressDialog ;
   private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        MobileAds.initialize(this);
        Log.e("goldenlog", "goldenlog");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fabfav);
        // An interstitial is shown only if one has loaded, and FavScrollingActivity is started
        // either way.
        fab.setOnClickListener(view -> {
            displayInterstitial();
            Intent intent = new Intent(this, FavScrollingActivity.class);
            startActivity(intent);
        });

        String packageName = this.getPackageName();
        // Joins the app name from resources with a Play Store web link keyed by the package name;
        // for package com.lorrilio.moajanatwasfatappgold the link ends in
        // "?id=com.lorrilio.moajanatwasfatappgold".
        AppURL ="الأن يمكنكم تحميل تطبيق \t"+ getResources().getString(R.string.app_name)+"\tمن العنوان التالي : \n"
                + "https://play.google.com/store/apps/details?id=" + packageName;
        recyclerView = findViewById(R.id.recycler_view);

        // These getters return null when the launching intent lacks the key, and MyAdapter
        // receives the values exactly as read.
        ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("data");
        String[] names = getIntent().getStringArrayExtra("names");
        String[] imgs = getIntent().getStringArrayExtra("imgs");
        pAdapter = new MyAdapter(this, stringArrayList, names, imgs);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        recyclerView.setAdapter(pAdapter);

        // Both ad requests are asynchronous, so no ad is ready when onCreate returns.
        loadInterstitial();
        LoadAds();

    }

    @Override
    public void onBackPressed() {
        // The back press is replaced by a confirmation dialog whose buttons exit, open the rating
        // page or cancel; being cancelable, tapping outside also dismisses it without exiting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage("هل أنت متأكد من الخروج ؟")
                .setCancelable(true)
                .setPositiveButton("نعم", (dialog, which) -> finish())
                .setNeutralButton("تقييم", (dialog, which) -> RatingApp()
                )
                .setNegativeButton("لا", (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * First tries the market: scheme handled by the Play Store app; if no activity can handle it,
     * the caught ActivityNotFoundException falls back to the web store page.
     */
    public void RatingApp() {
        String packageName = this.getPackageName();
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
        } catch (ActivityNotFoundException anfe) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Display the menu; this adds items to the action bar if it's present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Each matched id launches its own intent; unmatched ids are passed only to the superclass
        // handler.
        if (id == R.id.action_more) {
            Uri uri = Uri.parse(getString(R.string.more_apps));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        else if (id == R.id.action_facebook) {
            Uri uri = Uri.parse(getString(R.string.facebook_page));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.action_rate) {
            RatingApp();

        } else if (id == R.id.action_share) {
            // Sharing shows an interstitial first when one has loaded, then opens the chooser with
            // the app name and AppURL.
            displayInterstitial();
            share(getResources().getString(R.string.app_name), AppURL);
        } else if (id == R.id.action_privacy) {
            startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    public void share(String nom, String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain type limits the chooser to apps that accept plain text; the subject
        // carries the name and the text carries the message.
        sharingIntent.setType("text/plain");
        // nom est le nom de l'application
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, nom);
        // url lien vers l'application
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingIntent, "مشاركة مع :"));
    }

    /**
     * The banner panel's visibility follows the load result: it is shown on success and removed
     * from layout on failure.
     */
    private void LoadAds() {
        final LinearLayout adsPanel = findViewById(R.id.adsPanel);
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adsPanel.setVisibility(View.GONE);
            }
        });
    }

    //InterstitialAds
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the full_Ads string resource.
        InterstitialAd.load(this, getString(R.string.full_Ads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The outer-class reference is needed because the anonymous callback has
                        // its own this.
                        ScrollingActivity.this.interstitial = interstitialAd;
                        Log.i("goldenlog", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("goldenlog", loadAdError.toString());
                        // Clearing the field makes later displayInterstitial calls log instead of
                        // showing.
                        interstitial = null;
                    }
                });
    }

    public void displayInterstitial() {
        // If the interstitial ad is loaded, show it.
        if (interstitial != null) {
            interstitial.show(ScrollingActivity.this);
        } else {
            Log.e("goldenlog", "Ad did not load");
        }
    }
    /**
     * Each call builds a new non-cancelable dialog and replaces the previous reference in
     * progressDialog.
     */
    private void showDialog(){
         progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait Loading Data ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Dismisses only when a dialog exists and is on screen, so calling it before showDialog or
     * twice does nothing.
     */
    private void hideDialog(){
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
