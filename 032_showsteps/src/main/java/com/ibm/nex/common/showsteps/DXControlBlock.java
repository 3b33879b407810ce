package com.ibm.nex.common.showsteps;

import java.util.ArrayList;
import java.util.List;

/**
 * The control block of an extract: the access definition's default qualifier and start table,
 * whether a point and shoot list or a group selects the start rows, and all its tables and paths.
 */
public class DXControlBlock {

  /**
   * The qualifier and start table are fixed at construction; the two flags are set afterwards and
   * start false.
   */
  private final String defaultQualifier;

  private final DXTable startTable;

  private boolean pointAndShoot;

  private boolean usingGroup;

  /**
   * The lists start empty and are never replaced, so they are never null; callers fill them
   * through the getters.
   */
  private final List<DXTable> allTblList = new ArrayList<DXTable>();

  private final List<DXPath> allPathList = new ArrayList<DXPath>();

  public DXControlBlock(String defaultQualifier, DXTable startTable) {
    this.defaultQualifier = defaultQualifier;
    this.startTable = startTable;
  }

  public String getDefaultQualifier() {
    return defaultQualifier;
  }

  public DXTable getStartTable() {
    return startTable;
  }

  public boolean hasPointAndShoot() {
    return pointAndShoot;
  }

  public void setPointAndShoot(boolean pointAndShoot) {
    this.pointAndShoot = pointAndShoot;
  }

  public boolean isUsingGroup() {
    return usingGroup;
  }

  public void setUsingGroup(boolean usingGroup) {
    this.usingGroup = usingGroup;
  }

  /**
   * Returns the list itself, not a copy, so what callers add stays in the control block.
   */
  public List<DXTable> getAllTblList() {
    return allTblList;
  }

  public List<DXPath> getAllPathList() {
    return allPathList;
  }
}
