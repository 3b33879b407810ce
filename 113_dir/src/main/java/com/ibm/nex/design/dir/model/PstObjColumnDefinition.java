package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the object rows of the PSTOBJ tables; {@link PstObjColumnEnum} names its columns.
 */
public class PstObjColumnDefinition {
}
