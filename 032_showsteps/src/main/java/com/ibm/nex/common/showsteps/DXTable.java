package com.ibm.nex.common.showsteps;

/**
 * A table of the extract's control block, holding the input table it stands for.
 */
public class DXTable {

  /**
   * The table's data is read through the input table it wraps.
   */
  private final DXInputTable inputTable;

  public DXTable(DXInputTable inputTable) {
    this.inputTable = inputTable;
  }

  public DXInputTable getInputTable() {
    return inputTable;
  }
}
