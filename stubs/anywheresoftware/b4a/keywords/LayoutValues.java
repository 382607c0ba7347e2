// Stand-in for the B4A core runtime's LayoutValues: only Scale, which this app reads.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	/** Display density (1 = 160 dpi). */
	public float Scale;
}
