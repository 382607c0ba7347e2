// Stand-in for the B4A core runtime's Colors constants: only the colours this app uses.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Red = android.graphics.Color.RED;
	public static final int Green = android.graphics.Color.GREEN;
}
