package com.prireria.dicasemagrec.Firebase.Entidades;

import com.google.firebase.database.i;

/**
 * The "items" node of the runs database; item1 holds "id;link".
 */
@i
public class Items {

    private String item1;

    public String getItem1() {
        return item1;
    }
}
