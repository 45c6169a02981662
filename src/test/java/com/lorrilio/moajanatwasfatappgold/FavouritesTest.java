/*
 * Drives the favourites flow under Robolectric. A details screen is built with a page and flag,
 * its heart button adds or removes that recipe, and a favourites screen is then built fresh to
 * check what the store now holds. Each test relies on the store being empty when it starts, and a
 * change only shows up in a favourites screen built after it, so favourites() is called again
 * after each change. The last test calls DatabaseAccess directly to check that its name list and
 * title list keep the same order.
 */
package com.lorrilio.moajanatwasfatappgold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.moajanatwasfatappgold.db.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

// Adding, listing and removing favourites, and the store's rules.
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Builds a details screen for one recipe. With flag 1 the page is one-based, as the favourites
     * screen sends it, so the title comes from TITLES[page - 1]; otherwise page is the list index.
     * For example, details(1, 0) and details(2, 1) both carry TITLES[1], so they name the same
     * recipe.
     */
    private static ScrollingDetailsActivity details(int page, int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrollingDetailsActivity.class)
                .putExtra("text", LaunchTest.TITLES[flag == 1 ? page - 1 : page])
                .putExtra("page", page).putExtra("flag", flag);
        return Robolectric.buildActivity(ScrollingDetailsActivity.class, intent).setup().get();
    }

    private static FavScrollingActivity favourites() {
        FavScrollingActivity activity = Robolectric.buildActivity(FavScrollingActivity.class).setup().get();
        // Runs work posted to the main looper during setup, so the cards and the empty panel
        // reflect the store before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void heartButtonAddsTheRecipeOnce() {
        ScrollingDetailsActivity details = details(1, 0);
        ImageView fab = details.findViewById(R.id.fabfav);
        // The first click stores the recipe, shows the added toast and swaps the icon to the
        // filled heart.
        fab.performClick();
        assertEquals("تمت الاضافة للمفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, shadowOf(fab.getDrawable()).getCreatedFromResId());

        // A second click on the same screen must not store a duplicate; it only shows the
        // already-stored toast.
        fab.performClick();
        assertEquals("موجودة مسبقا في المفضلة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListShowsTheStoredRecipesAndOpensThem() throws InterruptedException {
        ScrollingActivity list = Robolectric.buildActivity(ScrollingActivity.class, LaunchTest.launch()).setup().get();
        list.findViewById(R.id.fabfav).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FavScrollingActivity.class.getName(), open.getComponent().getClassName());
        // Nothing has been added yet, so the screen opened from the list shows its empty panel.
        FavScrollingActivity empty = Robolectric.buildActivity(FavScrollingActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.fav_text_panel).getVisibility());

        details(1, 0).findViewById(R.id.fabfav).performClick();
        FavScrollingActivity favourites = favourites();
        assertEquals(View.GONE, favourites.findViewById(R.id.fav_text_panel).getVisibility());
        RecyclerView recyclerView = favourites.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 2000);
        View card = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(LaunchTest.TITLES[1], ((TextView) card.findViewById(R.id.nameTxt)).getText().toString());
        // Item 1 of the card's popup menu opens the more-apps link, as on the main list.
        card.findViewById(R.id.menuDots).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        assertEquals(Uri.parse(favourites.getString(R.string.more_apps)), shadowOf(favourites).getNextStartedActivity().getData());
        card.findViewById(R.id.containercard).performClick();

        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ScrollingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The favourites screen sends the one-based page 2 with flag 1 for TITLES[1], and details
        // then loads 2.html. The main list sends page 1 for the same recipe.
        assertEquals(2, intent.getIntExtra("page", -1));
        assertEquals(1, intent.getIntExtra("flag", -1));
        ScrollingDetailsActivity details = Robolectric.buildActivity(ScrollingDetailsActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/html/2.html", shadowOf((WebView) details.findViewById(R.id.wview)).getLastLoadedUrl());
    }

    @Test
    public void heartButtonOnAFavouriteRemovesIt() {
        // The recipe is added through list index 1 and removed through the favourites form, page 2
        // with flag 1. Both address TITLES[1].
        details(1, 0).findViewById(R.id.fabfav).performClick();
        ScrollingDetailsActivity favourite = details(2, 1);
        favourite.findViewById(R.id.fabfav).performClick();

        Intent back = shadowOf(favourite).getNextStartedActivity();
        assertEquals(FavScrollingActivity.class.getName(), back.getComponent().getClassName());
        // Without SINGLE_TOP the list under the details is made again, not handed a new intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // The details screen closes itself after sending the user back, and a freshly built
        // favourites screen finds the store empty again.
        assertTrue(favourite.isFinishing());
        assertEquals(View.VISIBLE, favourites().findViewById(R.id.fav_text_panel).getVisibility());
    }

    @Test
    public void removingARecipeThatIsNotAFavouriteFails() {
        // TITLES[2] was never added, so the delete fails, the failure toast shows and the screen
        // stays open.
        ScrollingDetailsActivity details = details(3, 1);
        details.findViewById(R.id.fabfav).performClick();
        assertEquals("فشل الحذف", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
    }

    @Test
    public void storedNamesAndTitlesStayPairedByPosition() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        databaseAccess.addImageFav("3", LaunchTest.TITLES[2]);
        databaseAccess.addImageFav("1", LaunchTest.TITLES[0]);
        databaseAccess.addImageFav("2", LaunchTest.TITLES[1]);
        // Worked case: names 3, 1 and 2 are stored in that order. Deleting 1 must drop its title
        // too, leaving names 3, 2 and titles TITLES[2], TITLES[1] in insertion order, so index i
        // of one list still matches index i of the other.
        databaseAccess.deleteImageFav("1");
        assertEquals(Arrays.asList("3", "2"), databaseAccess.getAllImagesFavName());
        assertEquals(Arrays.asList(LaunchTest.TITLES[2], LaunchTest.TITLES[1]), databaseAccess.getAllImagesFavTitle());
        databaseAccess.close();
    }
}
