/*
 * Exercises the recipe list and details screens under Robolectric. Each test starts from a list
 * built with the intent the splash screen really sends, so the cards hold the three known recipes.
 * Outgoing actions are checked by reading the next started intent from the activity's shadow
 * instead of opening other apps, and shared() unwraps a chooser and checks the store link that
 * every share text must end with.
 */
package com.lorrilio.moajanatwasfatappgold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

// The recipe list, a recipe's details, sharing, links, privacy, leaving, ads.
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * Appended to the store addresses the app must build for sharing and rating.
     */
    private static final String PACKAGE = "com.lorrilio.moajanatwasfatappgold";
    private ScrollingActivity list;

    @Before
    public void openRecipeList() throws InterruptedException {
        list = Robolectric.buildActivity(ScrollingActivity.class, LaunchTest.launch()).setup().get();
        // Runs work queued during setup, including the ad view's posted load failure, before any
        // test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        recyclerView.measure(0, 0);
        // A 4000-pixel height leaves room for every card, so each position has a bound holder;
        // without the measure step no holders exist.
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
        return send;
    }

    @Test
    public void listShowsEachRecipeAndATapOpensItsDetails() {
        for (int i = 0; i < LaunchTest.TITLES.length; i++) {
            assertEquals(LaunchTest.TITLES[i], ((TextView) card(i).findViewById(R.id.nameTxt)).getText().toString());
        }
        card(1).findViewById(R.id.containercard).performClick();

        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ScrollingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(LaunchTest.TITLES[1], details.getStringExtra("text"));
        // The list sends the zero-based index as page, so the second card gives page 1.
        assertEquals(1, details.getIntExtra("page", -1));
    }

    @Test
    public void detailsShowTheRecipeAndTheSeekBarZoomsItsText() {
        Intent intent = new Intent(list, ScrollingDetailsActivity.class)
                .putExtra("text", LaunchTest.TITLES[2]).putExtra("page", 2);
        ScrollingDetailsActivity details = Robolectric.buildActivity(ScrollingDetailsActivity.class, intent).setup().get();

        assertEquals(LaunchTest.TITLES[2], ((TextView) details.findViewById(R.id.titleDetails)).getText().toString());
        assertNotNull(details.findViewById(R.id.toolbar_layout).getBackground());
        WebView webView = details.findViewById(R.id.wview);
        // Without a flag, page 2 loads 3.html, one past the zero-based index.
        assertEquals("file:///android_asset/html/3.html", shadowOf(webView).getLastLoadedUrl());
        ((SeekBar) details.findViewById(R.id.seekBar)).setProgress(6);
        // Worked case: seek bar progress 6 sets the web view's text zoom to 150 percent.
        assertEquals(150, webView.getSettings().getTextZoom());
    }

    @Test
    public void cardMenuSharesTheAppAndOpensMoreApps() {
        card(0).findViewById(R.id.menuDots).performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Popup item 0 shares the app with the app name as subject. The menu is then opened again,
        // so the second item click acts on a fresh popup.
        items.performItemClick(null, 0, 0);
        assertEquals(list.getString(R.string.app_name), shared(shadowOf(list).getNextStartedActivity()).getStringExtra(Intent.EXTRA_SUBJECT));

        card(0).findViewById(R.id.menuDots).performClick();
        items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, 1, 1);
        assertEquals(Uri.parse(list.getString(R.string.more_apps)), shadowOf(list).getNextStartedActivity().getData());
    }

    @Test
    public void optionsMenuAndDetailsShareTheApp() {
        shadowOf(list).clickMenuItem(R.id.action_share);
        shared(shadowOf(list).getNextStartedActivity());

        // The details screen is built with only a page extra, which is enough for its share
        // button.
        Intent intent = new Intent(list, ScrollingDetailsActivity.class).putExtra("page", 0);
        ScrollingDetailsActivity details = Robolectric.buildActivity(ScrollingDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.fabshare).performClick();
        shared(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void optionsMenuOpensTheMakersPagesAndRatesInTheMarket() {
        ShadowActivity shadow = shadowOf(list);
        shadow.clickMenuItem(R.id.action_more);
        assertEquals(Uri.parse(list.getString(R.string.more_apps)), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(R.id.action_facebook);
        assertEquals(Uri.parse(list.getString(R.string.facebook_page)), shadow.getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any started
        // intent that nothing resolves. Registering only the market intent therefore means rating
        // can succeed here only through the market link.
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals(market.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAMarketApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        // Here only the web page resolves, so starting the market link fails and rating must fall
        // back to the store's web address.
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(list).clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadowOf(list).getNextStartedActivity().getData());
    }

    @Test
    public void privacyItemOpensThePrivacyPolicyPage() {
        shadowOf(list).clickMenuItem(R.id.action_privacy);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView webView = privacy.findViewById(R.id.webViewPrivacyPolicy);
        // The policy page comes from the privacy_url string resource, not from a bundled asset.
        assertEquals(privacy.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());
    }

    private AlertDialog pressBack() {
        // Back does not leave at once; it shows a confirmation dialog with this message.
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("هل أنت متأكد من الخروج ؟",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The negative button only dismisses the dialog. The neutral button opens a market link
        // and stays on the list, and only the positive button finishes the list.
        Dialog dialog = pressBack();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal and click handling that the dialog posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(list.isFinishing());

        pressBack().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market", shadowOf(list).getNextStartedActivity().getData().getScheme());
        assertFalse(list.isFinishing());

        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void bannerPanelHidesWithoutAnAdService() {
        // The ad view reports a failed load on the main looper once the @Before idle runs, and the
        // list is expected to hide the banner panel in response.
        assertEquals(View.GONE, list.findViewById(R.id.adsPanel).getVisibility());
    }
}
