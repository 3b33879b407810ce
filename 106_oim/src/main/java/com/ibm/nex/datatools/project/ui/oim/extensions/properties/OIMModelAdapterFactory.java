/*
 * Adapts OIM model objects to property sources for the Eclipse Properties view. A static table,
 * filled once when the class loads and only read after that, maps the fully qualified name of a
 * model implementation class to the AbstractDefinitionPropertySource subclass that describes it.
 * getAdapter accepts a request only for exactly IPropertySource and an OIMObject. It then looks up
 * the object's runtime class name, creates a fresh instance of the mapped class, and binds the
 * object to it through setObject, which builds and checks the property descriptors. Every refusal
 * or failure along this path gives back null rather than an exception.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.AccessDefinitionPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.AccessDefinitionRelationshipColumnPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.AccessDefinitionRelationshipPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ArchiveRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.CSVColumnPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.CSVSettingsPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.CSVTablePropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ColumnAssignmentPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ColumnMapPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ColumnPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ConvertRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.DB2CSDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.DB2MFDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.DeleteRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.ExtractRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.InformixDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.InsertRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.LoadRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.OracleDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.RestoreRequestFileEntryPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.RestoreRequestProcessorEntryPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.RestoreRequestPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.SQLServerDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.SelectionCriteriaColumnPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.SelectionCriteriaPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.SelectionCriteriaTablePropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.SybaseDBAliasPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.TableAssignmentPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.TableMapPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.TablePropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.TableThresholdPropertySource;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed.VariablePropertySource;
import com.ibm.nex.model.oim.OIMObject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The <code>OIMModelAdapterFactory</code> provides the IAdapterFactory
 * service which adapts OIM model objects to property sources.
 */
public class OIMModelAdapterFactory implements IAdapterFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The only adapter type this factory offers; getAdapterList returns this same array instance
	 * on every call.
	 */
	private static final Class<?>[] ADAPTER_LIST = new Class<?>[] {
			IPropertySource.class };

	/**
	 * Keys are the exact strings produced by Class.getName for implementation classes, not
	 * interfaces. Lookup is an exact string match, so a subclass of a listed class is not matched
	 * and gets no property source. Putting the same key twice would keep only the later value.
	 * Each key below appears once.
	 */
	private static Map<String, Class<? extends AbstractDefinitionPropertySource>> sourceMap = new HashMap<String, Class<? extends AbstractDefinitionPropertySource>>();

	static {
		// Distributed model classes. The keys are string literals, so renaming or moving an
		// implementation class still compiles but quietly drops its property source.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl", AccessDefinitionPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.TableImpl", TablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ColumnImpl", ColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl", AccessDefinitionRelationshipPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipColumnImpl", AccessDefinitionRelationshipColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ArchiveRequestImpl", ArchiveRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl", ConvertRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.CSVSettingsImpl", CSVSettingsPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.CSVTableImpl", CSVTablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.CSVColumnImpl", CSVColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.DeleteRequestImpl", DeleteRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ExtractRequestImpl", ExtractRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl", InsertRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl", LoadRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.RestoreRequestImpl", RestoreRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.RestoreRequestFileEntryImpl", RestoreRequestFileEntryPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.RestoreRequestProcessorEntryImpl", RestoreRequestProcessorEntryPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.SelectionCriteriaImpl", SelectionCriteriaPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.SelectionCriteriaTableImpl", SelectionCriteriaTablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.SelectionCriteriaColumnImpl", SelectionCriteriaColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.TableMapImpl", TableMapPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.TableAssignmentImpl", TableAssignmentPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl", ColumnMapPropertySource.class); //$NON-NLS-1$
		// The key's simple name need not match the name of its property source class. Only the
		// string key decides which class a model object gets.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.ColumnMapEntryAssignmentImpl", ColumnAssignmentPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.impl.VariableImpl", VariablePropertySource.class); //$NON-NLS-1$		
		// These keys sit in the load.impl subpackage and must include it to match. Their names
		// still contain ".distributed.", so isDistributed in the base class is true for them.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.DB2MFDBAliasImpl", DB2MFDBAliasPropertySource.class); //$NON-NLS-1$	
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.InformixDBAliasImpl", InformixDBAliasPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.OracleDBAliasImpl", OracleDBAliasPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.SQLServerDBAliasImpl", SQLServerDBAliasPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.SybaseDBAliasImpl", SybaseDBAliasPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.distributed.load.impl.DB2CSDBAliasImpl", DB2CSDBAliasPropertySource.class); //$NON-NLS-1$
		
		// Same distributed impl package as the group above; entry order has no effect on lookups.
		sourceMap
			.put(
					"com.ibm.nex.model.oim.distributed.impl.TableThresholdImpl", TableThresholdPropertySource.class); //$NON-NLS-1$

		// z/OS model classes share many simple names with the distributed ones, such as
		// AccessDefinitionImpl. Their values are written fully qualified because the imports
		// already bind those simple names to the distributed property sources. The different
		// package in each key keeps the two platforms apart in the map.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.AccessDefinitionPropertySource.class); //$NON-NLS-1$
		// The z/OS table class is AccessDefinitionTableImpl, not TableImpl, yet it shares the
		// simple name TablePropertySource with the distributed mapping.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.TablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.AccessDefinitionRelationshipImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.AccessDefinitionRelationshipPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.ArchiveRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ArchiveRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.ConvertRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ConvertRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.CSVSettingsImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.CSVSettingsPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.CSVTableImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.CSVTablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.DeleteRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.DeleteRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.ExtractRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ExtractRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.InsertRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.InsertRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.LoadRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.LoadRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.RestoreRequestPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.SelectionCriteriaImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.SelectionCriteriaPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.SelectionCriteriaTableImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.SelectionCriteriaTablePropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.SelectionCriteriaColumnImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.SelectionCriteriaColumnPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.TableMapImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.TableMapPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.TableAssignmentImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.TableAssignmentPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.ColumnMapImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ColumnMapPropertySource.class); //$NON-NLS-1$
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.ColumnMapEntryAssignmentImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.ColumnAssignmentPropertySource.class); //$NON-NLS-1$
		// Last z/OS entry: the variable class here is AccessDefinitionVariableImpl, while the
		// distributed one is VariableImpl.
		sourceMap
				.put(
						"com.ibm.nex.model.oim.zos.impl.AccessDefinitionVariableImpl", com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos.VariablePropertySource.class); //$NON-NLS-1$

	}

	/**
	 * The raw Class return type matches the IAdapterFactory method signature, hence the rawtypes
	 * suppression.
	 */
	@SuppressWarnings({ "rawtypes" })
	public Class[] getAdapterList() {
		return ADAPTER_LIST;
	}

	/**
	 * Gives a new property source per call or null. No instance is cached, so each adaptation runs
	 * createPropertyDescriptors and its checks again.
	 */
	@SuppressWarnings({ "rawtypes" })
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// Identity comparison: a request for any other class, even a supertype or subtype of
		// IPropertySource, gets null.
		if (adapterType != IPropertySource.class) {
			return null;
		}
		// instanceof is false for null, so a null adaptableObject returns null here instead of
		// failing on getClass below.
		if (!(adaptableObject instanceof OIMObject)) {
			return null;
		}
		OIMObject object = (OIMObject) adaptableObject;

		// The runtime class decides the mapping. For example, an object whose class name is
		// "com.ibm.nex.model.oim.zos.impl.TableMapImpl" gets the zos TableMapPropertySource, while
		// "com.ibm.nex.model.oim.distributed.impl.TableMapImpl" gets the distributed one.
		Class<? extends AbstractDefinitionPropertySource> clazz = sourceMap
				.get(object.getClass().getName());

		// Any OIMObject whose class is not listed in sourceMap gets no property source.
		if (clazz == null) {
			return null;
		}
		try {
			// Reflective creation needs an accessible no-argument constructor on the mapped class;
			// without one newInstance throws, and the catch below turns that into null.
			AbstractDefinitionPropertySource propertySource = clazz
					.newInstance();
			// Must run before the source is returned, because the descriptor array and map are
			// only filled here. setObject throws a RuntimeException when createPropertyDescriptors
			// returns null or an empty array, or holds a null descriptor or a duplicate id. It
			// also throws when an id's slash-separated feature path does not resolve on the
			// object's EClass. For example, an id "a/b" requires feature a on the object's class
			// and feature b on a's class type.
			propertySource.setObject(object);
			return propertySource;
		} catch (Throwable e) {
			// Ignored; no property source is provided
		}
		// Reached after any Throwable from instantiation or setObject. The partly set-up instance
		// is dropped, and the caller cannot tell this case apart from an unmapped class.
		return null;
	}

}
