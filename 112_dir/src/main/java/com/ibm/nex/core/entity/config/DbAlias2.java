/*
 * Maps the PSTDBA2 table and adds a by-name lookup to the get-all query named by the superclass,
 * which lists rows ordered by alias name.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A DB alias row of the directory table PSTDBA2, read by name.
 */
@Entity(name = "DbAlias2")
@Table(name = "PSTDBA2")
@NamedQueries({
	@NamedQuery(name = com.ibm.nex.design.dir.pod.DbAlias2.GET_ALL_DBALIAS2, sql = "SELECT * FROM ${schema}.PSTDBA2 ORDER BY DBALIAS_NAME"),
	@NamedQuery(name = DbAlias2.GET_DBALIAS_BY_NAME, sql = "SELECT * FROM ${schema}.PSTDBA2 WHERE DBALIAS_NAME = ?")
})
public class DbAlias2 extends com.ibm.nex.design.dir.pod.DbAlias2 {

	// Query name of the lookup whose single parameter is the alias name.
	public static final String GET_DBALIAS_BY_NAME = "getDbAliasByName";

	public DbAlias2() {
		super();
	}

}
