package com.ibm.nex.model.oim;

/**
 * The model object ColumnAssignment of the oim model.
 */
public interface ColumnAssignment extends AbstractAssignment {


}
