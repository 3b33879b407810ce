package com.ibm.nex.core.models.lic;

import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicenseInfoType;

/**
 * Instances of this class provide a skeletal implementation of the <code>LicenseContributor</code>
 * interface.  A concrete instance of this class will have one or more implementations that
 * populate a <code>LicenseInfoType</code>.
 * 
 * @see LicenseContributor
 * @see LicenseInfoType
 */
public abstract class AbstractLicenseContributor implements LicenseContributor {
  
  public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2008, 2009";
  
  /* (non-Javadoc)
   * @see com.ibm.nex.core.models.lic.LicenseContributor#getLicenseInformation()
   */
  public LicenseInfoType getLicenseInformation() {
    
    // A fresh LicenseInfoType is created on every call, so each caller gets its own instance and
    // one caller's changes never show up in another's result.
    LicenseInfoType licenseInformation = LicFactory.eINSTANCE.createLicenseInfoType();
    
    // Subclasses fill the new instance here. Whatever they add is exactly what the caller
    // receives.
    populateLicenseInformation(licenseInformation);
    
    return licenseInformation;
    
  }
  
  /**
   * Add to the specified <code>LicenseInfoType</code> solutions.
   * @param licenseInformation a <code>LicenseInfoType</code> to which solutions
   *     are added.
   */
  abstract protected void populateLicenseInformation(LicenseInfoType licenseInformation);

}
