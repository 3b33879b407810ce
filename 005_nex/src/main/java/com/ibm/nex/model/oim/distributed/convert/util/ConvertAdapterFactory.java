package com.ibm.nex.model.oim.distributed.convert.util;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ECMFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions;
import com.ibm.nex.model.oim.distributed.convert.XMLFileOptions;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.distributed.convert.ConvertPackage
 */
public class ConvertAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static ConvertPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public ConvertAdapterFactory() {
		// The package is cached in a static field shared by all instances and set once on first
		// construction; the null check skips the lookup afterwards.
		if (modelPackage == null) {
			modelPackage = ConvertPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package itself as a type key, besides model instances.
		if (object == modelPackage) {
			return true;
		}
		// Exact package match: objects whose EClass is in another package, even a subtype package,
		// are rejected.
		if (object instanceof EObject) {
			if(((EObject)object).eClass().getEPackage() == modelPackage)
			return true;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ConvertSwitch<Adapter> modelSwitch = new ConvertSwitch<Adapter>() {
		// Abstract types get cases so one override can cover all concrete subtypes.
		@Override
		public Adapter caseAbstractExtendedConvertCommonLayoutOptions(AbstractExtendedConvertCommonLayoutOptions object) {
			return createAbstractExtendedConvertCommonLayoutOptionsAdapter();
		}
		@Override
		public Adapter caseAbstractExtendedConvertFileOptions(AbstractExtendedConvertFileOptions object) {
			return createAbstractExtendedConvertFileOptionsAdapter();
		}
		@Override
		public Adapter caseConvertAction(ConvertAction object) {
			return createConvertActionAdapter();
		}
		@Override
		public Adapter caseConvertActionKeyValueData(ConvertActionKeyValueData object) {
			return createConvertActionKeyValueDataAdapter();
		}
		@Override
		public Adapter caseCSVExtendedFileOptions(CSVExtendedFileOptions object) {
			return createCSVExtendedFileOptionsAdapter();
		}
		@Override
		public Adapter caseECMFileOptions(ECMFileOptions object) {
			return createECMFileOptionsAdapter();
		}
		@Override
		public Adapter caseExtendedConvertFileInfo(ExtendedConvertFileInfo object) {
			return createExtendedConvertFileInfoAdapter();
		}
		@Override
		public Adapter caseExtendedConvertObjectData(ExtendedConvertObjectData object) {
			return createExtendedConvertObjectDataAdapter();
		}
		@Override
		public Adapter caseHadoopFileOptions(HadoopFileOptions object) {
			return createHadoopFileOptionsAdapter();
		}
		@Override
		public Adapter caseXMLFileOptions(XMLFileOptions object) {
			return createXMLFileOptionsAdapter();
		}
		// Cases from Ecore and the SQL schema model appear because model classes inherit those
		// types; they are tried after the model's own types.
		@Override
		public Adapter caseEModelElement(EModelElement object) {
			return createEModelElementAdapter();
		}
		@Override
		public Adapter caseENamedElement(ENamedElement object) {
			return createENamedElementAdapter();
		}
		@Override
		public Adapter caseSQLObject(SQLObject object) {
			return createSQLObjectAdapter();
		}
		@Override
		public Adapter caseObjectExtension(ObjectExtension object) {
			return createObjectExtensionAdapter();
		}
		// Reached for any model object whose specific case returned null, as OIMObject is a common
		// supertype.
		@Override
		public Adapter caseOIMObject(OIMObject object) {
			return createOIMObjectAdapter();
		}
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
		// The cast assumes the target is an EObject; any other Notifier throws ClassCastException.
		// Callers are expected to check isFactoryForType first.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions <em>Abstract Extended Convert Common Layout Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions
	 */
	public Adapter createAbstractExtendedConvertCommonLayoutOptionsAdapter() {
		// Null means no adapter at this level and lets the switch try the next supertype.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions <em>Abstract Extended Convert File Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions
	 */
	public Adapter createAbstractExtendedConvertFileOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ConvertAction <em>Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.ConvertAction
	 */
	public Adapter createConvertActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData <em>Action Key Value Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData
	 */
	public Adapter createConvertActionKeyValueDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions <em>CSV Extended File Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions
	 */
	public Adapter createCSVExtendedFileOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ECMFileOptions <em>ECM File Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions
	 */
	public Adapter createECMFileOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo <em>Extended Convert File Info</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo
	 */
	public Adapter createExtendedConvertFileInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData <em>Object Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData
	 */
	public Adapter createExtendedConvertObjectDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions <em>Hadoop File Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions
	 */
	public Adapter createHadoopFileOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.XMLFileOptions <em>XML File Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.convert.XMLFileOptions
	 */
	public Adapter createXMLFileOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMObject
	 */
	public Adapter createOIMObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Null here ends the search: adapt calls on this base factory return null for every
		// object.
		return null;
	}

}
