package com.ibm.nex.core.models.lic;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.LicenseContributorDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.model.lic.LicensedComponent;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.Solution;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Instances of this class validate a license against the license contributors a caller names:
 * each solution, product and module a contributor's license information holds must be in the
 * license and none of them may have expired there. A contributor that is not known is a problem
 * too, since what it requires can't be confirmed.
 * 
 * @see LicenseContributor
 * @see ValidationResult
 */
public class LicenseValidator {

  private License license;

  /**
   * Instantiate a <code>LicenseValidator</code> for the specified <code>License</code>.
   * @param license the license to validate.
   */
  LicenseValidator(License license) {
    this.license = license;
  }

  /**
   * Validate the license against the license contributors of the specified ids, as the
   * license contributor descriptors of the policy information know them.
   * @param contributorIds the ids of the license contributors.
   * @return the <code>ValidationResult</code>, holding a problem for each contributor that is not
   *     known and each required solution, product or module that is missing or has expired.
   * @throws LicenseException if there is no license or a contributor can't be created.
   */
  public ValidationResult validateLicense(List<String> contributorIds) throws LicenseException {

    // Argument checks come before the license check, so a null list fails even without a license.
    if (contributorIds == null) {
      throw new IllegalArgumentException("The argument 'contributorIds' is null");
    }

    if (license == null) {
      throw new LicenseException("There is no license to validate");
    }

    List<ValidationProblem> problems = new ArrayList<ValidationProblem>();

    // An empty list gives no problems, so the result is OK.
    for (String contributorId : contributorIds) {

      LicenseContributor contributor = getLicenseContributor(contributorId);

      if (contributor == null) {
        // One problem per unknown id; its requirements are not looked at.
        problems.add(new ValidationProblem(ProblemKind.CONTRIBUTOR_UNKNOWN));
        continue;
      }

      // Read again for each contributor, so the license's current solutions are always the ones
      // compared.
      List<Solution> solutions = license.getLicenseInformation().getSolution();

      for (Solution required : contributor.getLicenseInformation().getSolution()) {

        Solution solution = find(solutions, required);

        if (solution == null) {
          problems.add(new ValidationProblem(ProblemKind.SOLUTION_MISSING));
        } else {
          validateProducts(solution, required, problems);
        }

      }

    }

    return new ValidationResult(problems);

  }

  /*
   * Add the problems of the products the required solution holds to the found solution's.
   */
  private void validateProducts(Solution solution, Solution required, List<ValidationProblem> problems) {

    // Checked once per required solution: if two contributors require the same expired solution,
    // two LICENSE_EXPIRED problems are added.
    addExpirationProblem(solution, problems);

    for (Product requiredProduct : required.getProduct()) {

      Product product = find(solution.getProduct(), requiredProduct);

      if (product == null) {
        problems.add(new ValidationProblem(ProblemKind.PRODUCT_MISSING));
        continue;
      }

      addExpirationProblem(product, problems);

      // Modules are checked only when their product was found; a missing product adds one problem,
      // not one per module.
      for (ModuleType requiredModule : requiredProduct.getModule()) {

        ModuleType module = find(product.getModule(), requiredModule);

        if (module == null) {
          problems.add(new ValidationProblem(ProblemKind.MODULE_MISSING));
        } else {
          addExpirationProblem(module, problems);
        }

      }

    }

  }

  /*
   * Get the component of the required one's type and name; a required component without a name
   * matches none.
   */
  private <C extends LicensedComponent> C find(List<C> components, C required) {

    Object name = getName(required);

    // A required component without a name matches none, so it is reported missing.
    if (name == null) {
      return null;
    }

    for (C component : components) {

      // Classes must be equal, so a subclass does not match; names are compared with ==, matching
      // only the same instance, as with enumerator literals.
      if (component.eClass() == required.eClass() && getName(component) == name) {
        return component;
      }

    }

    return null;

  }

  /*
   * Get the name enumerator of the specified component.
   */
  private Object getName(EObject component) {

    EStructuralFeature feature = component.eClass().getEStructuralFeature("name");

    // A class with no "name" feature gives null, so its required components are never found.
    return feature == null ? null : component.eGet(feature);

  }

  /*
   * Add a problem when the specified component has an expiration date that is not in the future.
   */
  private void addExpirationProblem(LicensedComponent component, List<ValidationProblem> problems) {

    XMLGregorianCalendar expire = component.getExpire();

    // An expiry equal to now counts as expired: "not after" includes the same instant.
    if (expire != null && !expire.toGregorianCalendar().getTime().after(new Date())) {
      problems.add(new ValidationProblem(ProblemKind.LICENSE_EXPIRED));
    }

  }

  /*
   * Get the license contributor of the specified id, or null when no descriptor of the policy
   * information has that id.
   */
  private LicenseContributor getLicenseContributor(String contributorId) throws LicenseException {

    CorePolicyPlugin plugin = CorePolicyPlugin.getDefault();
    // Without the plug-in or its policy information every contributor is unknown.
    PolicyInfo policyInfo = plugin == null ? null : plugin.getPolicyInfo();

    if (policyInfo == null) {
      return null;
    }

    // The first descriptor with the id is used.
    for (LicenseContributorDescriptor descriptor : policyInfo.getLicenseContributors()) {

      if (!descriptor.getId().equals(contributorId)) {
        continue;
      }

      try {

        Object contributor = descriptor.getLicenseContributor();

        if (contributor instanceof LicenseContributor) {
          return (LicenseContributor) contributor;
        }

        // Thrown inside the try, but not a CoreException, so it passes the catch unchanged.
        throw new LicenseException("The license contributor '" + contributorId + "' is not a LicenseContributor");

      } catch (CoreException e) {
        throw new LicenseException("The license contributor '" + contributorId + "' could not be created", e);
      }

    }

    return null;

  }

}
