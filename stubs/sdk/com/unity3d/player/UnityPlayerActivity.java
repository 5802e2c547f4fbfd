package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity, the engine that hosts the game. It renders nothing; it
 * only lets MainActivity run as the Activity that Unity would start.
 */
public class UnityPlayerActivity extends Activity {
}
