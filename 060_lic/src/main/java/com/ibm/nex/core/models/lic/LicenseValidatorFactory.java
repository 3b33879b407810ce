package com.ibm.nex.core.models.lic;

/**
 * Instances of this class provide services for instantiating license validators.
 * 
 * @see LicenseValidator
 */
public class LicenseValidatorFactory {

  private static LicenseValidatorFactory factory = new LicenseValidatorFactory();

  /**
   * Get the default <code>LicenseValidatorFactory</code>.
   * @return the default <code>LicenseValidatorFactory</code>.
   */
  public static LicenseValidatorFactory getDefault() {
    return factory;
  }

  private LicenseValidatorFactory() {
  }

  /**
   * Instantiate a <code>LicenseValidator</code> for the specified <code>License</code>.
   * @param license the license to validate; a <code>null</code> license validates never.
   * @return a <code>LicenseValidator</code> for the license.
   */
  public LicenseValidator createLicenseValidator(License license) {
    // A null license is accepted here; validateLicense then refuses it with a LicenseException.
    return new LicenseValidator(license);
  }

}
