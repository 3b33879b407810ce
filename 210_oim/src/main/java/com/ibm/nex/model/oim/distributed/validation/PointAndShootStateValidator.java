package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;

/**
 * A validator for the model object '<em><b>Point And Shoot State</b></em>'.
 *
 */
public interface PointAndShootStateValidator {
	/**
	 * Checks the point-and-shoot state, made up of its choice type and its local definition, file
	 * and server.
	 */
	public boolean validate();
	public boolean validateType(NoneLocalNamedChoice type);
	public boolean validateLocalRowListDefinition(String localRowListDefinition);
	public boolean validateFileName(String fileName);
	public boolean validateServer(String server);

}
