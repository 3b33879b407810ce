package com.ibm.nex.common.showsteps;

/**
 * Thrown when an explanation is asked of a plan that is missing or has no steps.
 */
public class UninitializedExplanationException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Checked, and takes only a message, no cause.
   */
  public UninitializedExplanationException(String message) {
    super(message);
  }
}
