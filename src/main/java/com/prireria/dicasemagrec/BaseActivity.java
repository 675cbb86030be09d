/*
 * Shared by the content screens: setupToolbar installs the layout's toolbar as the action bar, and
 * the options menu mirrors the notificationEnabled flag in prefs, which a subclass must assign
 * before the menu is created.
 */
package com.prireria.dicasemagrec;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

/**
 * Parent of the content screens: the toolbar as action bar, and a menu whose one checkable item
 * turns the daily recipe notification ("notificationEnabled") on and off.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Item id checked in onOptionsItemSelected; other ids go to the superclass.
     */
    private static final int MENU_NOTIFICACAO = 1;

    PrefsHelper prefs;

    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_NOTIFICACAO, Menu.NONE, "Receita do dia")
                .setCheckable(true)
                .setChecked(prefs.getBoolean("notificationEnabled"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NOTIFICACAO) {
            // A checkable item does not toggle itself when selected, so the check is flipped first
            // and the new state saved.
            item.setChecked(!item.isChecked());
            prefs.putBoolean("notificationEnabled", item.isChecked());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
