// Stand-in for the B4A core runtime's B4AClass: the base of class modules (only what this app uses).
package anywheresoftware.b4a;

public interface B4AClass {
	/** Class instances keep their own BA here (set by the class's innerInitialize). */
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
