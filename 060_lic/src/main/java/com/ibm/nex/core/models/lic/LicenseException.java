package com.ibm.nex.core.models.lic;

/**
 * Instances of this class are thrown when a license can not be processed: a license key is
 * refused, a license can not be read or written, or a license can not be validated.
 */
public class LicenseException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Instantiate a <code>LicenseException</code> with the specified message.
   * @param message the message.
   */
  public LicenseException(String message) {
    super(message);
  }

  /**
   * Instantiate a <code>LicenseException</code> with the specified message and cause.
   * @param message the message.
   * @param cause the cause.
   */
  public LicenseException(String message, Throwable cause) {
    // The cause is kept, so the cipher or contributor failure behind the exception stays reachable
    // through getCause.
    super(message, cause);
  }

}
