package com.ibm.nex.model.oef.util;

import com.ibm.nex.model.oef.AbstractAssignment;
import com.ibm.nex.model.oef.AbstractExtractRequest;
import com.ibm.nex.model.oef.AbstractRequest;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.ObjectAssignment;
import com.ibm.nex.model.oef.Optim6xObject;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.PrimaryKey;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.RestoreRequest;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import com.ibm.nex.model.oef.SelectionCriteriaTable;
import com.ibm.nex.model.oef.SortColumn;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.Variable;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Generic visitor over the OEF model. The classifier ID of an object's class selects one case
 * block. That block tries the most specific caseXXX first and then each model supertype, and the
 * first non-null result wins. If every case returns null, defaultCase decides the result, so a
 * subclass overrides only the cases it cares about.
 */
public class OEFSwitch<T> {
   /**
    * The cached model package
    */
   protected static OEFPackage modelPackage;

   /**
    * Creates an instance of the switch.
    */
   public OEFSwitch() {
      // The package is cached in a static field that all switch instances share. Two threads
      // racing here can only write the same OEFPackage.eINSTANCE value, so an unguarded
      // check-then-assign gives the same outcome either way.
      if (modelPackage == null) {
         modelPackage = OEFPackage.eINSTANCE;
      }
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   public T doSwitch(EObject theEObject) {
      // The object must not be null, because eClass() is called on it straight away. Dispatch uses
      // the object's own runtime class, not the static type of the argument.
      return doSwitch(theEObject.eClass(), theEObject);
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   protected T doSwitch(EClass theEClass, EObject theEObject) {
      // This is an identity test against the cached package, so only classes declared directly in
      // OEFPackage go to the ID switch. A class from another package, such as a subclass defined
      // elsewhere, falls to the else branch and climbs toward an OEF ancestor.
      if (theEClass.eContainer() == modelPackage) {
         return doSwitch(theEClass.getClassifierID(), theEObject);
      }
      else {
         // Only the first supertype is followed on each climb, so additional supertypes of a
         // foreign class are never consulted. A class with no supertypes at all goes straight to
         // defaultCase.
         List<EClass> eSuperTypes = theEClass.getESuperTypes();
         // This recursion ends either at an OEF class, which then dispatches by ID, or at a root
         // class with no supertypes. For example, a foreign class whose first supertype is
         // ArchiveRequest dispatches as classifier 10.
         return
            eSuperTypes.isEmpty() ?
               defaultCase(theEObject) :
               doSwitch(eSuperTypes.get(0), theEObject);
      }
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
    * The case labels are the classifier IDs of the model package.
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   protected T doSwitch(int classifierID, EObject theEObject) {
      // The numeric labels must match the classifier IDs assigned by OEFPackage. If the package's
      // classifier order changes without this switch changing too, the cast in a block will not
      // match the object and throws ClassCastException, or the wrong cases run.
      switch (classifierID) {
         // Optim6xObject has no model supertype, so the chain is just its own case followed by the
         // default.
         case 0: {
            Optim6xObject optim6xObject = (Optim6xObject)theEObject;
            T result = caseOptim6xObject(optim6xObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // AbstractAssignment is a root of the assignment family and has no supertype case to fall
         // back on.
         case 1: {
            AbstractAssignment abstractAssignment = (AbstractAssignment)theEObject;
            T result = caseAbstractAssignment(abstractAssignment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // Order is most specific first. An AbstractExtractRequest falls back to AbstractRequest,
         // then Optim6xObject, then the default.
         case 2: {
            AbstractExtractRequest abstractExtractRequest = (AbstractExtractRequest)theEObject;
            T result = caseAbstractExtractRequest(abstractExtractRequest);
            if (result == null) result = caseAbstractRequest(abstractExtractRequest);
            if (result == null) result = caseOptim6xObject(abstractExtractRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // AbstractRequest inherits only from Optim6xObject, so this chain has two model cases
         // before the default.
         case 3: {
            AbstractRequest abstractRequest = (AbstractRequest)theEObject;
            T result = caseAbstractRequest(abstractRequest);
            if (result == null) result = caseOptim6xObject(abstractRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // AccessDefinition falls back to Optim6xObject and has no request cases in its chain.
         case 4: {
            AccessDefinition accessDefinition = (AccessDefinition)theEObject;
            T result = caseAccessDefinition(accessDefinition);
            if (result == null) result = caseOptim6xObject(accessDefinition);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 5: {
            AccessDefinitionRelationship accessDefinitionRelationship = (AccessDefinitionRelationship)theEObject;
            T result = caseAccessDefinitionRelationship(accessDefinitionRelationship);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 6: {
            AccessStrategy accessStrategy = (AccessStrategy)theEObject;
            T result = caseAccessStrategy(accessStrategy);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 7: {
            Aging aging = (Aging)theEObject;
            T result = caseAging(aging);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 8: {
            ArchiveAction archiveAction = (ArchiveAction)theEObject;
            T result = caseArchiveAction(archiveAction);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 9: {
            ArchiveIndex archiveIndex = (ArchiveIndex)theEObject;
            T result = caseArchiveIndex(archiveIndex);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // ArchiveRequest has the deepest chain in this switch, with four model cases. If
         // caseArchiveRequest returns null, caseAbstractExtractRequest is tried next, then
         // caseAbstractRequest, then caseOptim6xObject. An override higher up the chain is reached
         // only when every more specific case returned null.
         case 10: {
            ArchiveRequest archiveRequest = (ArchiveRequest)theEObject;
            T result = caseArchiveRequest(archiveRequest);
            if (result == null) result = caseAbstractExtractRequest(archiveRequest);
            if (result == null) result = caseAbstractRequest(archiveRequest);
            if (result == null) result = caseOptim6xObject(archiveRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 11: {
            Column column = (Column)theEObject;
            T result = caseColumn(column);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // The assignment subtypes (ColumnAssignment, DirectoryMapAssignment, ObjectAssignment and
         // TableAssignment) fall back to caseAbstractAssignment and never reach caseOptim6xObject.
         case 12: {
            ColumnAssignment columnAssignment = (ColumnAssignment)theEObject;
            T result = caseColumnAssignment(columnAssignment);
            if (result == null) result = caseAbstractAssignment(columnAssignment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // ColumnMap falls back to Optim6xObject, unlike the assignment types.
         case 13: {
            ColumnMap columnMap = (ColumnMap)theEObject;
            T result = caseColumnMap(columnMap);
            if (result == null) result = caseOptim6xObject(columnMap);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 14: {
            CurrencyOptions currencyOptions = (CurrencyOptions)theEObject;
            T result = caseCurrencyOptions(currencyOptions);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 15: {
            DatabaseObject databaseObject = (DatabaseObject)theEObject;
            T result = caseDatabaseObject(databaseObject);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // DeleteRequest extends AbstractRequest directly, not AbstractExtractRequest, so
         // caseAbstractExtractRequest is never tried for it.
         case 16: {
            DeleteRequest deleteRequest = (DeleteRequest)theEObject;
            T result = caseDeleteRequest(deleteRequest);
            if (result == null) result = caseAbstractRequest(deleteRequest);
            if (result == null) result = caseOptim6xObject(deleteRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 17: {
            DirectoryMap directoryMap = (DirectoryMap)theEObject;
            T result = caseDirectoryMap(directoryMap);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 18: {
            DirectoryMapAssignment directoryMapAssignment = (DirectoryMapAssignment)theEObject;
            T result = caseDirectoryMapAssignment(directoryMapAssignment);
            if (result == null) result = caseAbstractAssignment(directoryMapAssignment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // ExtractRequest shares ArchiveRequest's chain shape: it tries its own case, then
         // AbstractExtractRequest, then AbstractRequest, then Optim6xObject.
         case 19: {
            ExtractRequest extractRequest = (ExtractRequest)theEObject;
            T result = caseExtractRequest(extractRequest);
            if (result == null) result = caseAbstractExtractRequest(extractRequest);
            if (result == null) result = caseAbstractRequest(extractRequest);
            if (result == null) result = caseOptim6xObject(extractRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 20: {
            FileAttachment fileAttachment = (FileAttachment)theEObject;
            T result = caseFileAttachment(fileAttachment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 21: {
            Group group = (Group)theEObject;
            T result = caseGroup(group);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // InsertRequest, like DeleteRequest and RestoreRequest, skips the abstract extract level.
         case 22: {
            InsertRequest insertRequest = (InsertRequest)theEObject;
            T result = caseInsertRequest(insertRequest);
            if (result == null) result = caseAbstractRequest(insertRequest);
            if (result == null) result = caseOptim6xObject(insertRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 23: {
            InsertTableSettings insertTableSettings = (InsertTableSettings)theEObject;
            T result = caseInsertTableSettings(insertTableSettings);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 24: {
            ObjectAssignment objectAssignment = (ObjectAssignment)theEObject;
            T result = caseObjectAssignment(objectAssignment);
            if (result == null) result = caseAbstractAssignment(objectAssignment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 25: {
            PointAndShootState pointAndShootState = (PointAndShootState)theEObject;
            T result = casePointAndShootState(pointAndShootState);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // PrimaryKey, Relationship, TableMap and ColumnMap each fall back to Optim6xObject. Many
         // other leaf classes in this switch have no model supertype and go straight to the
         // default.
         case 26: {
            PrimaryKey primaryKey = (PrimaryKey)theEObject;
            T result = casePrimaryKey(primaryKey);
            if (result == null) result = caseOptim6xObject(primaryKey);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 27: {
            Relationship relationship = (Relationship)theEObject;
            T result = caseRelationship(relationship);
            if (result == null) result = caseOptim6xObject(relationship);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 28: {
            ReportOptions reportOptions = (ReportOptions)theEObject;
            T result = caseReportOptions(reportOptions);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // RestoreRequest falls back to AbstractRequest and then Optim6xObject, and skips the
         // extract level.
         case 29: {
            RestoreRequest restoreRequest = (RestoreRequest)theEObject;
            T result = caseRestoreRequest(restoreRequest);
            if (result == null) result = caseAbstractRequest(restoreRequest);
            if (result == null) result = caseOptim6xObject(restoreRequest);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 30: {
            RestoreRequestFileEntry restoreRequestFileEntry = (RestoreRequestFileEntry)theEObject;
            T result = caseRestoreRequestFileEntry(restoreRequestFileEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 31: {
            RestoreRequestProcessorEntry restoreRequestProcessorEntry = (RestoreRequestProcessorEntry)theEObject;
            T result = caseRestoreRequestProcessorEntry(restoreRequestProcessorEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 32: {
            SelectionCriteria selectionCriteria = (SelectionCriteria)theEObject;
            T result = caseSelectionCriteria(selectionCriteria);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 33: {
            SelectionCriteriaColumn selectionCriteriaColumn = (SelectionCriteriaColumn)theEObject;
            T result = caseSelectionCriteriaColumn(selectionCriteriaColumn);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 34: {
            SelectionCriteriaTable selectionCriteriaTable = (SelectionCriteriaTable)theEObject;
            T result = caseSelectionCriteriaTable(selectionCriteriaTable);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 35: {
            SortColumn sortColumn = (SortColumn)theEObject;
            T result = caseSortColumn(sortColumn);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 36: {
            Table table = (Table)theEObject;
            T result = caseTable(table);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 37: {
            TableAssignment tableAssignment = (TableAssignment)theEObject;
            T result = caseTableAssignment(tableAssignment);
            if (result == null) result = caseAbstractAssignment(tableAssignment);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 38: {
            TableMap tableMap = (TableMap)theEObject;
            T result = caseTableMap(tableMap);
            if (result == null) result = caseOptim6xObject(tableMap);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         case 39: {
            Variable variable = (Variable)theEObject;
            T result = caseVariable(variable);
            if (result == null) result = defaultCase(theEObject);
            return result;
         }
         // Any ID not listed here, meaning one outside 0 to 39 or a classifier that is not a class
         // in this model, is handed to defaultCase without a cast.
         default: return defaultCase(theEObject);
      }
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Optim6x Object</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Optim6x Object</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseOptim6xObject(Optim6xObject object) {
      // Overriding this case catches every request type, AccessDefinition, ColumnMap, PrimaryKey,
      // Relationship and TableMap. More specific cases still get the first chance.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAbstractAssignment(AbstractAssignment object) {
      // Overriding this case catches all four assignment subtypes, unless their own cases return
      // non-null first.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAbstractExtractRequest(AbstractExtractRequest object) {
      // This case is reached for ArchiveRequest and ExtractRequest objects as well as for the type
      // itself.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Abstract Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Abstract Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAbstractRequest(AbstractRequest object) {
      // This case is reached for every request subtype once its more specific cases have returned
      // null.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Access Definition</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Access Definition</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAccessDefinition(AccessDefinition object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAccessDefinitionRelationship(AccessDefinitionRelationship object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Access Strategy</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Access Strategy</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAccessStrategy(AccessStrategy object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Aging</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Aging</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseAging(Aging object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Archive Action</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Archive Action</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseArchiveAction(ArchiveAction object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Archive Index</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Archive Index</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseArchiveIndex(ArchiveIndex object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Archive Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Archive Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseArchiveRequest(ArchiveRequest object) {
      // Returning non-null here stops the chain before AbstractExtractRequest, AbstractRequest and
      // Optim6xObject are consulted.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Column</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Column</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseColumn(Column object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseColumnAssignment(ColumnAssignment object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Column Map</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Column Map</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseColumnMap(ColumnMap object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Currency Options</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Currency Options</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseCurrencyOptions(CurrencyOptions object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Database Object</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Database Object</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDatabaseObject(DatabaseObject object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Delete Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Delete Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDeleteRequest(DeleteRequest object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Directory Map</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Directory Map</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDirectoryMap(DirectoryMap object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Directory Map Assignment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Directory Map Assignment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDirectoryMapAssignment(DirectoryMapAssignment object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Extract Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Extract Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseExtractRequest(ExtractRequest object) {
      // Returning non-null here hides the object from any caseAbstractExtractRequest override.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>File Attachment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>File Attachment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseFileAttachment(FileAttachment object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Group</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseGroup(Group object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Insert Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Insert Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseInsertRequest(InsertRequest object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Insert Table Settings</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Insert Table Settings</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseInsertTableSettings(InsertTableSettings object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Object Assignment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Object Assignment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseObjectAssignment(ObjectAssignment object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Point And Shoot State</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Point And Shoot State</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T casePointAndShootState(PointAndShootState object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Primary Key</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Primary Key</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T casePrimaryKey(PrimaryKey object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRelationship(Relationship object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Report Options</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Report Options</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseReportOptions(ReportOptions object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Restore Request</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Restore Request</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRestoreRequest(RestoreRequest object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Restore Request File Entry</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Restore Request File Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRestoreRequestFileEntry(RestoreRequestFileEntry object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Restore Request Processor Entry</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Restore Request Processor Entry</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRestoreRequestProcessorEntry(RestoreRequestProcessorEntry object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSelectionCriteria(SelectionCriteria object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSelectionCriteriaColumn(SelectionCriteriaColumn object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSelectionCriteriaTable(SelectionCriteriaTable object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Sort Column</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Sort Column</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSortColumn(SortColumn object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Table</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Table</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTable(Table object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTableAssignment(TableAssignment object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Table Map</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Table Map</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTableMap(TableMap object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseVariable(Variable object) {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
    * This implementation returns null;
    * returning a non-null result will terminate the switch, but this is the last case anyway.
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    */
   public T defaultCase(EObject object) {
      // This is the last fallback on every path through the switch. Whatever it returns is the
      // result of doSwitch, so with this implementation an unhandled object yields null.
      return null;
   }

} //OEFSwitch
