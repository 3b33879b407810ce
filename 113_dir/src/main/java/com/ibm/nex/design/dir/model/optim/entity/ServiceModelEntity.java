package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.Service;

import java.sql.SQLException;
import java.util.List;

public class ServiceModelEntity extends OIMRootObjectModelEntity<Service> {

	public ServiceModelEntity(Service modelEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, com.ibm.nex.design.dir.optim.entity.Service.class, entityService);
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return null;
	}
}
