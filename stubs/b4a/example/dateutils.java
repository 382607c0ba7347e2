// Stand-in for the B4A DateUtils module (b4a.example.dateutils): this app only names it as a field type.
package b4a.example;

public class dateutils {
}
