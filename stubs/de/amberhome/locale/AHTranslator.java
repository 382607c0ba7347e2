// Stand-in for the AHLocale library's AHTranslator: only Initialize2 and GetText, which this app calls.
package de.amberhome.locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Translations from <baseName>_<code>.lng: "key=value" lines (split at the first '='; '#' comments). */
public class AHTranslator {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	/** Loads the language's file when dir holds one; otherwise no translations. */
	public void Initialize2(String dir, String baseName, String languageCode) throws Exception {
		texts.clear();
		String name = baseName + "_" + languageCode + ".lng";
		if (!File.Exists(dir, name))
			return;
		InputStream in = File.getDirAssets().equals(dir) ? BA.applicationContext.getAssets().open(name)
				: new FileInputStream(new java.io.File(dir, name));
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			for (String line; (line = r.readLine()) != null; ) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.startsWith("#"))
					texts.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} finally {
			r.close();
		}
	}

	/** The translation, or the key itself. */
	public String GetText(String key) {
		String t = texts.get(key);
		return t == null ? key : t;
	}
}
