/*
 * Stand-in for the licence handle of the licence metering toolkit com.ibm.it.rome.xslm, which no
 * registry serves. Only the members the callers in this project use. The toolkit stand-in never
 * grants a licence, so no handle is ever handed out by it.
 */
package com.ibm.it.rome.xslm;

public interface ITLMApplicationLicense {

	int getStatus();

	void release();
}
