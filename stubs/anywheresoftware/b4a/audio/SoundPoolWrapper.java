// Stand-in for the B4A Audio library's SoundPoolWrapper: only Initialize, Load and Play, which this app calls.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Assets are copied once to the cache dir and loaded by path (getObject() is the SoundPool). */
public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attrs).build());
	}

	public int Load(String dir, String file) throws Exception {
		SoundPool sp = obj();
		if (!File.getDirAssets().equals(dir))
			return sp.load(new java.io.File(dir, file).getAbsolutePath(), 1);
		java.io.File copy = new java.io.File(BA.applicationContext.getCacheDir(), file);
		if (!copy.exists()) {
			InputStream in = BA.applicationContext.getAssets().open(file);
			OutputStream out = new FileOutputStream(copy);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; )
					out.write(buf, 0, n);
			} finally {
				in.close();
				out.close();
			}
		}
		return sp.load(copy.getAbsolutePath(), 1);
	}

	public int Play(int soundId, float left, float right, int priority, int loop, float rate) {
		return obj().play(soundId, left, right, priority, loop, rate);
	}
}
