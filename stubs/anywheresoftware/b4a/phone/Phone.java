// Stand-in for the B4A Phone library's Phone object: this app only constructs it.
package anywheresoftware.b4a.phone;

public class Phone {
}
