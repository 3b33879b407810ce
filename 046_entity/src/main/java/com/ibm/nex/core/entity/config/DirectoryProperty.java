/*
 * Binds the inherited directory property class to the OPTIM_DIRECTORY_PROPERTIES table under the
 * entity name DirectoryProperty and adds one named query.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A name and value row of OPTIM_DIRECTORY_PROPERTIES.
 */
@Entity(name = "DirectoryProperty")
@Table(name = "OPTIM_DIRECTORY_PROPERTIES")
@NamedQueries({
	// The query takes one positional parameter, the NAME to match. ${schema} stays in the SQL text
	// as a placeholder rather than a fixed schema name.
	@NamedQuery(name = "getDefaultDirectories", sql = "SELECT * FROM ${schema}.OPTIM_DIRECTORY_PROPERTIES WHERE NAME = ?")
})
public class DirectoryProperty extends com.ibm.nex.design.dir.entity.DirectoryProperty {

	public DirectoryProperty() {
		super();
	}

}
