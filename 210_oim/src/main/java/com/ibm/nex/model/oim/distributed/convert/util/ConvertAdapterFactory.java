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
public class ConvertAdapterFactory extends AdapterFactoryImpl
{
	/**
     * <!-- begin-user-doc -->
     * The cached model package.
     * <!-- end-user-doc -->
	 */
	protected static ConvertPackage modelPackage;

	/**
     * <!-- begin-user-doc -->
     * Creates an instance of the adapter factory.
     * <!-- end-user-doc -->
	 */
	public ConvertAdapterFactory()
	{
		// The package is shared by every instance, so only the first constructor call reads the
		// singleton; later instances reuse the cached reference.
		if (modelPackage == null)
		{
			modelPackage = ConvertPackage.eINSTANCE;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * Returns whether this factory is applicable for the type of the object.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object)
	{
		// Identity comparison: only the exact cached package object counts, not an equal copy or a
		// different package instance.
		if (object == modelPackage)
		{
			return true;
		}
		// Any non-EObject argument, including null, falls through to false.
		if (object instanceof EObject)
		{
			// Only objects whose class is declared directly in this package qualify; a subclass
			// declared in another package returns false here even though the switch could still
			// dispatch it.
			if (((EObject)object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	/**
     * <!-- begin-user-doc -->
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- end-user-doc -->
	 */
	protected ConvertSwitch<Adapter> modelSwitch = new ConvertSwitch<Adapter>()
		{
			// Each case ignores its argument and returns whatever the matching create method
			// gives; a non-null value stops the switch from trying supertypes.
			@Override
			public Adapter caseAbstractExtendedConvertCommonLayoutOptions(AbstractExtendedConvertCommonLayoutOptions object)
			{
				return createAbstractExtendedConvertCommonLayoutOptionsAdapter();
			}
			@Override
			public Adapter caseAbstractExtendedConvertFileOptions(AbstractExtendedConvertFileOptions object)
			{
				return createAbstractExtendedConvertFileOptionsAdapter();
			}
			@Override
			public Adapter caseConvertAction(ConvertAction object)
			{
				return createConvertActionAdapter();
			}
			@Override
			public Adapter caseConvertActionKeyValueData(ConvertActionKeyValueData object)
			{
				return createConvertActionKeyValueDataAdapter();
			}
			@Override
			public Adapter caseCSVExtendedFileOptions(CSVExtendedFileOptions object)
			{
				return createCSVExtendedFileOptionsAdapter();
			}
			@Override
			public Adapter caseECMFileOptions(ECMFileOptions object)
			{
				return createECMFileOptionsAdapter();
			}
			@Override
			public Adapter caseExtendedConvertFileInfo(ExtendedConvertFileInfo object)
			{
				return createExtendedConvertFileInfoAdapter();
			}
			@Override
			public Adapter caseExtendedConvertObjectData(ExtendedConvertObjectData object)
			{
				return createExtendedConvertObjectDataAdapter();
			}
			@Override
			public Adapter caseHadoopFileOptions(HadoopFileOptions object)
			{
				return createHadoopFileOptionsAdapter();
			}
			@Override
			public Adapter caseXMLFileOptions(XMLFileOptions object)
			{
				return createXMLFileOptionsAdapter();
			}
			// The EModelElement, ENamedElement, SQLObject, ObjectExtension and OIMObject cases are
			// reached only when a more specific case in this factory returned null.
			@Override
			public Adapter caseEModelElement(EModelElement object)
			{
				return createEModelElementAdapter();
			}
			@Override
			public Adapter caseENamedElement(ENamedElement object)
			{
				return createENamedElementAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object)
			{
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter caseObjectExtension(ObjectExtension object)
			{
				return createObjectExtensionAdapter();
			}
			@Override
			public Adapter caseOIMObject(OIMObject object)
			{
				return createOIMObjectAdapter();
			}
			// Reached when every case for the object's hierarchy returned null, or when the class
			// is neither in this package nor has a supertype chain reaching it.
			@Override
			public Adapter defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
		};

	/**
     * <!-- begin-user-doc -->
     * Creates an adapter for the <code>target</code>.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target)
	{
		// The cast assumes the target is an EObject; any other Notifier throws ClassCastException.
		// A null result from the switch means no adapter is made for this target.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions <em>Abstract Extended Convert Common Layout Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions
	 */
	public Adapter createAbstractExtendedConvertCommonLayoutOptionsAdapter()
	{
		// Every create method returns null, so this factory produces no adapters unless a subclass
		// overrides at least one of them.
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions <em>Abstract Extended Convert File Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions
	 */
	public Adapter createAbstractExtendedConvertFileOptionsAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ConvertAction <em>Action</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.ConvertAction
	 */
	public Adapter createConvertActionAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData <em>Action Key Value Data</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData
	 */
	public Adapter createConvertActionKeyValueDataAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions <em>CSV Extended File Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions
	 */
	public Adapter createCSVExtendedFileOptionsAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ECMFileOptions <em>ECM File Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.ECMFileOptions
	 */
	public Adapter createECMFileOptionsAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo <em>File Info</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo
	 */
	public Adapter createExtendedConvertFileInfoAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData <em>Object Data</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData
	 */
	public Adapter createExtendedConvertObjectDataAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions <em>Hadoop File Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions
	 */
	public Adapter createHadoopFileOptionsAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.convert.XMLFileOptions <em>XML File Options</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.distributed.convert.XMLFileOptions
	 */
	public Adapter createXMLFileOptionsAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.EModelElement
	 */
	public Adapter createEModelElementAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.ENamedElement
	 */
	public Adapter createENamedElementAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 */
	public Adapter createSQLObjectAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 */
	public Adapter createObjectExtensionAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.OIMObject
	 */
	public Adapter createOIMObjectAdapter()
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Creates a new adapter for the default case.
     * <!-- end-user-doc -->
     * @return the new adapter.
	 */
	public Adapter createEObjectAdapter()
	{
		// Last fallback; returning null here means objects matched by no other case get no
		// adapter.
		return null;
	}

} //ConvertAdapterFactory
