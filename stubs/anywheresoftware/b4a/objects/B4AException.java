// Stand-in for the B4A core runtime's B4AException: this app only names it as a parameter type.
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
	private static final long serialVersionUID = 1L;
}
