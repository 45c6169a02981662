/*
 * Shows the user's favorite images in a two-column grid, or an empty-state panel when there are
 * none, with a banner and an interstitial ad around it. onCreate reads favorite names and titles
 * from DatabaseAccess once, builds the adapter and prepares the share text kept in AppURL. The
 * interstitial field is filled asynchronously by the callback in loadInterstitial and read later
 * by displayInterstitial when the user shares. The options menu opens external pages, the store
 * rating screen, a share chooser or the privacy policy screen.
 */
package com.lorrilio.moajanatwasfatappgold;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.moajanatwasfatappgold.adapter.FavMyAdapter;
import com.lorrilio.moajanatwasfatappgold.db.DatabaseAccess;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class FavScrollingActivity extends AppCompatActivity {
     private RecyclerView recyclerView;
     /**
      * Null until the load callback delivers an ad, and reset to null when a load fails;
      * displayInterstitial checks it before showing.
      */
     private InterstitialAd interstitial;
    private FavMyAdapter myAdapter;
    /**
     * Share message built in onCreate and read by the share menu action, so it is set before any
     * menu item can be chosen.
     */
    private String AppURL;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollingfav);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Starts the asynchronous interstitial load early so an ad may be ready by the time the
        // user picks share.
        loadInterstitial();
  // Must come after setContentView because it looks up the banner views in the inflated layout.
  LoadAds();

        //Initialize the RecyclerView

        recyclerView = findViewById(R.id.recycler_view);
        // The database is opened only for the two favorite queries and closed before the grid is
        // built.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        List<String> imageNamelist = databaseAccess.getAllImagesFavName();
        List<String> imageTitlelist = databaseAccess.getAllImagesFavTitle();
        databaseAccess.close();


        //set value to the adapter
        myAdapter = new FavMyAdapter(this, imageNamelist,imageTitlelist);
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        String pkgName = getPackageName();
        // Share text joins a fixed phrase, the app name and tab separators, then a newline and a
        // Play Store web link built from this package id.
        AppURL = "الأن يمكنكم تحميل تطبيق " +"\t"+
                getResources().getString(R.string.app_name)+ "\t"+"من العنوان التالي : "+"\n"+
                "https://play.google.com/store/apps/details?id=" + pkgName;


        RelativeLayout view = findViewById(R.id.fav_text_panel);

        // Show the empty-favorites panel when there is nothing to list
                if (!imageNamelist.isEmpty()) {

                    //Setting adapter to recyclerview
                    view.setVisibility(View.GONE);
                    // The adapter is attached only when the name list has entries; only the name
                    // list decides between the grid and the empty panel.
                    recyclerView.setAdapter(myAdapter);
                }
              else  {
                    view.setVisibility(View.VISIBLE);
                    // The grid is hidden so only the empty-favorites panel shows.
                    recyclerView.setVisibility(View.GONE);
                }





    }



     //open page  rating App on play store
    public void RatingApp() {
        String pkgName = getPackageName();
        try
        {
            // The market scheme targets the store app; if no activity can handle it, the
            // ActivityNotFoundException path opens the same listing as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pkgName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+pkgName)));

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_more) {
            Uri uri = Uri.parse(getString(R.string.more_apps));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        else if (id == R.id.action_facebook) {
            Uri uri = Uri.parse(getString(R.string.facebook_page));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        else if (id == R.id.action_rate) {
            RatingApp();
        }
        else if (id == R.id.action_share) {
            // Shows the interstitial if one has loaded, otherwise only logs; the share chooser
            // opens in either case.
            displayInterstitial();
            share(getResources().getString(R.string.app_name), AppURL);
        }
        else if (id == R.id.action_privacy) {
            Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            startActivity(intent);

        }

        // Every branch ends here, so the superclass result is returned even for handled items.
        return super.onOptionsItemSelected(item);
    }



    //////////////////////  share APP  //////////////////////
    public void share(String sub, String extra) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, extra);
        // A chooser is forced so the user picks the target app each time.
        startActivity(Intent.createChooser(sharingIntent, "مشاركة مع :"));
    }


    //////////////////////// CODE FOR ADS INTERSTITIAL //////////////////////////////////

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource; the result arrives later through one of the
        // two callbacks below.
        InterstitialAd.load(this,getString(R.string.full_Ads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("goldenlog", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("goldenlog", loadAdError.toString());
                        // Clearing the field keeps displayInterstitial from using an ad from an
                        // earlier load.
                        interstitial = null;
                    }
                });
    }

    public void displayInterstitial() {
        if (interstitial != null) {
            // Showing needs this activity as the host.
            interstitial.show(this);
        } else {
            Log.e("goldenlog", "Ad did not load");
        }
    }

    ////////////////////////NORMAL BANNERS /////////////////////////////////
    private void LoadAds() {

        LinearLayout adsPanel = findViewById(R.id.adsPanel);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener decides whether the banner panel shows, once the banner request started
        // above succeeds or fails.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The panel is shown only after a banner has actually loaded.
                adsPanel.setVisibility(View.VISIBLE);

                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed request hides the whole panel so no empty ad space remains.
                adsPanel.setVisibility(View.GONE);

                // Code to be executed when an ad request fails.
            }
        });

    }

}
