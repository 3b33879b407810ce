package com.ibm.nex.common.showsteps;

/**
 * A table of the access definition as the extract plan takes it in: its name (as the access
 * definition names it, with or without creator), data store alias and creator, and what limits
 * its rows (a where clause, column predicates, every Nth row, a row limit); the start table and
 * the reference tables are marked.
 */
public class DXInputTable implements DXPLTable {

  /**
   * The identity fields are final; the limits and marks are set after construction and start as
   * null, false and 0.
   */
  private final String dbAliasName;

  private final String creatorID;

  private final String tableName;

  private String whereClause;

  private boolean columnPredicates;

  /**
   * Both stay 0 until set.
   */
  private long everyNth;

  private long rowLimit;

  private boolean startTable;

  private boolean refTable;

  public DXInputTable(String dbAliasName, String creatorID, String tableName) {
    this.dbAliasName = dbAliasName;
    this.creatorID = creatorID;
    this.tableName = tableName;
  }

  public String getDbAliasName() {
    return dbAliasName;
  }

  public String getCreatorID() {
    return creatorID;
  }

  public String getTableName() {
    return tableName;
  }

  public String getWhereClause() {
    return whereClause;
  }

  public void setWhereClause(String whereClause) {
    this.whereClause = whereClause;
  }

  /**
   * The name does not follow the bean pattern, so bean introspection sees columnPredicates as a
   * write-only property.
   */
  public boolean doesTableHaveColumnPredicates() {
    return columnPredicates;
  }

  public void setColumnPredicates(boolean columnPredicates) {
    this.columnPredicates = columnPredicates;
  }

  public long getEveryNth() {
    return everyNth;
  }

  public void setEveryNth(long everyNth) {
    this.everyNth = everyNth;
  }

  public long getRowLimit() {
    return rowLimit;
  }

  public void setRowLimit(long rowLimit) {
    this.rowLimit = rowLimit;
  }

  public boolean isStartTable() {
    return startTable;
  }

  public void setStartTable(boolean startTable) {
    this.startTable = startTable;
  }

  public boolean isRefTable() {
    return refTable;
  }

  public void setRefTable(boolean refTable) {
    this.refTable = refTable;
  }
}
