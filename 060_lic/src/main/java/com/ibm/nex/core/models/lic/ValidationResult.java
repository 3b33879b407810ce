package com.ibm.nex.core.models.lic;

import java.util.List;

/**
 * Instances of this class hold the problems a <code>LicenseValidator</code> found; a license
 * validates only when there are none.
 * 
 * @see LicenseValidator
 */
public class ValidationResult {

  private List<ValidationProblem> problems;

  /**
   * Instantiate a <code>ValidationResult</code> with the specified problems.
   * @param problems the problems found.
   */
  public ValidationResult(List<ValidationProblem> problems) {
    // The list is kept as given, so later changes to it show in isOK and getProblems.
    this.problems = problems;
  }

  /**
   * Get an indication as to whether or not the license validated.
   * @return <code>true</code> if no problem was found; <code>false</code>, otherwise.
   */
  public boolean isOK() {
    return problems.isEmpty();
  }

  /**
   * Get the problems found.
   * @return the problems found.
   */
  public List<ValidationProblem> getProblems() {
    return problems;
  }

}
