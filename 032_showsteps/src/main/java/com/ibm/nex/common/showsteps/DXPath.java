package com.ibm.nex.common.showsteps;

/**
 * A path of the extract's control block: a relationship and the direction the plan follows it in.
 */
public class DXPath {

  private final DXRel rel;

  /**
   * Unlike in DXPLTravPath, the direction is fixed at construction.
   */
  private final PathType pathType;

  public DXPath(DXRel rel, PathType pathType) {
    this.rel = rel;
    this.pathType = pathType;
  }

  public DXRel getRel() {
    return rel;
  }

  public PathType getPathType() {
    return pathType;
  }
}
