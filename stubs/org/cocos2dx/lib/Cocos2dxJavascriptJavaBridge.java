package org.cocos2dx.lib;

import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Stand-in for the Cocos2d-x engine's script bridge (the engine is not rebuilt here). Script sent
 * to the game is only written to the log; the game's calls into Java are made by reflection.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JS";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }

    /** The game's script calling a public static method with string arguments. */
    public static Object callStaticMethod(String className, String methodName, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = Class.forName(className).getMethod(methodName, types);
        Object result = method.invoke(null, (Object[]) args);
        if (method.getReturnType() != void.class) {
            Log.i(TAG, className + "." + methodName + " returned " + (result instanceof String ? JSONObject.quote((String) result) : result));
        }
        return result;
    }
}
