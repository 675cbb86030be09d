/*
 * Schedules a repeating daily wake-up alarm that broadcasts to AlarmReceiver. The most recent
 * AlarmManager and PendingIntent are kept in static fields.
 */
package com.prireria.dicasemagrec.Alarme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Keeping this request code fixed lets PendingIntent matching find the existing alarm and
     * replace it.
     */
    public static int requestCode = 100;
    public static int secondaryRequestCode = 101;
    private static AlarmManager alarmManager;
    private static PendingIntent pendingIntent;

    /**
     * Fires AlarmReceiver at hora:00 and then every day (AlarmManager.INTERVAL_DAY). Request code
     * 100 yields the same PendingIntent each time, so a new call replaces the earlier alarm.
     */
    public static void setDailyAlarm(Context context, Integer hora, Integer dia) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Intent notificationIntent = new Intent(context, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // If the hour has already passed today, the first trigger moves to tomorrow; e.g. hora 8
        // at 10:30 starts at 08:00 the next day, so setRepeating does not fire at once.
        if(calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

}
