package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;

/**
 * A Property that represents a SQLDomainModel.
 */
public class SQLDomainModelProperty extends AbstractProperty<SQLDomainModel> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	/**
	 * A static Property name for the SQLDomainModel.
	 */
	public final static String SQL_DOMAIN_MODEL = "SQL Domain Model";

	/**
	 * Constructs a new SQLDomainModelProperty
	 * 
	 * @param sqlDomainModel
	 *            the SQLDomainModel
	 */
	public SQLDomainModelProperty(SQLDomainModel sqlDomainModel) {
		super(SQLDomainModel.class, SQL_DOMAIN_MODEL);
		setValue(sqlDomainModel);
	}
}
