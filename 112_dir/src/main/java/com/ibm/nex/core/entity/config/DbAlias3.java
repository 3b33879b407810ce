/*
 * Maps the PSTDBA3 table and adds a by-name lookup to the get-all query named by the superclass,
 * which lists rows ordered by alias name.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A DB alias row of the directory table PSTDBA3, read by name.
 */
@Entity(name = "DbAlias3")
@Table(name = "PSTDBA3")
@NamedQueries({
	@NamedQuery(name = com.ibm.nex.design.dir.pod.DbAlias3.GET_ALL_DBALIAS3, sql = "SELECT * FROM ${schema}.PSTDBA3 ORDER BY DBALIAS_NAME"),
	@NamedQuery(name = DbAlias3.GET_DBALIAS_BY_NAME, sql = "SELECT * FROM ${schema}.PSTDBA3 WHERE DBALIAS_NAME = ?")
})
public class DbAlias3 extends com.ibm.nex.design.dir.pod.DbAlias3 {

	// Query name of the lookup whose single parameter is the alias name.
	public static final String GET_DBALIAS_BY_NAME = "getDbAliasByName";

	public DbAlias3() {
		super();
	}

}
