package com.ibm.nex.core.models.lic;

import com.ibm.nex.model.lic.LicenseInfoType;

/**
 * Classes that implement this interface contribute license information to 
 * a <code>LicenseInfoType</code>.
 * 
 * @see LicenseInfoType
 */
public interface LicenseContributor {
  
  /**
   * Get the contributed license information.
   * @return the contributed license information.
   */
  LicenseInfoType getLicenseInformation();

}
