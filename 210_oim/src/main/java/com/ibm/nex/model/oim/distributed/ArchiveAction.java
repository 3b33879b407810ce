/*
 * Model contract for an archive action entry, pairing an Action with a where clause, two
 * delimiters, a same-as Action, a database alias and an OnError setting, each exposed through a
 * getter and setter.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface ArchiveAction extends OIMObject {

	Action getAction();

	void setAction(Action value);

	String getWhereClause();

	void setWhereClause(String value);

	String getDelimiter();

	void setDelimiter(String value);

	String getAccessDefinitionDelimiter();

	void setAccessDefinitionDelimiter(String value);

	Action getSameAs();

	void setSameAs(Action value);

	String getDbAlias();

	void setDbAlias(String value);

	OnError getOnError();

	void setOnError(OnError value);

}
