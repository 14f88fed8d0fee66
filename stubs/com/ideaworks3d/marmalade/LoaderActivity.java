package com.ideaworks3d.marmalade;

import android.app.Activity;

/**
 * Stand-in for the Marmalade engine's loader activity (the host program, not served here): a
 * plain Activity, so the game's activity runs without the engine.
 */
public class LoaderActivity extends Activity {
}
