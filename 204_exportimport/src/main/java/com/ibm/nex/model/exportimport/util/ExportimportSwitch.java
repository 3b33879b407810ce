/*
 * Dispatches an EMF object to a type-specific handler and returns what that handler produces,
 * moving up the inheritance chain when a handler declines. doSwitch(EObject) takes the object's
 * EClass. For classes of this model package it jumps to the integer switch on classifier ID. For
 * classes from other packages it climbs the first supertype until it reaches one of this package
 * or runs out. Every case method here returns null, and null means "not handled", so a subclass
 * overrides only the cases it needs and the rest fall through to the next supertype case and
 * finally to defaultCase.
 */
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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ExportimportSwitch<T>
{
  /**
   * Shared by all instances and filled lazily by the first constructor call. The identity test in
   * doSwitch(EClass, EObject) compares against it, so an instance must be constructed before any
   * dispatch.
   */
  protected static ExportimportPackage modelPackage;

  public ExportimportSwitch()
  {
    if (modelPackage == null)
    {
      modelPackage = ExportimportPackage.eINSTANCE;
    }
  }

  /**
   * theEObject must not be null, because eClass() is called on it directly. The result can be null
   * when no matching case and not even defaultCase returns a value.
   */
  public T doSwitch(EObject theEObject)
  {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  protected T doSwitch(EClass theEClass, EObject theEObject)
  {
    // This is an identity comparison: only classes whose container is this exact package object
    // have classifier IDs that the switch below understands.
    if (theEClass.eContainer() == modelPackage)
    {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else
    {
      // For a class from another package, only the first supertype is followed, so any later
      // supertypes are never tried. A class with no supertypes goes straight to defaultCase.
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Each case casts the object to the type that matches its ID. It tries the most specific handler
   * first, then each supertype handler in order, and stops at the first non-null result. For
   * example, a FileDataStoreEntity (ID 7) goes to caseFileDataStoreEntity, then
   * caseDataStoreCommonEntity, then caseAbstractEntity, then defaultCase. An ID that does not
   * match the object's type raises ClassCastException at the cast.
   */
  protected T doSwitch(int classifierID, EObject theEObject)
  {
    switch (classifierID)
    {
      case 0:
      {
        AbstractEntity abstractEntity = (AbstractEntity)theEObject;
        T result = caseAbstractEntity(abstractEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1:
      {
        Attribute attribute = (Attribute)theEObject;
        T result = caseAttribute(attribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2:
      {
        DataStoreCommonEntity dataStoreCommonEntity = (DataStoreCommonEntity)theEObject;
        T result = caseDataStoreCommonEntity(dataStoreCommonEntity);
        if (result == null) result = caseAbstractEntity(dataStoreCommonEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3:
      {
        DataStoreEntity dataStoreEntity = (DataStoreEntity)theEObject;
        T result = caseDataStoreEntity(dataStoreEntity);
        if (result == null) result = caseDataStoreCommonEntity(dataStoreEntity);
        if (result == null) result = caseAbstractEntity(dataStoreEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4:
      {
        DocumentRoot documentRoot = (DocumentRoot)theEObject;
        T result = caseDocumentRoot(documentRoot);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5:
      {
        EAnnotation eAnnotation = (EAnnotation)theEObject;
        T result = caseEAnnotation(eAnnotation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6:
      {
        Entity entity = (Entity)theEObject;
        T result = caseEntity(entity);
        if (result == null) result = caseAbstractEntity(entity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7:
      {
        FileDataStoreEntity fileDataStoreEntity = (FileDataStoreEntity)theEObject;
        T result = caseFileDataStoreEntity(fileDataStoreEntity);
        if (result == null) result = caseDataStoreCommonEntity(fileDataStoreEntity);
        if (result == null) result = caseAbstractEntity(fileDataStoreEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8:
      {
        FolderEntity folderEntity = (FolderEntity)theEObject;
        T result = caseFolderEntity(folderEntity);
        if (result == null) result = caseAbstractEntity(folderEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9:
      {
        MapType mapType = (MapType)theEObject;
        T result = caseMapType(mapType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10:
      {
        // OverrideAttributeType falls back through OverrideDescriptorType and then SQLObjectType,
        // never through caseAbstractEntity, so the override types form a chain separate from the
        // entity cases.
        OverrideAttributeType overrideAttributeType = (OverrideAttributeType)theEObject;
        T result = caseOverrideAttributeType(overrideAttributeType);
        if (result == null) result = caseOverrideDescriptorType(overrideAttributeType);
        if (result == null) result = caseSQLObjectType(overrideAttributeType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11:
      {
        OverrideDescriptorType overrideDescriptorType = (OverrideDescriptorType)theEObject;
        T result = caseOverrideDescriptorType(overrideDescriptorType);
        if (result == null) result = caseSQLObjectType(overrideDescriptorType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12:
      {
        OverrideGroupType overrideGroupType = (OverrideGroupType)theEObject;
        T result = caseOverrideGroupType(overrideGroupType);
        if (result == null) result = caseOverrideDescriptorType(overrideGroupType);
        if (result == null) result = caseSQLObjectType(overrideGroupType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13:
      {
        SchemaEntity schemaEntity = (SchemaEntity)theEObject;
        T result = caseSchemaEntity(schemaEntity);
        if (result == null) result = caseAbstractEntity(schemaEntity);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14:
      {
        SQLObjectType sqlObjectType = (SQLObjectType)theEObject;
        T result = caseSQLObjectType(sqlObjectType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // IDs outside 0 to 14 skip every typed handler.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returning null signals that this case did not apply and lets the caller try the supertype case
   * next. An overriding method should return null for the same effect.
   */
  public T caseAbstractEntity(AbstractEntity object)
  {
    return null;
  }

  public T caseAttribute(Attribute object)
  {
    return null;
  }

  public T caseDataStoreCommonEntity(DataStoreCommonEntity object)
  {
    return null;
  }

  public T caseDataStoreEntity(DataStoreEntity object)
  {
    return null;
  }

  public T caseDocumentRoot(DocumentRoot object)
  {
    return null;
  }

  public T caseEAnnotation(EAnnotation object)
  {
    return null;
  }

  public T caseEntity(Entity object)
  {
    return null;
  }

  public T caseFileDataStoreEntity(FileDataStoreEntity object)
  {
    return null;
  }

  public T caseFolderEntity(FolderEntity object)
  {
    return null;
  }

  public T caseMapType(MapType object)
  {
    return null;
  }

  public T caseOverrideAttributeType(OverrideAttributeType object)
  {
    return null;
  }

  public T caseOverrideDescriptorType(OverrideDescriptorType object)
  {
    return null;
  }

  public T caseOverrideGroupType(OverrideGroupType object)
  {
    return null;
  }

  public T caseSchemaEntity(SchemaEntity object)
  {
    return null;
  }

  public T caseSQLObjectType(SQLObjectType object)
  {
    return null;
  }

  /**
   * This is the last resort, reached when every typed case returns null, for unknown IDs, and for
   * classes from other packages that have no supertypes. Returning null here makes doSwitch itself
   * return null.
   */
  public T defaultCase(EObject object)
  {
    return null;
  }

}
