/*
 * Reads a version number from a small page and passes it to VersionCallback, using -1 when the
 * fetch or parse fails. The AsyncTask starts in the constructor; doInBackground loads the number
 * and onPostExecute delivers it on the main thread.
 */
package com.prireria.dicasemagrec.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.prireria.dicasemagrec.Entidades.SaveRun;
import com.prireria.dicasemagrec.callback.VersionCallback;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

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

                // This uses a 7-second timeout, shorter than the 20 seconds used by the other
                // loaders.
                Connection connection = Jsoup.connect("http://apps.example/fitness/dicas/versao.html")
                        .followRedirects(false)
                        .userAgent("Mozilla")
                        .timeout(7000)
                        .method(Connection.Method.GET);

                String s = new String(connection.execute().bodyAsBytes(), "UTF-8");
                Document doc = Jsoup.parse(s);
                // text() joins every "versao" element, so a missing tag or two tags giving "3 4"
                // is rejected by parseInt and ends in the catch.
                version = Integer.parseInt(doc.getElementsByTag("versao").text());

            } catch (Exception e2){
                System.out.println(e2.toString());
                System.out.println("fail");
                // The callback always gets a non-null Integer; -1 here marks a failure.
                version = -1;
            }
            return version;
        }

        protected void deliverResult(Integer version) {
            listener.onVersionLoaded(version);
        }
    }
}
