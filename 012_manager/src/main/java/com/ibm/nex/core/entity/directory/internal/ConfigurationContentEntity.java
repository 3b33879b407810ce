/*
 * Maps a row of the OPTIM_CONFIG_CONTENT table to an entity, and adds only the table name and its
 * lookup query to the base class.
 */
package com.ibm.nex.core.entity.directory.internal;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A row of the OPTIM_CONFIG_CONTENT content table.
 */
@Entity(name = "ConfigurationContentEntity")
@Table(name = "OPTIM_CONFIG_CONTENT")
@NamedQueries({
	// ${schema} and ${ID} are placeholders inside the SQL text, not bound JDBC parameters.
	@NamedQuery(name = AbstractContentEntity.GET_BY_ID, sql = "SELECT * FROM ${schema}.OPTIM_CONFIG_CONTENT WHERE ID = ${ID}")
})
public class ConfigurationContentEntity extends AbstractContentEntity {

	public ConfigurationContentEntity() {
		super();
	}

}
