/*
 * Lists items as cards in a RecyclerView, each with a title from list and an image file named by
 * imgs at the same index, plus a dots menu for sharing or opening a "more apps" link. Binding
 * checks both sources against the position, so a missing name or image leaves that part of the
 * card unset instead of failing. Tapping a card shows a preloaded interstitial ad when one is
 * ready, then opens ScrollingDetailsActivity with the title and the card's position as page. The
 * interstitial load starts in the constructor and finishes later through its callback.
 */
package com.lorrilio.moajanatwasfatappgold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.io.InputStream;
import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.CustomViewHolder> {

    /**
     * Card titles; the list's size sets the item count, and each entry is also sent as the "text"
     * extra when tapped.
     */
    private ArrayList<String> list;
    Activity activity;
    /**
     * Entries in imgs are full asset file names under img/, extension included, matched to list by
     * index.
     */
    String[] imgs, names;
    private InterstitialAd interstitial;
    String appPackageName;
    String AppURL;

    public MyAdapter(Activity activity, ArrayList<String> list, String[] names, String[] imgs) {
        this.activity = activity;
        this.list = list;
        this.names = names;
        this.imgs = imgs;
        loadInterstitial();

        appPackageName = activity.getPackageName();
        AppURL = "الأن يمكنكم تحميل تطبيق " + "\t" + activity.getResources().getString(R.string.app_name) + "\t" + "من العنوان التالي : \n" + "https://play.google.com/store/apps/details?id=" + appPackageName;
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
            // Guards against a list shorter than the position. Otherwise the text keeps whatever
            // the recycled view held.
            if (list != null && list.size() > position) {
                holder.nameTxt.setText(list.get(position));
            }
            InputStream ims = null;
            try {
                if (imgs != null && imgs.length > position) {
                    // No extension is appended here; for example, imgs[3] = "cake.jpg" opens
                    // "img/cake.jpg".
                    ims = activity.getAssets().open("img/" + imgs[position]);
                    final Drawable d = Drawable.createFromStream(ims, null);
                    holder.img.setImageDrawable(d);
                }
            } catch(IOException ex){
            } finally {
                // Closes the stream whether decoding worked or not. ims stays null when no image
                // was opened, hence the check.
                try {
                    if (ims  != null) {
                        ims.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
        }

        // Because the outer catch absorbs binding errors, this listener is still attached when the
        // name or image fails.
        holder.containercard.setOnClickListener(view -> {
            displayInterstitial();

            Intent intent = new Intent(activity, ScrollingDetailsActivity.class);
            intent.putExtra("text", list.get(position));
            // The page is the adapter position itself; for example, the fourth card sends 3, not
            // an id read from the data.
            intent.putExtra("page", position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });

    }

    private void showOptionsMenu(View view) {
        PopupMenu popup = new PopupMenu(activity, view);//initializing the PopupMenu object
        MenuInflater inflater = popup.getMenuInflater();  //initializing the MenuInflater object
        inflater.inflate(R.menu.menu_pizza, popup.getMenu()); // inflate the menu
        // Share and more-apps consume the click by returning true; any other id returns false.
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();

            if (id == R.id.action_share) {
                    share(activity.getResources().getString(R.string.app_name), AppURL);
                    return true;

            } else if (id == R.id.action_more_apps) {
                    // The link must be viewable by some installed app, or startActivity throws
                    // ActivityNotFoundException.
                    String url = activity.getString(R.string.more_apps);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return true;
            }
            return false;
        });
        popup.show();//showing popup menu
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
     * Requests one interstitial with the full_Ads unit id. Until onAdLoaded runs, interstitial
     * stays null and taps open details without an ad.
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

    /**
     * When no ad has loaded yet or loading failed, it only logs an error, and the caller goes on
     * to start the activity.
     */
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
