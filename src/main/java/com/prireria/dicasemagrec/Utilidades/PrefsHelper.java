package com.prireria.dicasemagrec.Utilidades;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helper around the default Shared Preferences
 * Supports Lists that shared preferences doesn't
 */


public class PrefsHelper {

    private SharedPreferences prefs;
    private String defaultValue;

    /**
     * This is how to create a manager object
     * @param c the context to be used
     */
    public PrefsHelper (Context c) {
        defaultValue = "";
        prefs = PreferenceManager.getDefaultSharedPreferences(c);
    }

    /**
     * Gets the int stored under the key
     * Returns 0 if val was never stored under the key
     */
    public int getInt(String key) {
        // A key holding another type makes getInt throw ClassCastException.
        return prefs.getInt(key, 0);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    //GSON is used to serialize objects for storage
    public ArrayList<Object> getObjectList(String key, Class<?> classOfObject){
        // Every element is parsed as classOfObject; JSON that does not fit it makes Gson throw.
        Gson gson = new Gson();
        ArrayList<String> objStrings = getStringList(key);
        ArrayList<Object> objects = new ArrayList<>();
        for(String jObjString : objStrings){
            Object value = gson.fromJson(jObjString, classOfObject);
            objects.add(value);
        }
        return objects;
    }

    /**
     * Puts the val under the key
     * Overwrites existing information
     */
    public void putInt(String key, int val) {
        requireKey(key);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putInt(key, val).apply();
    }

    /**
     * Puts the val under the key
     * Overwrites existing information
     */
    public void putBoolean(String key, boolean val) {
        requireKey(key);
        prefs.edit().putBoolean(key, val).apply();
    }

    /**
     * A list is kept as one string joined by a fixed separator; e.g. [3, 7] is stored as "3",
     * separator, "7". Elements must not contain the separator.
     */
    public void putIntList(String key, ArrayList<Integer> intList){
        requireKey(key);
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        prefs.edit().putString(key, TextUtils.join("‚‗‚", myIntList)).apply();
    }

    public ArrayList<Integer> getIntList(String key){
        // A missing key reads as an empty list. A non-integer element makes parseInt throw, so the
        // key must have been written by putIntList.
        ArrayList<String> myList = new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString(key, defaultValue), "‚‗‚")));
        ArrayList<Integer> newList = new ArrayList<>();

        for(String item : myList){
            newList.add(Integer.parseInt(item));
        }

        return newList;
    }

    /**
     * Sets the string list under the key
     * Overwrites existing information
     */
    public void putStringList(String key, ArrayList<String> stringList){
        requireKey(key);
        String[] myStringList = stringList.toArray(new String[stringList.size()]);
        prefs.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    /**
     * Gets the list stored under the key
     * Returns an empty list if list was never stored under the key
     */
    public ArrayList<String> getStringList (String key){
        ArrayList<String> myList = new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString(key, defaultValue), "‚‗‚")));
        return myList;
    }

    /**
     * Stores object list under  key as string
     * Overwrites existing information
     */
    public void putObjectList(String key, ArrayList<Object> objects) {
        requireKey(key);
        Gson gson = new Gson();
        ArrayList<String> objStrings = new ArrayList<>();
        for(Object obj : objects){
            objStrings.add(gson.toJson(obj));
        }
        putStringList(key, objStrings);
    }

    /**
     * Returns the boolean stored under the key
     * Returns false if val was never stored under key
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Checks that the key is not null
     * @param key to check
     * @throws NullPointerException if key is null
     */
    public void requireKey(String key) {
        // Only the put methods call this; reads and remove do not check the key.
        if (key == null) {
            throw new NullPointerException();
        }
    }

}
