/*
 * Builds and looks up objects of the MDS model. Each create method makes its object through
 * MdsFactory.eINSTANCE and sets its name and numeric ids, but attaches it to no parent; callers
 * set the owner. Each find method searches the list of an instance, schema or table by exact name.
 * It returns null when the owner or the name is null, or when nothing matches.
 */
package com.ibm.nex.mds.model.common;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsFactory;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;

import java.util.List;

/**
 * Creates the objects of an MDS model with their identifying values set, and finds them by name
 * (names compare exactly).
 */
public class MdsModelHelper {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private MdsModelHelper() {
	}

	public static MdsInstance createMdsInstance() {
		return MdsFactory.eINSTANCE.createMdsInstance();
	}

	public static MdsContainer createMdsContainer(String name, short iid) {
		MdsContainer container = MdsFactory.eINSTANCE.createMdsContainer();
		container.setName(name);
		// The one id is stored both as the container's MDS id and as its udi.
		container.setMdsIid(iid);
		container.setUdi(iid);
		return container;
	}

	public static MdsSchema createMdsSchema(String name) {
		MdsSchema schema = MdsFactory.eINSTANCE.createMdsSchema();
		schema.setName(name);
		return schema;
	}

	public static MdsTable createMdsTable(short xdsCat, short xdsType, String name, short tblVer, short tid) {
		MdsTable table = MdsFactory.eINSTANCE.createMdsTable();
		table.setXdsCat(xdsCat);
		table.setXdsType(xdsType);
		table.setName(name);
		table.setTblVer(tblVer);
		table.setMdsTid(tid);
		// The table id is also its udi. createMdsColumn, createMdsTableKey and createMdsTableIndex
		// take the same id as their udi, which ties them to this table.
		table.setUdi(tid);
		return table;
	}

	/**
	 * Creates a column of the given type at the given ordinal (from 1) of the table with the given id.
	 */
	public static MdsColumn createMdsColumn(String name, String type, short ordNo, short tid) {
		MdsColumn column = MdsFactory.eINSTANCE.createMdsColumn();
		column.setName(name);
		column.setType(type);
		column.setOrdNo(ordNo);
		// Sequence number starts equal to the ordinal, so a column at ordinal 3 gets seqNo 3. Its
		// udi is the owning table's id, not an id of its own.
		column.setSeqNo(ordNo);
		column.setUdi(tid);
		return column;
	}

	public static MdsTableKey createMdsTableKey(short tid) {
		MdsTableKey key = MdsFactory.eINSTANCE.createMdsTableKey();
		key.setUdi(tid);
		return key;
	}

	/**
	 * Creates the index with the given number (from 1) of the table with the given id.
	 */
	public static MdsTableIndex createMdsTableIndex(short number, short tid) {
		MdsTableIndex index = MdsFactory.eINSTANCE.createMdsTableIndex();
		// The index number becomes its aid, while its udi is the table id.
		index.setMdsAid(number);
		index.setUdi(tid);
		return index;
	}

	public static MdsTableSet createMdsTableSet(short ctsVer, String charset) {
		MdsTableSet tableSet = MdsFactory.eINSTANCE.createMdsTableSet();
		tableSet.setCtsVer(ctsVer);
		tableSet.setCharset(charset);
		return tableSet;
	}

	public static MdsSoaService createMdsSoaService(String name, short udi) {
		MdsSoaService service = MdsFactory.eINSTANCE.createMdsSoaService();
		service.setName(name);
		// The service id is stored both as svcUdi and as udi.
		service.setSvcUdi(udi);
		service.setUdi(udi);
		return service;
	}

	public static MdsContainer findMdsContainer(MdsInstance instance, String name) {
		if (instance == null || name == null) {
			return null;
		}
		// The SOA container is checked before the ordinary containers, so it wins when both hold
		// the name.
		MdsContainer soaContainer = instance.getSoaContainer();
		if (soaContainer != null && name.equals(soaContainer.getName())) {
			return soaContainer;
		}
		return find(instance.getContainers(), name);
	}

	public static MdsSchema findMdsSchema(MdsInstance instance, String name) {
		return instance != null ? find(instance.getSchemas(), name) : null;
	}

	public static MdsSoaService findMdsSoaService(MdsInstance instance, String name) {
		return instance != null ? find(instance.getSoaServices(), name) : null;
	}

	public static MdsTable findMdsTable(MdsSchema schema, String name) {
		return schema != null ? find(schema.getTables(), name) : null;
	}

	/**
	 * Finds the table of the schema that has the name of the given table.
	 */
	public static MdsTable findMdsTable(MdsSchema schema, MdsTable table) {
		// Matches by name only, so the given table may come from another schema or none.
		return table != null ? findMdsTable(schema, table.getName()) : null;
	}

	public static MdsColumn findMdsColumn(MdsTable table, String name) {
		return table != null ? find(table.getColumns(), name) : null;
	}

	private static <T extends org.eclipse.emf.ecore.ENamedElement> T find(List<T> elements, String name) {
		// A null name matches nothing, and elements whose own name is null never match.
		if (name == null) {
			return null;
		}
		for (T element : elements) {
			// When names repeat, the first in list order is returned.
			if (name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}
}
