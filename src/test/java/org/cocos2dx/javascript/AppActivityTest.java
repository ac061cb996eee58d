/*
 * Starts AppActivity under Robolectric and checks what its start sets up and what the game's
 * JavaScript side gets back. Calls go in through Cocos2dxJavascriptJavaBridge.callStaticMethod as
 * the game would make them. Each test then idles the main looper so that callbacks waiting there
 * run. It then compares the scripts the bridge logged under its tag, in order, with the expected
 * emit calls.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.obtafen.FirebaseManager;
import com.obtafen.utility.NativeUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitialisesTheManagersAndTheFrameLayout() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getFrameLayout(), content.getChildAt(0));
        assertNotNull(FirebaseManager.mFirebaseAnalytics);
        assertNotNull(FirebaseManager.logger);
        // AdsManager.init stored the activity and BillingManager.init built its client: both
        // answer the game's first calls.
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com.obtafen.AdsManager", "initNative");
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com.obtafen.BillingManager", "initializeIAPAsync");
        // Without this, callbacks still waiting on the main looper would not have emitted their
        // scripts when the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cc.game.emit(\"onInitAdsSuccessfully\"), cc.game.emit(\"onIAPInitialized\")]", scripts().toString());
    }

    @Test
    public void fireEventQuotesStringsAndKeepsNumbersAndBooleans() {
        Robolectric.buildActivity(AppActivity.class).setup();

        NativeUtils.getInstance().fireEvent("onX", "say \"hi\"\n", 8, 1.5f, true);
        shadowOf(Looper.getMainLooper()).idle();

        // Worked case: the quotes and newline of say "hi" plus a newline are escaped inside a
        // quoted string, while 8, 1.5f and true go in bare as 8, 1.5 and true.
        assertEquals("[cc.game.emit(\"onX\", \"say \\\"hi\\\"\\n\", 8, 1.5, true)]", scripts().toString());
    }

    private static java.util.List<String> scripts() {
        java.util.List<String> scripts = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) scripts.add(item.msg);
        return scripts;
    }
}
