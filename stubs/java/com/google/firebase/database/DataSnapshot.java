package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** Stand-in for a database snapshot: the JSON read at a path. */
public class b {
    private final JsonElement json;

    b(JsonElement json) {
        this.json = json;
    }

    public b a(String child) {
        JsonElement value = json.isJsonObject() ? json.getAsJsonObject().get(child) : null;
        return new b(value == null ? JsonNull.INSTANCE : value);
    }

    public <T> T a(Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
