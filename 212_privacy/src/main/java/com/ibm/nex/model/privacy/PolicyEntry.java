/*
 * Model element holding a product version identifier, a policy identifier and a Source value, on
 * top of the SQLObject features.
 */
package com.ibm.nex.model.privacy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface PolicyEntry extends SQLObject {

	String getProductVersionId();

	void setProductVersionId(String value);

	String getPolicyId();

	void setPolicyId(String value);

	Source getSource();

	void setSource(Source value);

}
