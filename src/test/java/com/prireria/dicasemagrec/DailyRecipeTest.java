/*
 * Covers the daily recipe chain: AlarmScheduler's trigger times, AlarmReceiver's choice of a
 * recipe not yet notified, and the notification leading through SplashActivity to ReceitaActivity.
 * receive seeds the already-notified list and calls the receiver directly, so each test controls
 * the state it starts from.
 */
package com.prireria.dicasemagrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.prireria.dicasemagrec.Alarme.AlarmReceiver;
import com.prireria.dicasemagrec.Alarme.AlarmScheduler;
import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DailyRecipeTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper(app);

    @Test
    public void alarmIsSetAtTheHourAndTomorrowOnceTheHourHasPassed() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long midnight = today.getTimeInMillis();
        // Sets the clock to 00:30 today so both cases below share a fixed now.
        SystemClock.setCurrentTimeMillis(midnight + 30 * 60 * 1000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        AlarmScheduler.setDailyAlarm(app, 9, 0);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Nine o'clock is still ahead of 00:30, so the first trigger is today at 09:00, midnight
        // plus 9 × 3,600,000 ms, repeating every 24 hours.
        assertEquals(midnight + 9 * 3600000L, alarm.getTriggerAtMs());
        assertEquals(24 * 3600000L, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Hour 0 has already passed at 00:30, so the trigger moves to the next midnight, 24 hours
        // after today's.
        AlarmScheduler.setDailyAlarm(app, 0, 0);
        assertEquals(midnight + 24 * 3600000L, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }

    private void receive(Integer... notified) {
        prefs.putIntList("receitas_ja_notificadas", new ArrayList<>(Arrays.asList(notified)));
        new AlarmReceiver().onReceive(app, new Intent());
    }

    @Test
    public void receiverPicksARecipeNotYetNotifiedWithinTheListAndStartsOverOnceAllWere() {
        // Three recipes with 0 and 1 already notified; thirty runs guard against any pick drawn
        // outside 0..2.
        prefs.putInt("total_receitas", 3);
        for (int i = 0; i < 30; i++) {
            receive(0, 1);
            int pick = prefs.getInt("receita_do_dia");
            assertTrue(pick >= 0 && pick < 3);
            // After enough repeated draws it may also start over with the pick alone.
            assertTrue(prefs.getIntList("receitas_ja_notificadas").equals(Arrays.asList(0, 1, 2))
                    || prefs.getIntList("receitas_ja_notificadas").equals(Arrays.asList(pick)));
        }
        // With all three notified, the list starts over holding only the new pick.
        receive(0, 1, 2);
        assertEquals(Arrays.asList(prefs.getInt("receita_do_dia")), prefs.getIntList("receitas_ja_notificadas"));
    }

    @Test
    public void notificationOnlyWhenEnabledAndItOpensTheRecipeOfTheDayThroughTheSplash() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs.putInt("total_receitas", 4);
        // notificationEnabled is still unset here and reads false, so nothing is posted.
        receive();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        prefs.putBoolean("notificationEnabled", true);
        // The notification's intent must open SplashActivity carrying tipo receitadodia for the
        // splash to choose ReceitaActivity below.
        receive(0, 1, 3);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        // Serving the site only now lets the splash run its whole load chain from the
        // notification's intent.
        serveSite();
        Intent recipe = nextStarted(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        assertEquals(ReceitaActivity.class.getName(), recipe.getComponent().getClassName());
        // The recipe handed on is the one at index receita_do_dia in the full list that is also
        // passed along.
        assertEquals(StartTest.recipes(recipe).get(prefs.getInt("receita_do_dia")).getTitle(),
                ((Recipe) recipe.getSerializableExtra("receita")).getTitle());
        assertEquals("receitadodia", recipe.getStringExtra("tipo"));
        // The stub site serves four recipes, matching the count the receiver was given.
        assertEquals(4, StartTest.recipes(recipe).size());
    }
}
