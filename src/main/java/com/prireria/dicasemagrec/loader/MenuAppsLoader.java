package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.RecipeData;
import com.prireria.dicasemagrec.callback.MenuAppsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.a.c_2;
import org.jsoup.nodes.e;

public class MenuAppsLoader {

    MenuAppsCallback listener;
    Context context;

    public MenuAppsLoader(MenuAppsCallback listener,Context context) {
        this.listener = listener;
        this.context = context;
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


                org.a.a_2 connection = c_2.b("http://apps.example/fitness/menuapps/index.html")
                        .a(false)
                        .b("Mozilla")
                        .a(20000)
                        .a(org.a.a_2.c.GET);
                String s = new String(connection.a().e(), "ISO-8859-15");
                e doc = c_2.a(s);
                String packagename = context.getPackageName();
                String random = doc.e(tags[4]).b();
                System.out.println("random "+random);


                apps.add(new RecipeData("header"));

                for (int i = 0; i < doc.e(tags[0]).size(); i++) {
                    RecipeData app = new RecipeData();
                    app.setTitle(doc.e(tags[0]).get(i).r());
                    app.setIngredients(doc.e(tags[1]).get(i).r());
                    app.setPreparation(doc.e(tags[2]).get(i).r());
                    app.setDescription(doc.e(tags[3]).get(i).r());

                    // leave out the entry for this app itself
                    if(!packagename.contains(app.getIngredients()))
                        apps.add(app);
                }




                if(random.equals("s"))Collections.shuffle(apps);

            } catch (Exception e2){
                System.out.println("fail");
            }
            return apps;
        }

        protected void deliverResult(List<RecipeData> items) {
            listener.onMenuAppsLoaded(items);
        }
    }
}
