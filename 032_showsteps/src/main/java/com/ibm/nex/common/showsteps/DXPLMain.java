package com.ibm.nex.common.showsteps;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan of an extract as the Distributed runtime's extract engine makes it from an access
 * definition (the engine is not part of this project): its control block, its steps in order,
 * and the tables and relationships it does not reach.
 */
public class DXPLMain {

  private final DXControlBlock dxControlBlock;

  /**
   * Steps keep the order in which they are added, which is the order of the plan.
   */
  private final List<DXPLStep> steps = new ArrayList<DXPLStep>();

  /**
   * Typed by the interfaces, so anything implementing them can be added; all three lists are
   * returned live.
   */
  private final List<DXPLTable> untraversedTables = new ArrayList<DXPLTable>();

  private final List<DXPLUntravRel> untraversedRelationships = new ArrayList<DXPLUntravRel>();

  /**
   * Only the control block is set here; the lists start empty and are filled through the getters.
   */
  public DXPLMain(DXControlBlock dxControlBlock) {
    this.dxControlBlock = dxControlBlock;
  }

  public DXControlBlock getDxControlBlock() {
    return dxControlBlock;
  }

  public List<DXPLStep> getSteps() {
    return steps;
  }

  public List<DXPLTable> getUntraversedTables() {
    return untraversedTables;
  }

  public List<DXPLUntravRel> getUntraversedRelationships() {
    return untraversedRelationships;
  }
}
