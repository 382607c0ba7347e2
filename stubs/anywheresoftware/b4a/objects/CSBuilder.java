// Stand-in for the B4A core runtime's CSBuilder (rich text): only the members this app calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

/** Each open style spans everything appended until PopAll closes it. */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> open = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		starts.clear();
		return this;
	}

	public CSBuilder Typeface(Typeface tf) {
		// Below API 28 this stub gives only the typeface's bold or italic style, not its face,
		// while B4A's CSBuilder applies the face itself.
		return push(Build.VERSION.SDK_INT >= 28 ? new TypefaceSpan(tf) : new StyleSpan(tf.getStyle()));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Append(CharSequence text) {
		obj().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		SpannableStringBuilder sb = obj();
		for (int i = open.size() - 1; i >= 0; i--)
			sb.setSpan(open.get(i), starts.get(i), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		starts.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(span);
		starts.add(obj().length());
		return this;
	}
}
