/*
 * Tests the splash's more-apps menu against the stub site. A normal load shows a header row and
 * one row per app, and a tap opens the store page; a failed load shows a single reload row whose
 * tap loads again. row waits until the adapter exists and the wanted position is laid out.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

public class MenuAppsTest extends AppTest {

    private static RecyclerView.ViewHolder row(SplashActivity splash, int position) throws Exception {
        RecyclerView menu = splash.findViewById(R.id.menu_recycler_view);
        return waitFor(() -> menu.getAdapter() == null ? null : menu.findViewHolderForAdapterPosition(position));
    }

    @Test
    public void menuListsTheOtherAppsAndATapOpensItsStorePage() throws Exception {
        serveSite();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Type 0 is the header at position 0; the two served apps follow, three rows in all.
        assertEquals(0, row(splash, 0).getItemViewType());
        assertEquals("Treino em Casa", ((TextView) row(splash, 1).itemView.findViewById(R.id.txtdescricao)).getText());
        assertEquals("Beba Agua", ((TextView) row(splash, 2).itemView.findViewById(R.id.txtdescricao)).getText());
        assertEquals(3, ((RecyclerView) splash.findViewById(R.id.menu_recycler_view)).getAdapter().getItemCount());

        row(splash, 1).itemView.findViewById(R.id.button).performClick();
        Intent next;
        // The version and recipe chain may start other screens first, so started intents are
        // skipped until ResultActivity's.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (!ResultActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("https://play.google.com/store/apps/details?id=com.prireria.treinoemcasa", SplashActivity.url);
    }

    @Test
    public void aFailedLoadShowsTheReloadEntryWhichLoadsAgain() throws Exception {
        serveSite();
        String page = new String(Files.readAllBytes(Paths.get("stubs/site/fitness/menuapps/index.html")), "ISO-8859-1");
        // Deleting the page makes the load fail, which leaves the single reload row of type 1.
        new File(folder.getRoot(), "fitness/menuapps/index.html").delete();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RecyclerView menu = splash.findViewById(R.id.menu_recycler_view);

        row(splash, 0);
        assertEquals(1, menu.getAdapter().getItemCount());
        assertEquals(1, menu.getAdapter().getItemViewType(0));

        // Shuffled, the header stays first among twenty more apps.
        String app = page.substring(page.indexOf("<app>"), page.indexOf("</app>") + 6);
        write("fitness/menuapps/index.html", page.replace("<random>n", "<random>s").replace("</body>", String.join("", Collections.nCopies(20, app)) + "</body>"));
        row(splash, 0).itemView.findViewById(R.id.img).performClick();
        // 23 rows: the header, the two original apps and the twenty copies.
        waitFor(() -> menu.getAdapter().getItemCount() == 23);
        assertEquals(0, menu.getAdapter().getItemViewType(0));
    }
}
