package com.ibm.nex.rest.resource.nds;

/**
 * Element names, attribute names and status values shared by the request parser and the result
 * document builder; all elements live in NAMESPACE_URI under the PREFIX prefix.
 */
public interface NDSConstants {

	public static final String PREFIX = "nds";
	public static final String NAMESPACE_URI = "http://www.nexvendor.example/nex/ws/nds";

	public static final String NDSSOA = "ndssoa";
	public static final String NDSCSTR = "ndscstr";
	public static final String NDSUID = "ndsuid";
	public static final String NDSPWD = "ndspwd";
	/**
	 * Unlike the other request element names this one is mixed case, so a request must spell it
	 * exactly "CharSet".
	 */
	public static final String NDSCSET = "CharSet";

	public static final String NDS_CTRL_TYPES = "ndstypes";
	public static final String NDS_CTRL_TYPE = "ndstype";
	public static final String NDS_CTRL_ATTR_CATEGORY = "xdscat";
	public static final String NDS_CTRL_ATTR_TYPE = "xdstype";
	public static final String NDS_CTRL_ATTR_ALIAS = "soaAlias";
	public static final String NDS_CTRL_ATTR_VENDOR = "soaVendor";
	public static final String NDS_CTRL_ATTR_DISPLAY = "soaDisplay";

	/**
	 * Root element of every response document, both for the connection test and for the control
	 * listing.
	 */
	public static final String RESULT = "result";
	public static final String STATUS = "status";
	public static final String SUCCESS = "success";
	
	//	Failure indicator elements of the result document
	public static final String FAIL_REASON = "failreason";
	public static final String FAIL_DIAGNOSTIC = "faildiagnostic";
	public static final String FAIL_MESSAGE = "failmessage";

	//	Status value returned when the request was invalid
	public static final String REQ_ERROR = "reqerror";

	//	Status value returned when the native data api reported the failure
	public static final String NDS_ERROR = "ndserror";

	//	Status value returned when the Expedite DataServer reported the failure
	public static final String EDS_ERROR = "edserror";

	/**
	 * Local names of the request root element; doPost dispatches on these exact strings.
	 */
	public static final String TEST_CONNECTION = "testNdsConnection";
	public static final String GET_NDS_CONTROL = "getNdsControl";

	/**
	 * Error codes carried by HttpResourceException when an operation is unknown or the result
	 * document cannot be built.
	 */
	public static final int ERROR_CODE_UNKNOWN_OPERATION = 4060;
	public static final int ERROR_CODE_FALURE_TO_CREATE_NDSCONNECTION = 4061;
	public static final int ERROR_CODE_FALURE_TO_CREATE_NDSCONTROL = 4062;

}
