package com.ibm.nex.common.showsteps;

/**
 * How a path of the extract plan reaches its table: from a parent to its children, from a child
 * to its parents, or folded into an earlier path over the same relationship while a step is
 * explained.
 */
public enum PathType {
  /**
   * DX_USED is no direction: it marks a path whose relationship an earlier path already covers.
   */
  CHILD_PATH, PARENT_PATH, DX_USED
}
