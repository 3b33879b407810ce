package com.ibm.nex.model.exportimport.util;

import com.ibm.nex.model.exportimport.AbstractEntity;
import com.ibm.nex.model.exportimport.Attribute;
import com.ibm.nex.model.exportimport.DataStoreCommonEntity;
import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.DocumentRoot;
import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.Entity;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.FileDataStoreEntity;
import com.ibm.nex.model.exportimport.FolderEntity;
import com.ibm.nex.model.exportimport.MapType;
import com.ibm.nex.model.exportimport.OverrideAttributeType;
import com.ibm.nex.model.exportimport.OverrideDescriptorType;
import com.ibm.nex.model.exportimport.OverrideGroupType;
import com.ibm.nex.model.exportimport.SQLObjectType;
import com.ibm.nex.model.exportimport.SchemaEntity;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.nex.model.exportimport.ExportimportPackage
 */
public class ExportimportAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static ExportimportPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public ExportimportAdapterFactory() {
		// The package instance is shared by every factory in a static field. It is fetched once,
		// by the first constructor call.
		if (modelPackage == null) {
			modelPackage = ExportimportPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself is accepted alongside instances of its classes.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose class belongs to this exact package qualify. Objects from other
			// packages return false.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Anything that is not an EObject is rejected.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ExportimportSwitch<Adapter> modelSwitch =
		new ExportimportSwitch<Adapter>() {
			// The switch tries the most specific case first. A null result falls through to the
			// supertype cases and finally to defaultCase.
			@Override
			public Adapter caseAbstractEntity(AbstractEntity object) {
				return createAbstractEntityAdapter();
			}
			@Override
			public Adapter caseAttribute(Attribute object) {
				return createAttributeAdapter();
			}
			@Override
			public Adapter caseDataStoreCommonEntity(DataStoreCommonEntity object) {
				return createDataStoreCommonEntityAdapter();
			}
			@Override
			public Adapter caseDataStoreEntity(DataStoreEntity object) {
				return createDataStoreEntityAdapter();
			}
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseEAnnotation(EAnnotation object) {
				return createEAnnotationAdapter();
			}
			@Override
			public Adapter caseEntity(Entity object) {
				return createEntityAdapter();
			}
			@Override
			public Adapter caseFileDataStoreEntity(FileDataStoreEntity object) {
				return createFileDataStoreEntityAdapter();
			}
			@Override
			public Adapter caseFolderEntity(FolderEntity object) {
				return createFolderEntityAdapter();
			}
			@Override
			public Adapter caseMapType(MapType object) {
				return createMapTypeAdapter();
			}
			@Override
			public Adapter caseOverrideAttributeType(OverrideAttributeType object) {
				return createOverrideAttributeTypeAdapter();
			}
			@Override
			public Adapter caseOverrideDescriptorType(OverrideDescriptorType object) {
				return createOverrideDescriptorTypeAdapter();
			}
			@Override
			public Adapter caseOverrideGroupType(OverrideGroupType object) {
				return createOverrideGroupTypeAdapter();
			}
			@Override
			public Adapter caseSchemaEntity(SchemaEntity object) {
				return createSchemaEntityAdapter();
			}
			@Override
			public Adapter caseSQLObjectType(SQLObjectType object) {
				return createSQLObjectTypeAdapter();
			}
			// Reached when no model-specific case produced a non-null adapter.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject. Callers are expected to check
		// isFactoryForType first.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.AbstractEntity <em>Abstract Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.AbstractEntity
	 */
	public Adapter createAbstractEntityAdapter() {
		// Returning null here lets the switch keep looking through supertype cases. Overriding any
		// one of these methods supplies an adapter for that class and its subclasses.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.Attribute <em>Attribute</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.Attribute
	 */
	public Adapter createAttributeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.DataStoreCommonEntity <em>Data Store Common Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.DataStoreCommonEntity
	 */
	public Adapter createDataStoreCommonEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.DataStoreEntity <em>Data Store Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.DataStoreEntity
	 */
	public Adapter createDataStoreEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.DocumentRoot <em>Document Root</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.DocumentRoot
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.EAnnotation <em>EAnnotation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.EAnnotation
	 */
	public Adapter createEAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.Entity <em>Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.Entity
	 */
	public Adapter createEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.FileDataStoreEntity <em>File Data Store Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.FileDataStoreEntity
	 */
	public Adapter createFileDataStoreEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.FolderEntity <em>Folder Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.FolderEntity
	 */
	public Adapter createFolderEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.MapType <em>Map Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.MapType
	 */
	public Adapter createMapTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.OverrideAttributeType <em>Override Attribute Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.OverrideAttributeType
	 */
	public Adapter createOverrideAttributeTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.OverrideDescriptorType <em>Override Descriptor Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.OverrideDescriptorType
	 */
	public Adapter createOverrideDescriptorTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.OverrideGroupType <em>Override Group Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.OverrideGroupType
	 */
	public Adapter createOverrideGroupTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.SchemaEntity <em>Schema Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.SchemaEntity
	 */
	public Adapter createSchemaEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.exportimport.SQLObjectType <em>SQL Object Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.nex.model.exportimport.SQLObjectType
	 */
	public Adapter createSQLObjectTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Null means objects with no matching case get no adapter from this factory.
		return null;
	}

} //ExportimportAdapterFactory
