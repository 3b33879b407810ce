package com.ibm.nex.datastore.component;

/**
 * A query in the text form its data store runs; {@link Object#toString()} gives that text.
 */
public interface Query {
}
