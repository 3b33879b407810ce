package com.ibm.nex.core.models.lic;

import com.ibm.nex.model.lic.AmdocsModule;
import com.ibm.nex.model.lic.AmdocsModuleEnum;
import com.ibm.nex.model.lic.CustomModule;
import com.ibm.nex.model.lic.CustomModuleEnum;
import com.ibm.nex.model.lic.JDEdwardsModule;
import com.ibm.nex.model.lic.JDEdwardsModuleEnum;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * Instances of this class represent a license.  A license serves as an abstraction
 * over a <code>LicenseInfoType</code>.
 * 
 * @see LicenseInfoType
 */
public class License {

  public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2008, 2009";

  /**
   * The keys are module type names mapped to model interfaces. A TreeMap keeps the keys sorted, so
   * getValidModuleTypes returns them in alphabetical order.
   */
  private static SortedMap<String, Class<? extends ModuleType>> moduleTypes;
  /**
   * This map must use the same keys as moduleTypes. getModule looks up both maps by the same name
   * and does not check the second lookup for null.
   */
  private static Map<String, Class<? extends AbstractEnumerator>> moduleEnums;

  private LicenseInfoType licenseInformation;

  static {

    // Every module type needs an entry here and a matching entry in moduleEnums. A type missing
    // from either map is rejected as invalid.
    moduleTypes = new TreeMap<String, Class<? extends ModuleType>>();

    moduleTypes.put("Amdocs", AmdocsModule.class);
    moduleTypes.put("Custom", CustomModule.class);
    moduleTypes.put("JDEdwards", JDEdwardsModule.class);
    moduleTypes.put("OracleEBusiness", OracleEBusinessModule.class);
    moduleTypes.put("PeopleSoft", PeopleSoftModule.class);
    moduleTypes.put("SAP", SAPModule.class);
    moduleTypes.put("Siebel", SiebelModule.class);

    moduleEnums = new HashMap<String, Class<? extends AbstractEnumerator>>();

    moduleEnums.put("Amdocs", AmdocsModuleEnum.class);
    moduleEnums.put("Custom", CustomModuleEnum.class);
    moduleEnums.put("JDEdwards", JDEdwardsModuleEnum.class);
    moduleEnums.put("OracleEBusiness", OracleEBusinessModuleEnum.class);
    moduleEnums.put("PeopleSoft", PeopleSoftModuleEnum.class);
    moduleEnums.put("SAP", SAPModuleEnum.class);
    moduleEnums.put("Siebel", SiebelModuleEnum.class);

  }

  /**
   * Get a <code>List</code> of valid solution names.
   * @return a <code>List</code> of valid solution names.
   */
  public static List<String> getValidSolutionNames() {

    List<String> validSolutionNames = new ArrayList<String>();

    // The list follows the order of SolutionEnum.VALUES. A new list is built on each call, so
    // callers may modify it.
    List<SolutionEnum> solutionEnums = SolutionEnum.VALUES;

    for (SolutionEnum solutionEnum : solutionEnums) {
      validSolutionNames.add(solutionEnum.getLiteral());
    }

    return validSolutionNames;

  }

  /**
   * Get a <code>List</code> of valid product names.
   * @return a <code>List</code> of valid product names.
   */
  public static List<String> getValidProductNames() {

    List<String> validProductNames = new ArrayList<String>();

    // The list follows the order of ProductEnum.VALUES. A new list is built on each call, so
    // callers may modify it.
    List<ProductEnum> productEnums = ProductEnum.VALUES;

    for (ProductEnum productEnum : productEnums) {
      validProductNames.add(productEnum.getLiteral());
    }

    return validProductNames;

  }

  /**
   * Get a <code>List</code> of valid module type names.
   * @return a <code>List</code> of valid module type names.
   */
  public static List<String> getValidModuleTypes() {

    List<String> validModuleTypes = new ArrayList<String>();

    // The keys are copied into a new list, so callers cannot change the static map through the
    // result.
    validModuleTypes.addAll(moduleTypes.keySet());

    return validModuleTypes;

  }

  /**
   * Get the <code>String</code> representation of the
   * <code>ModuleType</code> that specifies the argument.
   * @param module the specified <code>ModuleType</code>.
   * @return the <code>String</code> representation of the
   *     <code>ModuleType</code> that specifies the argument.
   */
  public static String getModuleType(ModuleType module) {

    if (module == null) {

      throw new IllegalArgumentException("The argument 'module' is null");

    }

    // The type name comes from the text before "Module" in the runtime class name. For example, a
    // simple name of SAPModuleImpl gives "SAP". A class whose name lacks "Module" is rejected
    // below.
    String className = module.getClass().getSimpleName();
    int index = className.indexOf("Module");

    // A class named only "Module..." gives an empty string rather than an error, because index 0
    // passes this check.
    if (index == -1) {

      throw new IllegalArgumentException("The argument 'module' does not denote a known module type");

    }

    return className.substring(0, index);

  }

  /**
   * Get the <code>String</code> representation of the
   * <code>ModuleType</code> that specifies the argument.
   * @param moduleEnum the specified module <code>AbstractEnumerator</code>.
   * @return the <code>String</code> representation of the
   *     <code>ModuleType</code> that specifies the argument.
   */
  public static String getModuleType(AbstractEnumerator moduleEnum) {

    if (moduleEnum == null) {

      throw new IllegalArgumentException("The argument 'moduleEnum' is null");

    }

    // The same derivation as above, applied to the enumerator class. For example, a simple name of
    // SAPModuleEnum gives "SAP".
    String className = moduleEnum.getClass().getSimpleName();
    int index = className.indexOf("Module");

    if (index == -1) {

      throw new IllegalArgumentException("The argument 'moduleEnum' does not denote a known module enum type");

    }

    return className.substring(0, index);

  }

  /**
   * Get a <code>List</code> of valid module names for the specified module
   * type name.
   * @param moduleType the specified module type name.
   * @return a <code>List</code> of valid module names for the specified module
   *     type name.
   * @throws IllegalArgumentException if <code>moduleType</code> is
   *     <code>null</code>.
   * @throws IllegalArgumentException if <code>moduleType</code> is not a valid
   *     module type name.
   */
  public static List<String> getValidModuleNames(String moduleType) {

    if (moduleType == null) {

      throw new IllegalArgumentException("The argument 'moduleType' is null");

    }

    // The key must match exactly, including case. For example, "sap" is rejected while "SAP" is
    // accepted.
    Class<? extends AbstractEnumerator> clazz = moduleEnums.get(moduleType);

    if (clazz == null) {

      throw new IllegalArgumentException("The argument 'moduleType' does not denote a valid module type");

    }

    List<String> validModuleNames = new ArrayList<String>();

    try {

      // The names are read reflectively from the static VALUES list that each module enum class
      // declares. This lets one method serve every module type.
      Field field = clazz.getDeclaredField("VALUES");

      List<AbstractEnumerator> values = (List) field.get(clazz);

      for (AbstractEnumerator value : values) {
        validModuleNames.add(value.getLiteral());
      }

      return validModuleNames;

    } catch (Throwable t) {
      // Any reflection failure ends the method here with the names collected so far, which may be
      // an empty list. No exception is thrown.
      return validModuleNames;
    }

  }

  /**
   * Instantiate a <code>License</code> with the specified
   * <code>LicenseInfoType</code>.
   * @param licenseInformation the specified <code>LicenseInfoType</code>.
   * @throws IllegalArgumentException if the
   *     <code>licenseInformation</code> is <code>null</code>.
   */
  public License(LicenseInfoType licenseInformation) {

    // The constructor enforces a non-null LicenseInfoType, so the getters below can use
    // licenseInformation without checking it.
    if (licenseInformation == null) {

      throw new IllegalArgumentException("The argument 'licenseInformation' is null");

    }

    this.licenseInformation = licenseInformation;

  }

  /**
   * Get the license information.
   * @return the license information.
   */
  public LicenseInfoType getLicenseInformation() {

    return licenseInformation;

  }

  /**
   * Get the company name.
   * @return the company name.
   */
  public String getCompanyName() {

    return licenseInformation.getCompany();

  }

  /**
   * Get the company ID.
   * @return the company ID.
   */
  public String getCompanyId() {

    return licenseInformation.getId();

  }

  /**
   * Get the date that the license was created.
   * @return the date that the license was created.
   */
  public Date getCreatedDate() {

    // The cast assumes the model stores an XMLCalendar here. Any other implementation would cause
    // a ClassCastException.
    XMLCalendar calendar = (XMLCalendar) licenseInformation.getCreated();

    if (calendar == null) {
      // A license with no creation timestamp returns null rather than failing.
      return null;
    }

    return calendar.getDate();

  }

  /**
   * Get the date that the license was updated.
   * @return the date that the license was updated.
   */
  public Date getUpdatedDate() {

    XMLCalendar calendar = (XMLCalendar) licenseInformation.getUpdated();

    // A license with no update timestamp returns null rather than failing.
    if (calendar == null) {
      return null;
    }

    return calendar.getDate();

  }

  /**
   * Get the identity of the entity that created the license.
   * @return the identity of the entity that created the license.
   */
  public String getCreatedBy() {

    return licenseInformation.getCreatedBy();

  }

  /**
   * Get the expiration date of this license: the first one set on a solution,
   * else on a product, else on a module.
   * @return the expiration date of this license, or <code>null</code> if none is set.
   */
  public Date getExpirationDate() {

    // The search runs breadth-first by level. Every solution is checked before any product, and
    // every product before any module. The first date found at the highest level wins, even if a
    // lower level holds an earlier date.
    List<Solution> solutions = licenseInformation.getSolution();

    return getSolutionExpirationDate(solutions);

  }

  /**
   * Get an indication as to whether or not the specified solution name identifies an
   * existing solution in this license.
   * @param solutionName the specified solution name.
   * @return <code>true</code> if the specified solution name identifies an
   *     existing solution in this license; <code>false</code>, otherwise.
   */
  public boolean hasSolution(String solutionName) {

    // This throws IllegalArgumentException for a null or unknown solution name. It returns false
    // only for a valid name that this license does not contain.
    if (getSolution(solutionName) != null) {

      return true;

    }

    return false;

  }

  /**
   * Get a <code>List</code> of the solution names in this license.
   * @return a <code>List</code> of the solution names in this license.
   */
  public List<String> getSolutionNames() {

    List<String> solutionNames = new ArrayList<String>();

    List<Solution> solutions = licenseInformation.getSolution();

    for (Solution solution : solutions) {

      // This assumes every stored solution has a name. A solution without one would cause a
      // NullPointerException here.
      solutionNames.add(solution.getName().getLiteral());

    }

    return solutionNames;

  }

  /**
   * Get an indication as to whether or not the specified solution name identifies an
   * existing solution in this license and the specified product name identifies an existing
   * product in that solution.
   * @param solutionName the specified solution name.
   * @param productName the specified product name.
   * @return <code>true</code> if the specified solution name identifies an
   *     existing solution in this license and the specified product name identifies an existing
   *     product in that solution; <code>false</code>, otherwise.
   */
  public boolean hasProduct(String solutionName, String productName) {

    // This throws for a null or unknown solution or product name. It returns false only for valid
    // names that are not in this license.
    if (getProduct(solutionName, productName) != null) {

      return true;

    }

    return false;

  }

  /**
   * Get a <code>List</code> of the product names for the specified solution name.
   * @param solutionName the specified solution name.
   * @return a <code>List</code> of the product names for the specified solution name.
   */
  public List<String> getProductNames(String solutionName) {

    // An unknown solution name throws, while a valid name that is absent returns null instead of
    // an empty list.
    Solution solution = getSolution(solutionName);

    if (solution == null) {
      return null;
    }

    List<String> productNames = new ArrayList<String>();

    List<Product> products = solution.getProduct();

    for (Product product : products) {
      productNames.add(product.getName().getLiteral());
    }

    return productNames;

  }

  /**
   * Get an indication as to whether or not the specified solution name identifies an
   * existing solution in this license, the specified product name identifies an existing
   * product in that solution, the specified module type identifies an existing module
   * type in that product, and the specified module name identifies an existing module
   * in that product.
   * @param solutionName the specified solution name.
   * @param productName the specified product name.
   * @param moduleType the specified module type name.
   * @param moduleName the specified module name.
   * @return <code>true</code> if the specified module exists in the specified
   *     product of the specified solution in this license; <code>false</code>, otherwise.
   */
  public boolean hasModule(String solutionName, String productName,
      String moduleType, String moduleName) {

    // All four arguments are validated before any lookup, so invalid names throw rather than
    // returning false.
    if (getModule(solutionName, productName, moduleType, moduleName) != null) {

      return true;

    }

    return false;

  }

  /*
   * Get a solution for the specified name.
   */
  private Solution getSolution(String solutionName) {

    if (solutionName == null) {

      throw new IllegalArgumentException("The argument 'solutionName' is null");

    }

    // The name is checked against the SolutionEnum literals, so only names from
    // getValidSolutionNames are accepted.
    SolutionEnum solutionEnum = SolutionEnum.get(solutionName);

    if (solutionEnum == null) {

      throw new IllegalArgumentException("The argument 'solutionName' does not denote a valid solution");

    }

    return getSolution(solutionEnum);

  }

  /*
   * Get the solution for the specified solution enum.
   */
  private Solution getSolution(SolutionEnum solutionEnum) {

    List<Solution> solutions = licenseInformation.getSolution();

    for (Solution solution : solutions) {

      // Identity comparison works because enumerator values are singletons.
      if (solution.getName() == solutionEnum) {

        return solution;

      }

    }

    return null;

  }

  /*
   * Get a product for the specified name.
   */
  private Product getProduct(String solutionName, String productName) {

    if (productName == null) {

      throw new IllegalArgumentException("The argument 'productName' is null");

    }

    // The product name is validated before the solution name. A call with two bad names reports
    // the product problem first.
    ProductEnum productEnum = ProductEnum.get(productName);

    if (productEnum == null) {

      throw new IllegalArgumentException("The argument 'productName' does not denote a valid product");

    }

    Solution solution = getSolution(solutionName);

    if (solution == null) {

      return null;

    }

    return getProduct(solution, productEnum);

  }

  /*
   * Get the product for the specified product enum.
   */
  private Product getProduct(Solution solution, ProductEnum productEnum) {

    List<Product> products = solution.getProduct();

    for (Product product : products) {

      // Identity comparison works because enumerator values are singletons.
      if (product.getName() == productEnum) {

        return product;

      }

    }

    return null;

  }

  /*
   * Get a module for the specified type and name.
   */
  private ModuleType getModule(String solutionName, String productName,
      String moduleType, String moduleName) {

    if (moduleType == null) {

      throw new IllegalArgumentException("The argument 'moduleType' is null");

    }

    Class<? extends ModuleType> type = moduleTypes.get(moduleType);

    if (type == null) {

      throw new IllegalArgumentException("The argument 'moduleType' does not denote a valid module type");

    }

    if (moduleName == null) {

      throw new IllegalArgumentException("The argument 'moduleName' is null");

    }

    AbstractEnumerator moduleEnum = null;

    // This cannot be null, because the moduleTypes lookup above already accepted the same key and
    // both maps share their keys.
    Class<? extends AbstractEnumerator> clazz = moduleEnums.get(moduleType);

    try {

      // Each module enum class is expected to declare a static get(String). It is called with a
      // null target because the method is static.
      Method method = clazz.getDeclaredMethod("get", String.class);

      // If the lookup fails or the name is unknown, moduleEnum stays null and the check below
      // reports an invalid module name.
      moduleEnum = (AbstractEnumerator) method.invoke(clazz, moduleName);

    } catch (Throwable t) {}

    if (moduleEnum == null) {

      throw new IllegalArgumentException("The argument 'moduleName' does not denote a valid module name for the specified module type");

    }

    // The solution and product are resolved only after the module arguments are validated. Module
    // argument errors are therefore reported first.
    Product product = getProduct(solutionName, productName);

    if (product == null) {
      return null;
    }

    return getModule(product, type, moduleEnum);

  }

  /*
   * Get the module of the specified type whose name is the specified module enum.
   */
  private <M extends ModuleType, E extends AbstractEnumerator> M getModule(Product product,
      Class<M> type, E moduleEnum) {

    List<ModuleType> modules = product.getModule();

    for (ModuleType module : modules) {

      // The product holds modules of every type in one list. Only modules of the requested type
      // are compared.
      if (!type.isAssignableFrom(module.getClass())) {
        continue;
      }

      M match = (M) module;

      try {

        // getName is looked up on the runtime class, because ModuleType itself offers no name
        // accessor shown here. If the lookup fails, this module is skipped and the loop moves to
        // the next one.
        Method method = match.getClass().getDeclaredMethod("getName");

        AbstractEnumerator name = (AbstractEnumerator) method.invoke(match);

        // Identity comparison works because enumerator values are singletons.
        if (name != moduleEnum) {
          continue;
        }

        return match;

      } catch (Throwable t) {}

    }

    return null;

  }

  /*
   * Get the first expiration date set on the specified solutions, else on their products.
   */
  private Date getSolutionExpirationDate(List<Solution> solutions) {

    // The first pass checks solution-level dates only. Descending to products comes after this
    // pass, so the solution level takes priority.
    for (Solution solution : solutions) {

      XMLCalendar calendar = (XMLCalendar) solution.getExpire();

      if (calendar != null) {
        return calendar.getDate();
      }

    }

    for (Solution solution : solutions) {

      List<Product> products = solution.getProduct();

      Date expirationDate = getProductExpirationDate(products);

      if (expirationDate != null) {
        return expirationDate;
      }

    }

    return null;

  }

  /*
   * Get the first expiration date set on the specified products, else on their modules.
   */
  private Date getProductExpirationDate(List<Product> products) {

    // The product-level dates are checked across all products before any module is examined.
    for (Product product : products) {

      XMLCalendar calendar = (XMLCalendar) product.getExpire();

      if (calendar != null) {
        return calendar.getDate();
      }

    }

    for (Product product : products) {

      List<ModuleType> modules = product.getModule();

      Date expirationDate = getModuleExpirationDate(modules);

      if (expirationDate != null) {
        return expirationDate;
      }

    }

    return null;

  }

  /*
   * Get the first expiration date set on the specified modules.
   */
  private Date getModuleExpirationDate(List<ModuleType> modules) {

    for (ModuleType module : modules) {

      // The first module with a date wins. Module order in the list therefore decides the result
      // when dates differ.
      XMLCalendar calendar = (XMLCalendar) module.getExpire();

      if (calendar != null) {
        return calendar.getDate();
      }

    }

    return null;

  }

}
