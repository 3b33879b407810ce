package com.ibm.nex.design.dir.ui.relationship.editors;

/**
 * Marks the classes that show the column mappings of a relationship in a table of, in this
 * order: the row number, the parent expression and its data type, the child expression and its
 * data type, and the status of the row.
 */
public interface RelationshipColumnMappingColumns {
}
