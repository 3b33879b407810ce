package com.ibm.nex.core.models.lic;

/**
 * Instances of this class represent one problem a <code>LicenseValidator</code> found.
 * 
 * @see ValidationResult
 */
public class ValidationProblem {

  private ProblemKind problemKind;

  /**
   * Instantiate a <code>ValidationProblem</code> of the specified kind.
   * @param problemKind the kind of the problem.
   */
  public ValidationProblem(ProblemKind problemKind) {
    this.problemKind = problemKind;
  }

  /**
   * Get the kind of this problem.
   * @return the kind of this problem.
   */
  public ProblemKind getProblemKind() {
    return problemKind;
  }

}
