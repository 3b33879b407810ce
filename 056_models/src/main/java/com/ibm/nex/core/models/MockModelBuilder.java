package com.ibm.nex.core.models;

/**
 * Mock model builder interface used for testing.
 *
 */
public interface MockModelBuilder extends ModelBuilder<MockModel> {

}
