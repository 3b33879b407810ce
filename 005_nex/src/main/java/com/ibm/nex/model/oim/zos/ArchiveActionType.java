package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Archive Action Type</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum ArchiveActionType implements Enumerator {
    /**
     * The '<em><b>NULL</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NULL_VALUE
     * @generated
     * @ordered
     */
    NULL(0, "NULL", "NULL"), /**
     * The '<em><b>BEFORE EXT 1ST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在第一行抽取数据之前所调用的用户退出程序
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_EXT_1ST_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_EXT_1ST_ROW(1, "BEFORE_EXT_1ST_ROW", "BEFORE_EXT_1ST_ROW"),

    /**
     * The '<em><b>BEFORE EXT ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个抽取的行之前所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_EXT_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_EXT_ROW(2, "BEFORE_EXT_ROW", "BEFORE_EXT_ROW"),

    /**
     * The '<em><b>AFTER EXT ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个抽取的行之后所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_EXT_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_EXT_ROW(3, "AFTER_EXT_ROW", "AFTER_EXT_ROW"),

    /**
     * The '<em><b>AFTER EXT LAST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在抽取的最后一行之后所调用的用户退出程序
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_EXT_LAST_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_EXT_LAST_ROW(4, "AFTER_EXT_LAST_ROW", "AFTER_EXT_LAST_ROW"),

    /**
     * The '<em><b>BEFORE DEL 1ST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在第一行删除被抽取的行之前所调用的用户退出程序 <em>注意：</em>所删除的行不是被抽取的唯一的行；只是用户退出程序只对被抽取的行进行调用
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_DEL_1ST_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_DEL_1ST_ROW(5, "BEFORE_DEL_1ST_ROW", "BEFORE_DEL_1ST_ROW"),

    /**
     * The '<em><b>BEFORE DEL ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个删除的行之前所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_DEL_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_DEL_ROW(6, "BEFORE_DEL_ROW", "BEFORE_DEL_ROW"),

    /**
     * The '<em><b>AFTER DEL ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个删除的行之后所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_DEL_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_DEL_ROW(7, "AFTER_DEL_ROW", "AFTER_DEL_ROW"),

    /**
     * The '<em><b>AFTER DEL LAST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在删除的最后一行之后所调用的用户退出程序
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_DEL_LAST_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_DEL_LAST_ROW(8, "AFTER_DEL_LAST_ROW", "AFTER_DEL_LAST_ROW"),

    /**
     * The '<em><b>BEFORE REST 1ST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在第一行恢复归档数据之前所调用的用户退出程序
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_REST_1ST_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_REST_1ST_ROW(9, "BEFORE_REST_1ST_ROW", "BEFORE_REST_1ST_ROW"),

    /**
     * The '<em><b>BEFORE REST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个恢复归档数据的行之前所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #BEFORE_REST_ROW_VALUE
     * @generated
     * @ordered
     */
    BEFORE_REST_ROW(10, "BEFORE_REST_ROW", "BEFORE_REST_ROW"),

    /**
     * The '<em><b>AFTER REST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在每一个恢复归档数据的行之后所调用的用户退出程序，除第一行和最后一行
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_REST_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_REST_ROW(11, "AFTER_REST_ROW", "AFTER_REST_ROW"),

    /**
     * The '<em><b>AFTER REST LAST ROW</b></em>' literal object. <!--
     * begin-user-doc -->
     * <p>
     * 在恢复归档数据的最后一行之后所调用的用户退出程序
     * </p>
     * <!-- end-user-doc -->
     * 
     * @see #AFTER_REST_LAST_ROW_VALUE
     * @generated
     * @ordered
     */
    AFTER_REST_LAST_ROW(12, "AFTER_REST_LAST_ROW", "AFTER_REST_LAST_ROW");

    /**
     * The '<em><b>NULL</b></em>' literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #NULL
     * @model
     * @generated
     * @ordered
     */
    public static final int NULL_VALUE = 0;

    /**
     * The '<em><b>BEFORE EXT 1ST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_EXT_1ST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_EXT_1ST_ROW_VALUE = 1;

    /**
     * The '<em><b>BEFORE EXT ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_EXT_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_EXT_ROW_VALUE = 2;

    /**
     * The '<em><b>AFTER EXT ROW</b></em>' literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #AFTER_EXT_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_EXT_ROW_VALUE = 3;

    /**
     * The '<em><b>AFTER EXT LAST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #AFTER_EXT_LAST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_EXT_LAST_ROW_VALUE = 4;

    /**
     * The '<em><b>BEFORE DEL 1ST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_DEL_1ST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_DEL_1ST_ROW_VALUE = 5;

    /**
     * The '<em><b>BEFORE DEL ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_DEL_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_DEL_ROW_VALUE = 6;

    /**
     * The '<em><b>AFTER DEL ROW</b></em>' literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #AFTER_DEL_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_DEL_ROW_VALUE = 7;

    /**
     * The '<em><b>AFTER DEL LAST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #AFTER_DEL_LAST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_DEL_LAST_ROW_VALUE = 8;

    /**
     * The '<em><b>BEFORE REST 1ST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_REST_1ST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_REST_1ST_ROW_VALUE = 9;

    /**
     * The '<em><b>BEFORE REST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #BEFORE_REST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int BEFORE_REST_ROW_VALUE = 10;

    /**
     * The '<em><b>AFTER REST ROW</b></em>' literal value. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #AFTER_REST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_REST_ROW_VALUE = 11;

    /**
     * The '<em><b>AFTER REST LAST ROW</b></em>' literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #AFTER_REST_LAST_ROW
     * @model
     * @generated
     * @ordered
     */
    public static final int AFTER_REST_LAST_ROW_VALUE = 12;

    /**
     * An array of all the '<em><b>Archive Action Type</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private static final ArchiveActionType[] VALUES_ARRAY = new ArchiveActionType[] {
	    NULL, BEFORE_EXT_1ST_ROW, BEFORE_EXT_ROW, AFTER_EXT_ROW,
	    AFTER_EXT_LAST_ROW, BEFORE_DEL_1ST_ROW, BEFORE_DEL_ROW,
	    AFTER_DEL_ROW, AFTER_DEL_LAST_ROW, BEFORE_REST_1ST_ROW,
	    BEFORE_REST_ROW, AFTER_REST_ROW, AFTER_REST_LAST_ROW, };

    /**
     * A public read-only list of all the '<em><b>Archive Action Type</b></em>'
     * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final List<ArchiveActionType> VALUES = Collections
	    .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Archive Action Type</b></em>' literal with the
     * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ArchiveActionType get(String literal) {
	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	    ArchiveActionType result = VALUES_ARRAY[i];
	    if (result.toString().equals(literal)) {
		return result;
	    }
	}
	return null;
    }

    /**
     * Returns the '<em><b>Archive Action Type</b></em>' literal with the
     * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ArchiveActionType getByName(String name) {
	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	    ArchiveActionType result = VALUES_ARRAY[i];
	    if (result.getName().equals(name)) {
		return result;
	    }
	}
	return null;
    }

    /**
     * Returns the '<em><b>Archive Action Type</b></em>' literal with the
     * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ArchiveActionType get(int value) {
	switch (value) {
	case NULL_VALUE:
	    return NULL;
	case BEFORE_EXT_1ST_ROW_VALUE:
	    return BEFORE_EXT_1ST_ROW;
	case BEFORE_EXT_ROW_VALUE:
	    return BEFORE_EXT_ROW;
	case AFTER_EXT_ROW_VALUE:
	    return AFTER_EXT_ROW;
	case AFTER_EXT_LAST_ROW_VALUE:
	    return AFTER_EXT_LAST_ROW;
	case BEFORE_DEL_1ST_ROW_VALUE:
	    return BEFORE_DEL_1ST_ROW;
	case BEFORE_DEL_ROW_VALUE:
	    return BEFORE_DEL_ROW;
	case AFTER_DEL_ROW_VALUE:
	    return AFTER_DEL_ROW;
	case AFTER_DEL_LAST_ROW_VALUE:
	    return AFTER_DEL_LAST_ROW;
	case BEFORE_REST_1ST_ROW_VALUE:
	    return BEFORE_REST_1ST_ROW;
	case BEFORE_REST_ROW_VALUE:
	    return BEFORE_REST_ROW;
	case AFTER_REST_ROW_VALUE:
	    return AFTER_REST_ROW;
	case AFTER_REST_LAST_ROW_VALUE:
	    return AFTER_REST_LAST_ROW;
	}
	return null;
    }

    /**
     * The integer value of the '<em><b>Archive Action Type</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private final int value;

    /**
     * The name of the '<em><b>Archive Action Type</b></em>' literal. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private final String name;

    /**
     * The literal value of the '<em><b>Archive Action Type</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private final String literal;

    /**
     * Creates an instance of the '<em><b>Archive Action Type</b></em>'
     * enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private ArchiveActionType(int value, String name, String literal) {
	this.value = value;
	this.name = name;
	this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the integer value.
     * @generated
     */
    public int getValue() {
	return value;
    }

    /**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the name.
     * @generated
     */
    public String getName() {
	return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the literal value.
     * @generated
     */
    public String getLiteral() {
	return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the literal value.
     * @generated
     */
    @Override
    public String toString() {
	return literal;
    }

}
