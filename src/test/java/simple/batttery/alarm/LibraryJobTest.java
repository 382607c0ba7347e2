/*
 * Runs Example.lines and checks its shape: five fixed lines plus one per script, the expected
 * package line, no fallback or error words, and a battery line that ends in the technology.
 */
package simple.batttery.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: Example's host runs CheckSignature, fonthelper, batteryutilities and each designer script without an error. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobTest {
	@Test
	public void eachPartRunsOnItsHost() throws Exception {
		List<String> out = Example.lines();
		assertEquals(5 + Example.SCRIPTS.length, out.size());
		assertEquals("CheckSignature: package simple.batttery.alarm version 1.0 code 1", out.get(0));
		for (String line : out)
			assertFalse(line, line.matches("(?s).*(Exeption|no Found|No such|null).*"));
		assertEquals(true, out.get(4).endsWith(" Li-ion"));
	}
}
