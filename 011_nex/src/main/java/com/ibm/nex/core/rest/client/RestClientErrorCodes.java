/*
 * Holds the client's REST error codes as int constants that can be referenced or inherited. Each
 * value is distinct, and each name ends with its own value.
 */
package com.ibm.nex.core.rest.client;

/**
 * The error codes used for REST exceptions in the client API.
 *
 */
public interface RestClientErrorCodes {

	/**
	 * The copyright statement.
	 */
	public final static String COPYRIGHT = "© Copyright Example Corp. 2010, 2011";

	public final static int ERROR_CODE_UNKNOWN_REMOTE_ERROR_1000 = 1000;
	
	public final static int ERROR_CODE_REST_CLIENT_ERROR_1001 = 1001;
	
	public final static int ERROR_CODE_REST_INTERNAL_ERROR_1002 = 1002;
	
	public final static int ERROR_CODE_FAILURE_TO_SERIALIZE_PARAMETERS_1003 = 1003;
	
	public final static int ERROR_CODE_FAILURE_TO_SERIALIZE_MODEL_1006 = 1006;
	
	public final static int ERROR_CODE_FAILURE_TO_CREATE_REQUEST_DOCUMENT_1007 = 1007;
	
	public final static int ERROR_CODE_FAILURE_TO_CREATE_REQUEST_1008 = 1008;
	
	public final static int ERROR_CODE_FAILURE_TO_DESERIALIZE_REQUEST_1009 = 1009;
	
	/**
	 * The numbering jumps from 1009 to 1076 here. A changed value needs its name suffix changed
	 * too, so the two stay in step.
	 */
	public final static int ERROR_CODE_FAILURE_TO_UNMARSHALL_INPUT_1076 = 1076;
	
	public final static int ERROR_CODE_FAILURE_TO_MARSHALL_INPUT_1077 = 1077;
	
}
