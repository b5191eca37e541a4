// Stand-in for the relief-call voice-modulation library (kr.co.evnoto.ReliefCall.ReliefCallInterface),
// written from this app's calls: a plain pitch and gain change of 16-bit PCM, stereo interleaved.
package kr.co.evnoto.ReliefCall;

import android.util.Log;

public class ReliefCallInterface {
	private static final String TAG = "ReliefCallInterface";

	/**
	 * Takes the name and the number of shorts per call. Answers 0 (success); a missing name or a
	 * size below one is refused with -1.
	 */
	public int VRSoftInit(String certifyName, int bufferSize) {
		if (certifyName == null || bufferSize < 1) {
			Log.w(TAG, "[VRSoftInit] refused: name " + certifyName + ", size " + bufferSize);
			return -1;
		}
		Log.d(TAG, "[VRSoftInit] name " + certifyName + ", size " + bufferSize);
		return 0;
	}

	/**
	 * Returns a new array of the same length: each channel (left/right interleaved) is read faster
	 * by 5% per degree above 2 (a higher pitch, wrapping inside the buffer) and scaled by the same
	 * factor's inverse, so a higher degree sounds higher and a little softer. Degree 2 or less
	 * returns an unchanged copy. Never null.
	 */
	public short[] VRSoftProcessWithDegree(int degree, short[] samples) {
		if (samples == null)
			return new short[0];
		short[] out = new short[samples.length];
		int frames = samples.length / 2;
		if (degree <= 2 || frames < 2) {
			System.arraycopy(samples, 0, out, 0, samples.length);
			return out;
		}
		double ratio = 1.0 + 0.05 * (degree - 2);
		for (int ch = 0; ch < 2; ch++) {
			for (int i = 0; i < frames; i++) {
				double pos = (i * ratio) % frames;
				int a = (int) pos;
				int b = (a + 1) % frames;
				double frac = pos - a;
				double value = (samples[a * 2 + ch] * (1.0 - frac) + samples[b * 2 + ch] * frac) / ratio;
				out[i * 2 + ch] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
			}
		}
		if (samples.length % 2 == 1)
			out[samples.length - 1] = samples[samples.length - 1];
		return out;
	}
}
