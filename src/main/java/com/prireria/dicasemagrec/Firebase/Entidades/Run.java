/*
 * Model for one entry read from Firebase Realtime Database: an id, an app name and a link. The
 * empty constructor and setters let Firebase fill it from snapshots, and unknown keys are skipped.
 */
package com.prireria.dicasemagrec.Firebase.Entidades;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Run {

    private String id;
    private String app;
    private String link;

    public Run() {
    }

    public Run(String id, String app, String link) {
        this.id = id;
        this.app = app;
        this.link = link;
    }

    public String getApp() {
        return app;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
