// Stand-in for the B4A core runtime's ViewWrapper: only position and size, which this app's scripts set.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Left, top, width and height live in the view's MarginLayoutParams (left/top = margins). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.leftMargin = left;
		obj().setLayoutParams(lp);
	}

	public int getLeft() {
		return params().leftMargin;
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.topMargin = top;
		obj().setLayoutParams(lp);
	}

	public int getTop() {
		return params().topMargin;
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.width = width;
		obj().setLayoutParams(lp);
	}

	public int getWidth() {
		return params().width;
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams lp = params();
		lp.height = height;
		obj().setLayoutParams(lp);
	}

	public int getHeight() {
		return params().height;
	}

	/** The view's params as MarginLayoutParams, created (0x0 at 0,0) or converted if needed. */
	private ViewGroup.MarginLayoutParams params() {
		ViewGroup.LayoutParams lp = obj().getLayoutParams();
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return (ViewGroup.MarginLayoutParams) lp;
		ViewGroup.MarginLayoutParams m = lp == null ? new ViewGroup.MarginLayoutParams(0, 0) : new ViewGroup.MarginLayoutParams(lp);
		obj().setLayoutParams(m);
		return m;
	}
}
