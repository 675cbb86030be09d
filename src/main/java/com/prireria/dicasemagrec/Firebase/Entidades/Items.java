/*
 * Data holder read back through getItem1; the annotation lets stored nodes carry more fields than
 * this class maps.
 */
package com.prireria.dicasemagrec.Firebase.Entidades;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * The "items" node of the runs database; item1 holds "id;link".
 */
@IgnoreExtraProperties
public class Items {

    private String item1;

    public String getItem1() {
        return item1;
    }
}
