package com.ibm.nex.common.showsteps;

/**
 * A relationship that joins the tables of a cycle of the extract plan.
 */
public class DXPLCyclePath {

  private final DXInputRel inputRel;

  /**
   * Holds only the relationship, with no direction or step, unlike DXPLTravPath.
   */
  public DXPLCyclePath(DXInputRel inputRel) {
    this.inputRel = inputRel;
  }

  public DXInputRel getInputRel() {
    return inputRel;
  }
}
