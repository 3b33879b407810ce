/*
 * Declares boolean checks for an archive action: the Action, a where clause, two char delimiters,
 * a same-as and a db alias String, and the OnError choice.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.OnError;

public interface ArchiveActionValidator {

	boolean validate();

	boolean validateAction(Action action);

	boolean validateWhereClause(String whereClause);

	/**
	 * The delimiters are primitive chars, so they can never be null, unlike the other parameters
	 * here.
	 */
	boolean validateDelimiter(char delimiter);

	boolean validateAccessDefinitionDelimiter(char accessDefinitionDelimiter);

	boolean validateSameAs(String sameAs);

	boolean validateDbAlias(String dbAlias);

	boolean validateOnError(OnError onError);

}
