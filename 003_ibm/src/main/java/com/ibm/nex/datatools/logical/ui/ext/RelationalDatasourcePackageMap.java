package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * An instance of <code>DatasourcePackageMap</code> defined for relational
 * datasource types
 */
public class RelationalDatasourcePackageMap extends AbstractDatasourcePackageMap<Schema> {

	/**
	 * Binds a relational data source policy to Schema objects.
	 */
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Create an instance of <code>RelationalDatasourcePackageMap</code> for the
	 * specified data source policy binding
	 * 
	 * @param dataSourcePolicy
	 */
	public RelationalDatasourcePackageMap(PolicyBinding dataSourcePolicy) {
		super(dataSourcePolicy);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.AbstractDatasourcePackageMap#getType()
	 */
	@Override
	public Class<Schema> getType() {
		// Reports Schema as the element type that the generic base class manages for relational
		// data sources.
		return Schema.class;
	}

}
