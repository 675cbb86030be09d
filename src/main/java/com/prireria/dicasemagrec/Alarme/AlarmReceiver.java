/*
 * On each alarm broadcast, picks a random recipe index from 0 to total_receitas − 1 that is not
 * yet in the receitas_ja_notificadas list, then records it in that list and as receita_do_dia. A
 * notification is posted only when notificationEnabled is true. All state lives in default shared
 * preferences through PrefsHelper, so successive broadcasts cycle through the indices and start
 * over once they are all used. onReceive does the choosing and storing, and showNotification only
 * builds and posts.
 */
package com.prireria.dicasemagrec.Alarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.prireria.dicasemagrec.R;
import com.prireria.dicasemagrec.SplashActivity;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import java.util.ArrayList;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    PrefsHelper preferences;

    /**
     * Returns a value in min..max inclusive; e.g. min 0, max 4 gives nextInt(5) + 0, so 0 to 4.
     * max must be at least min, or nextInt throws IllegalArgumentException.
     */
    private int randomInt(int min, int max) {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

    public void showNotification(Context context, String title, String body, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "channel-01";
        // Channels exist only from Android O on; creating a channel again with an existing ID does
        // not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel Name", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_restaurant_menu_black_24dp) // notification icon
                .setContentTitle(title) // title for notification
                .setContentText(body)// message for notification
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[] { 1000, 1000 });


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        // Fixed ID 1, so each new notification replaces the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int erros = 0;
        Intent intentNot = new Intent(context, SplashActivity.class);
        intentNot.putExtra("tipo","receitadodia");
        intentNot.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        preferences = new PrefsHelper(context);
        int receitaEscolhida;
        ArrayList<Integer> receitasJaNotificadas = preferences.getIntList("receitas_ja_notificadas");
        ArrayList<Integer> errados = new ArrayList<>();
        // Defaults to 0 when unset, which makes randomInt(0, -1) throw, so it must hold at least 1
        // before the first alarm.
        int totalReceitas = preferences.getInt("total_receitas");
        receitaEscolhida = randomInt(0,totalReceitas-1);
        System.out.println("Escolheu "+receitaEscolhida);
        // Stops as soon as an unused index is drawn. errados records each used index the first
        // time it is drawn, and only repeat draws of an already recorded index raise erros, so the
        // search gives up after totalReceitas repeats.
        while(receitasJaNotificadas.contains(receitaEscolhida) && erros < totalReceitas) {
            if(!errados.contains(receitaEscolhida)){
                errados.add(receitaEscolhida);
            }else {
                erros++;
            }
            receitaEscolhida = randomInt(0,totalReceitas-1);
            System.out.println("Escolheu "+receitaEscolhida);
        }
        // True only when the loop stopped on the repeat limit. The history is cleared and the last
        // drawn index, used or not, starts a new cycle; e.g. total 3 with list [0,1,2]: every draw
        // is used, so after three repeats the list becomes just the final pick.
        if(erros == totalReceitas) {
            receitasJaNotificadas = new ArrayList<>();
            preferences.remove("receitas_ja_notificadas");
            System.out.println("zerou");
        }
        System.out.println("Adicionou "+receitaEscolhida+" a lista");
        receitasJaNotificadas.add(receitaEscolhida);
        // Both keys are saved whether or not a notification follows.
        preferences.putIntList("receitas_ja_notificadas", receitasJaNotificadas);
        preferences.putInt("receita_do_dia", receitaEscolhida);

        if(preferences.getBoolean("notificationEnabled")){
            showNotification(context,"Receita do Dia","Clique e saiba qual é a receita saudável de hoje!", intentNot);
        }
    }
}
