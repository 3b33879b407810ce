/*
 * Wraps a global policy binding as a GlobalPolicy directory row. createGlobalPolicyModel prepares
 * a new wrapper from a binding, its policy id and a local flag. createNewDesignDirectoryEntity
 * turns these into the row, with a copy of the binding as content. getGlobalPolicyModelEntity
 * rebuilds the wrapper from a stored row read with its content. createOIMRootObject exposes the
 * currency or calendar a binding carries, and getReferencedColumnMaps goes from assignments to the
 * column maps that use a policy. The content hooks are empty because the row holds all the data.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A global policy of the directory (a global column map procedure, a currency or a calendar),
 * stored with a copy of its policy binding as content.
 */
public class GlobalPolicyModelEntity extends OIMRootObjectModelEntity<PolicyBinding> {

	/**
	 * Policy id of the binding, written to the row's policy id column when the row is created and
	 * read back from it on loading.
	 */
	private String policyId;

	private boolean isLocal = false;

	public GlobalPolicyModelEntity(PolicyBinding modelEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, GlobalPolicy.class, entityService);
	}

	public GlobalPolicyModelEntity(PolicyBinding modelEntity, GlobalPolicy designDirectoryEntity,
			DesignDirectoryEntityService entityService) {
		super(modelEntity, designDirectoryEntity, GlobalPolicy.class, entityService);
	}

	/**
	 * model.getPolicy() must not be null, since its id is read at once; no row exists until the
	 * base class asks for one.
	 */
	public static GlobalPolicyModelEntity createGlobalPolicyModel(PolicyBinding model,
			DesignDirectoryEntityService entityService, boolean isLocal) {
		GlobalPolicyModelEntity modelEntity = new GlobalPolicyModelEntity(model, entityService);
		modelEntity.policyId = model.getPolicy().getId();
		modelEntity.isLocal = isLocal;
		return modelEntity;
	}

	@Override
	public GlobalPolicy createNewDesignDirectoryEntity() throws CoreException {
		GlobalPolicy globalPolicy = (GlobalPolicy) super.createNewDesignDirectoryEntity();
		// Name and description come from the binding; the local flag and the policy id come from
		// the fields.
		globalPolicy.setName(getModelEntity().getName());
		globalPolicy.setDescription(getModelEntity().getDescription());
		globalPolicy.setLocal(isLocal);
		globalPolicy.setPolicyId(policyId);
		// The row stores a copy, so later edits to the wrapped binding stay out of the row until
		// it is written again.
		PolicyBinding policyCopy = EcoreUtil.copy(getModelEntity());
		globalPolicy.setDirectoryContent(new PolicyBindingDirectoryContent(policyCopy));
		return globalPolicy;
	}

	/**
	 * Returns the currency or calendar the policy carries, or null for other policies.
	 */
	@Override
	public OIMRootObject createOIMRootObject(PolicyBinding model) throws CoreException {
		// A null binding gives null. Otherwise the policy id decides: the currency policy id
		// returns the first Currency extension and the calendar policy id the first Calendar
		// extension. Any other id, or a binding without a matching extension, falls through to
		// null.
		if (model != null) {
			String id = model.getPolicy().getId();
			if (id.equals("com.ibm.nex.core.models.policy.currencyPolicy")) { //$NON-NLS-1$
				List<Currency> currencyList = AnnotationHelper.getObjectExtensionsByType(model, Currency.class);
				if (currencyList != null && currencyList.size() > 0) {
					return currencyList.get(0);
				}
			} else if (id.equals("com.ibm.nex.core.models.policy.calendarPolicy")) { //$NON-NLS-1$
				List<Calendar> calendarList = AnnotationHelper.getObjectExtensionsByType(model, Calendar.class);
				if (calendarList != null && calendarList.size() > 0) {
					return calendarList.get(0);
				}
			}
		}
		return null;
	}

	public static GlobalPolicyModelEntity getGlobalPolicyModelEntity(DesignDirectoryEntityService entityService,
			String globalPolicyId) throws SQLException, IOException {
		// The row and its content are read in one call, so no second fetch is needed.
		GlobalPolicy globalPolicy = entityService.getDesignDirectoryEntityWithContentForId(GlobalPolicy.class, globalPolicyId);
		// A missing row, a row without content and an empty content all give null.
		if (globalPolicy == null || globalPolicy.getDirectoryContent() == null
				|| globalPolicy.getDirectoryContent().getContent() == null) {
			return null;
		}
		GlobalPolicyModelEntity modelEntity = new GlobalPolicyModelEntity(globalPolicy.getDirectoryContent().getContent(),
				globalPolicy, entityService);
		modelEntity.policyId = globalPolicy.getPolicyId();
		modelEntity.isLocal = globalPolicy.isLocal();
		return modelEntity;
	}

	/**
	 * Returns the column maps with an assignment that uses the policy, each once.
	 */
	public static List<ColumnMap> getReferencedColumnMaps(DesignDirectoryEntityService entityService, String policyId)
			throws SQLException {
		// A linked set drops repeated column map ids but keeps the order of the assignments; e.g.
		// assignments on maps A, B, A give A then B, so each map is fetched once.
		Set<String> columnMapIds = new LinkedHashSet<String>();
		for (ColumnMapAssignment assignment : entityService.queryEntities(ColumnMapAssignment.class,
				"getColumnMapAssignmentsWithPolicyId", policyId)) { //$NON-NLS-1$
			columnMapIds.add(assignment.getColumnMapId());
		}
		List<ColumnMap> columnMaps = new ArrayList<ColumnMap>();
		for (String columnMapId : columnMapIds) {
			// An assignment may name a column map that is no longer found; such ids are skipped,
			// so the list never holds null.
			ColumnMap columnMap = entityService.getDesignDirectoryEntityWithId(ColumnMap.class, columnMapId);
			if (columnMap != null) {
				columnMaps.add(columnMap);
			}
		}
		return columnMaps;
	}

	/**
	 * The global policy keeps everything in its own row, so these hooks do nothing and report
	 * success.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException {
	}

	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		return true;
	}

	public boolean deleteModelContent() throws SQLException, IOException, CoreException {
		return true;
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return new ArrayList<ChangeRecord>();
	}
}
