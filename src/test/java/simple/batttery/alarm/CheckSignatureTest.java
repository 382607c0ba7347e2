/*
 * Checks that CheckSignature's digests and certificate fields come from the signature that
 * LibraryHost.sign installs. It also checks the fallback values returned when the package cannot
 * be found.
 */
package simple.batttery.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.BA;

import com.garmerio.signature.CheckSignature;

import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckSignatureTest {
	final CheckSignature cs = new CheckSignature();

	/**
	 * The expected digests are computed here from the same DER bytes.
	 */
	static byte[] digest(String alg) throws Exception {
		return MessageDigest.getInstance(alg).digest(LibraryHost.CERT);
	}

	/**
	 * Lower case with two digits per byte, the form that md5 and sha1 are compared in.
	 */
	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x));
		return s.toString();
	}

	@Test
	public void digestsAreThoseOfTheInstalledCertificate() throws Exception {
		LibraryHost.sign();
		BA ba = LibraryHost.ba();
		assertEquals(hex(digest("MD5")), cs.md5(ba));
		assertEquals(hex(digest("SHA-1")), cs.sha1(ba));
		// KeyHash is the Base64 SHA-1 followed by a newline, which the plain encoder does not add.
		assertEquals(Base64.getEncoder().encodeToString(digest("SHA-1")) + "\n", cs.KeyHash(ba));
	}

	@Test
	public void certificateFieldsComeFromTheInstalledPackages() throws Exception {
		LibraryHost.sign();
		BA ba = LibraryHost.ba();
		assertEquals("CN=Battery Alarm, O=Example", cs.CertificateSubject(ba));
		assertEquals("CN=Battery Alarm, O=Example", cs.CertificateIssuer(ba));
		// The serial as a decimal string; it is larger than a long can hold.
		assertEquals("10983156015176509924", cs.CertificateGetSerialNumber(ba));
		assertEquals(LibraryHost.app().getApplicationInfo().loadLabel(LibraryHost.app().getPackageManager()).toString(),
				cs.CertificateName(ba));
		assertEquals("simple.batttery.alarm", cs.CertificateVendor(ba));
	}

	@Test
	public void packageNotFound() throws Exception {
		BA ba = LibraryHost.ba();
		shadowOf(LibraryHost.app().getPackageManager()).removePackage(LibraryHost.app().getPackageName());
		assertEquals("Name no Found", cs.md5(ba));
		assertEquals("Name no Found", cs.sha1(ba));
		assertEquals("Name no Found", cs.KeyHash(ba));
		assertEquals("?", cs.getPackageVersionName(ba));
		assertEquals(-1, cs.getPackageVersionCode(ba));
	}
}
