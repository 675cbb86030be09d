package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** Stand-in for a database snapshot: the JSON read at a path. */
public class DataSnapshot {
    private final JsonElement json;

    DataSnapshot(JsonElement json) {
        this.json = json;
    }

    public DataSnapshot child(String child) {
        JsonElement value = json.isJsonObject() ? json.getAsJsonObject().get(child) : null;
        return new DataSnapshot(value == null ? JsonNull.INSTANCE : value);
    }

    public <T> T getValue(Class<T> type) {
        // Gson fills fields directly, whereas Firebase maps through public fields and getter and
        // setter pairs.
        return new Gson().fromJson(json, type);
    }
}
