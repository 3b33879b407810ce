package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the relationships of the design directory no longer in the Optim directory; {@link OptimRelationshipColumnEnum} names its columns.
 */
public class OptimRelationshipColumnDefinition {
}
