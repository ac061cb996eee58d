/*
 * Checks FirebaseManager's remote-config and event-logging calls as the game script makes them.
 * Remote values come from a JSON file whose path the test puts in the system property
 * a_2.SERVER_FILE. The property is cleared after each test because system properties outlive a
 * test. Results reach the script as cc.game.emit calls logged under the bridge's tag, and logged
 * events appear under the tags of the analytics and app-events loggers.
 */
package com.obtafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerTest {
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void clearSetting() {
        // Without this, the next test would still see the file path, and fetchWithoutAServerFails
        // needs it unset.
        System.clearProperty(a_2.SERVER_FILE);
    }

    @Test
    public void remoteConfigIsSetUpFetchedAndRead() throws Exception {
        File server = File.createTempFile("remote", ".json");
        Files.writeString(server.toPath(), "{\"difficulty\":\"hard\",\"ads_every\":\"3\"}");
        System.setProperty(a_2.SERVER_FILE, server.getPath());

        FirebaseManager.initRemoteConfig();
        FirebaseManager.fetchRemoteConfig();
        // Idling makes the init and fetch results queued on the main looper emit before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[cc.game.emit(\"onRemoteInitialized\"), cc.game.emit(\"onRemoteFetched\")]", logs(Cocos2dxJavascriptJavaBridge.TAG).toString());
        assertEquals("hard", FirebaseManager.getRCStringValue("difficulty"));
        // A key absent from the fetched values reads as an empty string.
        assertEquals("", FirebaseManager.getRCStringValue("missing"));
    }

    @Test
    public void fetchWithoutAServerFails() {
        FirebaseManager.initRemoteConfig();
        FirebaseManager.fetchRemoteConfig();
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 is used because index 0 is the onRemoteInitialized that init emits.
        assertEquals("cc.game.emit(\"onRemoteFetchError\")", logs(Cocos2dxJavascriptJavaBridge.TAG).get(1));
    }

    @Test
    public void logFirebaseSendsATypedBundleToBothLoggers() throws Exception {
        FirebaseManager.logFirebase("level_up", "{\"level\":3,\"score\":2.5,\"name\":\"x\",\"big\":12345678901,\"flag\":true}");

        for (String tag : new String[] {FirebaseAnalytics.TAG, AppEventsLogger.TAG}) {
            String line = logs(tag).get(0);
            // Values keep their JSON types, except that 12345678901 exceeds an int and so arrives
            // as a Long, and the boolean is put as a String.
            for (String param : new String[] {"level=3:Integer", "score=2.5:Double", "name=x:String", "big=12345678901:Long", "flag=true:String"}) {
                assertEquals(line, true, line.startsWith("level_up ") && line.contains(" " + param));
            }
        }
    }

    /**
     * Unlike the other tests' helpers, this does not idle the looper, so callers that need posted
     * work to finish idle it first.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}
