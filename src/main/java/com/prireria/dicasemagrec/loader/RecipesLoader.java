package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.Firebase.RunLoader;
import com.prireria.dicasemagrec.callback.RecipesCallback;

import java.util.ArrayList;
import java.util.List;

import org.a.a_2;
import org.a.c_2;
import org.jsoup.nodes.e;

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


                String link = RunLoader.findLink(run,SaveRun.listAll(SaveRun.class));
                a_2 connection = c_2.b(link)
                        .a(false)
                        .b("Mozilla")
                        .a(20000)
                        .a(a_2.c.GET);

                String s = new String(connection.a().e(), "UTF-8");
                e doc = c_2.a(s);
                for (int i = 0; i < doc.e(tags[0]).size(); i++) {
                    Recipe app = new Recipe();
                    app.setTitle(doc.e(tags[0]).get(i).r());
                    app.setIngredients(doc.e(tags[1]).get(i).s());
                    apps.add(app);
                }
                return apps;
            } catch (Exception e2){
                System.out.println(e2.toString());
            }
            System.out.println("fail");
            return apps;

        }

        protected void deliverResult(List<Recipe> items) {
            listener.onRecipesLoaded(items);
        }
    }
}
