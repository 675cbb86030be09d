/*
 * Receives RecipesLoader's list on the main thread; the list is empty after a failure.
 */
package com.prireria.dicasemagrec.callback;

import com.prireria.dicasemagrec.Entidades.Recipe;

import java.util.List;

public interface RecipesCallback {
    void onRecipesLoaded(List<Recipe> items);
}
