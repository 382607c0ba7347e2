// Stand-in for the B4A core runtime's IntentWrapper: this app only wraps and unwraps the intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
