/*
 * Prints one line for each library-like part, called as a host would call it. The parts are the
 * signature checks on a signed package, fonthelper at font scale 1.25, batteryutilities on a
 * USB-charging broadcast, and each designer script laid out at 400x600. lines builds the list and
 * LibraryJobTest checks it, so the order and the line count matter to that test.
 */
package simple.batttery.alarm;

import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.garmerio.signature.CheckSignature;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library-like parts run as their host would: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Each row is a script class name in designerscripts followed by the views it expects; the row
	 * order is the output order.
	 */
	static final String[][] SCRIPTS = { { "LS_bat1", "actoolbarlight1", "btnbat", "btninfo", "btnexit", "btnminimise" },
			{ "LS_info", "btnlinkoceni", "btlinkkupi", "btnhelp", "btnback" }, { "LS_l1", "panel1", "label1" },
			{ "LS_left", "listview1", "btnclose" }, { "LS_searchtemplate", "edittext1", "listview1" } };

	@Test
	public void run() throws Exception {
		for (String line : lines())
			System.out.println(line);
	}

	/** What each part gives, one line each. */
	static List<String> lines() throws Exception {
		List<String> out = new ArrayList<>();
		// Signing first installs CERT, from which md5, sha1 and the certificate fields are read.
		LibraryHost.sign();
		BA ba = LibraryHost.ba();
		CheckSignature cs = new CheckSignature();
		out.add("CheckSignature: package " + CheckSignature.getPackageName(ba) + " version " + cs.getPackageVersionName(ba)
				+ " code " + cs.getPackageVersionCode(ba));
		// trim drops KeyHash's trailing newline, which keeps the output on one line.
		out.add("md5 " + cs.md5(ba) + " sha1 " + cs.sha1(ba) + " KeyHash " + cs.KeyHash(ba).trim());
		out.add("subject " + cs.CertificateSubject(ba) + " | issuer " + cs.CertificateIssuer(ba) + " | serial "
				+ cs.CertificateGetSerialNumber(ba) + " | name " + cs.CertificateName(ba) + " | vendor " + cs.CertificateVendor(ba));

		RuntimeEnvironment.setFontScale(1.25f);
		// The globals are reset after the scale change, the same order FonthelperTest uses.
		fonthelper._process_globals();
		LabelWrapper label = new LabelWrapper();
		label.setObject(new TextView(LibraryHost.app()));
		fonthelper._setlabeltextsize(ba, label, 20f);
		out.add("fonthelper at font scale 1.25: 20 set as " + label.getTextSize() + " sp, _lasttextsize " + fonthelper._lasttextsize);

		// Plugged 2 and status 2 mean USB and charging.
		LibraryHost.battery(2, 2);
		batteryutilities bu = new batteryutilities();
		bu._initialize(ba);
		out.add("batteryutilities: " + Arrays.toString(bu._getbatteryinformationfromjava()) + " " + bu._getbatterytechnologyfromjava());

		for (String[] s : SCRIPTS) {
			Map<String, ViewWrapperAndAnchor> views = LibraryHost.views(Arrays.copyOfRange(s, 1, s.length));
			// Loading each class by name lets one loop serve every script. LS_general is static,
			// hence the null receiver below.
			Method m = Class.forName("simple.batttery.alarm.designerscripts." + s[0]).getMethod("LS_general", BA.class,
					android.view.View.class, anywheresoftware.b4a.keywords.LayoutValues.class, Map.class, Map.class, int.class,
					int.class, float.class);
			m.invoke(null, ba, new FrameLayout(LibraryHost.app()), Common.GetDeviceLayoutValues(ba), new HashMap<>(), views, 400, 600, 1f);
			StringBuilder sb = new StringBuilder(s[0] + " (400x600, scale 1):");
			// LibraryHost.views returns a LinkedHashMap, so the views print in the row's order.
			for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
				sb.append(' ').append(e.getKey()).append(' ').append(LibraryHost.place(e.getValue())).append(';');
			out.add(sb.toString());
		}
		return out;
	}
}
