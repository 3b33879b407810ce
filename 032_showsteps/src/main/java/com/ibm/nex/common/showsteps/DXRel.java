package com.ibm.nex.common.showsteps;

/**
 * A relationship of the extract's control block: its name and whether the plan traverses it.
 */
public class DXRel {

  /**
   * A relationship here is known by name alone, unlike DXInputRel, which also holds its parent and
   * child tables.
   */
  private final String relationshipName;

  /**
   * Fixed at construction; no setter exists.
   */
  private final boolean relationshipTraversed;

  public DXRel(String relationshipName, boolean relationshipTraversed) {
    this.relationshipName = relationshipName;
    this.relationshipTraversed = relationshipTraversed;
  }

  public String getRelationshipName() {
    return relationshipName;
  }

  public boolean isRelationshipTraversed() {
    return relationshipTraversed;
  }
}
