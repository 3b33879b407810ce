/*
 * A named access-definition variable with a prompt and a default value, also typed as a DataTools
 * ObjectExtension.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

public interface AccessDefinitionVariable extends OIMObject, ObjectExtension
{

	String getPrompt();

	void setPrompt(String value);

	String getDefaultValue();

	void setDefaultValue(String value);

}
