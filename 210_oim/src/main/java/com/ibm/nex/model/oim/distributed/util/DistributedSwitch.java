package com.ibm.nex.model.oim.distributed.util;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.CSVColumn;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.CSVTable;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.CurrencyRate;
import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.DBAlias;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableEncryptionEntry;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.distributed.TableThreshold;
import com.ibm.nex.model.oim.distributed.Variable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.oim.distributed.DistributedPackage
 * @generated
 */
public class DistributedSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DistributedPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DistributedSwitch() {
		if (modelPackage == null) {
			modelPackage = DistributedPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				AbstractExtractRequest abstractExtractRequest = (AbstractExtractRequest)theEObject;
				T result = caseAbstractExtractRequest(abstractExtractRequest);
				if (result == null) result = caseAbstractDistributedRequest(abstractExtractRequest);
				if (result == null) result = caseRequest(abstractExtractRequest);
				if (result == null) result = caseOIMObject(abstractExtractRequest);
				if (result == null) result = caseOIMRootObject(abstractExtractRequest);
				if (result == null) result = caseSQLObject(abstractExtractRequest);
				if (result == null) result = caseObjectExtension(abstractExtractRequest);
				if (result == null) result = caseENamedElement(abstractExtractRequest);
				if (result == null) result = caseEModelElement(abstractExtractRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				AbstractDistributedRequest abstractDistributedRequest = (AbstractDistributedRequest)theEObject;
				T result = caseAbstractDistributedRequest(abstractDistributedRequest);
				if (result == null) result = caseRequest(abstractDistributedRequest);
				if (result == null) result = caseOIMObject(abstractDistributedRequest);
				if (result == null) result = caseOIMRootObject(abstractDistributedRequest);
				if (result == null) result = caseSQLObject(abstractDistributedRequest);
				if (result == null) result = caseObjectExtension(abstractDistributedRequest);
				if (result == null) result = caseENamedElement(abstractDistributedRequest);
				if (result == null) result = caseEModelElement(abstractDistributedRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				AbstractTableMapBasedRequest abstractTableMapBasedRequest = (AbstractTableMapBasedRequest)theEObject;
				T result = caseAbstractTableMapBasedRequest(abstractTableMapBasedRequest);
				if (result == null) result = caseAbstractDistributedRequest(abstractTableMapBasedRequest);
				if (result == null) result = caseRequest(abstractTableMapBasedRequest);
				if (result == null) result = caseOIMObject(abstractTableMapBasedRequest);
				if (result == null) result = caseOIMRootObject(abstractTableMapBasedRequest);
				if (result == null) result = caseSQLObject(abstractTableMapBasedRequest);
				if (result == null) result = caseObjectExtension(abstractTableMapBasedRequest);
				if (result == null) result = caseENamedElement(abstractTableMapBasedRequest);
				if (result == null) result = caseEModelElement(abstractTableMapBasedRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				AccessDefinition accessDefinition = (AccessDefinition)theEObject;
				T result = caseAccessDefinition(accessDefinition);
				if (result == null) result = caseAbstractAccessDefinition(accessDefinition);
				if (result == null) result = caseOIMObject(accessDefinition);
				if (result == null) result = caseOIMRootObject(accessDefinition);
				if (result == null) result = caseSQLObject(accessDefinition);
				if (result == null) result = caseObjectExtension(accessDefinition);
				if (result == null) result = caseENamedElement(accessDefinition);
				if (result == null) result = caseEModelElement(accessDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				AccessDefinitionRelationship accessDefinitionRelationship = (AccessDefinitionRelationship)theEObject;
				T result = caseAccessDefinitionRelationship(accessDefinitionRelationship);
				if (result == null) result = caseOIMObject(accessDefinitionRelationship);
				if (result == null) result = caseSQLObject(accessDefinitionRelationship);
				if (result == null) result = caseObjectExtension(accessDefinitionRelationship);
				if (result == null) result = caseENamedElement(accessDefinitionRelationship);
				if (result == null) result = caseEModelElement(accessDefinitionRelationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				AccessDefinitionRelationshipColumn accessDefinitionRelationshipColumn = (AccessDefinitionRelationshipColumn)theEObject;
				T result = caseAccessDefinitionRelationshipColumn(accessDefinitionRelationshipColumn);
				if (result == null) result = caseOIMObject(accessDefinitionRelationshipColumn);
				if (result == null) result = caseSQLObject(accessDefinitionRelationshipColumn);
				if (result == null) result = caseObjectExtension(accessDefinitionRelationshipColumn);
				if (result == null) result = caseENamedElement(accessDefinitionRelationshipColumn);
				if (result == null) result = caseEModelElement(accessDefinitionRelationshipColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				AccessStrategy accessStrategy = (AccessStrategy)theEObject;
				T result = caseAccessStrategy(accessStrategy);
				if (result == null) result = caseOIMObject(accessStrategy);
				if (result == null) result = caseSQLObject(accessStrategy);
				if (result == null) result = caseObjectExtension(accessStrategy);
				if (result == null) result = caseENamedElement(accessStrategy);
				if (result == null) result = caseEModelElement(accessStrategy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Aging aging = (Aging)theEObject;
				T result = caseAging(aging);
				if (result == null) result = caseOIMObject(aging);
				if (result == null) result = caseSQLObject(aging);
				if (result == null) result = caseObjectExtension(aging);
				if (result == null) result = caseENamedElement(aging);
				if (result == null) result = caseEModelElement(aging);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				ArchiveAction archiveAction = (ArchiveAction)theEObject;
				T result = caseArchiveAction(archiveAction);
				if (result == null) result = caseOIMObject(archiveAction);
				if (result == null) result = caseSQLObject(archiveAction);
				if (result == null) result = caseObjectExtension(archiveAction);
				if (result == null) result = caseENamedElement(archiveAction);
				if (result == null) result = caseEModelElement(archiveAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				ArchiveIndex archiveIndex = (ArchiveIndex)theEObject;
				T result = caseArchiveIndex(archiveIndex);
				if (result == null) result = caseOIMObject(archiveIndex);
				if (result == null) result = caseSQLObject(archiveIndex);
				if (result == null) result = caseObjectExtension(archiveIndex);
				if (result == null) result = caseENamedElement(archiveIndex);
				if (result == null) result = caseEModelElement(archiveIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				ArchiveRequest archiveRequest = (ArchiveRequest)theEObject;
				T result = caseArchiveRequest(archiveRequest);
				if (result == null) result = caseAbstractExtractRequest(archiveRequest);
				if (result == null) result = caseAbstractDistributedRequest(archiveRequest);
				if (result == null) result = caseRequest(archiveRequest);
				if (result == null) result = caseOIMObject(archiveRequest);
				if (result == null) result = caseOIMRootObject(archiveRequest);
				if (result == null) result = caseSQLObject(archiveRequest);
				if (result == null) result = caseObjectExtension(archiveRequest);
				if (result == null) result = caseENamedElement(archiveRequest);
				if (result == null) result = caseEModelElement(archiveRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				Calendar calendar = (Calendar)theEObject;
				T result = caseCalendar(calendar);
				if (result == null) result = caseOIMObject(calendar);
				if (result == null) result = caseOIMRootObject(calendar);
				if (result == null) result = caseSQLObject(calendar);
				if (result == null) result = caseObjectExtension(calendar);
				if (result == null) result = caseENamedElement(calendar);
				if (result == null) result = caseEModelElement(calendar);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				CalendarDate calendarDate = (CalendarDate)theEObject;
				T result = caseCalendarDate(calendarDate);
				if (result == null) result = caseOIMObject(calendarDate);
				if (result == null) result = caseSQLObject(calendarDate);
				if (result == null) result = caseObjectExtension(calendarDate);
				if (result == null) result = caseENamedElement(calendarDate);
				if (result == null) result = caseEModelElement(calendarDate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				CalendarMonthNameData calendarMonthNameData = (CalendarMonthNameData)theEObject;
				T result = caseCalendarMonthNameData(calendarMonthNameData);
				if (result == null) result = caseOIMObject(calendarMonthNameData);
				if (result == null) result = caseSQLObject(calendarMonthNameData);
				if (result == null) result = caseObjectExtension(calendarMonthNameData);
				if (result == null) result = caseENamedElement(calendarMonthNameData);
				if (result == null) result = caseEModelElement(calendarMonthNameData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				CalendarRule calendarRule = (CalendarRule)theEObject;
				T result = caseCalendarRule(calendarRule);
				if (result == null) result = caseOIMObject(calendarRule);
				if (result == null) result = caseSQLObject(calendarRule);
				if (result == null) result = caseObjectExtension(calendarRule);
				if (result == null) result = caseENamedElement(calendarRule);
				if (result == null) result = caseEModelElement(calendarRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				Column column = (Column)theEObject;
				T result = caseColumn(column);
				if (result == null) result = caseOIMObject(column);
				if (result == null) result = caseSQLObject(column);
				if (result == null) result = caseObjectExtension(column);
				if (result == null) result = caseENamedElement(column);
				if (result == null) result = caseEModelElement(column);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				ColumnMap columnMap = (ColumnMap)theEObject;
				T result = caseColumnMap(columnMap);
				if (result == null) result = caseAbstractColumnMap(columnMap);
				if (result == null) result = caseOIMObject(columnMap);
				if (result == null) result = caseOIMRootObject(columnMap);
				if (result == null) result = caseSQLObject(columnMap);
				if (result == null) result = caseObjectExtension(columnMap);
				if (result == null) result = caseENamedElement(columnMap);
				if (result == null) result = caseEModelElement(columnMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment)theEObject;
				T result = caseColumnMapEntryAssignment(columnMapEntryAssignment);
				if (result == null) result = caseColumnAssignment(columnMapEntryAssignment);
				if (result == null) result = caseAbstractAssignment(columnMapEntryAssignment);
				if (result == null) result = caseOIMObject(columnMapEntryAssignment);
				if (result == null) result = caseSQLObject(columnMapEntryAssignment);
				if (result == null) result = caseObjectExtension(columnMapEntryAssignment);
				if (result == null) result = caseENamedElement(columnMapEntryAssignment);
				if (result == null) result = caseEModelElement(columnMapEntryAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				ColumnMapProcedure columnMapProcedure = (ColumnMapProcedure)theEObject;
				T result = caseColumnMapProcedure(columnMapProcedure);
				if (result == null) result = caseOIMObject(columnMapProcedure);
				if (result == null) result = caseOIMRootObject(columnMapProcedure);
				if (result == null) result = caseSQLObject(columnMapProcedure);
				if (result == null) result = caseObjectExtension(columnMapProcedure);
				if (result == null) result = caseENamedElement(columnMapProcedure);
				if (result == null) result = caseEModelElement(columnMapProcedure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				ConvertRequest convertRequest = (ConvertRequest)theEObject;
				T result = caseConvertRequest(convertRequest);
				if (result == null) result = caseAbstractTableMapBasedRequest(convertRequest);
				if (result == null) result = caseAbstractDistributedRequest(convertRequest);
				if (result == null) result = caseRequest(convertRequest);
				if (result == null) result = caseOIMObject(convertRequest);
				if (result == null) result = caseOIMRootObject(convertRequest);
				if (result == null) result = caseSQLObject(convertRequest);
				if (result == null) result = caseObjectExtension(convertRequest);
				if (result == null) result = caseENamedElement(convertRequest);
				if (result == null) result = caseEModelElement(convertRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				CSVSettings csvSettings = (CSVSettings)theEObject;
				T result = caseCSVSettings(csvSettings);
				if (result == null) result = caseOIMObject(csvSettings);
				if (result == null) result = caseSQLObject(csvSettings);
				if (result == null) result = caseObjectExtension(csvSettings);
				if (result == null) result = caseENamedElement(csvSettings);
				if (result == null) result = caseEModelElement(csvSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				CSVTable csvTable = (CSVTable)theEObject;
				T result = caseCSVTable(csvTable);
				if (result == null) result = caseOIMObject(csvTable);
				if (result == null) result = caseSQLObject(csvTable);
				if (result == null) result = caseObjectExtension(csvTable);
				if (result == null) result = caseENamedElement(csvTable);
				if (result == null) result = caseEModelElement(csvTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				CSVColumn csvColumn = (CSVColumn)theEObject;
				T result = caseCSVColumn(csvColumn);
				if (result == null) result = caseOIMObject(csvColumn);
				if (result == null) result = caseSQLObject(csvColumn);
				if (result == null) result = caseObjectExtension(csvColumn);
				if (result == null) result = caseENamedElement(csvColumn);
				if (result == null) result = caseEModelElement(csvColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				Currency currency = (Currency)theEObject;
				T result = caseCurrency(currency);
				if (result == null) result = caseOIMObject(currency);
				if (result == null) result = caseOIMRootObject(currency);
				if (result == null) result = caseSQLObject(currency);
				if (result == null) result = caseObjectExtension(currency);
				if (result == null) result = caseENamedElement(currency);
				if (result == null) result = caseEModelElement(currency);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				CurrencyDateRange currencyDateRange = (CurrencyDateRange)theEObject;
				T result = caseCurrencyDateRange(currencyDateRange);
				if (result == null) result = caseOIMObject(currencyDateRange);
				if (result == null) result = caseSQLObject(currencyDateRange);
				if (result == null) result = caseObjectExtension(currencyDateRange);
				if (result == null) result = caseENamedElement(currencyDateRange);
				if (result == null) result = caseEModelElement(currencyDateRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				CurrencyOptions currencyOptions = (CurrencyOptions)theEObject;
				T result = caseCurrencyOptions(currencyOptions);
				if (result == null) result = caseOIMObject(currencyOptions);
				if (result == null) result = caseSQLObject(currencyOptions);
				if (result == null) result = caseObjectExtension(currencyOptions);
				if (result == null) result = caseENamedElement(currencyOptions);
				if (result == null) result = caseEModelElement(currencyOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				CurrencyRate currencyRate = (CurrencyRate)theEObject;
				T result = caseCurrencyRate(currencyRate);
				if (result == null) result = caseOIMObject(currencyRate);
				if (result == null) result = caseSQLObject(currencyRate);
				if (result == null) result = caseObjectExtension(currencyRate);
				if (result == null) result = caseENamedElement(currencyRate);
				if (result == null) result = caseEModelElement(currencyRate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				CurrencyType currencyType = (CurrencyType)theEObject;
				T result = caseCurrencyType(currencyType);
				if (result == null) result = caseOIMObject(currencyType);
				if (result == null) result = caseSQLObject(currencyType);
				if (result == null) result = caseObjectExtension(currencyType);
				if (result == null) result = caseENamedElement(currencyType);
				if (result == null) result = caseEModelElement(currencyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				DatabaseObject databaseObject = (DatabaseObject)theEObject;
				T result = caseDatabaseObject(databaseObject);
				if (result == null) result = caseOIMObject(databaseObject);
				if (result == null) result = caseSQLObject(databaseObject);
				if (result == null) result = caseObjectExtension(databaseObject);
				if (result == null) result = caseENamedElement(databaseObject);
				if (result == null) result = caseEModelElement(databaseObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				DBAlias dbAlias = (DBAlias)theEObject;
				T result = caseDBAlias(dbAlias);
				if (result == null) result = caseOIMObject(dbAlias);
				if (result == null) result = caseSQLObject(dbAlias);
				if (result == null) result = caseObjectExtension(dbAlias);
				if (result == null) result = caseENamedElement(dbAlias);
				if (result == null) result = caseEModelElement(dbAlias);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				DeleteRequest deleteRequest = (DeleteRequest)theEObject;
				T result = caseDeleteRequest(deleteRequest);
				if (result == null) result = caseAbstractDistributedRequest(deleteRequest);
				if (result == null) result = caseRequest(deleteRequest);
				if (result == null) result = caseOIMObject(deleteRequest);
				if (result == null) result = caseOIMRootObject(deleteRequest);
				if (result == null) result = caseSQLObject(deleteRequest);
				if (result == null) result = caseObjectExtension(deleteRequest);
				if (result == null) result = caseENamedElement(deleteRequest);
				if (result == null) result = caseEModelElement(deleteRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				DirectoryMap directoryMap = (DirectoryMap)theEObject;
				T result = caseDirectoryMap(directoryMap);
				if (result == null) result = caseOIMObject(directoryMap);
				if (result == null) result = caseSQLObject(directoryMap);
				if (result == null) result = caseObjectExtension(directoryMap);
				if (result == null) result = caseENamedElement(directoryMap);
				if (result == null) result = caseEModelElement(directoryMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				DirectoryMapAssignment directoryMapAssignment = (DirectoryMapAssignment)theEObject;
				T result = caseDirectoryMapAssignment(directoryMapAssignment);
				if (result == null) result = caseAbstractAssignment(directoryMapAssignment);
				if (result == null) result = caseOIMObject(directoryMapAssignment);
				if (result == null) result = caseSQLObject(directoryMapAssignment);
				if (result == null) result = caseObjectExtension(directoryMapAssignment);
				if (result == null) result = caseENamedElement(directoryMapAssignment);
				if (result == null) result = caseEModelElement(directoryMapAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				EmailNotifyEntry emailNotifyEntry = (EmailNotifyEntry)theEObject;
				T result = caseEmailNotifyEntry(emailNotifyEntry);
				if (result == null) result = caseOIMObject(emailNotifyEntry);
				if (result == null) result = caseSQLObject(emailNotifyEntry);
				if (result == null) result = caseObjectExtension(emailNotifyEntry);
				if (result == null) result = caseENamedElement(emailNotifyEntry);
				if (result == null) result = caseEModelElement(emailNotifyEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				EmailNotifySettings emailNotifySettings = (EmailNotifySettings)theEObject;
				T result = caseEmailNotifySettings(emailNotifySettings);
				if (result == null) result = caseOIMObject(emailNotifySettings);
				if (result == null) result = caseSQLObject(emailNotifySettings);
				if (result == null) result = caseObjectExtension(emailNotifySettings);
				if (result == null) result = caseENamedElement(emailNotifySettings);
				if (result == null) result = caseEModelElement(emailNotifySettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				ExtractRequest extractRequest = (ExtractRequest)theEObject;
				T result = caseExtractRequest(extractRequest);
				if (result == null) result = caseAbstractExtractRequest(extractRequest);
				if (result == null) result = caseAbstractDistributedRequest(extractRequest);
				if (result == null) result = caseRequest(extractRequest);
				if (result == null) result = caseOIMObject(extractRequest);
				if (result == null) result = caseOIMRootObject(extractRequest);
				if (result == null) result = caseSQLObject(extractRequest);
				if (result == null) result = caseObjectExtension(extractRequest);
				if (result == null) result = caseENamedElement(extractRequest);
				if (result == null) result = caseEModelElement(extractRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				FileAttachment fileAttachment = (FileAttachment)theEObject;
				T result = caseFileAttachment(fileAttachment);
				if (result == null) result = caseOIMObject(fileAttachment);
				if (result == null) result = caseSQLObject(fileAttachment);
				if (result == null) result = caseObjectExtension(fileAttachment);
				if (result == null) result = caseENamedElement(fileAttachment);
				if (result == null) result = caseEModelElement(fileAttachment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				InsertRequest insertRequest = (InsertRequest)theEObject;
				T result = caseInsertRequest(insertRequest);
				if (result == null) result = caseAbstractTableMapBasedRequest(insertRequest);
				if (result == null) result = caseAbstractDistributedRequest(insertRequest);
				if (result == null) result = caseRequest(insertRequest);
				if (result == null) result = caseOIMObject(insertRequest);
				if (result == null) result = caseOIMRootObject(insertRequest);
				if (result == null) result = caseSQLObject(insertRequest);
				if (result == null) result = caseObjectExtension(insertRequest);
				if (result == null) result = caseENamedElement(insertRequest);
				if (result == null) result = caseEModelElement(insertRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38: {
				InsertTableSettings insertTableSettings = (InsertTableSettings)theEObject;
				T result = caseInsertTableSettings(insertTableSettings);
				if (result == null) result = caseOIMObject(insertTableSettings);
				if (result == null) result = caseSQLObject(insertTableSettings);
				if (result == null) result = caseObjectExtension(insertTableSettings);
				if (result == null) result = caseENamedElement(insertTableSettings);
				if (result == null) result = caseEModelElement(insertTableSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39: {
				LoadRequest loadRequest = (LoadRequest)theEObject;
				T result = caseLoadRequest(loadRequest);
				if (result == null) result = caseAbstractTableMapBasedRequest(loadRequest);
				if (result == null) result = caseAbstractDistributedRequest(loadRequest);
				if (result == null) result = caseRequest(loadRequest);
				if (result == null) result = caseOIMObject(loadRequest);
				if (result == null) result = caseOIMRootObject(loadRequest);
				if (result == null) result = caseSQLObject(loadRequest);
				if (result == null) result = caseObjectExtension(loadRequest);
				if (result == null) result = caseENamedElement(loadRequest);
				if (result == null) result = caseEModelElement(loadRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40: {
				ObjectAssignment objectAssignment = (ObjectAssignment)theEObject;
				T result = caseObjectAssignment(objectAssignment);
				if (result == null) result = caseAbstractAssignment(objectAssignment);
				if (result == null) result = caseOIMObject(objectAssignment);
				if (result == null) result = caseSQLObject(objectAssignment);
				if (result == null) result = caseObjectExtension(objectAssignment);
				if (result == null) result = caseENamedElement(objectAssignment);
				if (result == null) result = caseEModelElement(objectAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41: {
				PointAndShootState pointAndShootState = (PointAndShootState)theEObject;
				T result = casePointAndShootState(pointAndShootState);
				if (result == null) result = caseOIMObject(pointAndShootState);
				if (result == null) result = caseSQLObject(pointAndShootState);
				if (result == null) result = caseObjectExtension(pointAndShootState);
				if (result == null) result = caseENamedElement(pointAndShootState);
				if (result == null) result = caseEModelElement(pointAndShootState);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 42: {
				PrimaryKey primaryKey = (PrimaryKey)theEObject;
				T result = casePrimaryKey(primaryKey);
				if (result == null) result = caseAbstractPrimaryKey(primaryKey);
				if (result == null) result = caseOIMObject(primaryKey);
				if (result == null) result = caseOIMRootObject(primaryKey);
				if (result == null) result = caseSQLObject(primaryKey);
				if (result == null) result = caseObjectExtension(primaryKey);
				if (result == null) result = caseENamedElement(primaryKey);
				if (result == null) result = caseEModelElement(primaryKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43: {
				Relationship relationship = (Relationship)theEObject;
				T result = caseRelationship(relationship);
				if (result == null) result = caseAbstractRelationship(relationship);
				if (result == null) result = caseOIMObject(relationship);
				if (result == null) result = caseOIMRootObject(relationship);
				if (result == null) result = caseSQLObject(relationship);
				if (result == null) result = caseObjectExtension(relationship);
				if (result == null) result = caseENamedElement(relationship);
				if (result == null) result = caseEModelElement(relationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44: {
				ReportOptions reportOptions = (ReportOptions)theEObject;
				T result = caseReportOptions(reportOptions);
				if (result == null) result = caseOIMObject(reportOptions);
				if (result == null) result = caseSQLObject(reportOptions);
				if (result == null) result = caseObjectExtension(reportOptions);
				if (result == null) result = caseENamedElement(reportOptions);
				if (result == null) result = caseEModelElement(reportOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45: {
				RestoreRequest restoreRequest = (RestoreRequest)theEObject;
				T result = caseRestoreRequest(restoreRequest);
				if (result == null) result = caseAbstractDistributedRequest(restoreRequest);
				if (result == null) result = caseRequest(restoreRequest);
				if (result == null) result = caseOIMObject(restoreRequest);
				if (result == null) result = caseOIMRootObject(restoreRequest);
				if (result == null) result = caseSQLObject(restoreRequest);
				if (result == null) result = caseObjectExtension(restoreRequest);
				if (result == null) result = caseENamedElement(restoreRequest);
				if (result == null) result = caseEModelElement(restoreRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46: {
				RestoreRequestFileEntry restoreRequestFileEntry = (RestoreRequestFileEntry)theEObject;
				T result = caseRestoreRequestFileEntry(restoreRequestFileEntry);
				if (result == null) result = caseOIMObject(restoreRequestFileEntry);
				if (result == null) result = caseSQLObject(restoreRequestFileEntry);
				if (result == null) result = caseObjectExtension(restoreRequestFileEntry);
				if (result == null) result = caseENamedElement(restoreRequestFileEntry);
				if (result == null) result = caseEModelElement(restoreRequestFileEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 47: {
				RestoreRequestProcessorEntry restoreRequestProcessorEntry = (RestoreRequestProcessorEntry)theEObject;
				T result = caseRestoreRequestProcessorEntry(restoreRequestProcessorEntry);
				if (result == null) result = caseOIMObject(restoreRequestProcessorEntry);
				if (result == null) result = caseSQLObject(restoreRequestProcessorEntry);
				if (result == null) result = caseObjectExtension(restoreRequestProcessorEntry);
				if (result == null) result = caseENamedElement(restoreRequestProcessorEntry);
				if (result == null) result = caseEModelElement(restoreRequestProcessorEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 48: {
				SelectionCriteria selectionCriteria = (SelectionCriteria)theEObject;
				T result = caseSelectionCriteria(selectionCriteria);
				if (result == null) result = caseOIMObject(selectionCriteria);
				if (result == null) result = caseSQLObject(selectionCriteria);
				if (result == null) result = caseObjectExtension(selectionCriteria);
				if (result == null) result = caseENamedElement(selectionCriteria);
				if (result == null) result = caseEModelElement(selectionCriteria);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 49: {
				SelectionCriteriaColumn selectionCriteriaColumn = (SelectionCriteriaColumn)theEObject;
				T result = caseSelectionCriteriaColumn(selectionCriteriaColumn);
				if (result == null) result = caseOIMObject(selectionCriteriaColumn);
				if (result == null) result = caseSQLObject(selectionCriteriaColumn);
				if (result == null) result = caseObjectExtension(selectionCriteriaColumn);
				if (result == null) result = caseENamedElement(selectionCriteriaColumn);
				if (result == null) result = caseEModelElement(selectionCriteriaColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 50: {
				SelectionCriteriaTable selectionCriteriaTable = (SelectionCriteriaTable)theEObject;
				T result = caseSelectionCriteriaTable(selectionCriteriaTable);
				if (result == null) result = caseOIMObject(selectionCriteriaTable);
				if (result == null) result = caseSQLObject(selectionCriteriaTable);
				if (result == null) result = caseObjectExtension(selectionCriteriaTable);
				if (result == null) result = caseENamedElement(selectionCriteriaTable);
				if (result == null) result = caseEModelElement(selectionCriteriaTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 51: {
				SortColumn sortColumn = (SortColumn)theEObject;
				T result = caseSortColumn(sortColumn);
				if (result == null) result = caseOIMObject(sortColumn);
				if (result == null) result = caseSQLObject(sortColumn);
				if (result == null) result = caseObjectExtension(sortColumn);
				if (result == null) result = caseENamedElement(sortColumn);
				if (result == null) result = caseEModelElement(sortColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 52: {
				Table table = (Table)theEObject;
				T result = caseTable(table);
				if (result == null) result = caseOIMObject(table);
				if (result == null) result = caseSQLObject(table);
				if (result == null) result = caseObjectExtension(table);
				if (result == null) result = caseENamedElement(table);
				if (result == null) result = caseEModelElement(table);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 53: {
				TableAssignment tableAssignment = (TableAssignment)theEObject;
				T result = caseTableAssignment(tableAssignment);
				if (result == null) result = caseAbstractAssignment(tableAssignment);
				if (result == null) result = caseOIMObject(tableAssignment);
				if (result == null) result = caseSQLObject(tableAssignment);
				if (result == null) result = caseObjectExtension(tableAssignment);
				if (result == null) result = caseENamedElement(tableAssignment);
				if (result == null) result = caseEModelElement(tableAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 54: {
				TableEncryptionEntry tableEncryptionEntry = (TableEncryptionEntry)theEObject;
				T result = caseTableEncryptionEntry(tableEncryptionEntry);
				if (result == null) result = caseOIMObject(tableEncryptionEntry);
				if (result == null) result = caseSQLObject(tableEncryptionEntry);
				if (result == null) result = caseObjectExtension(tableEncryptionEntry);
				if (result == null) result = caseENamedElement(tableEncryptionEntry);
				if (result == null) result = caseEModelElement(tableEncryptionEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 55: {
				TableEncryptionSettings tableEncryptionSettings = (TableEncryptionSettings)theEObject;
				T result = caseTableEncryptionSettings(tableEncryptionSettings);
				if (result == null) result = caseOIMObject(tableEncryptionSettings);
				if (result == null) result = caseSQLObject(tableEncryptionSettings);
				if (result == null) result = caseObjectExtension(tableEncryptionSettings);
				if (result == null) result = caseENamedElement(tableEncryptionSettings);
				if (result == null) result = caseEModelElement(tableEncryptionSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 56: {
				TableMap tableMap = (TableMap)theEObject;
				T result = caseTableMap(tableMap);
				if (result == null) result = caseAbstractTableMap(tableMap);
				if (result == null) result = caseOIMObject(tableMap);
				if (result == null) result = caseOIMRootObject(tableMap);
				if (result == null) result = caseSQLObject(tableMap);
				if (result == null) result = caseObjectExtension(tableMap);
				if (result == null) result = caseENamedElement(tableMap);
				if (result == null) result = caseEModelElement(tableMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 57: {
				TableThreshold tableThreshold = (TableThreshold)theEObject;
				T result = caseTableThreshold(tableThreshold);
				if (result == null) result = caseOIMObject(tableThreshold);
				if (result == null) result = caseSQLObject(tableThreshold);
				if (result == null) result = caseObjectExtension(tableThreshold);
				if (result == null) result = caseENamedElement(tableThreshold);
				if (result == null) result = caseEModelElement(tableThreshold);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 58: {
				Variable variable = (Variable)theEObject;
				T result = caseVariable(variable);
				if (result == null) result = caseOIMObject(variable);
				if (result == null) result = caseSQLObject(variable);
				if (result == null) result = caseObjectExtension(variable);
				if (result == null) result = caseENamedElement(variable);
				if (result == null) result = caseEModelElement(variable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractExtractRequest(AbstractExtractRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Distributed Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Distributed Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractDistributedRequest(AbstractDistributedRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Table Map Based Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Table Map Based Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractTableMapBasedRequest(
			AbstractTableMapBasedRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinition(AccessDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionRelationship(
			AccessDefinitionRelationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Relationship Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Relationship Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionRelationshipColumn(
			AccessDefinitionRelationshipColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Strategy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Strategy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessStrategy(AccessStrategy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aging</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aging</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAging(Aging object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Archive Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Archive Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArchiveAction(ArchiveAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Archive Index</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Archive Index</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArchiveIndex(ArchiveIndex object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Archive Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Archive Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArchiveRequest(ArchiveRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Calendar</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Calendar</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCalendar(Calendar object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Calendar Date</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Calendar Date</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCalendarDate(CalendarDate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Calendar Month Name Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Calendar Month Name Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCalendarMonthNameData(CalendarMonthNameData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Calendar Rule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Calendar Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCalendarRule(CalendarRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumn(Column object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnMap(ColumnMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Map Entry Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Map Entry Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnMapEntryAssignment(ColumnMapEntryAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Map Procedure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Map Procedure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnMapProcedure(ColumnMapProcedure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Convert Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Convert Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConvertRequest(ConvertRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CSV Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CSV Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCSVSettings(CSVSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CSV Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CSV Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCSVTable(CSVTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CSV Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CSV Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCSVColumn(CSVColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Currency</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Currency</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCurrency(Currency object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Currency Date Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Currency Date Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCurrencyDateRange(CurrencyDateRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Currency Options</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Currency Options</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCurrencyOptions(CurrencyOptions object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Currency Rate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Currency Rate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCurrencyRate(CurrencyRate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Currency Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Currency Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCurrencyType(CurrencyType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Database Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Database Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatabaseObject(DatabaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DB Alias</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DB Alias</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDBAlias(DBAlias object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Delete Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Delete Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeleteRequest(DeleteRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Directory Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Directory Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDirectoryMap(DirectoryMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Directory Map Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Directory Map Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDirectoryMapAssignment(DirectoryMapAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Email Notify Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Email Notify Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEmailNotifyEntry(EmailNotifyEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Email Notify Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Email Notify Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEmailNotifySettings(EmailNotifySettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extract Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extract Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExtractRequest(ExtractRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>File Attachment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>File Attachment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFileAttachment(FileAttachment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Insert Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Insert Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInsertRequest(InsertRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Insert Table Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Insert Table Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInsertTableSettings(InsertTableSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Load Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Load Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLoadRequest(LoadRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectAssignment(ObjectAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Point And Shoot State</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Point And Shoot State</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePointAndShootState(PointAndShootState object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePrimaryKey(PrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRelationship(Relationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Options</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Report Options</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReportOptions(ReportOptions object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Restore Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Restore Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRestoreRequest(RestoreRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Restore Request File Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Restore Request File Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRestoreRequestFileEntry(RestoreRequestFileEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Restore Request Processor Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Restore Request Processor Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRestoreRequestProcessorEntry(RestoreRequestProcessorEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteria(SelectionCriteria object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteriaColumn(SelectionCriteriaColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteriaTable(SelectionCriteriaTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sort Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sort Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSortColumn(SortColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTable(Table object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableAssignment(TableAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Encryption Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Encryption Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableEncryptionEntry(TableEncryptionEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Encryption Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Encryption Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableEncryptionSettings(TableEncryptionSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableMap(TableMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Threshold</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Threshold</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableThreshold(TableThreshold object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseVariable(Variable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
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
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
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
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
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
	 * Returns the result of interpreting the object as an instance of '<em>Object Extension</em>'.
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
	 * Returns the result of interpreting the object as an instance of '<em>OIM Object</em>'.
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
	 * Returns the result of interpreting the object as an instance of '<em>OIM Root Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>OIM Root Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOIMRootObject(OIMRootObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRequest(Request object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Access Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Access Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractAccessDefinition(AbstractAccessDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Column Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Column Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractColumnMap(AbstractColumnMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractAssignment(AbstractAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnAssignment(ColumnAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractPrimaryKey(AbstractPrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractRelationship(AbstractRelationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Table Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Table Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractTableMap(AbstractTableMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //DistributedSwitch
