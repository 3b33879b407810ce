package com.ibm.nex.common.showsteps;

/**
 * A path by which a step of the extract plan reaches its table: the relationship it follows,
 * whether it goes to children or to parents, and the (zero-based) step whose rows it starts from.
 */
public class DXPLTravPath {

  private final DXInputRel inputRel;

  /**
   * The one mutable field: a path may be retyped after construction, such as to DX_USED when
   * folded into an earlier path.
   */
  private PathType pathType;

  /**
   * Zero-based, as the class comment says.
   */
  private final int stepNum;

  public DXPLTravPath(DXInputRel inputRel, PathType pathType, int stepNum) {
    this.inputRel = inputRel;
    this.pathType = pathType;
    this.stepNum = stepNum;
  }

  public DXInputRel getInputRel() {
    return inputRel;
  }

  public PathType getPathType() {
    return pathType;
  }

  public void setPathType(PathType pathType) {
    this.pathType = pathType;
  }

  public int getStepNum() {
    return stepNum;
  }
}
