package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player. UnitySendMessage logs what the game object would receive
 * (tag "Unity", "gameObject.method(message)"), where the start and the tests read it.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
