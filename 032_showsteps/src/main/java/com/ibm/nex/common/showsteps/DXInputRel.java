package com.ibm.nex.common.showsteps;

/**
 * A relationship of the access definition as the extract plan takes it in: its name and the
 * data store alias, creator and name of its parent and child tables.
 */
public class DXInputRel implements DXPLUntravRel {

  private final String relName;

  private final String parentDBAliasName;

  private final String parentCreatorID;

  private final String parentTableName;

  private final String childDBAliasName;

  private final String childCreatorID;

  private final String childTableName;

  public DXInputRel(String relName, String parentDBAliasName, String parentCreatorID, String parentTableName,
      String childDBAliasName, String childCreatorID, String childTableName) {
    this.relName = relName;
    this.parentDBAliasName = parentDBAliasName;
    this.parentCreatorID = parentCreatorID;
    this.parentTableName = parentTableName;
    this.childDBAliasName = childDBAliasName;
    this.childCreatorID = childCreatorID;
    this.childTableName = childTableName;
  }

  /**
   * Whether the other stands for the same relationship: the same name between the same parent
   * and child tables.
   */
  public boolean equivalentTo(DXInputRel other) {
    // This is not equals: equals and hashCode are not overridden, so sets and maps still tell
    // relationships apart by identity. The name alone is not enough; both parent and child tables
    // must match field by field.
    return other != null && equal(relName, other.relName) && equal(parentDBAliasName, other.parentDBAliasName)
        && equal(parentCreatorID, other.parentCreatorID) && equal(parentTableName, other.parentTableName)
        && equal(childDBAliasName, other.childDBAliasName) && equal(childCreatorID, other.childCreatorID)
        && equal(childTableName, other.childTableName);
  }

  /**
   * Two nulls count as equal, so relationships with an unset creator can still match.
   */
  private static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  public String getRelName() {
    return relName;
  }

  public String getParentDBAliasName() {
    return parentDBAliasName;
  }

  public String getParentCreatorID() {
    return parentCreatorID;
  }

  public String getParentTableName() {
    return parentTableName;
  }

  public String getChildDBAliasName() {
    return childDBAliasName;
  }

  public String getChildCreatorID() {
    return childCreatorID;
  }

  public String getChildTableName() {
    return childTableName;
  }
}
