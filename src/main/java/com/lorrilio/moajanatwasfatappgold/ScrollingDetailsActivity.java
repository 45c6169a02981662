/*
 * Shows one item's detail page: a header image from the img assets, an HTML body from the html
 * assets in a web view, and the title passed in the intent. The "flag" extra decides how the
 * "page" extra names those assets, and whether the floating button removes the item from the
 * DatabaseAccess store or adds it. Once the assets load, banner and interstitial ads are
 * requested. The interstitial is kept in a field and shown just before either share chooser opens.
 * The options menu opens outside pages, the store listing, sharing and the privacy screen.
 */
package com.lorrilio.moajanatwasfatappgold;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorrilio.moajanatwasfatappgold.db.DatabaseAccess;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;

public class ScrollingDetailsActivity extends AppCompatActivity {
    /**
     * Set only by the load callback and cleared when loading fails, so it stays null until an ad
     * arrives and displayInterstitial must check it.
     */
    private InterstitialAd interstitial;
    /**
     * Share text built once in onCreate for the menu's share item; the share button builds the
     * same text again by itself.
     */
    private String AppURL;
    /**
     * ImageName holds the header image's asset file name, which is split to get the database key;
     * text is the intent's title and is also stored with a new record.
     */
    String ImageName, text;
    CollapsingToolbarLayout collapsingToolbarLayout;
    String[] imgs;
    String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final FloatingActionButton fab = findViewById(R.id.fabfav);
        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        TextView title = findViewById(R.id.titleDetails);

        final WebView wview = findViewById(R.id.wview);

        final SeekBar seek = findViewById(R.id.seekBar);
        // Seekbar progress maps to the web view text zoom in steps of 25.
        seek.setProgress(wview.getSettings().getTextZoom() / 25);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 6 gives 150 percent, for example.
                wview.getSettings().setTextZoom(progress * 25);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        String packageName = this.getPackageName();
        AppURL = "الأن يمكنكم تحميل تطبيق \t" + getResources().getString(R.string.app_name) + "\tمن العنوان التالي : \n"
                + "https://play.google.com/store/apps/details?id=" + packageName;

        text = getIntent().getStringExtra("text");
        // getInt returns 0 for an absent key, so a missing page falls to 0 and a missing flag
        // takes the non-1 branch.
        int page = getIntent().getExtras().getInt("page");
        int flag = getIntent().getExtras().getInt("flag");

        // Flag 1 names assets directly by number: page 7 loads img/7.jpg and html/7.html, the
        // button shows ic_favorite, and a click deletes the record.
        if (flag == 1) {
            fab.setImageResource(R.drawable.ic_favorite);
            InputStream ims = null;
            try {
                ims = getAssets().open("img/" + page + ".jpg");

                // Kept for the button handler, which cuts the extension off to form the record
                // key.
                ImageName = page + ".jpg";

                Drawable d = Drawable.createFromStream(ims, null);
                collapsingToolbarLayout.setBackground(d);
                wview.loadUrl("file:///android_asset/html/" + page + ".html");

            } catch (IOException e) {
                // On a missing asset onCreate ends here, so the ads, button listeners, zoom
                // controls and title are never set up.
                return;
            }
        } else {
            // Otherwise page is a position in the asset listings: page 2 picks the third name
            // returned by list("img") and the third by list("html"), so both folders must list in
            // matching order.
            try {
                imgs = getAssets().list("img");

                InputStream ims = getAssets().open("img/" + imgs[page]);

                ImageName = imgs[page];
                Drawable d = Drawable.createFromStream(ims, null);
                collapsingToolbarLayout.setBackground(d);

                names = getAssets().list("html");
                wview.loadUrl("file:///android_asset/html/" + names[page]);
            } catch (IOException e) {
                return;
            }
        }

        loadInterstitial();
        LoadAds();

        fab.setOnClickListener(view -> {

            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(ScrollingDetailsActivity.this);

            // "12.jpg" splits into "12" and "jpg", so the key is the text before the first dot.
            String[] nameParts = ImageName.split("\\.");

            // Opened on each click and closed at the end of the listener, after either branch.
            databaseAccess.open();
            if (flag == 1) {
                // On success this returns to FavScrollingActivity; CLEAR_TOP removes activities
                // above an existing instance of it in the task, and this one finishes as well.
                if (databaseAccess.deleteImageFav(nameParts[0])) {

                    Intent intent = new Intent(this, FavScrollingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ScrollingDetailsActivity.this, "فشل الحذف", Toast.LENGTH_SHORT).show();
                }

            } else {

                // A false result shows the other toast, and the icon changes only on success.
                if (databaseAccess.addImageFav(nameParts[0], text)) {
                    Toast.makeText(ScrollingDetailsActivity.this, "تمت الاضافة للمفضلة", Toast.LENGTH_SHORT).show();
                    fab.setImageResource(R.drawable.ic_favorite);
                } else {
                    Toast.makeText(ScrollingDetailsActivity.this, "موجودة مسبقا في المفضلة", Toast.LENGTH_SHORT).show();
                }

            }
            databaseAccess.close();
        });


        FloatingActionButton fabShare = findViewById(R.id.fabshare);
        fabShare.setOnClickListener(v -> {
            // Shows the interstitial if one is loaded, then opens the chooser; sharing still goes
            // ahead when no ad is ready.
            displayInterstitial();
            String sharePackageName = ScrollingDetailsActivity.this.getPackageName();
            String contentShare ="الأن يمكنكم تحميل تطبيق \t"+ getResources().getString(R.string.app_name) +"\tمن العنوان التالي : \n"
                    + "https://play.google.com/store/apps/details?id=" + sharePackageName;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, contentShare);
            startActivity(Intent.createChooser(sharingIntent, "المشاركة مع "));
        });

        wview.getSettings().setBuiltInZoomControls(true);
        wview.getSettings().setDisplayZoomControls(true);

        title.setText(text);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Display the menu; this adds items to the action bar if it's present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_more) {
            // The URI comes from a string resource and opens in whichever app handles ACTION_VIEW
            // for it.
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
            displayInterstitial();
            share(getResources().getString(R.string.app_name), AppURL);
        } else if (id == R.id.action_privacy) {
            startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
        }
        // Every branch still falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException is
     * caught and the web listing opens instead.
     */
    public void RatingApp() {
        String packageName = this.getPackageName();
        try {
            ScrollingDetailsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            ScrollingDetailsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    /**
     * nom becomes the subject and url the body, and the user picks the target app from a chooser.
     */
    public void share(String nom, String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // nom est le nom de l'application
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, nom);
        // url lien vers l'application
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingIntent, "مشاركة مع :"));
    }

    //InterstitialAds
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the full_Ads string resource; the result arrives later through
        // the callback below.
        InterstitialAd.load(this, getString(R.string.full_Ads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {

                        ScrollingDetailsActivity.this.interstitial = interstitial;
                        Log.i("goldenlog", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("goldenlog", loadAdError.toString());
                        // Refers to the activity field, since this method has no parameter of that
                        // name.
                        interstitial = null;
                    }
                });
    }

    public void displayInterstitial() {
        // If the interstitial ad is loaded, show it.
        if (interstitial != null) {
            // The activity hosts the full-screen ad.
            interstitial.show(ScrollingDetailsActivity.this);
        } else {
            Log.e("goldenlog", "Ad did not load");
        }
    }

    /**
     * The panel keeps its layout-defined visibility until the banner reports a result, then shows
     * on success or collapses on failure.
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

}
