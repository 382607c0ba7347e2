package simple.batttery.alarm;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTranslator;

/**
 * Service holding process-wide language and sound state; every field is static, so values persist
 * across calls and are shared with other modules.
 */
public class startservisb extends Service {
	static startservisb mostCurrent;
	public static BA processBA;
	public static AHLocale locale;

	public static SoundPoolWrapper soundPool;
    public static String fullSoundId = "";
    public static String lowSoundId = "";
	public static AHTranslator translator;
	public static String languageCode = "";
	public static String languageName = "";

public static String  _jezservis() throws Exception{
try {
// A failure reading the Main setting is only logged; languageName then keeps its previous value,
// or "" on the first call.
languageName = mostCurrent.mainModule.textSettings3;
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("35701637",BA.ObjectToString(Common.LastException(processBA)),0);
 };
 // no language chosen in Main: fall back to the device's display language
if ((mostCurrent.mainModule.textSettings3).equals("")) { 
languageName = locale.getDisplayLanguage();};
 // map the language's own name to its language code
if ((languageName).equals("English")) { 
languageCode = "en";}
else if((languageName).equals("fran\u00e7ais")) { 
languageCode = "fr";}
else if((languageName).equals("Deutsch")) { 
languageCode = "de";}
else if((languageName).equals("espa\u00f1ol")) { 
languageCode = "es";}
else if((languageName).equals("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) { 
languageCode = "ru";}
else if((languageName).equals("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) { 
languageCode = "uk";}
else if((languageName).equals("italiano")) { 
languageCode = "it";}
else if((languageName).equals("polski")) { 
languageCode = "pl";}
else if((languageName).equals("magyar")) { 
languageCode = "hu";}
else if((languageName).equals("Nederlands")) { 
languageCode = "nl";}
else if((languageName).equals("sloven\u010dina")) { 
languageCode = "sk";}
else if((languageName).equals("rom\u00e2n\u0103")) { 
languageCode = "ro";}
else if((languageName).equals("srpski")) { 
languageCode = "sr";}
else if((languageName).equals("\u0441\u0440\u043f\u0441\u043a\u0438")) { 
languageCode = "sr";}
else if((languageName).equals("T\u00fcrk\u00e7e")) { 
languageCode = "tr";}
else if((languageName).equals("Indonesia")) { 
languageCode = "in";}
else if((languageName).equals("portugu\u00eas")) { 
languageCode = "pt";}
else if((languageName).equals("\u010de\u0161tina")) { 
languageCode = "cs";}
else if((languageName).equals("dansk")) { 
languageCode = "da";}
else if((languageName).equals("Ti\u1ebfng vi\u1ec7t")) { 
languageCode = "vi";}
else if((languageName).equals("\ud55c\uad6d\uc5b4")) { 
languageCode = "ko";}
else if((languageName).equals("\u4e2d\u6587")) { 
languageCode = "zh";}
else if((languageName).equals("\u65e5\u672c\u8a9e")) { 
languageCode = "ja";}
else if((languageName).equals("\u0639\u0631\u0628\u064a")) { 
languageCode = "ar";}
else if((languageName).equals("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) { 
languageCode = "el";}
else if((languageName).equals("\u0e44\u0e17\u0e22")) { 
languageCode = "th";}
else if((languageName).equals("\u0641\u0627\u0631\u0633\u06cc")) { 
languageCode = "fa";}
else if((languageName).equals("svenska")) { 
languageCode = "sv";}
else if((languageName).equals("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) { 
languageCode = "bg";}
else if((languageName).equals("Suomi")) { 
languageCode = "fi";}
else if((languageName).equals("\u0939\u093f\u0928\u094d\u0926\u0940")) { 
languageCode = "hi";}
else if((languageName).equals("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) { 
languageCode = "iw";}
// Loads the "Battery" translation files from the assets folder for the chosen code.
translator.Initialize2(Common.File.getDirAssets(),"Battery",languageCode);
 // the locked version loads the default full and low battery sounds
if (mostCurrent.mainModule.isUnlocked==anywheresoftware.b4a.keywords.Common.False) { 
// SoundPool returns numeric sound IDs; they are kept as strings, and stay "" in the unlocked
// version.
fullSoundId = BA.NumberToString(soundPool.Load(Common.File.getDirAssets(),"EngFullZ1.mp3"));
lowSoundId = BA.NumberToString(soundPool.Load(Common.File.getDirAssets(),"EngLowZ1.mp3"));
 };
return "";
}
}
