/*
 * Names seven kinds of statement: three selects, insert, update, delete and user-defined.
 */
package com.ibm.nex.core.entity.persistence;

public enum EntityStatementType {
  SELECT_SPECIFIC,
  SELECT_ALL,
  SELECT_CHILDREN,
  INSERT,
  UPDATE,
  DELETE,
  USER_DEFINED;
}
