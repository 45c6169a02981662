/*
 * Shows favourite items as cards in a RecyclerView, each with a title, an image read from the
 * app's assets and a dots menu. Two parallel lists drive it: list holds numeric ids that name the
 * image file and become the detail page number, and titles holds the text at the same index.
 * Tapping a card shows a preloaded interstitial ad when one is ready and then opens
 * ScrollingDetailsActivity. The dots menu offers sharing an install message or opening a "more
 * apps" link. The constructor starts the ad load, so an ad can only be ready some time after the
 * adapter is created.
 */
package com.lorrilio.moajanatwasfatappgold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.moajanatwasfatappgold.R;
import com.lorrilio.moajanatwasfatappgold.ScrollingDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.List;

public class FavMyAdapter extends RecyclerView.Adapter<FavMyAdapter.CustomViewHolder> {

    /**
     * Item ids as digit strings; for example "12" becomes asset "img/12.jpg" and page 12. Its size
     * is the item count.
     */
    private List<String> list;
    /**
     * Titles matched to list by index; it must be at least as long as list, or binding and tapping
     * throw IndexOutOfBoundsException.
     */
    private List<String> titles;
    Activity activity;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails.
     */
    private InterstitialAd interstitial;
    String appPackageName;
    String AppURL;

    public FavMyAdapter(Activity activity, List<String> list, List<String> titles) {
        this.activity = activity;
        this.list = list;
        this.titles = titles;
        loadInterstitial();

        appPackageName = activity.getPackageName();
        // Share text made of a message, the app name from resources and a Play Store link built
        // from this package name.
        AppURL = "الأن يمكنكم تحميل تطبيق "+"\t" + activity.getResources().getString(R.string.app_name) + "\t" + "من العنوان التالي : \n" + "https://play.google.com/store/apps/details?id=" + appPackageName;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_card, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {

        holder.menu.setOnClickListener(v -> showOptionsMenu(holder.menu));

        try {
            if (list.size() != 0) {

                holder.nameTxt.setText(titles.get(position));

                // The asset path is "img/" + id + ".jpg". If the file can't be opened, the
                // IOException returns early, so this card gets no click listener.
                final Drawable d = Drawable.createFromStream(activity.getAssets().open("img/" + list.get(position) + ".jpg"), null);
                holder.img.setImageDrawable(d);

            } else
                Toast.makeText(activity, "لا يوجد صور في المفضلة", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            return;
        }

        holder.containercard.setOnClickListener(view -> {
            // Shows the ad first if it is loaded; otherwise it only logs, and the detail screen
            // still opens.
            displayInterstitial();

            Intent intent = new Intent(activity, ScrollingDetailsActivity.class);
            intent.putExtra("text", titles.get(position));
            // The id is parsed back to an int for the page number, so a non-numeric entry throws
            // NumberFormatException when the card is tapped.
            intent.putExtra("page", Integer.parseInt(list.get(position)));
            intent.putExtra("flag", 1);

            activity.startActivity(intent);
        });
    }

    /**
     * Builds a fresh popup anchored on the tapped dots icon each time, using the menu_pizza menu
     * resource.
     */
    private void showOptionsMenu(View view) {
        PopupMenu popup = new PopupMenu(activity, view);

        // inflate the menu
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_pizza, popup.getMenu());

        // setup the click listener
        popup.setOnMenuItemClickListener(new PizzaMenuItemClickListener());

        // show the menu
        popup.show();
    }

    /**
     * Returns true to mark share and more-apps as handled; any other item returns false so it is
     * left to default handling.
     */
    private class PizzaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.action_share) {
                    share(activity.getResources().getString(R.string.app_name), AppURL);
                    return true;

            } else if (id == R.id.action_more_apps) {
                    // The more_apps string is parsed as a URI and opened with ACTION_VIEW, so it
                    // must be a link that some installed app can view, or startActivity throws
                    // ActivityNotFoundException.
                    String url = activity.getString(R.string.more_apps);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return true;
            }

            return false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTxt;
        public ImageView img;
        public ImageView menu;
        public CardView containercard;

        public CustomViewHolder(View itemView) {
            super(itemView);

            nameTxt = itemView.findViewById(R.id.nameTxt);
            img = itemView.findViewById(R.id.img);
            menu = itemView.findViewById(R.id.menuDots);
            containercard = itemView.findViewById(R.id.containercard);

        }
    }

    /**
     * Requests one interstitial with the full_Ads unit id. The callback runs later, so
     * displayInterstitial may see null right after construction.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.full_Ads), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        Log.i("goldenlog", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("goldenlog", loadAdError.toString());
                        interstitial = null;
                    }
                });
    }

    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(activity);
        } else {
            Log.e("goldenlog", "Ad did not load");
        }
    }

    /**
     * Sends plain text through a chooser, with the title as subject and the content as body.
     */
    public void share(String share_title, String share_content) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, share_title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, share_content);
        activity.startActivity(Intent.createChooser(shareIntent, "مشاركة مع :"));
    }
}
