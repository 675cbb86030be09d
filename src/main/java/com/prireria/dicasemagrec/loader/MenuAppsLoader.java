/*
 * Downloads an app list page, turns its tag elements into RecipeData entries and hands the list to
 * MenuAppsCallback on the main thread. Constructing the loader starts the AsyncTask at once:
 * doInBackground fetches and parses, and onPostExecute calls deliverResult. When the page loads,
 * the list starts with a header marker followed by one entry per "nome" element. The context
 * supplies the package name used to leave this app out.
 */
package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.RecipeData;
import com.prireria.dicasemagrec.callback.MenuAppsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MenuAppsLoader {

    MenuAppsCallback listener;
    Context context;

    public MenuAppsLoader(MenuAppsCallback listener,Context context) {
        this.listener = listener;
        this.context = context;
        // The task starts during construction, so the listener must be ready before the loader is
        // created.
        new MenuAppsTask().execute();
    }

    private class MenuAppsTask extends AsyncTask<Void, Void, List<RecipeData>> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<RecipeData> doInBackground(Void... params) {
            return loadMenuApps(params);
        }

        @Override
        protected void onPostExecute(List<RecipeData> items) {
            deliverResult(items);
        }

        protected List<RecipeData> loadMenuApps(Void... params) {
            List<RecipeData> apps = new ArrayList<RecipeData>();
            String tags[] = {"nome", "pacote", "icone","novo","random"};
            try {


                org.jsoup.Connection connection = Jsoup.connect("http://apps.example/fitness/menuapps/index.html")
                        .followRedirects(false)
                        .userAgent("Mozilla")
                        .timeout(20000)
                        .method(org.jsoup.Connection.Method.GET);
                // The body is decoded as ISO-8859-15 before parsing, instead of letting Jsoup
                // detect the charset.
                String s = new String(connection.execute().bodyAsBytes(), "ISO-8859-15");
                Document doc = Jsoup.parse(s);
                String packagename = context.getPackageName();
                String random = doc.getElementsByTag(tags[4]).text();
                System.out.println("random "+random);


                apps.add(new RecipeData("header"));

                // The tag lists are read in parallel: entry i takes the i-th "nome", "pacote",
                // "icone" and "novo" element. A shorter list throws and ends the loop.
                for (int i = 0; i < doc.getElementsByTag(tags[0]).size(); i++) {
                    RecipeData app = new RecipeData();
                    // The RecipeData fields are reused: title holds the name, ingredients the
                    // package text, preparation the icon and description the "novo" text.
                    // MenuAdapter reads them with these meanings.
                    app.setTitle(doc.getElementsByTag(tags[0]).get(i).text());
                    app.setIngredients(doc.getElementsByTag(tags[1]).get(i).text());
                    app.setPreparation(doc.getElementsByTag(tags[2]).get(i).text());
                    app.setDescription(doc.getElementsByTag(tags[3]).get(i).text());

                    // leave out the entry for this app itself
                    if(!packagename.contains(app.getIngredients()))
                        apps.add(app);
                }




                // Only the view from index 1 is shuffled, so the header stays first. With just the
                // header, subList(1, 1) is empty and nothing moves.
                if(random.equals("s"))Collections.shuffle(apps.subList(1, apps.size()));

            } catch (Exception e2){
                // Any failure is swallowed and the list built so far is delivered. For example,
                // the header plus two entries are kept when the third "pacote" element is missing.
                System.out.println("fail");
            }
            return apps;
        }

        protected void deliverResult(List<RecipeData> items) {
            listener.onMenuAppsLoaded(items);
        }
    }
}
