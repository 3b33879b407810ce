/*
 * Holds the attributes and child lists of a z/OS access definition model object, and exposes them
 * both through typed getters and setters and through EMF's reflective feature-ID interface. Each
 * setter stores the new value and, when adapters are listening, sends a SET notification that
 * carries the old and new values under the feature's numeric ID (10 to 27). The reflective methods
 * eGet, eSet, eUnset and eIsSet switch on those same IDs, call the typed accessors, and pass any
 * other ID to the superclass. The three child lists are created on first access and own their
 * elements, and eInverseRemove sends removals back to them. IDs 10 to 17 are also translated to
 * and from positions 0 to 7 of the AbstractZosObject feature set.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.AbstractAccessDefinitionImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.AccessDefinitionVariable;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Access Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getSecurity <em>Security</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getOwnerID <em>Owner ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedYear <em>Modified Year</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedMonth <em>Modified Month</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedDay <em>Modified Day</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedHour <em>Modified Hour</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifiedSecond <em>Modified Second</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getDefaultCreatorID <em>Default Creator ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getStartTableName <em>Start Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getDynamicallyAddTables <em>Dynamically Add Tables</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getModifySelectionCriteria <em>Modify Selection Criteria</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getInitialDisplay <em>Initial Display</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getUseNew <em>Use New</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getPointAndShootRowListDataSet <em>Point And Shoot Row List Data Set</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getTables <em>Tables</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getRelationships <em>Relationships</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionImpl#getVariables <em>Variables</em>}</li>
 * </ul>
 * </p>
 */
public class AccessDefinitionImpl extends AbstractAccessDefinitionImpl implements
        AccessDefinition {
    /**
     * The default value of the '{@link #getSecurity() <em>Security</em>}' attribute.
     *
     * @see #getSecurity()
     */
    protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

    /**
     * The cached value of the '{@link #getSecurity() <em>Security</em>}' attribute.
     *
     * @see #getSecurity()
     */
    protected SecurityType security = SECURITY_EDEFAULT;

    /**
     * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
     *
     * @see #getOwnerID()
     */
    protected static final String OWNER_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
     *
     * @see #getOwnerID()
     */
    protected String ownerID = OWNER_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
     *
     * @see #getModifiedYear()
     */
    protected static final int MODIFIED_YEAR_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
     *
     * @see #getModifiedYear()
     */
    protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
     *
     * @see #getModifiedMonth()
     */
    protected static final int MODIFIED_MONTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
     *
     * @see #getModifiedMonth()
     */
    protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
     *
     * @see #getModifiedDay()
     */
    protected static final int MODIFIED_DAY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
     *
     * @see #getModifiedDay()
     */
    protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
     *
     * @see #getModifiedHour()
     */
    protected static final int MODIFIED_HOUR_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
     *
     * @see #getModifiedHour()
     */
    protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
     *
     * @see #getModifiedMinute()
     */
    protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
     *
     * @see #getModifiedMinute()
     */
    protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

    /**
     * The default value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
     *
     * @see #getModifiedSecond()
     */
    protected static final int MODIFIED_SECOND_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
     *
     * @see #getModifiedSecond()
     */
    protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultCreatorID() <em>Default Creator ID</em>}' attribute.
     *
     * @see #getDefaultCreatorID()
     */
    protected static final String DEFAULT_CREATOR_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefaultCreatorID() <em>Default Creator ID</em>}' attribute.
     *
     * @see #getDefaultCreatorID()
     */
    protected String defaultCreatorID = DEFAULT_CREATOR_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
     *
     * @see #getStartTableName()
     */
    protected static final String START_TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
     *
     * @see #getStartTableName()
     */
    protected String startTableName = START_TABLE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDynamicallyAddTables() <em>Dynamically Add Tables</em>}' attribute.
     *
     * @see #getDynamicallyAddTables()
     */
    protected static final YesNoChoice DYNAMICALLY_ADD_TABLES_EDEFAULT = YesNoChoice.NULL;

    /**
     * The cached value of the '{@link #getDynamicallyAddTables() <em>Dynamically Add Tables</em>}' attribute.
     *
     * @see #getDynamicallyAddTables()
     */
    protected YesNoChoice dynamicallyAddTables = DYNAMICALLY_ADD_TABLES_EDEFAULT;

    /**
     * The default value of the '{@link #getModifySelectionCriteria() <em>Modify Selection Criteria</em>}' attribute.
     *
     * @see #getModifySelectionCriteria()
     */
    protected static final YesNoChoice MODIFY_SELECTION_CRITERIA_EDEFAULT = YesNoChoice.NULL;

    /**
     * The cached value of the '{@link #getModifySelectionCriteria() <em>Modify Selection Criteria</em>}' attribute.
     *
     * @see #getModifySelectionCriteria()
     */
    protected YesNoChoice modifySelectionCriteria = MODIFY_SELECTION_CRITERIA_EDEFAULT;

    /**
     * The default value of the '{@link #getInitialDisplay() <em>Initial Display</em>}' attribute.
     *
     * @see #getInitialDisplay()
     */
    protected static final AccessDefinitionDisplayOption INITIAL_DISPLAY_EDEFAULT = AccessDefinitionDisplayOption.NULL;

    /**
     * The cached value of the '{@link #getInitialDisplay() <em>Initial Display</em>}' attribute.
     *
     * @see #getInitialDisplay()
     */
    protected AccessDefinitionDisplayOption initialDisplay = INITIAL_DISPLAY_EDEFAULT;

    /**
     * The default value of the '{@link #getUseNew() <em>Use New</em>}' attribute.
     *
     * @see #getUseNew()
     */
    protected static final YesNoChoice USE_NEW_EDEFAULT = YesNoChoice.NULL;

    /**
     * The cached value of the '{@link #getUseNew() <em>Use New</em>}' attribute.
     *
     * @see #getUseNew()
     */
    protected YesNoChoice useNew = USE_NEW_EDEFAULT;

    /**
     * The default value of the '{@link #getPointAndShootRowListDataSet() <em>Point And Shoot Row List Data Set</em>}' attribute.
     *
     * @see #getPointAndShootRowListDataSet()
     */
    protected static final String POINT_AND_SHOOT_ROW_LIST_DATA_SET_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPointAndShootRowListDataSet() <em>Point And Shoot Row List Data Set</em>}' attribute.
     *
     * @see #getPointAndShootRowListDataSet()
     */
    protected String pointAndShootRowListDataSet = POINT_AND_SHOOT_ROW_LIST_DATA_SET_EDEFAULT;

    /**
     * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
     *
     * @see #getTables()
     */
    protected EList<AccessDefinitionTable> tables;

    /**
     * The cached value of the '{@link #getRelationships() <em>Relationships</em>}' containment reference list.
     *
     * @see #getRelationships()
     */
    protected EList<AccessDefinitionRelationship> relationships;

    /**
     * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
     *
     * @see #getVariables()
     */
    protected EList<AccessDefinitionVariable> variables;

    /**
     * Protected, so only subclasses and code in this package can create instances; every attribute
     * starts at its declared default, and the three child lists stay null until first requested.
     */
    protected AccessDefinitionImpl() {
        // Runs the superclass constructor first; this class's field initializers then apply the
        // defaults declared above.
        super();
    }

    /**
     * Supplies the metaclass that the reflective machinery uses to look up this object's features.
     */
    @Override
    protected EClass eStaticClass() {
        // The feature IDs 10 to 27 hard-coded in this class are positions in this metaclass's
        // feature list, so they must stay in step with it. A change to one ID has to be repeated
        // in its setter notification and in the eGet, eSet, eUnset, eIsSet and ID-mapping
        // switches.
        return ZosPackage.Literals.ACCESS_DEFINITION;
    }

    @Override
    public SecurityType getSecurity() {
        // Returns the field directly; because setSecurity substitutes SECURITY_EDEFAULT for null,
        // a null passed to the setter reads back as that default.
        return security;
    }

    @Override
    public void setSecurity(SecurityType newSecurity) {
        // The previous value is captured before the assignment so that the notification can report
        // both the old and the new state.
        SecurityType oldSecurity = security;
        // A null argument is replaced by SECURITY_EDEFAULT, so setSecurity(null) and eUnset(10)
        // end in the same state, and eIsSet reports false for both.
        security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
        // eNotificationRequired is true only when adapters are attached and delivery is enabled,
        // so otherwise no notification object is built. When it is sent, it goes out even if the
        // new value equals the old one, and the ID 10 must match the Security case in the
        // reflective switches.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    10, oldSecurity,
                    security));
    }

    @Override
    public String getOwnerID() {
        // Returns whatever was last stored, which may be null because setOwnerID does no
        // substitution.
        return ownerID;
    }

    @Override
    public void setOwnerID(String newOwnerID) {
        String oldOwnerID = ownerID;
        // Unlike the enum setters, this stores null as given; since OWNER_ID_EDEFAULT is null,
        // storing null makes eIsSet report the feature as unset.
        ownerID = newOwnerID;
        // Notifies under ID 11, which eBaseStructuralFeatureID maps to position 1 of
        // AbstractZosObject.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    11, oldOwnerID,
                    ownerID));
    }

    @Override
    public int getModifiedYear() {
        return modifiedYear;
    }

    @Override
    public void setModifiedYear(int newModifiedYear) {
        int oldModifiedYear = modifiedYear;
        // Any int is accepted without a range check; 0, the default, makes eIsSet report the year
        // as unset, while any other value, negatives included, counts as set.
        modifiedYear = newModifiedYear;
        // The int overload of ENotificationImpl carries the primitive old and new values, so
        // listeners read them as ints rather than boxed objects.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    12, oldModifiedYear,
                    modifiedYear));
    }

    @Override
    public int getModifiedMonth() {
        return modifiedMonth;
    }

    @Override
    public void setModifiedMonth(int newModifiedMonth) {
        int oldModifiedMonth = modifiedMonth;
        // No check against the range 1 to 12 is made; for example, setModifiedMonth(13) stores 13,
        // and eIsSet(13) then returns true.
        modifiedMonth = newModifiedMonth;
        // Notifies under ID 13, which the base mapping translates to AbstractZosObject position 3.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    13,
                    oldModifiedMonth, modifiedMonth));
    }

    @Override
    public int getModifiedDay() {
        return modifiedDay;
    }

    @Override
    public void setModifiedDay(int newModifiedDay) {
        int oldModifiedDay = modifiedDay;
        // The day is stored without any check against the month, so a pairing such as month 2 and
        // day 31 is kept exactly as given.
        modifiedDay = newModifiedDay;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    14, oldModifiedDay,
                    modifiedDay));
    }

    @Override
    public int getModifiedHour() {
        return modifiedHour;
    }

    @Override
    public void setModifiedHour(int newModifiedHour) {
        int oldModifiedHour = modifiedHour;
        // The six modified-time fields are independent, so setting one never adjusts any other.
        modifiedHour = newModifiedHour;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15, oldModifiedHour,
                    modifiedHour));
    }

    @Override
    public int getModifiedMinute() {
        return modifiedMinute;
    }

    @Override
    public void setModifiedMinute(int newModifiedMinute) {
        int oldModifiedMinute = modifiedMinute;
        // Stored as given, with notification under ID 16, base position 6.
        modifiedMinute = newModifiedMinute;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16,
                    oldModifiedMinute, modifiedMinute));
    }

    @Override
    public int getModifiedSecond() {
        return modifiedSecond;
    }

    @Override
    public void setModifiedSecond(int newModifiedSecond) {
        int oldModifiedSecond = modifiedSecond;
        // Notifies under ID 17, the last of the eight IDs 10 to 17 that mirror AbstractZosObject
        // features 0 to 7; the ID-mapping switches end at this value.
        modifiedSecond = newModifiedSecond;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    17,
                    oldModifiedSecond, modifiedSecond));
    }

    @Override
    public String getDefaultCreatorID() {
        // May return null, which is both the default and the value that eIsSet treats as unset.
        return defaultCreatorID;
    }

    @Override
    public void setDefaultCreatorID(String newDefaultCreatorID) {
        String oldDefaultCreatorID = defaultCreatorID;
        // Stores null as given; because DEFAULT_CREATOR_ID_EDEFAULT is null, eIsSet then reads the
        // feature back as unset.
        defaultCreatorID = newDefaultCreatorID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    18,
                    oldDefaultCreatorID, defaultCreatorID));
    }

    @Override
    public String getStartTableName() {
        // Returns the stored name; nothing here ties it to the contents of the tables list.
        return startTableName;
    }

    @Override
    public void setStartTableName(String newStartTableName) {
        String oldStartTableName = startTableName;
        // Only stores the name; no check is made that it matches an entry in getTables().
        startTableName = newStartTableName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19,
                    oldStartTableName, startTableName));
    }

    @Override
    public YesNoChoice getDynamicallyAddTables() {
        // Because the setter substitutes the default for null, this returns
        // DYNAMICALLY_ADD_TABLES_EDEFAULT rather than a null passed in.
        return dynamicallyAddTables;
    }

    @Override
    public void setDynamicallyAddTables(
            YesNoChoice newDynamicallyAddTables) {
        YesNoChoice oldDynamicallyAddTables = dynamicallyAddTables;
        // Null falls back to the YesNoChoice NULL literal, so callers can clear the choice by
        // passing null, and eIsSet at case 20 then reports false.
        dynamicallyAddTables =
                newDynamicallyAddTables == null ? DYNAMICALLY_ADD_TABLES_EDEFAULT
                        : newDynamicallyAddTables;
        // The ID 20 must agree with the Dynamically Add Tables cases in eGet, eSet, eUnset and
        // eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    20,
                    oldDynamicallyAddTables, dynamicallyAddTables));
    }

    @Override
    public YesNoChoice getModifySelectionCriteria() {
        return modifySelectionCriteria;
    }

    @Override
    public void setModifySelectionCriteria(
            YesNoChoice newModifySelectionCriteria) {
        YesNoChoice oldModifySelectionCriteria = modifySelectionCriteria;
        // Same null-to-default substitution as the other enum setters, so a null argument and
        // eUnset(21) leave the same value.
        modifySelectionCriteria =
                newModifySelectionCriteria == null ? MODIFY_SELECTION_CRITERIA_EDEFAULT
                        : newModifySelectionCriteria;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    21,
                    oldModifySelectionCriteria, modifySelectionCriteria));
    }

    @Override
    public AccessDefinitionDisplayOption getInitialDisplay() {
        return initialDisplay;
    }

    @Override
    public void setInitialDisplay(
            AccessDefinitionDisplayOption newInitialDisplay) {
        AccessDefinitionDisplayOption oldInitialDisplay = initialDisplay;
        // A null argument stores AccessDefinitionDisplayOption.NULL, the declared default, which
        // eIsSet treats as unset.
        initialDisplay =
                newInitialDisplay == null ? INITIAL_DISPLAY_EDEFAULT
                        : newInitialDisplay;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    22,
                    oldInitialDisplay, initialDisplay));
    }

    @Override
    public YesNoChoice getUseNew() {
        return useNew;
    }

    @Override
    public void setUseNew(YesNoChoice newUseNew) {
        YesNoChoice oldUseNew = useNew;
        // A null argument is turned into USE_NEW_EDEFAULT before it is stored, so the notification
        // reports the substituted value, not null.
        useNew = newUseNew == null ? USE_NEW_EDEFAULT : newUseNew;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    23, oldUseNew, useNew));
    }

    @Override
    public String getPointAndShootRowListDataSet() {
        return pointAndShootRowListDataSet;
    }

    @Override
    public void setPointAndShootRowListDataSet(
            String newPointAndShootRowListDataSet) {
        String oldPointAndShootRowListDataSet = pointAndShootRowListDataSet;
        // Stored as given, null included; this string is not checked against the other attributes.
        pointAndShootRowListDataSet = newPointAndShootRowListDataSet;
        // Notifies under ID 24, the last plain attribute before the three list features 25 to 27.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    24,
                    oldPointAndShootRowListDataSet, pointAndShootRowListDataSet));
    }

    @Override
    public EList<AccessDefinitionTable> getTables() {
        // The list is created lazily on the first call, so a fresh object holds no list at all;
        // eIsSet reads the field directly, so testing for emptiness does not create the list.
        if (tables == null) {
            // Being a containment list, it makes this object the container of each table added to
            // it. The ID 25 passed here is the feature the list reports its changes under.
            tables = new EObjectContainmentEList<AccessDefinitionTable>(
                    AccessDefinitionTable.class, this,
                    25);
        }
        // Returns the live list, so callers that add or remove through it change this object
        // directly and raise list notifications.
        return tables;
    }

    @Override
    public EList<AccessDefinitionRelationship> getRelationships() {
        if (relationships == null) {
            // Created on first use with ID 26; adding a relationship makes this object its
            // container.
            relationships = new EObjectContainmentEList<AccessDefinitionRelationship>(
                    AccessDefinitionRelationship.class, this,
                    26);
        }
        return relationships;
    }

    @Override
    public EList<AccessDefinitionVariable> getVariables() {
        if (variables == null) {
            // Created on first use with ID 27; like the other two lists, it owns the variables
            // added to it.
            variables = new EObjectContainmentEList<AccessDefinitionVariable>(
                    AccessDefinitionVariable.class, this,
                    27);
        }
        return variables;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        // EMF calls this when a child held under one of the list features is being detached from
        // this object, for example when it is moved into another container; the matching list then
        // drops it.
        switch (featureID) {
        case 25:
            // basicRemove removes the element without starting another inverse update, and adds
            // its notification to msgs for the caller to dispatch.
            return ((InternalEList<?>) getTables()).basicRemove(otherEnd, msgs);
        case 26:
            return ((InternalEList<?>) getRelationships()).basicRemove(otherEnd,
                    msgs);
        case 27:
            return ((InternalEList<?>) getVariables())
                    .basicRemove(otherEnd, msgs);
        }
        // IDs other than 25 to 27 belong to features declared in the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The int getters' results are autoboxed to Integer here; the resolve and coreType flags
        // do not affect any of these features.
        switch (featureID) {
        case 10:
            return getSecurity();
        case 11:
            return getOwnerID();
        case 12:
            return getModifiedYear();
        case 13:
            return getModifiedMonth();
        case 14:
            return getModifiedDay();
        case 15:
            return getModifiedHour();
        case 16:
            return getModifiedMinute();
        case 17:
            return getModifiedSecond();
        case 18:
            return getDefaultCreatorID();
        case 19:
            return getStartTableName();
        case 20:
            return getDynamicallyAddTables();
        case 21:
            return getModifySelectionCriteria();
        case 22:
            return getInitialDisplay();
        case 23:
            return getUseNew();
        case 24:
            return getPointAndShootRowListDataSet();
        case 25:
            // Returns the live list, which also creates it if this is the first access.
            return getTables();
        case 26:
            return getRelationships();
        case 27:
            return getVariables();
        }
        // Any ID not handled above, including those of inherited features below 10, is left to the
        // superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case converts the Object by cast, so a value of the wrong type raises
        // ClassCastException before the setter runs.
        switch (featureID) {
        case 10:
            setSecurity((SecurityType) newValue);
            return;
        case 11:
            setOwnerID((String) newValue);
            return;
        case 12:
            // The cast to Integer is unboxed to int for the setter; a null value therefore throws
            // NullPointerException during unboxing instead of storing the default.
            setModifiedYear((Integer) newValue);
            return;
        case 13:
            setModifiedMonth((Integer) newValue);
            return;
        case 14:
            setModifiedDay((Integer) newValue);
            return;
        case 15:
            setModifiedHour((Integer) newValue);
            return;
        case 16:
            setModifiedMinute((Integer) newValue);
            return;
        case 17:
            setModifiedSecond((Integer) newValue);
            return;
        case 18:
            setDefaultCreatorID((String) newValue);
            return;
        case 19:
            setStartTableName((String) newValue);
            return;
        case 20:
            setDynamicallyAddTables((YesNoChoice) newValue);
            return;
        case 21:
            setModifySelectionCriteria((YesNoChoice) newValue);
            return;
        case 22:
            setInitialDisplay((AccessDefinitionDisplayOption) newValue);
            return;
        case 23:
            setUseNew((YesNoChoice) newValue);
            return;
        case 24:
            setPointAndShootRowListDataSet((String) newValue);
            return;
        case 25:
            // The list is replaced as a whole: clearing first detaches the current tables, then
            // addAll attaches the supplied ones in their iteration order.
            getTables().clear();
            // The cast is unchecked, hence the suppression on the method; elements of another type
            // are rejected by the typed containment list when they are added.
            getTables().addAll((Collection<? extends AccessDefinitionTable>) newValue);
            return;
        case 26:
            getRelationships().clear();
            getRelationships().addAll((Collection<? extends AccessDefinitionRelationship>) newValue);
            return;
        case 27:
            getVariables().clear();
            getVariables().addAll((Collection<? extends AccessDefinitionVariable>) newValue);
            return;
        }
        // Features this class does not declare are set by the superclass.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting an attribute calls its setter with the default value, so listeners receive an
        // ordinary SET notification, not an UNSET one.
        switch (featureID) {
        case 10:
            setSecurity(SECURITY_EDEFAULT);
            return;
        case 11:
            setOwnerID(OWNER_ID_EDEFAULT);
            return;
        case 12:
            setModifiedYear(MODIFIED_YEAR_EDEFAULT);
            return;
        case 13:
            setModifiedMonth(MODIFIED_MONTH_EDEFAULT);
            return;
        case 14:
            setModifiedDay(MODIFIED_DAY_EDEFAULT);
            return;
        case 15:
            setModifiedHour(MODIFIED_HOUR_EDEFAULT);
            return;
        case 16:
            setModifiedMinute(MODIFIED_MINUTE_EDEFAULT);
            return;
        case 17:
            setModifiedSecond(MODIFIED_SECOND_EDEFAULT);
            return;
        case 18:
            setDefaultCreatorID(DEFAULT_CREATOR_ID_EDEFAULT);
            return;
        case 19:
            setStartTableName(START_TABLE_NAME_EDEFAULT);
            return;
        case 20:
            setDynamicallyAddTables(DYNAMICALLY_ADD_TABLES_EDEFAULT);
            return;
        case 21:
            setModifySelectionCriteria(MODIFY_SELECTION_CRITERIA_EDEFAULT);
            return;
        case 22:
            setInitialDisplay(INITIAL_DISPLAY_EDEFAULT);
            return;
        case 23:
            setUseNew(USE_NEW_EDEFAULT);
            return;
        case 24:
            setPointAndShootRowListDataSet(POINT_AND_SHOOT_ROW_LIST_DATA_SET_EDEFAULT);
            return;
        case 25:
            // Empties the list but keeps the list object, which eIsSet then reports as unset, just
            // like a list that was never created.
            getTables().clear();
            return;
        case 26:
            getRelationships().clear();
            return;
        case 27:
            getVariables().clear();
            return;
        }
        // Inherited features are reset by the superclass.
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Reports, for each feature, whether it holds a non-default value. EMF's reflective users,
        // such as resource saving, consult this to decide which features to treat as set.
        switch (featureID) {
        case 10:
            // Enum features are compared by identity with their default literal, which works
            // because the setters store that same literal when given null.
            return security != SECURITY_EDEFAULT;
        case 11:
            // Because the default is null, this reduces to ownerID != null; the equals branch only
            // applies if a non-null default is declared.
            return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT
                    .equals(ownerID);
        case 12:
            // Zero means unset for every one of the six time fields, so an explicitly stored 0
            // cannot be told apart from never having been set.
            return modifiedYear != MODIFIED_YEAR_EDEFAULT;
        case 13:
            return modifiedMonth != MODIFIED_MONTH_EDEFAULT;
        case 14:
            return modifiedDay != MODIFIED_DAY_EDEFAULT;
        case 15:
            return modifiedHour != MODIFIED_HOUR_EDEFAULT;
        case 16:
            return modifiedMinute != MODIFIED_MINUTE_EDEFAULT;
        case 17:
            return modifiedSecond != MODIFIED_SECOND_EDEFAULT;
        case 18:
            return DEFAULT_CREATOR_ID_EDEFAULT == null ? defaultCreatorID != null
                    : !DEFAULT_CREATOR_ID_EDEFAULT.equals(defaultCreatorID);
        case 19:
            return START_TABLE_NAME_EDEFAULT == null ? startTableName != null
                    : !START_TABLE_NAME_EDEFAULT.equals(startTableName);
        case 20:
            return dynamicallyAddTables != DYNAMICALLY_ADD_TABLES_EDEFAULT;
        case 21:
            return modifySelectionCriteria != MODIFY_SELECTION_CRITERIA_EDEFAULT;
        case 22:
            return initialDisplay != INITIAL_DISPLAY_EDEFAULT;
        case 23:
            return useNew != USE_NEW_EDEFAULT;
        case 24:
            return POINT_AND_SHOOT_ROW_LIST_DATA_SET_EDEFAULT == null ? pointAndShootRowListDataSet != null
                    : !POINT_AND_SHOOT_ROW_LIST_DATA_SET_EDEFAULT
                            .equals(pointAndShootRowListDataSet);
        case 25:
            // A list that was never requested is null and counts as unset, and so does an empty
            // one.
            return tables != null && !tables.isEmpty();
        case 26:
            return relationships != null && !relationships.isEmpty();
        case 27:
            return variables != null && !variables.isEmpty();
        }
        // Inherited features are checked by the superclass.
        return super.eIsSet(featureID);
    }

    /**
     * Translates an ID of this class into the position the same feature has in AbstractZosObject;
     * for example, 13 (Modified Month) becomes 3.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Map this class's inherited z/OS object features to their base feature IDs
        if (baseClass == AbstractZosObject.class) {
            // Any ID outside 10 to 17 yields -1, which means the feature does not belong to that
            // base type.
            switch (derivedFeatureID) {
            case 10:
                return 0;
            case 11:
                return 1;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 4;
            case 15:
                return 5;
            case 16:
                return 6;
            case 17:
                return 7;
            default:
                return -1;
            }
        }
        // Base types other than AbstractZosObject are resolved by the superclass.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID: base position 3 comes back as 13, so the two switches
     * must list the same eight pairs.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Map base z/OS object feature IDs to this class's feature IDs
        if (baseClass == AbstractZosObject.class) {
            switch (baseFeatureID) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            default:
                // Positions beyond 7 are not features of AbstractZosObject as seen from this
                // class, so -1 is returned.
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, so its attribute values are not shown.
        if (eIsProxy())
            return super.toString();

        // Starts from the superclass text and appends only the attribute values; the three child
        // lists are left out, so the length does not grow with their contents.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (security: ");
        result.append(security);
        result.append(", ownerID: ");
        result.append(ownerID);
        result.append(", modifiedYear: ");
        result.append(modifiedYear);
        result.append(", modifiedMonth: ");
        result.append(modifiedMonth);
        result.append(", modifiedDay: ");
        result.append(modifiedDay);
        result.append(", modifiedHour: ");
        result.append(modifiedHour);
        result.append(", modifiedMinute: ");
        result.append(modifiedMinute);
        result.append(", modifiedSecond: ");
        result.append(modifiedSecond);
        result.append(", defaultCreatorID: ");
        result.append(defaultCreatorID);
        result.append(", startTableName: ");
        result.append(startTableName);
        result.append(", dynamicallyAddTables: ");
        result.append(dynamicallyAddTables);
        result.append(", modifySelectionCriteria: ");
        result.append(modifySelectionCriteria);
        result.append(", initialDisplay: ");
        result.append(initialDisplay);
        result.append(", useNew: ");
        result.append(useNew);
        result.append(", pointAndShootRowListDataSet: ");
        result.append(pointAndShootRowListDataSet);
        // Closes the parenthesised list opened by the first append, giving text of the form
        // "(security: X, ownerID: Y, ...)" after the superclass part.
        result.append(')');
        return result.toString();
    }

} //AccessDefinitionImpl
