// Stand-in for the B4A Phone library's RingtoneManager wrapper: this app only constructs it.
package anywheresoftware.b4a.phone;

public class RingtoneManagerWrapper {
}
