package com.ibm.nex.common.showsteps;

import java.util.ArrayList;
import java.util.List;

/**
 * A step of the extract plan: the tables it extracts rows of and the paths it reaches them by;
 * a cycle cell is a step over tables that refer to each other, with the relationships of the
 * cycle.
 */
public class DXPLStep {

  /**
   * Fixed at construction; nothing here ties filling cyclePaths to this flag.
   */
  private final boolean cycleCell;

  private final List<DXPLTable> tables = new ArrayList<DXPLTable>();

  private final List<DXPLTravPath> entryPaths = new ArrayList<DXPLTravPath>();

  private final List<DXPLCyclePath> cyclePaths = new ArrayList<DXPLCyclePath>();

  public DXPLStep(boolean cycleCell) {
    this.cycleCell = cycleCell;
  }

  public boolean isCycleCell() {
    return cycleCell;
  }

  public List<DXPLTable> getTables() {
    return tables;
  }

  /**
   * Counts the live list, so the number grows as callers add tables.
   */
  public int getNumberOfTables() {
    return tables.size();
  }

  public List<DXPLTravPath> getEntryPaths() {
    return entryPaths;
  }

  public List<DXPLCyclePath> getCyclePaths() {
    return cyclePaths;
  }

  public int getNumberOfCyclePaths() {
    return cyclePaths.size();
  }
}
