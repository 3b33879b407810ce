package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.rec.ChangeRecord;

import java.sql.SQLException;
import java.util.List;

public class TableMapModelEntity extends OIMRootObjectModelEntity<TableMap> {

	public TableMapModelEntity(TableMap modelEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, com.ibm.nex.design.dir.optim.entity.TableMap.class, entityService);
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return null;
	}
}
