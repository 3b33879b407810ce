package com.ibm.nex.datamask;

/**
 * <p>
 * Marks a data mask context that holds a value of its own kind (an ID, for
 * example) and can produce random values of that kind.
 * </p>
 */
public interface DataMaskValueProvider {

}
