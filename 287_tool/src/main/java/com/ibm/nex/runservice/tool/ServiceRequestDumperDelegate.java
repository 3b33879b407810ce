package com.ibm.nex.runservice.tool;

/**
 * This delegate will be invoked when the service request dumper has completed
 * operation.
 */
public interface ServiceRequestDumperDelegate {

	/**
	 * Invoked when the service request dump is complete. The parameter
	 * {@code returnCode} contains information about the execution of the
	 * operation.
	 * 
	 * <table border= "1">
	 * <tr>
	 * <th>Return Code</th>
	 * <th>Condition</th>
	 * </tr>
	 * <tr>
	 * <td>0</td>
	 * <td>Service request successfully dumped.</td>
	 * </tr>
	 * <tr>
	 * <td>18</td>
	 * <td>An unexpected error occurred.</td>
	 * </tr>
	 * </table>
	 * 
	 * @param returnCode
	 *            the return code
	 */
	void serviceRequestDumpCompleted(int returnCode);

}
