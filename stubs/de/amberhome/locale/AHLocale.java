// Stand-in for the AHLocale library's AHLocale: only the members this app calls.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}

	/** The device language named in that language, e.g. "English", "Deutsch". */
	public String getDisplayLanguage() {
		if (locale == null)
			throw new RuntimeException("Object should first be initialized");
		return locale.getDisplayLanguage(locale);
	}
}
