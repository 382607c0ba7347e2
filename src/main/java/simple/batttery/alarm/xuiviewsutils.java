package simple.batttery.alarm;

// Only used as a field type by the other modules.
public class xuiviewsutils {
}
