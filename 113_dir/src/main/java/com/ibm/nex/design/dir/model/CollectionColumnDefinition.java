package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the collection rows; {@link CollectionObjectColumnEnum} names its columns.
 */
public class CollectionColumnDefinition {
}
