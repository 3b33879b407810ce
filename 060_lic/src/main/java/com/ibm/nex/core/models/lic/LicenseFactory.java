package com.ibm.nex.core.models.lic;

import com.ibm.nex.core.models.lic.internal.LicenseDeserializer;
import com.ibm.nex.model.lic.AmdocsModule;
import com.ibm.nex.model.lic.AmdocsModuleEnum;
import com.ibm.nex.model.lic.CustomModule;
import com.ibm.nex.model.lic.CustomModuleEnum;
import com.ibm.nex.model.lic.JDEdwardsModule;
import com.ibm.nex.model.lic.JDEdwardsModuleEnum;
import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.OracleEBusinessModule;
import com.ibm.nex.model.lic.OracleEBusinessModuleEnum;
import com.ibm.nex.model.lic.PeopleSoftModule;
import com.ibm.nex.model.lic.PeopleSoftModuleEnum;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.ProductEnum;
import com.ibm.nex.model.lic.SAPModule;
import com.ibm.nex.model.lic.SAPModuleEnum;
import com.ibm.nex.model.lic.SiebelModule;
import com.ibm.nex.model.lic.SiebelModuleEnum;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * Instances of this class provide services for instantiating license objects.
 * 
 * @see License
 */
public class LicenseFactory {
  
  public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2008, 2009";
  
  private static LicenseFactory factory;
  
  static {
    // A single instance is created eagerly during class initialization and shared by all callers
    // of getDefault.
    factory = new LicenseFactory();
  }
  
  /**
   * Get the default <code>LicenseFactory</code>.
   * @return the default <code>LicenseFactory</code>.
   */
  public static LicenseFactory getDefault() {
    return factory;
  }

  private LicenseDeserializer licenseDeserializer;
  
  /*
   * Instantiate a default <code>LicenseFactory</code>.
   */
  private LicenseFactory() {
    licenseDeserializer = new LicenseDeserializer();
  }
  
  /**
   * Instantiate a <code>License</code> for the specified
   * <code>LicenseInfoType</code>.
   * @param licenseInformation the specified <code>LicenseInfoType</code>.
   * @return a <code>License</code> for the specified
   *     <code>LicenseInfoType</code>.
   */
  public License createLicense(LicenseInfoType licenseInformation) {
    
    if (licenseInformation == null) {
      throw new IllegalArgumentException("The argument 'licenseInformation' is null");
    }
    
    return new License(licenseInformation);
    
  }
  
  /**
   * Instantiate a <code>License</code> for the specified <code>File</code>.
   * @param licenseKey the license key used to read the license.
   * @param file a <code>File</code> that contains the serialized
   *     representation of the license.
   * @return a <code>License</code> for the license.
   * @throws IOException if an I/O exception occurres.
   * @throws LicenseException if a license processing exception occurs.
   */
  public License createLicense(String licenseKey, File file) throws IOException, LicenseException {
    
    if (file == null) {
      throw new IllegalArgumentException("The argument 'file' is null");
    }
    
    // The stream opened here is passed on for deserialization. This method does not close it.
    return createLicense(licenseKey, new FileInputStream(file));
    
  }
  
  /**
   * Instantiate a <code>License</code> for the specified <code>InputStream</code>.
   * @param licenseKey the license key used to read the license.
   * @param inputStream a <code>InputStream</code> that contains the serialized
   *     representation of the license.
   * @return a <code>License</code> for the license.
   * @throws IOException if an I/O exception occurres.
   * @throws LicenseException if a license processing exception occurs.
   */
  public License createLicense(String licenseKey, InputStream inputStream) throws IOException, LicenseException {

    // A null licenseKey or inputStream is passed to the deserializer unchecked. A null result is
    // rejected by createLicense with IllegalArgumentException.
    return createLicense(licenseDeserializer.deserialize(licenseKey, inputStream));
    
  }
  
  /**
   * Instantiate a <code>License</code> to be used in test and evaluation.  This
   * license will expire in 30 days.
   * @param companyName the company name.
   * @param companyId the company ID.
   * @return a <code>License</code> to be used in test and evaluation.
   */
  public License createTrialLicense(String companyName, String companyId) {
    
    // The default trial length is 30 days, which is 30 × 86,400,000 = 2,592,000,000 ms after
    // creation.
    return createTrialLicense(companyName, companyId, 30);
    
  }
  
  /**
   * Instantiate a <code>License</code> to be used in test and evaluation.  This
   * license will expire in the specified number of days.
   * @param companyName the company name.
   * @param companyId the company ID.
   * @param days a <code>int</code> number of days until license expires.
   * @return a <code>License</code> to be used in test and evaluation.
   */
  public License createTrialLicense(String companyName, String companyId, int days) {
    
    if (companyName == null) {
      throw new IllegalArgumentException("The argument 'companyName' is null");
    }
    
    if (companyName.isEmpty()) {
      throw new IllegalArgumentException("The argument 'companyName' is empty");
    }
    
    if (companyId == null) {
      throw new IllegalArgumentException("The argument 'companyId' is null");
    }
    
    if (companyId.isEmpty()) {
      throw new IllegalArgumentException("The argument 'companyId' is empty");
    }
    
    // A trial must last at least one day. Zero and negative values are rejected.
    if (days < 1) {
      throw new IllegalArgumentException("The argument 'days' is less than 1 (one)");
    }
    
    Date now = new Date();
    // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms. For example, 7 days adds 604,800,000 ms to
    // the current time.
    Date expire = new Date(now.getTime() + days * 24 * 60 * 60 * 1000L);
    
    LicenseInfoType licenseInformation = LicFactory.eINSTANCE.createLicenseInfoType();
    
    licenseInformation.setCompany(companyName);
    licenseInformation.setId(companyId);
    // The same instant, now, is used for the creation date and as the base for the expiry date.
    licenseInformation.setCreated(new XMLCalendar(now, (short) 2));
    licenseInformation.setCreatedBy("Optim");

    // Solutions are added after the header fields. Every solution, product and module receives the
    // same expiry date.
    addSolutions(expire, licenseInformation);
    
    return createLicense(licenseInformation);
    
  }
  
  /*
   * Add a trial solutions that expire for the specified date.
   */
  private void addSolutions(Date expire, LicenseInfoType licenseInformation) {
    
    List<Solution> solutions = licenseInformation.getSolution();
    
    // A trial license includes every defined solution, each with every product and every module.
    List<SolutionEnum> solutionEnums = SolutionEnum.VALUES;
    
    for (SolutionEnum solutionEnum : solutionEnums) {
      
      Solution solution = LicFactory.eINSTANCE.createSolution();
      
      solution.setName(solutionEnum);
      // Each element gets its own XMLCalendar instance rather than one shared object.
      solution.setExpire(new XMLCalendar(expire, (short) 2));
      
      // The solution is added to the license before its products are filled in. Because the list
      // is live, products added later appear in the license.
      solutions.add(solution);
      
      addProducts(solution, expire);
      
    }
    
  }
  
  /*
   * Add a trial products that expire for the specified date.
   */
  private void addProducts(Solution solution, Date expire) {
    
    List<Product> products = solution.getProduct();
    
    List<ProductEnum> productEnums = ProductEnum.VALUES;
    
    for (ProductEnum productEnum : productEnums) {
      
      Product product = LicFactory.eINSTANCE.createProduct();
      
      product.setName(productEnum);
      product.setExpire(new XMLCalendar(expire, (short) 2));
      
      // The product is added before its modules are filled in, so modules added later appear in
      // the solution.
      products.add(product);
      
      addModules(product, expire);
      
    }
    
  }
  
  /*
   * Add trial modules that expire for the specified date.
   */
  private void addModules(Product product, Date expire) {
    
    // Modules of every type go into this one list. License.getModule separates them by runtime
    // type.
    List<ModuleType> modules = product.getModule();
    
    List<AmdocsModuleEnum> amdocsModuleEnums = AmdocsModuleEnum.VALUES;
    
    for (AmdocsModuleEnum amdocsModuleEnum : amdocsModuleEnums) {
      
      AmdocsModule amdocsModule = LicFactory.eINSTANCE.createAmdocsModule();
      
      amdocsModule.setName(amdocsModuleEnum);
      amdocsModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(amdocsModule);
      
    }
    
    List<CustomModuleEnum> customModuleEnums = CustomModuleEnum.VALUES;
    
    for (CustomModuleEnum customModuleEnum : customModuleEnums) {
      
      CustomModule customModule = LicFactory.eINSTANCE.createCustomModule();
      
      customModule.setName(customModuleEnum);
      customModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(customModule);
      
    }
    
    List<JDEdwardsModuleEnum> jdEdwardsModuleEnums = JDEdwardsModuleEnum.VALUES;
    
    for (JDEdwardsModuleEnum jdEdwardsModuleEnum : jdEdwardsModuleEnums) {
      
      JDEdwardsModule jdEdwardsModule = LicFactory.eINSTANCE.createJDEdwardsModule();
      
      jdEdwardsModule.setName(jdEdwardsModuleEnum);
      jdEdwardsModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(jdEdwardsModule);
      
    }
    
    List<OracleEBusinessModuleEnum> oracleEBusinessModuleEnums = OracleEBusinessModuleEnum.VALUES;
    
    for (OracleEBusinessModuleEnum oracleEBusinessModuleEnum : oracleEBusinessModuleEnums) {
      
      OracleEBusinessModule oracleEBusinessModule = LicFactory.eINSTANCE.createOracleEBusinessModule();
      
      oracleEBusinessModule.setName(oracleEBusinessModuleEnum);
      oracleEBusinessModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(oracleEBusinessModule);
      
    }
    
    List<PeopleSoftModuleEnum> peopleSoftModuleEnums = PeopleSoftModuleEnum.VALUES;
    
    for (PeopleSoftModuleEnum peopleSoftModuleEnum : peopleSoftModuleEnums) {
      
      PeopleSoftModule peopleSoftModule = LicFactory.eINSTANCE.createPeopleSoftModule();
      
      peopleSoftModule.setName(peopleSoftModuleEnum);
      peopleSoftModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(peopleSoftModule);
      
    }
    
    List<SiebelModuleEnum> siebelModuleEnums = SiebelModuleEnum.VALUES;
    
    for (SiebelModuleEnum siebelModuleEnum : siebelModuleEnums) {
      
      SiebelModule siebelModule = LicFactory.eINSTANCE.createSiebelModule();
      
      siebelModule.setName(siebelModuleEnum);
      siebelModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(siebelModule);
      
    }
    
    // SAP modules are added last, so their order in the list differs from the alphabetical order
    // of moduleTypes.
    List<SAPModuleEnum> sapModuleEnums = SAPModuleEnum.VALUES;
    
    for (SAPModuleEnum sapModuleEnum : sapModuleEnums) {
      
      SAPModule sapModule = LicFactory.eINSTANCE.createSAPModule();
      
      sapModule.setName(sapModuleEnum);
      sapModule.setExpire(new XMLCalendar(expire, (short) 2));
      
      modules.add(sapModule);
      
    }
    
  }

}
