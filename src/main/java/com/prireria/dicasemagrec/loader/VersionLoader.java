package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.callback.VersionCallback;

import org.a.a_2;
import org.a.c_2;
import org.jsoup.nodes.e;

public class VersionLoader {

    VersionCallback listener;
    Context context;

    public VersionLoader(VersionCallback listener,Context context) {
        this.listener = listener;
        this.context = context;
        new VersionTask().execute();
    }

    private class VersionTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Integer doInBackground(Void... params) {
            return loadVersion(params);
        }

        @Override
        protected void onPostExecute(Integer item) {
            deliverResult(item);
        }

        protected Integer loadVersion(Void... params) {
            Integer version = -1;

            try {
                SaveRun.listAll(SaveRun.class);

                a_2 connection = c_2.b("http://apps.example/fitness/dicas/versao.html")
                        .a(false)
                        .b("Mozilla")
                        .a(7000)
                        .a(a_2.c.GET);

                String s = new String(connection.a().e(), "UTF-8");
                e doc = c_2.a(s);
                version = Integer.parseInt(doc.e("versao").b());

            } catch (Exception e2){
                System.out.println(e2.toString());
                System.out.println("fail");
                version = -1;
            }
            return version;
        }

        protected void deliverResult(Integer version) {
            listener.onVersionLoaded(version);
        }
    }
}
