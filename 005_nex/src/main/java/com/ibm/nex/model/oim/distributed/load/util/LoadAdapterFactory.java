package com.ibm.nex.model.oim.distributed.load.util;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.distributed.load.LoadPackage
 * 
 */
public class LoadAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	protected static LoadPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public LoadAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LoadPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an
	 * instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * 
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	protected LoadSwitch<Adapter> modelSwitch = new LoadSwitch<Adapter>() {
		@Override
		public Adapter caseAbstractLoadDBAlias(AbstractLoadDBAlias object) {
			return createAbstractLoadDBAliasAdapter();
		}

		@Override
		public Adapter caseDB2CSDBAlias(DB2CSDBAlias object) {
			return createDB2CSDBAliasAdapter();
		}

		@Override
		public Adapter caseDB2MFDBAlias(DB2MFDBAlias object) {
			return createDB2MFDBAliasAdapter();
		}

		@Override
		public Adapter caseHadoopDBAlias(HadoopDBAlias object) {
			return createHadoopDBAliasAdapter();
		}

		@Override
		public Adapter caseInformixDBAlias(InformixDBAlias object) {
			return createInformixDBAliasAdapter();
		}

		@Override
		public Adapter caseNetezzaDBAlias(NetezzaDBAlias object) {
			return createNetezzaDBAliasAdapter();
		}

		@Override
		public Adapter caseOracleDBAlias(OracleDBAlias object) {
			return createOracleDBAliasAdapter();
		}

		@Override
		public Adapter caseSQLServerDBAlias(SQLServerDBAlias object) {
			return createSQLServerDBAliasAdapter();
		}

		@Override
		public Adapter caseSybaseDBAlias(SybaseDBAlias object) {
			return createSybaseDBAliasAdapter();
		}

		@Override
		public Adapter caseSybaseDBAliasPartitionMapping(SybaseDBAliasPartitionMapping object) {
			return createSybaseDBAliasPartitionMappingAdapter();
		}

		@Override
		public Adapter caseTeradataDBAlias(TeradataDBAlias object) {
			return createTeradataDBAliasAdapter();
		}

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @see org.eclipse.emf.common.notify.Adapter
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias <em>Abstract Load
	 * DB Alias</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias
	 * 
	 */
	public Adapter createAbstractLoadDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias <em>DB2CS DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias
	 * 
	 */
	public Adapter createDB2CSDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias <em>DB2MF DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias
	 * 
	 */
	public Adapter createDB2MFDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.HadoopDBAlias <em>Hadoop DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.HadoopDBAlias
	 * 
	 */
	public Adapter createHadoopDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.InformixDBAlias <em>Informix DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.InformixDBAlias
	 * 
	 */
	public Adapter createInformixDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias <em>Netezza DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias
	 * 
	 */
	public Adapter createNetezzaDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.OracleDBAlias <em>Oracle DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.OracleDBAlias
	 * 
	 */
	public Adapter createOracleDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias <em>SQL Server DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias
	 * 
	 */
	public Adapter createSQLServerDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.SybaseDBAlias <em>Sybase DB Alias</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.SybaseDBAlias
	 * 
	 */
	public Adapter createSybaseDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping
	 * <em>Sybase DB Alias Partition Mapping</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping
	 * 
	 */
	public Adapter createSybaseDBAliasPartitionMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.load.TeradataDBAlias <em>Teradata DB Alias</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.load.TeradataDBAlias
	 * 
	 */
	public Adapter createTeradataDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * 
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * 
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'. <!--
	 * begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * 
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * <em>Object Extension</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * 
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMObject
	 * 
	 */
	public Adapter createOIMObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
