package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: runs AppActivity under Robolectric, then plays the game's calls from the file that
 * -Dcalls names (a line per call: class, static method, arguments; "" is an empty argument).
 * Run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        String calls = System.getProperty("calls");
        if (calls == null) return;
        for (String line : Files.readAllLines(Paths.get(calls))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] words = line.trim().split("\\s+");
            String[] args = Arrays.stream(words, 2, words.length).map(w -> w.equals("\"\"") ? "" : w).toArray(String[]::new);
            System.out.println("> " + line);
            Cocos2dxJavascriptJavaBridge.callStaticMethod(words[0], words[1], args);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
