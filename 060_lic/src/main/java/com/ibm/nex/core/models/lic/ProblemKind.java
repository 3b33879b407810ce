package com.ibm.nex.core.models.lic;

/**
 * The kinds of problem a <code>LicenseValidator</code> finds.
 * 
 * @see ValidationProblem
 */
public enum ProblemKind {

  /** No license contributor is known by a required id, so what it requires can't be confirmed. */
  CONTRIBUTOR_UNKNOWN,

  /** A required solution is not in the license. */
  SOLUTION_MISSING,

  /** A required product is not in its solution in the license. */
  PRODUCT_MISSING,

  /** A required module is not in its product in the license. */
  MODULE_MISSING,

  /** A required solution, product or module of the license has expired. */
  LICENSE_EXPIRED

}
