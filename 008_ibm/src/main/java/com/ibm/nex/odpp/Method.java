package com.ibm.nex.odpp;

/**
 * A <code>Method</code> represents a generic or custom operation performed by a
 * {@link Service}.
 * 
 */
public enum Method {

	/**
	 * Represents a pass-through method, which could mean simply reading the fields
	 * from a raw data set or writing non-transformed field data to a raw data set.
	 */
	DEFAULT,

	/**
	 * Represents a transformation operation to obscure the data by performing a
	 * variant of a hashing algorithm on the data.
	 */
	HASH,

	/**
	 * Represents a transformation operation to obscure the data by applying a
	 * symbol mask to the data.
	 */
	MASK,

	/**
	 * Represents a transformation operation to obscure the data by randomizing the
	 * original input value by numeric replacement to create a 'like' output.
	 */
	RANDOM,

	/**
	 * RESERVED. Generates a value even if the original value is null.
	 */
	GENERATE,

}
