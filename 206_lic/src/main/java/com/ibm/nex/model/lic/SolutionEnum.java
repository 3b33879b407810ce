package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Solution Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class SolutionEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>Compliance</b></em>' literal value.
     * 
     * @see #COMPLIANCE_LITERAL
     * @generated
     * @ordered
     */
    public static final int COMPLIANCE = 0;

    /**
     * The '<em><b>DataGrowthAnalysis</b></em>' literal value.
     * 
     * @see #DATA_GROWTH_ANALYSIS_LITERAL
     * @generated
     * @ordered
     */
    public static final int DATA_GROWTH_ANALYSIS = 1;

    /**
     * The '<em><b>DataPrivacy</b></em>' literal value.
     * 
     * @see #DATA_PRIVACY_LITERAL
     * @generated
     * @ordered
     */
    public static final int DATA_PRIVACY = 2;

    /**
     * The '<em><b>Decommissioning</b></em>' literal value.
     * 
     * @see #DECOMMISSIONING_LITERAL
     * @generated
     * @ordered
     */
    public static final int DECOMMISSIONING = 3;

    /**
     * The '<em><b>TestDataManagement</b></em>' literal value.
     * 
     * @see #TEST_DATA_MANAGEMENT_LITERAL
     * @generated
     * @ordered
     */
    public static final int TEST_DATA_MANAGEMENT = 4;

    /**
     * The '<em><b>Compliance</b></em>' literal object.
     * @see #COMPLIANCE
     * @generated
     * @ordered
     */
    public static final SolutionEnum COMPLIANCE_LITERAL = new SolutionEnum(COMPLIANCE, "Compliance", "Compliance"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>DataGrowthAnalysis</b></em>' literal object.
     * @see #DATA_GROWTH_ANALYSIS
     * @generated
     * @ordered
     */
    public static final SolutionEnum DATA_GROWTH_ANALYSIS_LITERAL = new SolutionEnum(DATA_GROWTH_ANALYSIS, "DataGrowthAnalysis", "DataGrowthAnalysis"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>DataPrivacy</b></em>' literal object.
     * @see #DATA_PRIVACY
     * @generated
     * @ordered
     */
    public static final SolutionEnum DATA_PRIVACY_LITERAL = new SolutionEnum(DATA_PRIVACY, "DataPrivacy", "DataPrivacy"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Decommissioning</b></em>' literal object.
     * @see #DECOMMISSIONING
     * @generated
     * @ordered
     */
    public static final SolutionEnum DECOMMISSIONING_LITERAL = new SolutionEnum(DECOMMISSIONING, "Decommissioning", "Decommissioning"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>TestDataManagement</b></em>' literal object.
     * @see #TEST_DATA_MANAGEMENT
     * @generated
     * @ordered
     */
    public static final SolutionEnum TEST_DATA_MANAGEMENT_LITERAL = new SolutionEnum(TEST_DATA_MANAGEMENT, "TestDataManagement", "TestDataManagement"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Solution Enum</b></em>' enumerators.
     * @generated
     */
    private static final SolutionEnum[] VALUES_ARRAY = new SolutionEnum[] {
            COMPLIANCE_LITERAL, DATA_GROWTH_ANALYSIS_LITERAL, DATA_PRIVACY_LITERAL, DECOMMISSIONING_LITERAL, TEST_DATA_MANAGEMENT_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Solution Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Solution Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static SolutionEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final SolutionEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Solution Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static SolutionEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final SolutionEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Solution Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static SolutionEnum get(final int value) {
        switch (value) {
        case COMPLIANCE:
            return COMPLIANCE_LITERAL;
        case DATA_GROWTH_ANALYSIS:
            return DATA_GROWTH_ANALYSIS_LITERAL;
        case DATA_PRIVACY:
            return DATA_PRIVACY_LITERAL;
        case DECOMMISSIONING:
            return DECOMMISSIONING_LITERAL;
        case TEST_DATA_MANAGEMENT:
            return TEST_DATA_MANAGEMENT_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private SolutionEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
