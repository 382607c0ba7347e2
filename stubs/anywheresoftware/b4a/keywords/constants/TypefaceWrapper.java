// Stand-in for the B4A core runtime's Typeface keyword (Common.Typeface): only DEFAULT, which this app uses.
package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper {
	public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
}
