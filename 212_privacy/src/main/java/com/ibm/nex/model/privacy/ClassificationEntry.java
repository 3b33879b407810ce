/*
 * Model element pairing a classification identifier string with a Source value, on top of the
 * SQLObject features.
 */
package com.ibm.nex.model.privacy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface ClassificationEntry extends SQLObject {

	String getClassificationId();

	void setClassificationId(String value);

	Source getSource();

	void setSource(Source value);

}
