/*
 * Holds the settings of an insert request as a model object: twelve plain attributes, two integer
 * counts and ten choice values, plus six contained children, five single-valued and one list. Each
 * setter stores the new value and then, if listeners need it, sends a change notification that
 * carries the feature number and the old and new values. The reflective methods eGet, eSet, eUnset
 * and eIsSet map feature numbers 17 to 34 onto these getters and setters, and pass any other
 * number to the superclass. The single-valued child setters first detach the old child and attach
 * the new one through inverse calls, so each child records this object as its container. All
 * notifications from one such change are collected in a chain and sent together at the end.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.ReportOptions;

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
 * An implementation of the model object '<em><b>Insert Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getInsertMethod <em>Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getDeleteBeforeInsertMethod <em>Delete Before Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getCommitDeleteMethod <em>Commit Delete Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getAlwaysShowCreateBeforeExecution <em>Always Show Create Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getShowCurrencyPage <em>Show Currency Page</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getShowAgingPages <em>Show Aging Pages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getProcessFileAttachments <em>Process File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getFunctionAging <em>Function Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getGlobalAging <em>Global Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getReportOptions <em>Report Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getCurrencyOptions <em>Currency Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getTableSettings <em>Table Settings</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl#getFileAttachmentDirectoryMap <em>File Attachment Directory Map</em>}</li>
 * </ul>
 */
public class InsertRequestImpl extends AbstractTableMapBasedRequestImpl implements InsertRequest {
	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertMethod() <em>Insert Method</em>}' attribute.
	 * @see #getInsertMethod()
	 */
	protected static final InsertProcessMethod INSERT_METHOD_EDEFAULT = InsertProcessMethod.NULL;

	/**
	 * The cached value of the '{@link #getInsertMethod() <em>Insert Method</em>}' attribute.
	 * @see #getInsertMethod()
	 */
	protected InsertProcessMethod insertMethod = INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteBeforeInsertMethod() <em>Delete Before Insert Method</em>}' attribute.
	 * @see #getDeleteBeforeInsertMethod()
	 */
	protected static final DeleteBeforeInsertProcessMethod DELETE_BEFORE_INSERT_METHOD_EDEFAULT = DeleteBeforeInsertProcessMethod.NULL;

	/**
	 * The cached value of the '{@link #getDeleteBeforeInsertMethod() <em>Delete Before Insert Method</em>}' attribute.
	 * @see #getDeleteBeforeInsertMethod()
	 */
	protected DeleteBeforeInsertProcessMethod deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitDeleteMethod() <em>Commit Delete Method</em>}' attribute.
	 * @see #getCommitDeleteMethod()
	 */
	protected static final CommitDeleteMethod COMMIT_DELETE_METHOD_EDEFAULT = CommitDeleteMethod.NULL;

	/**
	 * The cached value of the '{@link #getCommitDeleteMethod() <em>Commit Delete Method</em>}' attribute.
	 * @see #getCommitDeleteMethod()
	 */
	protected CommitDeleteMethod commitDeleteMethod = COMMIT_DELETE_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected static final YesNoChoice ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected YesNoChoice alwaysShowCreateBeforeExecution = ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_TRIGGERS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected AlwaysNeverPromptChoice disableTriggers = DISABLE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_CONSTRAINTS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected AlwaysNeverPromptChoice disableConstraints = DISABLE_CONSTRAINTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowCurrencyPage() <em>Show Currency Page</em>}' attribute.
	 * @see #getShowCurrencyPage()
	 */
	protected static final YesNoChoice SHOW_CURRENCY_PAGE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getShowCurrencyPage() <em>Show Currency Page</em>}' attribute.
	 * @see #getShowCurrencyPage()
	 */
	protected YesNoChoice showCurrencyPage = SHOW_CURRENCY_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowAgingPages() <em>Show Aging Pages</em>}' attribute.
	 * @see #getShowAgingPages()
	 */
	protected static final YesNoChoice SHOW_AGING_PAGES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getShowAgingPages() <em>Show Aging Pages</em>}' attribute.
	 * @see #getShowAgingPages()
	 */
	protected YesNoChoice showAgingPages = SHOW_AGING_PAGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionAging() <em>Function Aging</em>}' containment reference.
	 * @see #getFunctionAging()
	 */
	protected Aging functionAging;

	/**
	 * The cached value of the '{@link #getGlobalAging() <em>Global Aging</em>}' containment reference.
	 * @see #getGlobalAging()
	 */
	protected Aging globalAging;

	/**
	 * The cached value of the '{@link #getReportOptions() <em>Report Options</em>}' containment reference.
	 * @see #getReportOptions()
	 */
	protected ReportOptions reportOptions;

	/**
	 * The cached value of the '{@link #getCurrencyOptions() <em>Currency Options</em>}' containment reference.
	 * @see #getCurrencyOptions()
	 */
	protected CurrencyOptions currencyOptions;

	/**
	 * The cached value of the '{@link #getTableSettings() <em>Table Settings</em>}' containment reference list.
	 * @see #getTableSettings()
	 */
	protected EList<InsertTableSettings> tableSettings;

	/**
	 * The cached value of the '{@link #getFileAttachmentDirectoryMap() <em>File Attachment Directory Map</em>}' containment reference.
	 * @see #getFileAttachmentDirectoryMap()
	 */
	protected DirectoryMap fileAttachmentDirectoryMap;

	/**
	 * A new instance starts with both counts at 0, every choice attribute at its NULL literal and
	 * every child reference null. The table settings list is not created here; it is built the
	 * first time getTableSettings is called.
	 */
	protected InsertRequestImpl() {
		super();
	}

	/**
	 * The reflective methods use the class metadata returned here, taken from the package
	 * singleton, to match the feature numbers in the switches below with named features.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getInsertRequest();
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * Feature 17. The new count is stored before any notification is sent, so a listener that
	 * reads the object sees the new value. No range check is made, so negative values are accepted
	 * as given. A notification is sent even when nothing changes: setting 0 over 0 still reports
	 * SET with old 0 and new 0 when listeners are attached.
	 */
	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		// The check means no notification object is built when no listener needs one. The same
		// guard appears in every setter below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public int getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * Feature 18. This follows the same store-then-notify pattern as the discard row limit. Any
	 * int is accepted, and an unchanged value still produces a notification.
	 */
	@Override
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCommitFrequency, commitFrequency));
	}

	@Override
	public YesNoChoice getLockTables() {
		return lockTables;
	}

	/**
	 * Feature 19. The field is never left null: a null argument is replaced by the NULL literal,
	 * which is also the default. eIsSet relies on this when it compares the field against that
	 * literal.
	 */
	@Override
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		// For example, setLockTables(null) stores YesNoChoice.NULL. The notification then reports
		// that literal as the new value, not null.
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLockTables, lockTables));
	}

	@Override
	public InsertProcessMethod getInsertMethod() {
		return insertMethod;
	}

	/**
	 * Feature 20. A null argument becomes InsertProcessMethod.NULL, the same value the field
	 * starts with.
	 */
	@Override
	public void setInsertMethod(InsertProcessMethod newInsertMethod) {
		InsertProcessMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT : newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldInsertMethod, insertMethod));
	}

	@Override
	public DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	/**
	 * Feature 21. A null argument is stored as the NULL literal of
	 * DeleteBeforeInsertProcessMethod, so callers can clear the choice by passing null.
	 */
	@Override
	public void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod newDeleteBeforeInsertMethod) {
		DeleteBeforeInsertProcessMethod oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT : newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDeleteBeforeInsertMethod, deleteBeforeInsertMethod));
	}

	@Override
	public CommitDeleteMethod getCommitDeleteMethod() {
		return commitDeleteMethod;
	}

	/**
	 * Feature 22. This uses the same null-to-default mapping as the other choice attributes, here
	 * with the NULL literal of CommitDeleteMethod.
	 */
	@Override
	public void setCommitDeleteMethod(CommitDeleteMethod newCommitDeleteMethod) {
		CommitDeleteMethod oldCommitDeleteMethod = commitDeleteMethod;
		commitDeleteMethod = newCommitDeleteMethod == null ? COMMIT_DELETE_METHOD_EDEFAULT : newCommitDeleteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCommitDeleteMethod, commitDeleteMethod));
	}

	@Override
	public YesNoChoice getAlwaysShowCreateBeforeExecution() {
		return alwaysShowCreateBeforeExecution;
	}

	/**
	 * Feature 23. A null argument is stored as YesNoChoice.NULL, after which eIsSet reports this
	 * feature as not set.
	 */
	@Override
	public void setAlwaysShowCreateBeforeExecution(YesNoChoice newAlwaysShowCreateBeforeExecution) {
		YesNoChoice oldAlwaysShowCreateBeforeExecution = alwaysShowCreateBeforeExecution;
		alwaysShowCreateBeforeExecution = newAlwaysShowCreateBeforeExecution == null ? ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT : newAlwaysShowCreateBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldAlwaysShowCreateBeforeExecution, alwaysShowCreateBeforeExecution));
	}

	@Override
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	/**
	 * Feature 24. A null argument becomes AlwaysNeverPromptChoice.NULL. This is the default and is
	 * shared with the disable constraints attribute.
	 */
	@Override
	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDisableTriggers, disableTriggers));
	}

	@Override
	public AlwaysNeverPromptChoice getDisableConstraints() {
		return disableConstraints;
	}

	/**
	 * Feature 25. This follows the same pattern as disable triggers: null maps to the default
	 * literal, and the notification carries the stored value.
	 */
	@Override
	public void setDisableConstraints(AlwaysNeverPromptChoice newDisableConstraints) {
		AlwaysNeverPromptChoice oldDisableConstraints = disableConstraints;
		disableConstraints = newDisableConstraints == null ? DISABLE_CONSTRAINTS_EDEFAULT : newDisableConstraints;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldDisableConstraints, disableConstraints));
	}

	@Override
	public YesNoChoice getShowCurrencyPage() {
		return showCurrencyPage;
	}

	/**
	 * Feature 26. A null argument is stored as YesNoChoice.NULL.
	 */
	@Override
	public void setShowCurrencyPage(YesNoChoice newShowCurrencyPage) {
		YesNoChoice oldShowCurrencyPage = showCurrencyPage;
		showCurrencyPage = newShowCurrencyPage == null ? SHOW_CURRENCY_PAGE_EDEFAULT : newShowCurrencyPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldShowCurrencyPage, showCurrencyPage));
	}

	@Override
	public YesNoChoice getShowAgingPages() {
		return showAgingPages;
	}

	/**
	 * Feature 27. A null argument is stored as YesNoChoice.NULL, and the notification is sent even
	 * if the value was already that literal.
	 */
	@Override
	public void setShowAgingPages(YesNoChoice newShowAgingPages) {
		YesNoChoice oldShowAgingPages = showAgingPages;
		showAgingPages = newShowAgingPages == null ? SHOW_AGING_PAGES_EDEFAULT : newShowAgingPages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldShowAgingPages, showAgingPages));
	}

	@Override
	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	/**
	 * Feature 28. This is the last plain attribute. A null argument is stored as YesNoChoice.NULL.
	 */
	@Override
	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldProcessFileAttachments, processFileAttachments));
	}

	@Override
	public Aging getFunctionAging() {
		return functionAging;
	}

	/**
	 * Stores the child reference without making any inverse call on the old or new child. It
	 * appends a notification for feature 29 to the given chain and returns the chain; the caller
	 * must dispatch it. Both setFunctionAging and eInverseRemove use this method, because by the
	 * time they call it the child side has already been handled.
	 */
	public NotificationChain basicSetFunctionAging(Aging newFunctionAging, NotificationChain msgs) {
		Aging oldFunctionAging = functionAging;
		functionAging = newFunctionAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldFunctionAging, newFunctionAging);
			// When no chain was passed in, this notification becomes the head of a new chain.
			// Later notifications are added to it.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The steps run in a fixed order: detach the old child, attach the new one, store the
	 * reference, then dispatch all collected notifications once. Passing the object that is
	 * already held skips the inverse calls and only sends a notification in which the old and new
	 * values are the same.
	 */
	@Override
	public void setFunctionAging(Aging newFunctionAging) {
		// This is an identity comparison, so two different but equal Aging objects still go
		// through the full detach and attach path.
		if (newFunctionAging != functionAging) {
			NotificationChain msgs = null;
			// The old child is told it no longer belongs to this object. EOPPOSITE_FEATURE_BASE
			// minus the feature number is the id form that EMF uses for a containment with no
			// opposite reference.
			if (functionAging != null)
				msgs = ((InternalEObject)functionAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
			// The new child records this object as its container under the same negative id. Any
			// notifications it produces are added to the same chain.
			if (newFunctionAging != null)
				msgs = ((InternalEObject)newFunctionAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
			// The field is assigned only after both inverse calls, so the inverse calls see the
			// previous reference still in place.
			msgs = basicSetFunctionAging(newFunctionAging, msgs);
			// The chain is null when nothing needed notifying, for example when no listeners are
			// attached and neither child produced a notification.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, newFunctionAging, newFunctionAging));
	}

	@Override
	public Aging getGlobalAging() {
		return globalAging;
	}

	/**
	 * Works the same way as basicSetFunctionAging, but for the global aging child under feature
	 * 30. It stores the reference with no inverse calls and returns the chain for the caller to
	 * dispatch.
	 */
	public NotificationChain basicSetGlobalAging(Aging newGlobalAging, NotificationChain msgs) {
		Aging oldGlobalAging = globalAging;
		globalAging = newGlobalAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 30, oldGlobalAging, newGlobalAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 30. The old child is detached, the new one attached, the reference stored, and all
	 * notifications dispatched once at the end. Setting the object already held only sends a
	 * notification in which the old and new values are the same.
	 */
	@Override
	public void setGlobalAging(Aging newGlobalAging) {
		if (newGlobalAging != globalAging) {
			NotificationChain msgs = null;
			if (globalAging != null)
				msgs = ((InternalEObject)globalAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			if (newGlobalAging != null)
				msgs = ((InternalEObject)newGlobalAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			msgs = basicSetGlobalAging(newGlobalAging, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, newGlobalAging, newGlobalAging));
	}

	@Override
	public ReportOptions getReportOptions() {
		return reportOptions;
	}

	/**
	 * Stores the report options child for feature 31 without notifying the child. It adds this
	 * object's notification to the chain it was given.
	 */
	public NotificationChain basicSetReportOptions(ReportOptions newReportOptions, NotificationChain msgs) {
		ReportOptions oldReportOptions = reportOptions;
		reportOptions = newReportOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 31, oldReportOptions, newReportOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 31. Passing null detaches the current child and leaves the reference empty, and
	 * eIsSet then reports false for this feature.
	 */
	@Override
	public void setReportOptions(ReportOptions newReportOptions) {
		if (newReportOptions != reportOptions) {
			NotificationChain msgs = null;
			if (reportOptions != null)
				msgs = ((InternalEObject)reportOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 31, null, msgs);
			if (newReportOptions != null)
				msgs = ((InternalEObject)newReportOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 31, null, msgs);
			msgs = basicSetReportOptions(newReportOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, newReportOptions, newReportOptions));
	}

	@Override
	public CurrencyOptions getCurrencyOptions() {
		return currencyOptions;
	}

	/**
	 * Stores the currency options child for feature 32 and extends the notification chain. It
	 * makes no inverse call, so only callers that have already handled the child side should use
	 * it directly.
	 */
	public NotificationChain basicSetCurrencyOptions(CurrencyOptions newCurrencyOptions, NotificationChain msgs) {
		CurrencyOptions oldCurrencyOptions = currencyOptions;
		currencyOptions = newCurrencyOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 32, oldCurrencyOptions, newCurrencyOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 32. Detaching uses EOPPOSITE_FEATURE_BASE minus 32 and attaching uses the same id,
	 * so that eInverseRemove, which receives the positive number, reaches case 32.
	 */
	@Override
	public void setCurrencyOptions(CurrencyOptions newCurrencyOptions) {
		if (newCurrencyOptions != currencyOptions) {
			NotificationChain msgs = null;
			if (currencyOptions != null)
				msgs = ((InternalEObject)currencyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 32, null, msgs);
			if (newCurrencyOptions != null)
				msgs = ((InternalEObject)newCurrencyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 32, null, msgs);
			msgs = basicSetCurrencyOptions(newCurrencyOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, newCurrencyOptions, newCurrencyOptions));
	}

	/**
	 * The list is created on first access and then reused on every later call, so callers can
	 * change settings through the returned list directly. It is a containment list for feature 33:
	 * an element added to it has this object recorded as its container, and a removed element is
	 * detached.
	 */
	@Override
	public EList<InsertTableSettings> getTableSettings() {
		// While the field is still null, eIsSet reads it directly and reports not set, without
		// creating the list.
		if (tableSettings == null) {
			tableSettings = new EObjectContainmentEList<InsertTableSettings>(InsertTableSettings.class, this, 33);
		}
		return tableSettings;
	}

	@Override
	public DirectoryMap getFileAttachmentDirectoryMap() {
		return fileAttachmentDirectoryMap;
	}

	/**
	 * Stores the directory map child for feature 34 without inverse calls. It returns the chain,
	 * possibly now holding one more notification, for the caller to dispatch.
	 */
	public NotificationChain basicSetFileAttachmentDirectoryMap(DirectoryMap newFileAttachmentDirectoryMap, NotificationChain msgs) {
		DirectoryMap oldFileAttachmentDirectoryMap = fileAttachmentDirectoryMap;
		fileAttachmentDirectoryMap = newFileAttachmentDirectoryMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 34, oldFileAttachmentDirectoryMap, newFileAttachmentDirectoryMap);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 34. This follows the same detach, attach, store and dispatch order as the other
	 * single-valued children. Setting the map already held only produces a notification in which
	 * the old and new values are the same.
	 */
	@Override
	public void setFileAttachmentDirectoryMap(DirectoryMap newFileAttachmentDirectoryMap) {
		if (newFileAttachmentDirectoryMap != fileAttachmentDirectoryMap) {
			NotificationChain msgs = null;
			if (fileAttachmentDirectoryMap != null)
				msgs = ((InternalEObject)fileAttachmentDirectoryMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 34, null, msgs);
			if (newFileAttachmentDirectoryMap != null)
				msgs = ((InternalEObject)newFileAttachmentDirectoryMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 34, null, msgs);
			msgs = basicSetFileAttachmentDirectoryMap(newFileAttachmentDirectoryMap, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, newFileAttachmentDirectoryMap, newFileAttachmentDirectoryMap));
	}

	/**
	 * Called from the child's side when a contained child leaves this object. The matching
	 * reference is cleared with the basicSet method rather than the public setter, so no second
	 * inverse call is made back on the child. For example, when a global aging object is given to
	 * another container, case 30 sets globalAging to null and adds one notification to the chain.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 29:
				return basicSetFunctionAging(null, msgs);
			case 30:
				return basicSetGlobalAging(null, msgs);
			case 31:
				return basicSetReportOptions(null, msgs);
			case 32:
				return basicSetCurrencyOptions(null, msgs);
			case 33:
				// For the list, only the given element is taken out, through basicRemove, which
				// skips the inverse call on that element. The other entries stay in place.
				return ((InternalEList<?>)getTableSettings()).basicRemove(otherEnd, msgs);
			case 34:
				return basicSetFileAttachmentDirectoryMap(null, msgs);
		}
		// Feature numbers below 17 belong to the superclass and are handled there.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the value of the feature with the given number. The two counts come back boxed as
	 * Integer. The resolve and coreType flags are not used by these cases and are only passed on
	 * to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getDiscardRowLimit();
			case 18:
				return getCommitFrequency();
			case 19:
				return getLockTables();
			case 20:
				return getInsertMethod();
			case 21:
				return getDeleteBeforeInsertMethod();
			case 22:
				return getCommitDeleteMethod();
			case 23:
				return getAlwaysShowCreateBeforeExecution();
			case 24:
				return getDisableTriggers();
			case 25:
				return getDisableConstraints();
			case 26:
				return getShowCurrencyPage();
			case 27:
				return getShowAgingPages();
			case 28:
				return getProcessFileAttachments();
			case 29:
				return getFunctionAging();
			case 30:
				return getGlobalAging();
			case 31:
				return getReportOptions();
			case 32:
				return getCurrencyOptions();
			case 33:
				// This returns the live list, creating it if needed, so a caller holding it sees
				// later changes.
				return getTableSettings();
			case 34:
				return getFileAttachmentDirectoryMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each value is cast to the feature's type, so a value of the wrong type fails with
	 * ClassCastException. For features 17 and 18 a null value fails when it is unboxed. For the
	 * choice attributes, null goes to the setter and becomes the NULL literal.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 18:
				setCommitFrequency((Integer)newValue);
				return;
			case 19:
				setLockTables((YesNoChoice)newValue);
				return;
			case 20:
				setInsertMethod((InsertProcessMethod)newValue);
				return;
			case 21:
				setDeleteBeforeInsertMethod((DeleteBeforeInsertProcessMethod)newValue);
				return;
			case 22:
				setCommitDeleteMethod((CommitDeleteMethod)newValue);
				return;
			case 23:
				setAlwaysShowCreateBeforeExecution((YesNoChoice)newValue);
				return;
			case 24:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case 25:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
			case 26:
				setShowCurrencyPage((YesNoChoice)newValue);
				return;
			case 27:
				setShowAgingPages((YesNoChoice)newValue);
				return;
			case 28:
				setProcessFileAttachments((YesNoChoice)newValue);
				return;
			case 29:
				setFunctionAging((Aging)newValue);
				return;
			case 30:
				setGlobalAging((Aging)newValue);
				return;
			case 31:
				setReportOptions((ReportOptions)newValue);
				return;
			case 32:
				setCurrencyOptions((CurrencyOptions)newValue);
				return;
			// The list contents are replaced rather than the list object itself. For example, if
			// the list holds a and b and the new value is a collection holding c, then a and b are
			// detached and the list ends up holding only c. The cast is unchecked, so elements of
			// the wrong type are not caught here.
			case 33:
				getTableSettings().clear();
				getTableSettings().addAll((Collection<? extends InsertTableSettings>)newValue);
				return;
			case 34:
				setFileAttachmentDirectoryMap((DirectoryMap)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its public setter, so listeners get the usual notifications.
	 * Resetting a child to null also detaches the old child.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 18:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 19:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case 20:
				setInsertMethod(INSERT_METHOD_EDEFAULT);
				return;
			case 21:
				setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
				return;
			case 22:
				setCommitDeleteMethod(COMMIT_DELETE_METHOD_EDEFAULT);
				return;
			case 23:
				setAlwaysShowCreateBeforeExecution(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT);
				return;
			case 24:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case 25:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
			case 26:
				setShowCurrencyPage(SHOW_CURRENCY_PAGE_EDEFAULT);
				return;
			case 27:
				setShowAgingPages(SHOW_AGING_PAGES_EDEFAULT);
				return;
			case 28:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case 29:
				// The cast picks the setFunctionAging overload for a null argument. This detaches
				// the current child, if there is one.
				setFunctionAging((Aging)null);
				return;
			case 30:
				setGlobalAging((Aging)null);
				return;
			case 31:
				setReportOptions((ReportOptions)null);
				return;
			case 32:
				setCurrencyOptions((CurrencyOptions)null);
				return;
			case 33:
				// The list is emptied but kept. eIsSet then returns false because it treats an
				// empty list as not set.
				getTableSettings().clear();
				return;
			case 34:
				setFileAttachmentDirectoryMap((DirectoryMap)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when its value differs from the default. Explicitly setting the
	 * default is therefore indistinguishable from never setting it: after setDiscardRowLimit(0),
	 * case 17 returns false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 18:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 19:
				// This is an identity comparison with the default enum literal. It works because
				// the setter never stores null, only the literal.
				return lockTables != LOCK_TABLES_EDEFAULT;
			case 20:
				return insertMethod != INSERT_METHOD_EDEFAULT;
			case 21:
				return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
			case 22:
				return commitDeleteMethod != COMMIT_DELETE_METHOD_EDEFAULT;
			case 23:
				return alwaysShowCreateBeforeExecution != ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;
			case 24:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case 25:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
			case 26:
				return showCurrencyPage != SHOW_CURRENCY_PAGE_EDEFAULT;
			case 27:
				return showAgingPages != SHOW_AGING_PAGES_EDEFAULT;
			case 28:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case 29:
				// A child reference counts as set whenever it is not null, no matter what the
				// child contains.
				return functionAging != null;
			case 30:
				return globalAging != null;
			case 31:
				return reportOptions != null;
			case 32:
				return currencyOptions != null;
			case 33:
				// The field is read directly instead of through getTableSettings, so checking this
				// feature never creates the list.
				return tableSettings != null && !tableSettings.isEmpty();
			case 34:
				return fileAttachmentDirectoryMap != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Adds the twelve plain attributes, in field order, to the superclass text. The child
	 * references and the table settings list are left out. For example, a request with
	 * discardRowLimit 5 and commitFrequency 100 produces the superclass text followed by "
	 * (discardRowLimit: 5, commitFrequency: 100, lockTables: ...)".
	 */
	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned, and none of the attribute values are
		// added.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", insertMethod: ");
		result.append(insertMethod);
		result.append(", deleteBeforeInsertMethod: ");
		result.append(deleteBeforeInsertMethod);
		result.append(", commitDeleteMethod: ");
		result.append(commitDeleteMethod);
		result.append(", alwaysShowCreateBeforeExecution: ");
		result.append(alwaysShowCreateBeforeExecution);
		result.append(", disableTriggers: ");
		result.append(disableTriggers);
		result.append(", disableConstraints: ");
		result.append(disableConstraints);
		result.append(", showCurrencyPage: ");
		result.append(showCurrencyPage);
		result.append(", showAgingPages: ");
		result.append(showAgingPages);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		// The closing parenthesis matches the opening one added before the first attribute name.
		result.append(')');
		return result.toString();
	}

} //InsertRequestImpl
