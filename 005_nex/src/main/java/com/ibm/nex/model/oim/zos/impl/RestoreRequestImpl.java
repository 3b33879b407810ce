/*
 * Holds the settings of one restore request as an EMF model object with eleven features, numbered
 * 9 to 19: nine plain attributes and two child objects, the selection criteria (15) and the insert
 * request (19). Each typed setter stores its value and, when listeners are attached, sends a SET
 * notification tagged with that feature number. The reflective eGet, eSet, eUnset and eIsSet
 * switch on the same numbers and pass any other number to AbstractZosRequestImpl. The two child
 * references are set in two steps, a basicSet method plus eInverseAdd and eInverseRemove on the
 * child, so that each child's container stays in step with this object. The numbers in the
 * notifications, the switches and the EOPPOSITE_FEATURE_BASE offsets must all agree.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.ResolveSearchMethod;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Restore Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getArchiveFileName <em>Archive File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getRestoreMethod <em>Restore Method</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getRestoreRowLimit <em>Restore Row Limit</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getProcessReportType <em>Process Report Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getSelectionCriteria <em>Selection Criteria</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getSubsetFileName <em>Subset File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getUseCaseSensitiveSearch <em>Use Case Sensitive Search</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getResolveSearchMethod <em>Resolve Search Method</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.RestoreRequestImpl#getInsertRequest <em>Insert Request</em>}</li>
 * </ul>
 * </p>
 *
 */
public class RestoreRequestImpl extends AbstractZosRequestImpl implements RestoreRequest
{
    /**
     * The default value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}'
     * attribute.
     * 
     * @see #getArchiveFileName()
     */
    protected static final String ARCHIVE_FILE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getArchiveFileName() <em>Archive File Name</em>}'
     * attribute.
     * 
     * @see #getArchiveFileName()
     */
    protected String archiveFileName = ARCHIVE_FILE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getRestoreMethod() <em>Restore Method</em>}'
     * attribute.
     * 
     * @see #getRestoreMethod()
     */
    protected static final InsertProcessMethod RESTORE_METHOD_EDEFAULT = InsertProcessMethod.NULL;

    /**
     * The cached value of the '{@link #getRestoreMethod() <em>Restore Method</em>}'
     * attribute.
     * 
     * @see #getRestoreMethod()
     */
    protected InsertProcessMethod restoreMethod = RESTORE_METHOD_EDEFAULT;

    /**
     * The default value of the '{@link #getRestoreRowLimit() <em>Restore Row Limit</em>}'
     * attribute.
     * 
     * @see #getRestoreRowLimit()
     */
    protected static final int RESTORE_ROW_LIMIT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getRestoreRowLimit() <em>Restore Row Limit</em>}'
     * attribute.
     * 
     * @see #getRestoreRowLimit()
     */
    protected int restoreRowLimit = RESTORE_ROW_LIMIT_EDEFAULT;

    /**
     * The default value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}'
     * attribute.
     * 
     * @see #getCommitFrequency()
     */
    protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}'
     * attribute.
     * 
     * @see #getCommitFrequency()
     */
    protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

    /**
     * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}'
     * attribute.
     * 
     * @see #getDiscardRowLimit()
     */
    protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}'
     * attribute.
     * 
     * @see #getDiscardRowLimit()
     */
    protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

    /**
     * The default value of the '{@link #getProcessReportType() <em>Process Report Type</em>}'
     * attribute.
     * 
     * @see #getProcessReportType()
     */
    protected static final ProcessReportType PROCESS_REPORT_TYPE_EDEFAULT = ProcessReportType.NULL;

    /**
     * The cached value of the '{@link #getProcessReportType() <em>Process Report Type</em>}'
     * attribute.
     * 
     * @see #getProcessReportType()
     */
    protected ProcessReportType processReportType = PROCESS_REPORT_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getSelectionCriteria() <em>Selection Criteria</em>}'
     * containment reference.
     * 
     * @see #getSelectionCriteria()
     */
    protected SelectionCriteria selectionCriteria;

    /**
     * The default value of the '{@link #getSubsetFileName() <em>Subset File Name</em>}'
     * attribute.
     * 
     * @see #getSubsetFileName()
     */
    protected static final String SUBSET_FILE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSubsetFileName() <em>Subset File Name</em>}'
     * attribute.
     * 
     * @see #getSubsetFileName()
     */
    protected String subsetFileName = SUBSET_FILE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getUseCaseSensitiveSearch() <em>Use Case Sensitive Search</em>}'
     * attribute.
     * 
     * @see #getUseCaseSensitiveSearch()
     */
    protected static final YesNoChoice USE_CASE_SENSITIVE_SEARCH_EDEFAULT = YesNoChoice.NULL;

    /**
     * The cached value of the '{@link #getUseCaseSensitiveSearch() <em>Use Case Sensitive Search</em>}'
     * attribute.
     * 
     * @see #getUseCaseSensitiveSearch()
     */
    protected YesNoChoice useCaseSensitiveSearch = USE_CASE_SENSITIVE_SEARCH_EDEFAULT;

    /**
     * The default value of the '{@link #getResolveSearchMethod() <em>Resolve Search Method</em>}'
     * attribute.
     * 
     * @see #getResolveSearchMethod()
     */
    protected static final ResolveSearchMethod RESOLVE_SEARCH_METHOD_EDEFAULT = ResolveSearchMethod.NULL;

    /**
     * The cached value of the '{@link #getResolveSearchMethod() <em>Resolve Search Method</em>}'
     * attribute.
     * 
     * @see #getResolveSearchMethod()
     */
    protected ResolveSearchMethod resolveSearchMethod = RESOLVE_SEARCH_METHOD_EDEFAULT;

    /**
     * The cached value of the '{@link #getInsertRequest() <em>Insert Request</em>}' containment
     * reference.
     * 
     * @see #getInsertRequest()
     */
    protected InsertRequest insertRequest;

    /**
     * Constructor
     * 
     */
    protected RestoreRequestImpl()
    {
        // Protected, so only classes in this package and subclasses can call it; every field
        // starts at its EDEFAULT value, and both child references start as null.
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // EMF's reflective machinery looks up the features behind the numbers 9 to 19 in this
        // metaclass, so it must describe the same features in the same order.
        return ZosPackage.Literals.RESTORE_REQUEST;
    }

    @Override
    public String getArchiveFileName()
    {
        return archiveFileName;
    }

    @Override
    public void setArchiveFileName(String newArchiveFileName)
    {
        // The old value is kept so the notification can carry both the old and the new value.
        String oldArchiveFileName = archiveFileName;
        // Strings have no null substitution: null is stored as is, and eIsSet(9) then reports the
        // feature as unset.
        archiveFileName = newArchiveFileName;
        // Checking for listeners first means no notification object is built when nobody is
        // listening; a notification is still sent when the new value equals the old one, because
        // there is no equality check.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldArchiveFileName, archiveFileName));
    }

    @Override
    public InsertProcessMethod getRestoreMethod()
    {
        return restoreMethod;
    }

    @Override
    public void setRestoreMethod(InsertProcessMethod newRestoreMethod)
    {
        InsertProcessMethod oldRestoreMethod = restoreMethod;
        // Null is mapped to the NULL literal, so the field is never null. For example,
        // setRestoreMethod(null) stores InsertProcessMethod.NULL, and eIsSet(10) then returns
        // false.
        restoreMethod = newRestoreMethod == null ? RESTORE_METHOD_EDEFAULT : newRestoreMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRestoreMethod, restoreMethod));
    }

    @Override
    public int getRestoreRowLimit()
    {
        return restoreRowLimit;
    }

    @Override
    public void setRestoreRowLimit(int newRestoreRowLimit)
    {
        int oldRestoreRowLimit = restoreRowLimit;
        // No range check: any int, including negative values, is stored as given and reported
        // under feature 11.
        restoreRowLimit = newRestoreRowLimit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRestoreRowLimit, restoreRowLimit));
    }

    @Override
    public int getCommitFrequency()
    {
        return commitFrequency;
    }

    @Override
    public void setCommitFrequency(int newCommitFrequency)
    {
        int oldCommitFrequency = commitFrequency;
        // Stored as given, like the other int settings; a value of 0 equals the default, so
        // eIsSet(12) reports it as unset.
        commitFrequency = newCommitFrequency;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCommitFrequency, commitFrequency));
    }

    @Override
    public int getDiscardRowLimit()
    {
        return discardRowLimit;
    }

    @Override
    public void setDiscardRowLimit(int newDiscardRowLimit)
    {
        int oldDiscardRowLimit = discardRowLimit;
        // Same pattern as the other int setters, under feature number 13.
        discardRowLimit = newDiscardRowLimit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDiscardRowLimit, discardRowLimit));
    }

    @Override
    public ProcessReportType getProcessReportType()
    {
        return processReportType;
    }

    @Override
    public void setProcessReportType(ProcessReportType newProcessReportType)
    {
        ProcessReportType oldProcessReportType = processReportType;
        // Null becomes ProcessReportType.NULL, which keeps eIsSet(14) and toString free of null
        // checks for this field.
        processReportType = newProcessReportType == null ? PROCESS_REPORT_TYPE_EDEFAULT : newProcessReportType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldProcessReportType, processReportType));
    }

    @Override
    public SelectionCriteria getSelectionCriteria()
    {
        return selectionCriteria;
    }

    /**
     * Changes only this side of the containment, storing the field and queuing a notification; the
     * child's container is not touched. It is called by setSelectionCriteria after the child has
     * been updated, and by eInverseRemove when the child leaves, with null. The caller must
     * dispatch the returned chain.
     */
    public NotificationChain basicSetSelectionCriteria(SelectionCriteria newSelectionCriteria, NotificationChain msgs)
    {
        SelectionCriteria oldSelectionCriteria = selectionCriteria;
        selectionCriteria = newSelectionCriteria;
        if (eNotificationRequired())
        {
            // The notification uses feature 15 and the incoming argument as its new value.
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15,
                    oldSelectionCriteria, newSelectionCriteria);
            // If there is no chain yet, this notification becomes the chain; otherwise it is
            // appended, so a single dispatch delivers everything.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSelectionCriteria(SelectionCriteria newSelectionCriteria)
    {
        // Compares by identity. Setting the same object again skips the containment work, and the
        // else branch sends a notification whose old and new values are the same object.
        if (newSelectionCriteria != selectionCriteria)
        {
            NotificationChain msgs = null;
            // Detaches the outgoing child first. EOPPOSITE_FEATURE_BASE minus 15 is EMF's way of
            // naming a containment reference that has no opposite feature, and the child uses it
            // to clear its container pointer.
            if (selectionCriteria != null)
                msgs = ((InternalEObject) selectionCriteria).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            // Makes this object the container of the new child; in EMF this also removes the child
            // from any container it had before, and those notifications join the same chain.
            if (newSelectionCriteria != null)
                msgs = ((InternalEObject) newSelectionCriteria).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            // The field is assigned only after both children have been updated, then every queued
            // notification is sent in one dispatch, so listeners see a consistent state.
            msgs = basicSetSelectionCriteria(newSelectionCriteria, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newSelectionCriteria, newSelectionCriteria));
    }

    @Override
    public String getSubsetFileName()
    {
        return subsetFileName;
    }

    @Override
    public void setSubsetFileName(String newSubsetFileName)
    {
        String oldSubsetFileName = subsetFileName;
        // Like the archive file name, null is stored unchanged and counts as unset for feature 16.
        subsetFileName = newSubsetFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSubsetFileName, subsetFileName));
    }

    @Override
    public YesNoChoice getUseCaseSensitiveSearch()
    {
        return useCaseSensitiveSearch;
    }

    @Override
    public void setUseCaseSensitiveSearch(YesNoChoice newUseCaseSensitiveSearch)
    {
        YesNoChoice oldUseCaseSensitiveSearch = useCaseSensitiveSearch;
        // Null becomes YesNoChoice.NULL, so this field always holds an enum literal.
        useCaseSensitiveSearch = newUseCaseSensitiveSearch == null ? USE_CASE_SENSITIVE_SEARCH_EDEFAULT : newUseCaseSensitiveSearch;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUseCaseSensitiveSearch, useCaseSensitiveSearch));
    }

    @Override
    public ResolveSearchMethod getResolveSearchMethod()
    {
        return resolveSearchMethod;
    }

    @Override
    public void setResolveSearchMethod(ResolveSearchMethod newResolveSearchMethod)
    {
        ResolveSearchMethod oldResolveSearchMethod = resolveSearchMethod;
        // Null becomes ResolveSearchMethod.NULL, which eIsSet(18) treats as unset.
        resolveSearchMethod = newResolveSearchMethod == null ? RESOLVE_SEARCH_METHOD_EDEFAULT : newResolveSearchMethod;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldResolveSearchMethod, resolveSearchMethod));
    }

    @Override
    public InsertRequest getInsertRequest()
    {
        return insertRequest;
    }

    /**
     * Same role as basicSetSelectionCriteria but for the insert request child, feature 19. It is
     * used by setInsertRequest and by eInverseRemove.
     */
    public NotificationChain basicSetInsertRequest(InsertRequest newInsertRequest, NotificationChain msgs)
    {
        InsertRequest oldInsertRequest = insertRequest;
        insertRequest = newInsertRequest;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19,
                    oldInsertRequest, newInsertRequest);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setInsertRequest(InsertRequest newInsertRequest)
    {
        // Same sequence as setSelectionCriteria: detach the old child, attach the new one, store
        // the field, then dispatch once. Numbers 19 and EOPPOSITE_FEATURE_BASE minus 19 must match
        // the inverse switch below.
        if (newInsertRequest != insertRequest)
        {
            NotificationChain msgs = null;
            if (insertRequest != null)
                msgs = ((InternalEObject) insertRequest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            if (newInsertRequest != null)
                msgs = ((InternalEObject) newInsertRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            msgs = basicSetInsertRequest(newInsertRequest, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newInsertRequest, newInsertRequest));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        // Reached when a child leaves this container from the other side, for example when it is
        // moved under another owner. Only the field is cleared, through basicSet with null, so the
        // call does not reach back into the child and recurse.
        case 15:
            return basicSetSelectionCriteria(null, msgs);
        case 19:
            return basicSetInsertRequest(null, msgs);
        }
        // Features below 9, or any number not listed here, are handled by the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * None of these features needs proxy resolution, so resolve and coreType are ignored here. The
     * int features come back boxed as Integer.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 9:
            return getArchiveFileName();
        case 10:
            return getRestoreMethod();
        case 11:
            return getRestoreRowLimit();
        case 12:
            return getCommitFrequency();
        case 13:
            return getDiscardRowLimit();
        case 14:
            return getProcessReportType();
        case 15:
            return getSelectionCriteria();
        case 16:
            return getSubsetFileName();
        case 17:
            return getUseCaseSensitiveSearch();
        case 18:
            return getResolveSearchMethod();
        case 19:
            return getInsertRequest();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 9:
            // Each case casts to the feature's type, so a value of the wrong type throws
            // ClassCastException.
            setArchiveFileName((String) newValue);
            return;
        case 10:
            setRestoreMethod((InsertProcessMethod) newValue);
            return;
        case 11:
            // The value is cast to Integer and then unboxed, so a null value throws
            // NullPointerException instead of resetting the limit.
            setRestoreRowLimit((Integer) newValue);
            return;
        case 12:
            setCommitFrequency((Integer) newValue);
            return;
        case 13:
            setDiscardRowLimit((Integer) newValue);
            return;
        case 14:
            setProcessReportType((ProcessReportType) newValue);
            return;
        case 15:
            // Goes through the full setter, not basicSet, so the child's container is updated as
            // well.
            setSelectionCriteria((SelectionCriteria) newValue);
            return;
        case 16:
            setSubsetFileName((String) newValue);
            return;
        case 17:
            setUseCaseSensitiveSearch((YesNoChoice) newValue);
            return;
        case 18:
            setResolveSearchMethod((ResolveSearchMethod) newValue);
            return;
        case 19:
            setInsertRequest((InsertRequest) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature through its public setter, so listeners are notified. For the two
     * children, setting null also detaches the current child from this container.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 9:
            setArchiveFileName(ARCHIVE_FILE_NAME_EDEFAULT);
            return;
        case 10:
            setRestoreMethod(RESTORE_METHOD_EDEFAULT);
            return;
        case 11:
            setRestoreRowLimit(RESTORE_ROW_LIMIT_EDEFAULT);
            return;
        case 12:
            setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
            return;
        case 13:
            setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
            return;
        case 14:
            setProcessReportType(PROCESS_REPORT_TYPE_EDEFAULT);
            return;
        case 15:
            setSelectionCriteria((SelectionCriteria) null);
            return;
        case 16:
            setSubsetFileName(SUBSET_FILE_NAME_EDEFAULT);
            return;
        case 17:
            setUseCaseSensitiveSearch(USE_CASE_SENSITIVE_SEARCH_EDEFAULT);
            return;
        case 18:
            setResolveSearchMethod(RESOLVE_SEARCH_METHOD_EDEFAULT);
            return;
        case 19:
            setInsertRequest((InsertRequest) null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set only when its value differs from the default. An explicit 0 or NULL
     * literal therefore reads as unset; for example, after setCommitFrequency(0), eIsSet(12)
     * returns false.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 9:
            // The default is null, so this reduces to a non-null check: any non-null name,
            // including one equal to nothing in particular, counts as set.
            return ARCHIVE_FILE_NAME_EDEFAULT == null ? archiveFileName != null : !ARCHIVE_FILE_NAME_EDEFAULT.equals(archiveFileName);
        case 10:
            // Enum literals are singletons, so an identity comparison with the default literal is
            // enough.
            return restoreMethod != RESTORE_METHOD_EDEFAULT;
        case 11:
            return restoreRowLimit != RESTORE_ROW_LIMIT_EDEFAULT;
        case 12:
            return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
        case 13:
            return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
        case 14:
            return processReportType != PROCESS_REPORT_TYPE_EDEFAULT;
        case 15:
            // The child references have no default constant; a feature is set exactly when a child
            // object is present.
            return selectionCriteria != null;
        case 16:
            return SUBSET_FILE_NAME_EDEFAULT == null ? subsetFileName != null : !SUBSET_FILE_NAME_EDEFAULT.equals(subsetFileName);
        case 17:
            return useCaseSensitiveSearch != USE_CASE_SENSITIVE_SEARCH_EDEFAULT;
        case 18:
            return resolveSearchMethod != RESOLVE_SEARCH_METHOD_EDEFAULT;
        case 19:
            return insertRequest != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // For an unresolved proxy, only the superclass text is returned, because the cached fields
        // hold no real data.
        if (eIsProxy())
            return super.toString();

        // Appends the nine attributes after the superclass text. The two child references are left
        // out, so a request with no changes prints "restoreRowLimit: 0, commitFrequency: 0,
        // discardRowLimit: 0" in the middle of its text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (archiveFileName: ");
        result.append(archiveFileName);
        result.append(", restoreMethod: ");
        result.append(restoreMethod);
        result.append(", restoreRowLimit: ");
        result.append(restoreRowLimit);
        result.append(", commitFrequency: ");
        result.append(commitFrequency);
        result.append(", discardRowLimit: ");
        result.append(discardRowLimit);
        result.append(", processReportType: ");
        result.append(processReportType);
        result.append(", subsetFileName: ");
        result.append(subsetFileName);
        result.append(", useCaseSensitiveSearch: ");
        result.append(useCaseSensitiveSearch);
        result.append(", resolveSearchMethod: ");
        result.append(resolveSearchMethod);
        result.append(')');
        return result.toString();
    }

} //RestoreRequestImpl
