// Stand-in for the wall-pad's speaker (kr.co.evnoto.wallpadsupport.WpadSound), written from this app's calls: a plain device stand-in that only logs what it is asked to play.
package kr.co.evnoto.wallpadsupport;

import android.content.Context;
import android.util.Log;

/**
 * Play takes an effect id (101 is the key click), PlayMent a voice prompt id. Nothing is played:
 * each call is logged with its id, so a test can see from the log what the app asked for.
 */
public class WpadSound {
	private static final String TAG = "WpadSound";

	/**
	 * The length PlayMent answers. The stand-in has no sound files, so every prompt is taken to
	 * last this fixed time.
	 */
	private static final int MENT_LENGTH_MS = 1000;

	public WpadSound(Context context) {
		Log.d(TAG, "[WpadSound] created for " + context.getClass().getSimpleName());
	}

	public void Play(int nSoundId) {
		Log.d(TAG, "[Play] id [" + nSoundId + "]");
	}

	/** Returns the prompt's length in ms (a fixed length, see MENT_LENGTH_MS). */
	public int PlayMent(int nMentId) {
		Log.d(TAG, "[PlayMent] id [" + nMentId + "]");
		return MENT_LENGTH_MS;
	}

	public void StopMent() {
		Log.d(TAG, "[StopMent]");
	}

	public void Release() {
		Log.d(TAG, "[Release]");
	}
}
