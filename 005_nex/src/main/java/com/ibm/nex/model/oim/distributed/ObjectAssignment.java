package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractAssignment;

/**
 * The model object ObjectAssignment of the distributed model.
 */
public interface ObjectAssignment extends AbstractAssignment {


}
