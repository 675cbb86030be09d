/*
 * Fetches the recipe page and turns each "titulo" element, with the "ingredientes" element at the
 * same index, into a Recipe. The list goes to RecipesCallback on the main thread. The page address
 * comes from RunLoader.findLink, given a fixed run key and every stored SaveRun record. As with
 * the other loaders, construction starts the AsyncTask immediately.
 */
package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.RunLoader;
import com.prireria.dicasemagrec.callback.RecipesCallback;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class RecipesLoader {

    RecipesCallback listener;
    Context context;

    public RecipesLoader(RecipesCallback listener,Context context) {
        this.listener = listener;
        this.context = context;
        new RecipesTask().execute();
    }

    private class RecipesTask extends AsyncTask<Void, Void, List<Recipe>> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<Recipe> doInBackground(Void... params) {
            return loadRecipes(params);
        }

        @Override
        protected void onPostExecute(List<Recipe> items) {
            deliverResult(items);
        }

        protected List<Recipe> loadRecipes(Void... params) {
            List<Recipe> apps = new ArrayList<Recipe>();
            String tags[] = {"titulo", "ingredientes"};

            try {
                String run = "-L14982894823";


                // The SaveRun records are loaded here on the background thread and passed straight
                // to findLink.
                String link = RunLoader.findLink(run,SaveRun.listAll(SaveRun.class));
                Connection connection = Jsoup.connect(link)
                        .followRedirects(false)
                        .userAgent("Mozilla")
                        .timeout(20000)
                        .method(Connection.Method.GET);

                String s = new String(connection.execute().bodyAsBytes(), "UTF-8");
                Document doc = Jsoup.parse(s);
                for (int i = 0; i < doc.getElementsByTag(tags[0]).size(); i++) {
                    Recipe app = new Recipe();
                    app.setTitle(doc.getElementsByTag(tags[0]).get(i).text());
                    // Ingredients keep the element's inner HTML with its markup, while titles keep
                    // plain text.
                    app.setIngredients(doc.getElementsByTag(tags[1]).get(i).html());
                    apps.add(app);
                }
                // A successful load returns here, so the code below runs only after an exception.
                return apps;
            } catch (Exception e2){
                System.out.println(e2.toString());
                // Clearing drops entries parsed before the failure. The callback therefore gets
                // either the full list or an empty one, never a partial list or null.
                apps.clear();
            }
            System.out.println("fail");
            return apps;

        }

        protected void deliverResult(List<Recipe> items) {
            listener.onRecipesLoaded(items);
        }
    }
}
