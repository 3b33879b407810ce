/*
 * Creates the model's objects and converts its enumerated data types to and from strings for EMF.
 * init returns the factory already registered for the package's namespace URI, or a new instance
 * when none is found or the lookup fails. create, createFromString and convertToString each pick a
 * handler by the classifier ID of the given EClass or EDataType. Any ID they do not handle causes
 * an IllegalArgumentException that names the classifier. Each enum parser looks up the text with
 * the enum's get method and fails when get yields null; each converter turns a value back into
 * text with toString.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The OIM Factory Implementation
 * 
 */
public class OIMFactoryImpl extends EFactoryImpl implements OIMFactory {
    /**
     * Returning the registered factory lets every caller of init share that instance while one is
     * registered. Any exception during the lookup, including a ClassCastException when the
     * registered factory is not an OIMFactory, is logged through EcorePlugin. In that case, or
     * when nothing is registered, a fresh factory is returned.
     */
    public static OIMFactory init() {
        try {
            OIMFactory theOIMFactory = (OIMFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim");
            if (theOIMFactory != null) {
                return theOIMFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new OIMFactoryImpl();
    }

    /**
     * Only classifier IDs 0, 1, 8 and 9 produce objects. Any other ID reaches the exception; an
     * EClass named X gives "The class 'X' is not a valid classifier".
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return createOIMObject();
        case 1:
            return createOIMRootObject();
        case 8:
            return createColumnAssignment();
        case 9:
            return createGroup();
        }
        throw new IllegalArgumentException(
                new StringBuilder(
                        "The class '")
                        .append(eClass.getName())
                        .append("' is not a valid classifier").toString());
    }

    /**
     * Each ID from 11 to 19 has its own parser. For any other data type the message names it; a
     * type called D gives "The datatype 'D' is not a valid classifier".
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 11:
            return createAndOrChoiceFromString(eDataType, initialValue);
        case 12:
            return createAscendingDescendingChoiceFromString(eDataType,
                    initialValue);
        case 13:
            return createDataObjectsBothChoiceFromString(eDataType,
                    initialValue);
        case 14:
            return createLeftCenterRightChoiceFromString(eDataType,
                    initialValue);
        case 15:
            return createMoveCompareChoiceFromString(eDataType, initialValue);
        case 16:
            return createNameLabelChoiceFromString(eDataType, initialValue);
        case 17:
            return createTrueFalseChoiceFromString(eDataType, initialValue);
        case 18:
            return createYesNoChoiceFromString(eDataType, initialValue);
        case 19:
            return createInsertProcessMethodFromString(eDataType, initialValue);
        }
        throw new IllegalArgumentException(
                new StringBuilder("The datatype '").append(eDataType.getName())
                        .append("' is not a valid classifier").toString());
    }

    /**
     * Mirrors createFromString with the same IDs, so text parsed under one ID is turned back into
     * text by the converter for that ID.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 11:
            return convertAndOrChoiceToString(eDataType, instanceValue);
        case 12:
            return convertAscendingDescendingChoiceToString(eDataType,
                    instanceValue);
        case 13:
            return convertDataObjectsBothChoiceToString(eDataType,
                    instanceValue);
        case 14:
            return convertLeftCenterRightChoiceToString(eDataType,
                    instanceValue);
        case 15:
            return convertMoveCompareChoiceToString(eDataType, instanceValue);
        case 16:
            return convertNameLabelChoiceToString(eDataType, instanceValue);
        case 17:
            return convertTrueFalseChoiceToString(eDataType, instanceValue);
        case 18:
            return convertYesNoChoiceToString(eDataType, instanceValue);
        case 19:
            return convertInsertProcessMethodToString(eDataType, instanceValue);
        }
        throw new IllegalArgumentException(
                new StringBuilder("The datatype '").append(eDataType.getName())
                        .append("' is not a valid classifier").toString());
    }

    /**
     * Each call returns a new instance; this method caches nothing and registers nothing.
     */
    @Override
    public OIMObject createOIMObject() {
        OIMObjectImpl oimObject = new OIMObjectImpl();
        return oimObject;
    }

    @Override
    public OIMRootObject createOIMRootObject() {
        OIMRootObjectImpl oimRootObject = new OIMRootObjectImpl();
        return oimRootObject;
    }

    @Override
    public ColumnAssignment createColumnAssignment() {
        ColumnAssignmentImpl columnAssignment = new ColumnAssignmentImpl();
        return columnAssignment;
    }

    @Override
    public Group createGroup() {
        GroupImpl group = new GroupImpl();
        return group;
    }

    /**
     * get receives the raw text. When it returns null, no enumerator matched, and the exception
     * reports both the rejected text and the type name: value "x" for type T gives "The value 'x'
     * is not a valid enumerator of 'T'".
     */
    public AndOrChoice createAndOrChoiceFromString(EDataType eDataType,
            String initialValue) {
        AndOrChoice result = AndOrChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    /**
     * Null stays null; any other object is rendered with its own toString, and this method does
     * not check that the object belongs to the enum type.
     */
    public String convertAndOrChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public AscendingDescendingChoice createAscendingDescendingChoiceFromString(
            EDataType eDataType, String initialValue) {
        AscendingDescendingChoice result = AscendingDescendingChoice
                .get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertAscendingDescendingChoiceToString(
            EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * The eDataType argument only names the type in the failure message; the enum's get alone
     * decides which strings are accepted.
     */
    public DataObjectsBothChoice createDataObjectsBothChoiceFromString(
            EDataType eDataType, String initialValue) {
        DataObjectsBothChoice result = DataObjectsBothChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertDataObjectsBothChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public LeftCenterRightChoice createLeftCenterRightChoiceFromString(
            EDataType eDataType, String initialValue) {
        LeftCenterRightChoice result = LeftCenterRightChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertLeftCenterRightChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Like every parser here, it never returns null: a failed lookup always ends in
     * IllegalArgumentException.
     */
    public MoveCompareChoice createMoveCompareChoiceFromString(
            EDataType eDataType, String initialValue) {
        MoveCompareChoice result = MoveCompareChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertMoveCompareChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public NameLabelChoice createNameLabelChoiceFromString(
            EDataType eDataType, String initialValue) {
        NameLabelChoice result = NameLabelChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertNameLabelChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public TrueFalseChoice createTrueFalseChoiceFromString(EDataType eDataType,
            String initialValue) {
        TrueFalseChoice result = TrueFalseChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    /**
     * The argument is typed Object, so this converter also turns a value of another type into text
     * rather than rejecting it.
     */
    public String convertTrueFalseChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public YesNoChoice createYesNoChoiceFromString(EDataType eDataType,
            String initialValue) {
        YesNoChoice result = YesNoChoice.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    public String convertYesNoChoiceToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * createFromString reaches this parser for ID 19, the highest ID it handles.
     */
    public InsertProcessMethod createInsertProcessMethodFromString(
            EDataType eDataType, String initialValue) {
        InsertProcessMethod result = InsertProcessMethod.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");

        return result;
    }

    /**
     * convertToString reaches this converter for ID 19; as with the other converters, null input
     * gives null output.
     */
    public String convertInsertProcessMethodToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * getEPackage comes from EFactoryImpl and returns the package this factory instance belongs
     * to, cast here to the OIM package type.
     */
    @Override
    public OIMPackage getOIMPackage() {
        return (OIMPackage) getEPackage();
    }

    /**
     * Reads the static package singleton rather than the package held by this instance; because it
     * is deprecated, getOIMPackage is the instance-level route.
     */
    @Deprecated
    public static OIMPackage getPackage() {
        return OIMPackage.eINSTANCE;
    }
}
