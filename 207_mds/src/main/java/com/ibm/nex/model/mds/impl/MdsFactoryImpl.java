package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsFactory;
import com.ibm.nex.model.mds.MdsFormat;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.model.mds.MdsType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class MdsFactoryImpl extends EFactoryImpl implements MdsFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    public static MdsFactory init() {
        try {
            MdsFactory theMdsFactory = (MdsFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.ibm.com/nex/ecore/2.2.1/mds");
            if (theMdsFactory != null) {
                return theMdsFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new MdsFactoryImpl();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 1:
            return createMdsInstance();
        case 2:
            return createMdsSchema();
        case 3:
            return createMdsTable();
        case 4:
            return createMdsColumn();
        case 5:
            return createMdsTableKey();
        case 6:
            return createMdsTableIndex();
        case 7:
            return createMdsContainer();
        case 8:
            return createMdsTableSet();
        case 9:
            return createMdsSoaService();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 10:
            return createMdsFormatFromString(eDataType, initialValue);
        case 11:
            return createMdsTypeFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '"
                    + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 10:
            return convertMdsFormatToString(eDataType, instanceValue);
        case 11:
            return convertMdsTypeToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '"
                    + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsInstance createMdsInstance() {
        MdsInstanceImpl mdsInstance = new MdsInstanceImpl();
        return mdsInstance;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsSchema createMdsSchema() {
        MdsSchemaImpl mdsSchema = new MdsSchemaImpl();
        return mdsSchema;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsTable createMdsTable() {
        MdsTableImpl mdsTable = new MdsTableImpl();
        return mdsTable;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsColumn createMdsColumn() {
        MdsColumnImpl mdsColumn = new MdsColumnImpl();
        return mdsColumn;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsTableKey createMdsTableKey() {
        MdsTableKeyImpl mdsTableKey = new MdsTableKeyImpl();
        return mdsTableKey;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsTableIndex createMdsTableIndex() {
        MdsTableIndexImpl mdsTableIndex = new MdsTableIndexImpl();
        return mdsTableIndex;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsContainer createMdsContainer() {
        MdsContainerImpl mdsContainer = new MdsContainerImpl();
        return mdsContainer;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsTableSet createMdsTableSet() {
        MdsTableSetImpl mdsTableSet = new MdsTableSetImpl();
        return mdsTableSet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsSoaService createMdsSoaService() {
        MdsSoaServiceImpl mdsSoaService = new MdsSoaServiceImpl();
        return mdsSoaService;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public MdsFormat createMdsFormatFromString(EDataType eDataType,
            String initialValue) {
        MdsFormat result = MdsFormat.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public String convertMdsFormatToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public MdsType createMdsTypeFromString(EDataType eDataType,
            String initialValue) {
        MdsType result = MdsType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName()
                    + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public String convertMdsTypeToString(EDataType eDataType,
            Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MdsPackage getMdsPackage() {
        return (MdsPackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @deprecated
     * @generated
     */
    @Deprecated
    public static MdsPackage getPackage() {
        return MdsPackage.eINSTANCE;
    }

} //MdsFactoryImpl
