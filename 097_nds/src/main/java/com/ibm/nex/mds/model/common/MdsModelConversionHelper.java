/*
 * Converts logical data models into an MDS model. getSubPackages gathers the packages that
 * directly hold entities. createMatchingMdsInstance builds one instance with a single container
 * numbered 1, a schema for each package name, and for each entity a table with columns, an
 * optional primary key and a table set placed in that container. Table ids count up from 1 across
 * all packages, and each entity's table, columns and key share its id as udi.
 */
package com.ibm.nex.mds.model.common;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.common.dap.relational.util.OriginalDatatypeInfo;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;

/**
 * Converts logical data models to the MDS model that matches them: one schema per package, one
 * table per entity with a column per attribute (in attribute order, from 1) and its primary key,
 * and one table set per table in the named container.
 */
public class MdsModelConversionHelper {

	private MdsModelConversionHelper() {
	}

	/**
	 * Returns the packages of a logical data model that hold entities: the model itself if it
	 * holds any, then its sub-packages that do, depth first.
	 */
	public static com.ibm.db.models.logical.Package[] getSubPackages(com.ibm.db.models.logical.Package ldm) {
		List<com.ibm.db.models.logical.Package> packages = new ArrayList<com.ibm.db.models.logical.Package>();
		collectPackages(ldm, packages);
		return packages.toArray(new com.ibm.db.models.logical.Package[packages.size()]);
	}

	private static void collectPackages(com.ibm.db.models.logical.Package ldm, List<com.ibm.db.models.logical.Package> packages) {
		// Only direct contents are checked. The package is added once, on its first entity, before
		// its children are visited, so a parent comes ahead of its descendants.
		for (Object content : ldm.getContents()) {
			if (content instanceof Entity) {
				packages.add(ldm);
				break;
			}
		}
		for (Object child : ldm.getChildren()) {
			collectPackages((com.ibm.db.models.logical.Package) child, packages);
		}
	}

	public static MdsInstance createMatchingMdsInstance(com.ibm.db.models.logical.Package[] packages, String containerName, String charset) {
		if (packages == null) {
			throw new IllegalArgumentException("The argument 'packages' is null");
		}
		// Category and type ids of the MDS table type, given to every table created.
		XDSTypeInCategory mdsType = XDSCategory.locateTypeMdsForCategoryMds();
		MdsInstance instance = MdsModelHelper.createMdsInstance();
		MdsContainer container = MdsModelHelper.createMdsContainer(containerName, (short) 1);
		container.setMdsInstance(instance);
		instance.getContainers().add(container);
		// Never reset between packages: with packages of 2 and 3 entities, the tables get ids 1 to
		// 5.
		short tid = 1;
		for (com.ibm.db.models.logical.Package ldm : packages) {
			// An existing schema of the package's name is reused; otherwise a new one is created
			// with the instance as its owner.
			MdsSchema schema = MdsModelHelper.findMdsSchema(instance, ldm.getName());
			if (schema == null) {
				schema = MdsModelHelper.createMdsSchema(ldm.getName());
				schema.setMdsInstance(instance);
			}
			for (Object content : ldm.getContents()) {
				// Non-entity contents are skipped and use up no table id.
				if (!(content instanceof Entity)) {
					continue;
				}
				Entity entity = (Entity) content;
				MdsTable table = MdsModelHelper.createMdsTable(mdsType.getCategoryUniqueId(), mdsType.getUniqueId(), entity.getName(), (short) 1, tid);
				table.setMdsSchema(schema);
				MdsTableKey key = null;
				// Ordinals restart at 1 for each entity and follow the attribute order.
				short ordNo = 1;
				for (Object object : entity.getAttributes()) {
					Attribute attribute = (Attribute) object;
					MdsColumn column = MdsModelHelper.createMdsColumn(attribute.getName(), DatastoreHelper.getPhysicalDataType(attribute.getDataType()), ordNo++, tid);
					// Nullable only if the attribute is neither required nor part of the primary
					// key.
					column.setNullable(!attribute.isRequired() && !attribute.isPartOfPrimaryKey());
					OriginalDatatypeInfo info = StatementPlanUtils.getOriginalDataTypeInfo(attribute);
					// Length, precision and scale come only from the original type info. Precision
					// and scale are set only for exact numeric types and are narrowed to short.
					if (info != null) {
						if (info.getLength() != null) {
							column.setLength(info.getLength());
						}
						SQLDataType sqlDataType = info.getSqlDataType();
						if (sqlDataType instanceof ExactNumericDataType) {
							column.setPrecision((short) ((ExactNumericDataType) sqlDataType).getPrecision());
							column.setScale((short) info.getScale());
						}
					}
					column.setMdsTable(table);
					if (attribute.isPartOfPrimaryKey()) {
						// The key is made at the first key attribute and named after the entity's
						// primary key or, lacking one, the entity. Later key attributes are
						// appended in attribute order.
						if (key == null) {
							key = MdsModelHelper.createMdsTableKey(tid);
							key.setName(entity.getPrimaryKey() != null ? entity.getPrimaryKey().getName() : entity.getName());
							key.setMdsTable(table);
						}
						key.getPkCols().add(column);
					}
				}
				// Each entity gets a version-1 table set bearing its name, linked to its table and
				// to the single container.
				MdsTableSet tableSet = MdsModelHelper.createMdsTableSet((short) 1, charset);
				tableSet.setName(entity.getName());
				tableSet.setMdsTable(table);
				tableSet.setMdsContainer(container);
				tid++;
			}
		}
		return instance;
	}
}
