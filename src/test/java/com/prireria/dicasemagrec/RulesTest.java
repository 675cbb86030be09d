/*
 * Rule tests that need no stub server: PrefsHelper's round trips and defaults, the ORM helper's
 * table and column naming, and RunLoader.findLink's lookup over stored runs.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orm.dsl.Column;
import com.orm.helper.NameHelper;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Entidades.RecipeData;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.RunLoader;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void prefsKeepIntsAndListsAndAMissingKeyReadsEmpty() {
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        // A missing key reads as 0, and missing lists read as empty.
        assertEquals(0, prefs.getInt("avaliar"));
        assertTrue(prefs.getIntList("nada").isEmpty());
        assertTrue(prefs.getObjectList("nada", Recipe.class).isEmpty());

        prefs.putInt("avaliar", 3);
        prefs.putIntList("numeros", new ArrayList<>(Arrays.asList(3, 7)));
        // The comma inside the first name checks that list storage keeps an element whole rather
        // than splitting it on commas.
        prefs.putStringList("nomes", new ArrayList<>(Arrays.asList("Pão, leve", "Suco")));
        Recipe recipe = new Recipe();
        recipe.setTitle("Pão");
        // Object lists are read back by passing the element class, here Recipe.
        prefs.putObjectList("receitas", new ArrayList<Object>(Arrays.asList(recipe)));
        assertEquals(3, prefs.getInt("avaliar"));
        assertEquals(Arrays.asList(3, 7), prefs.getIntList("numeros"));
        assertEquals(Arrays.asList("Pão, leve", "Suco"), prefs.getStringList("nomes"));
        assertEquals("Pão", ((Recipe) prefs.getObjectList("receitas", Recipe.class).get(0)).getTitle());

        prefs.remove("numeros");
        // After remove, the list key reads empty again, as if never written.
        assertTrue(prefs.getIntList("numeros").isEmpty());
    }

    /**
     * One field is named by annotation, the other is left to the snake-case fallback.
     */
    static class Sample {
        @Column(name = "coluna")
        String annotated;
        String nomeCompleto;
    }

    @Test
    public void namesComeFromAnnotationsElseSnakeCase() throws Exception {
        // Class names are split at case changes and upper-cased, so SaveRun gives SAVE_RUN.
        assertEquals("SAVE_RUN", NameHelper.getTableName(SaveRun.class));
        assertEquals("RECIPE_DATA", NameHelper.getTableName(RecipeData.class));
        assertEquals("coluna", NameHelper.getColumnName(Sample.class.getDeclaredField("annotated")));
        assertEquals("NOME_COMPLETO", NameHelper.getColumnName(Sample.class.getDeclaredField("nomeCompleto")));
        // A run of capitals stays one word up to the capital that starts the next word, so
        // HTMLParser gives HTML_PARSER, while _ID maps to _id.
        assertEquals("HTML_PARSER", NameHelper.toSnakeCase("HTMLParser"));
        assertEquals("_id", NameHelper.toSnakeCase("_ID"));
    }

    @Test
    public void findLinkGivesTheFirstMatchingLinkElseNull() {
        List<SaveRun> runs = new ArrayList<>();
        // Ids a, b, b get links link 0, link 1 and link 2 from the list size at each step; the
        // first b wins, and an absent id gives null.
        for (String id : new String[] {"a", "b", "b"}) {
            SaveRun run = new SaveRun();
            run.setIdd(id);
            run.setLink("link " + runs.size());
            runs.add(run);
        }
        assertEquals("link 1", RunLoader.findLink("b", runs));
        assertNull(RunLoader.findLink("c", runs));
    }
}
