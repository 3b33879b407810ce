package com.ibm.nex.core.models.lic;

/**
 * The factory of license keys. License keys are issued with a license, not made here:
 * every request for a key is refused.
 */
public class LicenseKeyFactory {

  /**
   * Created with the class; the private constructor keeps this the only instance.
   */
  private static LicenseKeyFactory factory = new LicenseKeyFactory();

  /**
   * Get the default <code>LicenseKeyFactory</code>.
   * @return the default <code>LicenseKeyFactory</code>.
   */
  public static LicenseKeyFactory getDefault() {
    return factory;
  }

  private LicenseKeyFactory() {
  }

  /**
   * Refuse to create a license key for the specified company.
   * @param companyName the company name.
   * @param companyId the company ID.
   * @return never.
   * @throws LicenseException always: a license key comes with a license that is issued.
   */
  public String createLicenseKey(String companyName, String companyId) throws LicenseException {
    throw new LicenseException("A license key is not created here; it is issued with the license");
  }

}
