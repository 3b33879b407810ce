package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractAssignment;

/**
 * The model object DirectoryMapAssignment of the distributed model.
 */
public interface DirectoryMapAssignment extends AbstractAssignment {


}
