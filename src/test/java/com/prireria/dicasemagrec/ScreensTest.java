/*
 * Screen tests that open activities straight from built intents, skipping the splash: the recipe
 * list's search and ad pacing, the recipe and tip pages with sharing and the rating prompt, the
 * menu flag, and the app bar behaviour. list builds the three-recipe intent MainActivity expects,
 * and recipeScreen builds a ReceitaActivity intent for one recipe.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.InterstitialAd;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Utilidades.FixAppBarLayoutBehavior;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ScreensTest extends AppTest {
    private final PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());

    private static Recipe recipe(String title) {
        Recipe recipe = new Recipe();
        recipe.setTitle(title);
        // Ingredients use <br> separators, including a trailing one, which the recipe screen turns
        // into lines.
        recipe.setIngredients("1 ovo<br>aveia<br>");
        return recipe;
    }

    private static Intent list() {
        ArrayList<Recipe> recipes = new ArrayList<>();
        for (String title : new String[] {"Pão de Aveia", "Suco Verde", "PÃOZINHO Light"}) recipes.add(recipe(title));
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("receitas", recipes);
    }

    private static Intent recipeScreen() {
        return new Intent(RuntimeEnvironment.getApplication(), ReceitaActivity.class).putExtra("receita", recipe("Suco Verde"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listFiltersByTitleIgnoringCaseAndAccentsAndATapOpensTheRecipe() throws Exception {
        MainActivity main = open(list());
        RecyclerView recycler = main.findViewById(R.id.receitas_recycler_view);
        EditText search = main.findViewById(R.id.edtpesquisar);

        // pao matches Pão de Aveia and PÃOZINHO Light but not Suco Verde, giving two rows.
        search.setText("pao");
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Clearing the search restores all three.
        search.setText("");
        assertEquals(3, recycler.getAdapter().getItemCount());

        search.setText("suco");
        // suco leaves a single row, so the tapped recipe must be Suco Verde.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceitaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Suco Verde", ((Recipe) opened.getSerializableExtra("receita")).getTitle());
    }

    @Test
    public void interstitialShowsOnEverySecondTapOrOnceItHasLoaded() throws Exception {
        MainActivity main = open(list());
        final int[] shown = {0};
        final boolean[] loaded = {true};
        // The ad is swapped through reflection on a static field, hence the null target in
        // field.set.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = new InterstitialAd(main) {
            @Override
            public boolean isLoaded() {
                return loaded[0];
            }

            @Override
            public void show() {
                shown[0]++;
            }
        };
        field.set(null, ad);
        RecyclerView recycler = main.findViewById(R.id.receitas_recycler_view);
        // The sixth tap finds the ad still loading, so the seventh shows it.
        int[] shownAfter = {0, 1, 1, 2, 2, 2, 3};
        // Taps 2 and 4 show the ad under the every-second-tap rule, so the count reads 1 after tap
        // 2 and 2 after tap 4.
        for (int tap = 1; tap <= 7; tap++) {
            // Only tap 6 sees an unloaded ad.
            loaded[0] = tap != 6;
            waitFor(() -> recycler.findViewHolderForAdapterPosition(0)).itemView.performClick();
            assertEquals(shownAfter[tap - 1], shown[0]);
        }
    }

    @Test
    public void recipeShowsTitleAndIngredientsAndSharesTheStoreAddress() throws Exception {
        ReceitaActivity screen = open(recipeScreen());
        assertEquals("Suco Verde", text(screen, R.id.titulo));
        // The <br> separators become newlines, and the trailing one adds no empty line.
        assertEquals("1 ovo\naveia", text(screen, R.id.ingredientes));

        screen.findViewById(R.id.btncompartilhar).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the txtshare string followed by this app's store address.
        assertEquals(screen.getString(R.string.txtshare) + "https://play.google.com/store/apps/details?id=com.prireria.dicasemagrec",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsTheRatingDialogFromTheThirdOpenUnlessNeverWasChosen() throws Exception {
        // Each open counts toward avaliar; backing out after the second open still shows no
        // dialog.
        open(recipeScreen());
        open(recipeScreen()).onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());

        ReceitaActivity third = open(recipeScreen());
        third.onBackPressed();
        // On the third open, back shows the rating dialog, after which avaliar reads 1.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertEquals(1, prefs.getInt("avaliar"));

        prefs.putInt("avaliar", 5);
        // show_never in the dialog's own preferences suppresses it, so back finishes the screen
        // even with the counter at 5.
        RuntimeEnvironment.getApplication().getSharedPreferences("RatingDialog", 0).edit().putBoolean("show_never", true).commit();
        ReceitaActivity never = open(recipeScreen());
        never.onBackPressed();
        assertTrue(never.isFinishing());
    }

    @Test
    public void backFromTheRecipeOfTheDayOpensTheList() throws Exception {
        // putExtras copies the receitas list into the recipe intent, the way SplashActivity sends
        // both.
        ReceitaActivity screen = open(recipeScreen().putExtra("tipo", "receitadodia").putExtras(list()));
        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The list screen receives all three recipes handed to the recipe screen, and the recipe
        // screen closes.
        assertEquals(3, StartTest.recipes(next).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tipPageShowsTitleAndHtmlAndCountsTheOpen() throws Exception {
        GenericActivity page = open(new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("titulo", "Beba água").putExtra("html", "<p>Oito copos por dia.</p>"));
        assertEquals("Beba água", text(page, R.id.titulo));
        // The html extra is rendered, so its tags are dropped from the shown text.
        assertEquals("Oito copos por dia.", text(page, R.id.texto));
        // Opening a tip page also counts once toward avaliar.
        assertEquals(1, prefs.getInt("avaliar"));
        page.findViewById(R.id.btncompartilhar).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void menuItemTurnsTheDailyNotificationOnAndOff() throws Exception {
        GenericActivity page = open(new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("titulo", "Dica").putExtra("html", "texto"));
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        // The flag starts unset and reads false, so the item starts unchecked.
        assertFalse(menu.getItem(0).isChecked());

        page.onOptionsItemSelected(menu.getItem(0));
        assertTrue(prefs.getBoolean("notificationEnabled"));
        assertTrue(menu.getItem(0).isChecked());
        // A second selection flips the item and the flag back.
        page.onOptionsItemSelected(menu.getItem(0));
        assertFalse(prefs.getBoolean("notificationEnabled"));
    }

    @Test
    public void appBarStopsANonTouchFlingAtEitherEndButNotATouchScroll() throws Exception {
        MainActivity main = open(list());
        RecyclerView target = main.findViewById(R.id.receitas_recycler_view);
        AppBarLayout bar = (AppBarLayout) main.findViewById(R.id.toolbar_layout).getParent();
        FixAppBarLayoutBehavior behavior = (FixAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        // dy -10 tests the top end and 1000 the bottom end.
        for (int dy : new int[] {-10, 1000}) {
            assertTrue(target.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH));
            // A touch-typed pre-scroll leaves the non-touch scroll running.
            behavior.onNestedPreScroll((CoordinatorLayout) bar.getParent(), bar, target, 0, dy, new int[2], ViewCompat.TYPE_TOUCH);
            assertTrue(target.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH));
            // Unconsumed non-touch scroll at an end stops the fling, which ends the nested scroll.
            behavior.onNestedScroll((CoordinatorLayout) bar.getParent(), bar, target, 0, 0, 0, dy, ViewCompat.TYPE_NON_TOUCH);
            assertFalse(target.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH));
        }
    }
}
