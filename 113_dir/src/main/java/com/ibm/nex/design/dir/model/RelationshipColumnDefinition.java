package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the relationship rows of the PSTREL tables; {@link RelationshipColumnEnum} names its columns.
 */
public class RelationshipColumnDefinition {
}
