package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the security rows of the PSTSEC tables; {@link PSTSecurityObjectColumnEnum} names its columns.
 */
public class PSTSecurityObjectColumnDefinition {
}
