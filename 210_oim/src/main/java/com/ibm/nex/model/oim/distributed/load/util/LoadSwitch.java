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

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.distributed.load.LoadPackage
 * @generated
 */
public class LoadSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static LoadPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LoadSwitch() {
		if (modelPackage == null) {
			modelPackage = LoadPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0:
			{
				AbstractLoadDBAlias abstractLoadDBAlias = (AbstractLoadDBAlias)theEObject;
				T result = caseAbstractLoadDBAlias(abstractLoadDBAlias);
				if (result == null) result = caseOIMObject(abstractLoadDBAlias);
				if (result == null) result = caseSQLObject(abstractLoadDBAlias);
				if (result == null) result = caseObjectExtension(abstractLoadDBAlias);
				if (result == null) result = caseENamedElement(abstractLoadDBAlias);
				if (result == null) result = caseEModelElement(abstractLoadDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				DB2CSDBAlias db2CSDBAlias = (DB2CSDBAlias)theEObject;
				T result = caseDB2CSDBAlias(db2CSDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(db2CSDBAlias);
				if (result == null) result = caseOIMObject(db2CSDBAlias);
				if (result == null) result = caseSQLObject(db2CSDBAlias);
				if (result == null) result = caseObjectExtension(db2CSDBAlias);
				if (result == null) result = caseENamedElement(db2CSDBAlias);
				if (result == null) result = caseEModelElement(db2CSDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				DB2MFDBAlias db2MFDBAlias = (DB2MFDBAlias)theEObject;
				T result = caseDB2MFDBAlias(db2MFDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(db2MFDBAlias);
				if (result == null) result = caseOIMObject(db2MFDBAlias);
				if (result == null) result = caseSQLObject(db2MFDBAlias);
				if (result == null) result = caseObjectExtension(db2MFDBAlias);
				if (result == null) result = caseENamedElement(db2MFDBAlias);
				if (result == null) result = caseEModelElement(db2MFDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				HadoopDBAlias hadoopDBAlias = (HadoopDBAlias)theEObject;
				T result = caseHadoopDBAlias(hadoopDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(hadoopDBAlias);
				if (result == null) result = caseOIMObject(hadoopDBAlias);
				if (result == null) result = caseSQLObject(hadoopDBAlias);
				if (result == null) result = caseObjectExtension(hadoopDBAlias);
				if (result == null) result = caseENamedElement(hadoopDBAlias);
				if (result == null) result = caseEModelElement(hadoopDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				InformixDBAlias informixDBAlias = (InformixDBAlias)theEObject;
				T result = caseInformixDBAlias(informixDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(informixDBAlias);
				if (result == null) result = caseOIMObject(informixDBAlias);
				if (result == null) result = caseSQLObject(informixDBAlias);
				if (result == null) result = caseObjectExtension(informixDBAlias);
				if (result == null) result = caseENamedElement(informixDBAlias);
				if (result == null) result = caseEModelElement(informixDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				NetezzaDBAlias netezzaDBAlias = (NetezzaDBAlias)theEObject;
				T result = caseNetezzaDBAlias(netezzaDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(netezzaDBAlias);
				if (result == null) result = caseOIMObject(netezzaDBAlias);
				if (result == null) result = caseSQLObject(netezzaDBAlias);
				if (result == null) result = caseObjectExtension(netezzaDBAlias);
				if (result == null) result = caseENamedElement(netezzaDBAlias);
				if (result == null) result = caseEModelElement(netezzaDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				OracleDBAlias oracleDBAlias = (OracleDBAlias)theEObject;
				T result = caseOracleDBAlias(oracleDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(oracleDBAlias);
				if (result == null) result = caseOIMObject(oracleDBAlias);
				if (result == null) result = caseSQLObject(oracleDBAlias);
				if (result == null) result = caseObjectExtension(oracleDBAlias);
				if (result == null) result = caseENamedElement(oracleDBAlias);
				if (result == null) result = caseEModelElement(oracleDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				SQLServerDBAlias sqlServerDBAlias = (SQLServerDBAlias)theEObject;
				T result = caseSQLServerDBAlias(sqlServerDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(sqlServerDBAlias);
				if (result == null) result = caseOIMObject(sqlServerDBAlias);
				if (result == null) result = caseSQLObject(sqlServerDBAlias);
				if (result == null) result = caseObjectExtension(sqlServerDBAlias);
				if (result == null) result = caseENamedElement(sqlServerDBAlias);
				if (result == null) result = caseEModelElement(sqlServerDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				SybaseDBAlias sybaseDBAlias = (SybaseDBAlias)theEObject;
				T result = caseSybaseDBAlias(sybaseDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(sybaseDBAlias);
				if (result == null) result = caseOIMObject(sybaseDBAlias);
				if (result == null) result = caseSQLObject(sybaseDBAlias);
				if (result == null) result = caseObjectExtension(sybaseDBAlias);
				if (result == null) result = caseENamedElement(sybaseDBAlias);
				if (result == null) result = caseEModelElement(sybaseDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				SybaseDBAliasPartitionMapping sybaseDBAliasPartitionMapping = (SybaseDBAliasPartitionMapping)theEObject;
				T result = caseSybaseDBAliasPartitionMapping(sybaseDBAliasPartitionMapping);
				if (result == null) result = caseOIMObject(sybaseDBAliasPartitionMapping);
				if (result == null) result = caseSQLObject(sybaseDBAliasPartitionMapping);
				if (result == null) result = caseObjectExtension(sybaseDBAliasPartitionMapping);
				if (result == null) result = caseENamedElement(sybaseDBAliasPartitionMapping);
				if (result == null) result = caseEModelElement(sybaseDBAliasPartitionMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				TeradataDBAlias teradataDBAlias = (TeradataDBAlias)theEObject;
				T result = caseTeradataDBAlias(teradataDBAlias);
				if (result == null) result = caseAbstractLoadDBAlias(teradataDBAlias);
				if (result == null) result = caseOIMObject(teradataDBAlias);
				if (result == null) result = caseSQLObject(teradataDBAlias);
				if (result == null) result = caseObjectExtension(teradataDBAlias);
				if (result == null) result = caseENamedElement(teradataDBAlias);
				if (result == null) result = caseEModelElement(teradataDBAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias <em>Abstract Load DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Load DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractLoadDBAlias(AbstractLoadDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias <em>DB2 CS DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DB2 CS DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDB2CSDBAlias(DB2CSDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias <em>DB2 MF DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DB2 MF DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDB2MFDBAlias(DB2MFDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.HadoopDBAlias <em>Hadoop DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Hadoop DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHadoopDBAlias(HadoopDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.InformixDBAlias <em>Informix DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Informix DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInformixDBAlias(InformixDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias <em>Netezza DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Netezza DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetezzaDBAlias(NetezzaDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.OracleDBAlias <em>Oracle DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Oracle DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOracleDBAlias(OracleDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias <em>SQL Server DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Server DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLServerDBAlias(SQLServerDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.SybaseDBAlias <em>Sybase DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sybase DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSybaseDBAlias(SybaseDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping <em>Sybase DB Alias Partition Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sybase DB Alias Partition Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSybaseDBAliasPartitionMapping(SybaseDBAliasPartitionMapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.distributed.load.TeradataDBAlias <em>Teradata DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Teradata DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTeradataDBAlias(TeradataDBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>OIM Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOIMObject(OIMObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
