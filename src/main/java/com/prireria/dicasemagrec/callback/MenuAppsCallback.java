/*
 * Called by MenuAppsLoader with the loaded list and by MenuAdapter with a clicked entry's
 * ingredients text or "reload".
 */
package com.prireria.dicasemagrec.callback;

import com.prireria.dicasemagrec.Entidades.RecipeData;

import java.util.List;

public interface MenuAppsCallback {
    void onMenuAppsLoaded(List<RecipeData> items);
    void onMenuAction(String id);
}
