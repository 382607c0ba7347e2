/*
 * Reports identity data for a B4A app: its own package name, version name and code, and digests of
 * its own signing certificates, plus the subject, issuer and serial number parsed from the
 * signatures of installed packages. Each method fetches its data from BA.applicationContext's
 * PackageManager on its own, so the methods can be called in any order. Failures come back as the
 * return value, either a sentinel number or a message string, instead of as thrown exceptions.
 * Digest methods keep only the last signature's result, and certificate methods keep only the last
 * signature (or error) of the last package the PackageManager lists.
 */
package com.garmerio.signature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BA.Author;
import anywheresoftware.b4a.BA.ShortName;
import anywheresoftware.b4a.BA.Version;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * These are B4A library annotations; ShortName sets the type name B4A code sees.
 */
@Version(1.00f)
@Author("Example-Dev")
@ShortName("CheckSignature")

public class CheckSignature {
    private BA ba;
	
	/**
	 * The ba argument is not consulted; the name always comes from the global application context.
	 */
	public static  String getPackageName(BA ba){
		return BA.applicationContext.getPackageName();
	}
	
	/**
	 * Returns "?" when the package is not found or has no versionName, and an "Exeption ..."
	 * message for any other failure.
	 */
	public String getPackageVersionName(BA ba) {
		String version = "?";
        try {
			PackageInfo pInfo = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0);
			if (pInfo.versionName != null) version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		} catch(Exception ex) {
			version = "Exeption " + ex.toString();
        }
		return version;
	}
	
	/**
	 * Result is -1 when the package is not found; the initial -2 survives only if some other
	 * exception is thrown before versionCode is read.
	 */
	public int getPackageVersionCode(BA ba) {
		int version = -2;
        try {
			PackageInfo pInfo = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
			version = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			version = -1;
		} catch(Exception ex) {
        }
		return version;
	}
	
	/**
	 * Computes MD5 over each signing certificate's bytes as 32 lowercase hex characters and
	 * returns the one for the last signature. Errors return "Name no Found", the initial "No such
	 * Algorithm", or an "Exeption ..." message.
	 */
	public String md5(BA ba) {
		String StrError = "No such Algorithm";
        try {
            PackageInfo info = BA.applicationContext.getPackageManager().getPackageInfo(
                    BA.applicationContext.getPackageName(), 
                    PackageManager.GET_SIGNATURES);
           String str = "";
		   for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte sha[] = md.digest();
                for (byte b : sha) {
					String hash = String.format("%02x", b & 0xff);
					}

					// The same MessageDigest variable is reassigned to a fresh MD5 instance, so no
					// SHA state carries over.
					md = MessageDigest.getInstance("MD5");  //md5
                md.update(signature.toByteArray());
                byte[] mdbytes = md.digest();
  				StringBuilder sb = new StringBuilder();
                for (byte b : mdbytes) {
					// Masking gives the unsigned value 0 to 255, so byte -1 prints as "ff"; "%02x"
					// pads small values, so 10 prints as "0a".
					sb.append(String.format("%02x", b & 0xff));

	            }
              // Assigned once per signature, so with several signatures only the last one's hex
              // reaches the caller.
              str = sb.toString();
            } // for signature : signatures
           return str;
        } catch (PackageManager.NameNotFoundException e) {
			// A NoSuchAlgorithmException leaves StrError at its initial text, so that case needs
			// no assignment of its own.
			StrError = "Name no Found";
        } catch (NoSuchAlgorithmException e) {
		} catch (Exception e) {
			StrError = "Exeption " + e.toString();
        }
        return StrError;
    }
	
	
	/**
	 * Returns the Base64 form of the SHA-1 digest of the app's last signing certificate; error
	 * strings follow the same scheme as md5.
	 */
	public String KeyHash(BA ba) {
		String StrError = "No such Algorithm";
        try {
            PackageInfo info = BA.applicationContext.getPackageManager().getPackageInfo(
                    BA.applicationContext.getPackageName(), 
                    PackageManager.GET_SIGNATURES);
           String str = "";
           for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte sha[] = md.digest();
                for (byte b : sha) {
					String hash = String.format("%02x", b & 0xff);
				}	
					// A 20-byte SHA-1 digest encodes to 28 Base64 characters ending in one "=";
					// Base64.DEFAULT also appends a newline, so callers comparing values may need
					// to trim it.
					str = Base64.encodeToString(sha, Base64.DEFAULT); //KeyHash

					md = MessageDigest.getInstance("MD5");  //md5
                md.update(signature.toByteArray());
                byte[] mdbytes = md.digest();
                for (byte b : mdbytes) {
					String.format("%02x", b & 0xff);
				}
            } // for signature : signatures
           return str;
        } catch (PackageManager.NameNotFoundException e) {
			StrError = "Name no Found";
        } catch (NoSuchAlgorithmException e) {
		} catch (Exception e) {
			StrError = "Exeption " + e.toString();
        }
        return StrError;
    }
	
	/**
	 * Returns the SHA-1 digest of the last signing certificate as hex; "SHA" resolves to SHA-1 in
	 * the Java security providers.
	 */
	public String sha1(BA ba) {
		String StrError = "No such Algorithm";
        try {
            PackageInfo info = BA.applicationContext.getPackageManager().getPackageInfo(
                    BA.applicationContext.getPackageName(), 
                    PackageManager.GET_SIGNATURES);
           String str = "";
           for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte sha[] = md.digest();
  				StringBuilder line = new StringBuilder();
                for (byte b : sha) { 
					String hash = String.format("%02x", b & 0xff);
					line.append(hash); 
				}
					// 20 digest bytes give a 40-character lowercase hex string.
					str = line.toString();
					md = MessageDigest.getInstance("MD5");  //md5
                md.update(signature.toByteArray());
                byte[] mdbytes = md.digest();
                for (byte b : mdbytes) {
					String.format("%02x", b & 0xff);
				}
            } // for signature : signatures
           return str;
        } catch (PackageManager.NameNotFoundException e) {
			StrError = "Name no Found";
        } catch (NoSuchAlgorithmException e) {
		} catch (Exception e) {
			StrError = "Exeption " + e.toString();
        }
        return StrError;
    }

	// Returns the label of the last installed package, or the last certificate error.
	public String CertificateName(BA ba) {
        final PackageManager packageManager = BA.applicationContext.getPackageManager();
        String strReturn = "";
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pckInfo : packageInfos) {
            String appname = pckInfo.applicationInfo.loadLabel(packageManager).toString();
            // Reset to the label at the start of every package, so an error from an earlier
            // package is replaced; only an error in the last package's own signatures can be the
            // result.
            strReturn = appname;
            String packag  = pckInfo.packageName;
			String header = "***"+appname+"***"+packag+"***";
			
            for (Signature signature : pckInfo.signatures) {
               byte[] signatureBytes = signature.toByteArray();
			   ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureBytes);
			   try {
				   // A CertificateException from getInstance or from parsing is caught per
				   // signature, so the loop carries on with the next one.
				   CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				   // Signature bytes are the DER-encoded signing certificate, which the X.509
				   // factory parses into a certificate object.
				   X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(signatureStream);
				   String subject = "Certificate subject: " + certificate.getSubjectDN() + "***";
				   String issuer = "Certificate issuer: " + certificate.getIssuerDN() + "***";
				   String serial = "Certificate serial number: " + certificate.getSerialNumber() + "***";
			   } catch(CertificateException e) {
				   strReturn = "CertificateExeption " + e.toString();
				}
            }
        }
        return strReturn;
    }
	
	// Returns the package name of the last installed package, or the last certificate error.
	public String CertificateVendor(BA ba) {
        final PackageManager packageManager = BA.applicationContext.getPackageManager();
        String strReturn = "";
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pckInfo : packageInfos) {
            String appname = pckInfo.applicationInfo.loadLabel(packageManager).toString();
            String packag  = pckInfo.packageName;
            // Like CertificateName, but the package name is kept; an empty package list leaves the
            // result as "".
            strReturn = packag;
			String header = "***"+appname+"***"+packag+"***";
			
            for (Signature signature : pckInfo.signatures) {
               byte[] signatureBytes = signature.toByteArray();
			   ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureBytes);
			   try {
				   CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				   X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(signatureStream);
				   String subject = "Certificate subject: " + certificate.getSubjectDN() + "***";
				   String issuer = "Certificate issuer: " + certificate.getIssuerDN() + "***";
				   String serial = "Certificate serial number: " + certificate.getSerialNumber() + "***";
			   } catch(CertificateException e) {
				   strReturn = "CertificateExeption " + e.toString();
				}
            }
        }
        return strReturn;
    }
	
	/**
	 * Returns the subject DN of the last signature of the last listed package, or that signature's
	 * parse error; an empty package list returns "".
	 */
	public String CertificateSubject(BA ba) {
        final PackageManager packageManager = BA.applicationContext.getPackageManager();
        String strReturn = "";
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pckInfo : packageInfos) {
            String appname = pckInfo.applicationInfo.loadLabel(packageManager).toString();
            String packag  = pckInfo.packageName;
			
            for (Signature signature : pckInfo.signatures) {
               byte[] signatureBytes = signature.toByteArray();
			   ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureBytes);
			   try {
				   CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				   X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(signatureStream);
				   strReturn = "Certificate subject: " + certificate.getSubjectDN();
				   // Only the bare DN string is kept, with no "Certificate subject:" prefix.
				   strReturn = certificate.getSubjectDN().toString();
			   } catch(CertificateException e) {
				   strReturn = "CertificateExeption " + e.toString();
				}
            }
        }
        return strReturn;
    }
	
	/**
	 * Walks the packages and signatures as CertificateSubject does, but keeps the issuer DN.
	 */
	public String CertificateIssuer(BA ba) {
        final PackageManager packageManager = BA.applicationContext.getPackageManager();
        String strReturn = "";
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pckInfo : packageInfos) {
            String appname = pckInfo.applicationInfo.loadLabel(packageManager).toString();
            String packag  = pckInfo.packageName;
			
            for (Signature signature : pckInfo.signatures) {
               byte[] signatureBytes = signature.toByteArray();
			   ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureBytes);
			   try {
				   CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				   X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(signatureStream);
				   strReturn = certificate.getIssuerDN().toString();
			   } catch(CertificateException e) {
				   strReturn = "CertificateExeption " + e.toString();
				}
            }
        }
        return strReturn;
    }
	
	/**
	 * Walks the packages and signatures as CertificateSubject does, but keeps the serial number.
	 */
	public String CertificateGetSerialNumber(BA ba) {
        final PackageManager packageManager = BA.applicationContext.getPackageManager();
        String strReturn = "";
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pckInfo : packageInfos) {
            String appname = pckInfo.applicationInfo.loadLabel(packageManager).toString();
            String packag  = pckInfo.packageName;
			
            for (Signature signature : pckInfo.signatures) {
               byte[] signatureBytes = signature.toByteArray();
			   ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureBytes);
			   try {
				   CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				   X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(signatureStream);
				   // The serial is a BigInteger printed in decimal, so a serial of 0x1F comes back
				   // as "31".
				   strReturn = certificate.getSerialNumber().toString();
			   } catch(CertificateException e) {
				   strReturn = "CertificateExeption " + e.toString();
				}
            }
        }
        return strReturn;
    }


}
