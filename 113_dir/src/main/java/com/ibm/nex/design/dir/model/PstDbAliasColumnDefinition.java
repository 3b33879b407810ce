package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the data store alias rows of the PSTDBA tables; {@link PstDbAliasColumnEnum} names its columns.
 */
public class PstDbAliasColumnDefinition {
}
