/*
 * Holds the settings of a convert request as an EMF model object: enum switches, a destination
 * file name, a discard row limit, six single contained child objects and a contained list of
 * convert actions. Each typed setter stores a value and, when listeners are attached, raises a SET
 * notification tagged with this class's feature ID (17 to 33). The setters for single children
 * also move the child's container link: they detach the old child, attach the new one, then send
 * the queued notifications together. The reflective eGet, eSet, eUnset and eIsSet methods switch
 * on the same IDs, call the typed accessors and pass any other ID to the superclass. The enum
 * setters replace null with the enum's NULL literal, and eIsSet treats that literal as "not set".
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;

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
 * An implementation of the model object '<em><b>Convert Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getSourceFileType <em>Source File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getOverwriteSourceFile <em>Overwrite Source File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getDestinationFileType <em>Destination File Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getDestinationFileName <em>Destination File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getShowCurrencyPage <em>Show Currency Page</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getShowAgingPages <em>Show Aging Pages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getFunctionAging <em>Function Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getGlobalAging <em>Global Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getReportOptions <em>Report Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getCurrencyOptions <em>Currency Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getCompressDestinationFile <em>Compress Destination File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getIncludeFileAttachments <em>Include File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getCsvSettings <em>Csv Settings</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getExtendedConvertFileInfo <em>Extended Convert File Info</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getUseActions <em>Use Actions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.ConvertRequestImpl#getActions <em>Actions</em>}</li>
 * </ul>
 * </p>
 * Feature IDs of this class run from 17 (source file type) to 33 (actions).
 */
public class ConvertRequestImpl extends AbstractTableMapBasedRequestImpl implements ConvertRequest {
	/**
	 * The default value of the '{@link #getSourceFileType() <em>Source File Type</em>}' attribute.
	 * @see #getSourceFileType()
	 */
	protected static final ConvertSourceFileType SOURCE_FILE_TYPE_EDEFAULT = ConvertSourceFileType.NULL;

	/**
	 * The cached value of the '{@link #getSourceFileType() <em>Source File Type</em>}' attribute.
	 * @see #getSourceFileType()
	 */
	protected ConvertSourceFileType sourceFileType = SOURCE_FILE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverwriteSourceFile() <em>Overwrite Source File</em>}' attribute.
	 * @see #getOverwriteSourceFile()
	 */
	protected static final YesNoChoice OVERWRITE_SOURCE_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getOverwriteSourceFile() <em>Overwrite Source File</em>}' attribute.
	 * @see #getOverwriteSourceFile()
	 */
	protected YesNoChoice overwriteSourceFile = OVERWRITE_SOURCE_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationFileType() <em>Destination File Type</em>}' attribute.
	 * @see #getDestinationFileType()
	 */
	protected static final ConvertDestinationFileType DESTINATION_FILE_TYPE_EDEFAULT = ConvertDestinationFileType.NULL;

	/**
	 * The cached value of the '{@link #getDestinationFileType() <em>Destination File Type</em>}' attribute.
	 * @see #getDestinationFileType()
	 */
	protected ConvertDestinationFileType destinationFileType = DESTINATION_FILE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationFileName() <em>Destination File Name</em>}' attribute.
	 * @see #getDestinationFileName()
	 */
	protected static final String DESTINATION_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationFileName() <em>Destination File Name</em>}' attribute.
	 * @see #getDestinationFileName()
	 */
	protected String destinationFileName = DESTINATION_FILE_NAME_EDEFAULT;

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
	 * The default value of the '{@link #getCompressDestinationFile() <em>Compress Destination File</em>}' attribute.
	 * @see #getCompressDestinationFile()
	 */
	protected static final YesNoChoice COMPRESS_DESTINATION_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompressDestinationFile() <em>Compress Destination File</em>}' attribute.
	 * @see #getCompressDestinationFile()
	 */
	protected YesNoChoice compressDestinationFile = COMPRESS_DESTINATION_FILE_EDEFAULT;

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
	 * The default value of the '{@link #getIncludeFileAttachments() <em>Include File Attachments</em>}' attribute.
	 * @see #getIncludeFileAttachments()
	 */
	protected static final YesNoChoice INCLUDE_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeFileAttachments() <em>Include File Attachments</em>}' attribute.
	 * @see #getIncludeFileAttachments()
	 */
	protected YesNoChoice includeFileAttachments = INCLUDE_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCsvSettings() <em>Csv Settings</em>}' containment reference.
	 * @see #getCsvSettings()
	 */
	protected CSVSettings csvSettings;

	/**
	 * The cached value of the '{@link #getExtendedConvertFileInfo() <em>Extended Convert File Info</em>}' containment reference.
	 * @see #getExtendedConvertFileInfo()
	 */
	protected ExtendedConvertFileInfo extendedConvertFileInfo;

	/**
	 * The default value of the '{@link #getUseActions() <em>Use Actions</em>}' attribute.
	 * @see #getUseActions()
	 */
	protected static final YesNoChoice USE_ACTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseActions() <em>Use Actions</em>}' attribute.
	 * @see #getUseActions()
	 */
	protected YesNoChoice useActions = USE_ACTIONS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getActions() <em>Actions</em>}' containment reference list.
	 * @see #getActions()
	 */
	protected EList<ConvertAction> actions;

	/**
	 * Protected, so only code in this package or in a subclass can call it; the super call sets up
	 * the state inherited from the table-map-based request.
	 */
	protected ConvertRequestImpl() {
		super();
	}

	/**
	 * Tells EMF's reflective machinery which EClass describes this object, so that feature lookups
	 * by ID use the ConvertRequest metadata from the package singleton.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getConvertRequest();
	}

	@Override
	public ConvertSourceFileType getSourceFileType() {
		return sourceFileType;
	}

	/**
	 * A null argument is stored as ConvertSourceFileType.NULL, so the field never holds null and
	 * eIsSet(17) reports false afterwards; the notification carries the value actually stored, not
	 * the raw argument.
	 */
	@Override
	public void setSourceFileType(ConvertSourceFileType newSourceFileType) {
		ConvertSourceFileType oldSourceFileType = sourceFileType;
		sourceFileType = newSourceFileType == null ? SOURCE_FILE_TYPE_EDEFAULT : newSourceFileType;
		// The notification object is built only when adapters are attached, so objects with no
		// listeners skip that allocation.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSourceFileType, sourceFileType));
	}

	@Override
	public YesNoChoice getOverwriteSourceFile() {
		return overwriteSourceFile;
	}

	/**
	 * Same null-to-NULL rule as the source file type, under feature ID 18; passing null or
	 * YesNoChoice.NULL has the same effect.
	 */
	@Override
	public void setOverwriteSourceFile(YesNoChoice newOverwriteSourceFile) {
		YesNoChoice oldOverwriteSourceFile = overwriteSourceFile;
		overwriteSourceFile = newOverwriteSourceFile == null ? OVERWRITE_SOURCE_FILE_EDEFAULT : newOverwriteSourceFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldOverwriteSourceFile, overwriteSourceFile));
	}

	@Override
	public ConvertDestinationFileType getDestinationFileType() {
		return destinationFileType;
	}

	/**
	 * Null becomes ConvertDestinationFileType.NULL before the field is written, and the SET
	 * notification for ID 19 reports the previous value and the stored one.
	 */
	@Override
	public void setDestinationFileType(ConvertDestinationFileType newDestinationFileType) {
		ConvertDestinationFileType oldDestinationFileType = destinationFileType;
		destinationFileType = newDestinationFileType == null ? DESTINATION_FILE_TYPE_EDEFAULT : newDestinationFileType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDestinationFileType, destinationFileType));
	}

	@Override
	public String getDestinationFileName() {
		return destinationFileName;
	}

	/**
	 * Unlike the enum setters, this one stores null as given, because the default for the name is
	 * itself null; an empty string is stored and counts as set in eIsSet.
	 */
	@Override
	public void setDestinationFileName(String newDestinationFileName) {
		String oldDestinationFileName = destinationFileName;
		destinationFileName = newDestinationFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDestinationFileName, destinationFileName));
	}

	@Override
	public YesNoChoice getShowCurrencyPage() {
		return showCurrencyPage;
	}

	/**
	 * Feature ID 21; a null argument is stored as YesNoChoice.NULL, which eIsSet treats as unset.
	 */
	@Override
	public void setShowCurrencyPage(YesNoChoice newShowCurrencyPage) {
		YesNoChoice oldShowCurrencyPage = showCurrencyPage;
		showCurrencyPage = newShowCurrencyPage == null ? SHOW_CURRENCY_PAGE_EDEFAULT : newShowCurrencyPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldShowCurrencyPage, showCurrencyPage));
	}

	@Override
	public YesNoChoice getShowAgingPages() {
		return showAgingPages;
	}

	/**
	 * Feature ID 22; it follows the same null-to-default rule as the other YesNoChoice setters.
	 */
	@Override
	public void setShowAgingPages(YesNoChoice newShowAgingPages) {
		YesNoChoice oldShowAgingPages = showAgingPages;
		showAgingPages = newShowAgingPages == null ? SHOW_AGING_PAGES_EDEFAULT : newShowAgingPages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldShowAgingPages, showAgingPages));
	}

	@Override
	public Aging getFunctionAging() {
		return functionAging;
	}

	/**
	 * Writes the field without touching the child's container pointer and adds a SET notification
	 * (ID 23) to the chain, creating the chain when msgs is null. The caller must dispatch the
	 * returned chain; setFunctionAging does that, and eInverseRemove relies on this method so that
	 * it never calls back into the child.
	 */
	public NotificationChain basicSetFunctionAging(Aging newFunctionAging, NotificationChain msgs) {
		Aging oldFunctionAging = functionAging;
		functionAging = newFunctionAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldFunctionAging, newFunctionAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps the containment link consistent in both directions before the field changes, so that a
	 * child has at most one container and removing it from elsewhere clears this field through
	 * eInverseRemove.
	 */
	@Override
	public void setFunctionAging(Aging newFunctionAging) {
		// Passing the object that is already stored relinks nothing, but a SET notification with
		// the same old and new value is still sent when listeners exist.
		if (newFunctionAging != functionAging) {
			NotificationChain msgs = null;
			// The old child is released first. Its container pointer is cleared, and any
			// notification it produces joins the same chain.
			if (functionAging != null)
				msgs = ((InternalEObject)functionAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			// eInverseAdd makes this object the new child's container. If that child belonged to
			// another container, EMF detaches it there, which can null a field in that other
			// owner.
			if (newFunctionAging != null)
				msgs = ((InternalEObject)newFunctionAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			// The field is written only after both children have updated their container links,
			// and the ID 23 notification is added last.
			msgs = basicSetFunctionAging(newFunctionAging, msgs);
			// All notifications gathered above go out in one dispatch, so listeners see the change
			// only once the object graph is consistent again.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newFunctionAging, newFunctionAging));
	}

	@Override
	public Aging getGlobalAging() {
		return globalAging;
	}

	/**
	 * Same contract as basicSetFunctionAging but for ID 24: it writes the field, queues a
	 * notification and leaves dispatch to the caller.
	 */
	public NotificationChain basicSetGlobalAging(Aging newGlobalAging, NotificationChain msgs) {
		Aging oldGlobalAging = globalAging;
		globalAging = newGlobalAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldGlobalAging, newGlobalAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old global aging child, attaches the new one and writes through
	 * basicSetGlobalAging. Listeners get one dispatch, or a same-value notification when the
	 * argument is already stored.
	 */
	@Override
	public void setGlobalAging(Aging newGlobalAging) {
		if (newGlobalAging != globalAging) {
			NotificationChain msgs = null;
			if (globalAging != null)
				msgs = ((InternalEObject)globalAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newGlobalAging != null)
				msgs = ((InternalEObject)newGlobalAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetGlobalAging(newGlobalAging, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newGlobalAging, newGlobalAging));
	}

	@Override
	public ReportOptions getReportOptions() {
		return reportOptions;
	}

	/**
	 * Chains a SET notification for ID 25 without adjusting the contained object's container;
	 * eInverseRemove calls it with null when the report options child is moved out.
	 */
	public NotificationChain basicSetReportOptions(ReportOptions newReportOptions, NotificationChain msgs) {
		ReportOptions oldReportOptions = reportOptions;
		reportOptions = newReportOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldReportOptions, newReportOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same unlink, link, write, dispatch order as the other single-child setters,
	 * using EOPPOSITE_FEATURE_BASE - 25 so the child records which feature of this object holds
	 * it.
	 */
	@Override
	public void setReportOptions(ReportOptions newReportOptions) {
		if (newReportOptions != reportOptions) {
			NotificationChain msgs = null;
			if (reportOptions != null)
				msgs = ((InternalEObject)reportOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newReportOptions != null)
				msgs = ((InternalEObject)newReportOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetReportOptions(newReportOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newReportOptions, newReportOptions));
	}

	@Override
	public CurrencyOptions getCurrencyOptions() {
		return currencyOptions;
	}

	/**
	 * Field write plus queued ID 26 notification only; the caller is responsible for the container
	 * links and for dispatching.
	 */
	public NotificationChain basicSetCurrencyOptions(CurrencyOptions newCurrencyOptions, NotificationChain msgs) {
		CurrencyOptions oldCurrencyOptions = currencyOptions;
		currencyOptions = newCurrencyOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldCurrencyOptions, newCurrencyOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing the currency options detaches the previous child, so the previous object's
	 * container becomes null unless it is re-added elsewhere.
	 */
	@Override
	public void setCurrencyOptions(CurrencyOptions newCurrencyOptions) {
		if (newCurrencyOptions != currencyOptions) {
			NotificationChain msgs = null;
			if (currencyOptions != null)
				msgs = ((InternalEObject)currencyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			if (newCurrencyOptions != null)
				msgs = ((InternalEObject)newCurrencyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			msgs = basicSetCurrencyOptions(newCurrencyOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newCurrencyOptions, newCurrencyOptions));
	}

	@Override
	public YesNoChoice getCompressDestinationFile() {
		return compressDestinationFile;
	}

	/**
	 * Feature ID 27; null is stored as YesNoChoice.NULL.
	 */
	@Override
	public void setCompressDestinationFile(YesNoChoice newCompressDestinationFile) {
		YesNoChoice oldCompressDestinationFile = compressDestinationFile;
		compressDestinationFile = newCompressDestinationFile == null ? COMPRESS_DESTINATION_FILE_EDEFAULT : newCompressDestinationFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldCompressDestinationFile, compressDestinationFile));
	}

	@Override
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * No range check is made, so negative values and zero are stored unchanged. Zero equals the
	 * default, so eIsSet(28) is false after setting 0; the int values are boxed into the
	 * notification.
	 */
	@Override
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldDiscardRowLimit, discardRowLimit));
	}

	@Override
	public YesNoChoice getIncludeFileAttachments() {
		return includeFileAttachments;
	}

	/**
	 * Feature ID 29; the null argument rule and the notification follow the other YesNoChoice
	 * setters.
	 */
	@Override
	public void setIncludeFileAttachments(YesNoChoice newIncludeFileAttachments) {
		YesNoChoice oldIncludeFileAttachments = includeFileAttachments;
		includeFileAttachments = newIncludeFileAttachments == null ? INCLUDE_FILE_ATTACHMENTS_EDEFAULT : newIncludeFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldIncludeFileAttachments, includeFileAttachments));
	}

	@Override
	public CSVSettings getCsvSettings() {
		return csvSettings;
	}

	/**
	 * Writes csvSettings and chains the ID 30 notification. Container bookkeeping is left to
	 * setCsvSettings or, on removal, to the child side.
	 */
	public NotificationChain basicSetCsvSettings(CSVSettings newCsvSettings, NotificationChain msgs) {
		CSVSettings oldCsvSettings = csvSettings;
		csvSettings = newCsvSettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 30, oldCsvSettings, newCsvSettings);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same containment protocol as the aging setters, with the opposite ID
	 * EOPPOSITE_FEATURE_BASE - 30.
	 */
	@Override
	public void setCsvSettings(CSVSettings newCsvSettings) {
		if (newCsvSettings != csvSettings) {
			NotificationChain msgs = null;
			if (csvSettings != null)
				msgs = ((InternalEObject)csvSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			if (newCsvSettings != null)
				msgs = ((InternalEObject)newCsvSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			msgs = basicSetCsvSettings(newCsvSettings, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, newCsvSettings, newCsvSettings));
	}

	@Override
	public ExtendedConvertFileInfo getExtendedConvertFileInfo() {
		return extendedConvertFileInfo;
	}

	/**
	 * Chains an ID 31 notification after the field write. It does not notify the child, which is
	 * why eInverseRemove can call it while the child is already detaching.
	 */
	public NotificationChain basicSetExtendedConvertFileInfo(ExtendedConvertFileInfo newExtendedConvertFileInfo, NotificationChain msgs) {
		ExtendedConvertFileInfo oldExtendedConvertFileInfo = extendedConvertFileInfo;
		extendedConvertFileInfo = newExtendedConvertFileInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 31, oldExtendedConvertFileInfo, newExtendedConvertFileInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Moves the container link from the old extended info object to the new one before storing it,
	 * then dispatches every queued notification at once.
	 */
	@Override
	public void setExtendedConvertFileInfo(ExtendedConvertFileInfo newExtendedConvertFileInfo) {
		if (newExtendedConvertFileInfo != extendedConvertFileInfo) {
			NotificationChain msgs = null;
			if (extendedConvertFileInfo != null)
				msgs = ((InternalEObject)extendedConvertFileInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 31, null, msgs);
			if (newExtendedConvertFileInfo != null)
				msgs = ((InternalEObject)newExtendedConvertFileInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 31, null, msgs);
			msgs = basicSetExtendedConvertFileInfo(newExtendedConvertFileInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, newExtendedConvertFileInfo, newExtendedConvertFileInfo));
	}

	@Override
	public YesNoChoice getUseActions() {
		return useActions;
	}

	/**
	 * Feature ID 32; a null argument is stored as YesNoChoice.NULL.
	 */
	@Override
	public void setUseActions(YesNoChoice newUseActions) {
		YesNoChoice oldUseActions = useActions;
		useActions = newUseActions == null ? USE_ACTIONS_EDEFAULT : newUseActions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldUseActions, useActions));
	}

	/**
	 * The list is created on first access and stays in place for the object's lifetime. Because it
	 * is a containment list owned by this object with feature ID 33, adding an action makes this
	 * its container, and adding it to another container removes it here.
	 */
	@Override
	public EList<ConvertAction> getActions() {
		if (actions == null) {
			actions = new EObjectContainmentEList<ConvertAction>(ConvertAction.class, this, 33);
		}
		return actions;
	}

	/**
	 * EMF calls this when a contained child is detached from this object from the child's side,
	 * for example when it is added to a different container. Each single reference is nulled
	 * through its basicSet method so that no reverse call goes back to the child; other IDs go to
	 * the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 23:
				return basicSetFunctionAging(null, msgs);
			case 24:
				return basicSetGlobalAging(null, msgs);
			case 25:
				return basicSetReportOptions(null, msgs);
			case 26:
				return basicSetCurrencyOptions(null, msgs);
			case 30:
				return basicSetCsvSettings(null, msgs);
			case 31:
				return basicSetExtendedConvertFileInfo(null, msgs);
			case 33:
				// For the action list, the entry is removed without the list's inverse handling,
				// since the child has already started its own detachment.
				return ((InternalEList<?>)getActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags are ignored for this class's own features because none of
	 * them are proxy-resolving references. ID 28 returns the int boxed as an Integer, and ID 33
	 * creates the action list if it does not exist yet.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getSourceFileType();
			case 18:
				return getOverwriteSourceFile();
			case 19:
				return getDestinationFileType();
			case 20:
				return getDestinationFileName();
			case 21:
				return getShowCurrencyPage();
			case 22:
				return getShowAgingPages();
			case 23:
				return getFunctionAging();
			case 24:
				return getGlobalAging();
			case 25:
				return getReportOptions();
			case 26:
				return getCurrencyOptions();
			case 27:
				return getCompressDestinationFile();
			case 28:
				return getDiscardRowLimit();
			case 29:
				return getIncludeFileAttachments();
			case 30:
				return getCsvSettings();
			case 31:
				return getExtendedConvertFileInfo();
			case 32:
				return getUseActions();
			case 33:
				return getActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts the generic value to each feature's type, so a value of the wrong type throws
	 * ClassCastException, and a null for ID 28 throws NullPointerException when it is unboxed.
	 * Enum IDs given null end up at their NULL literal through the typed setters.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setSourceFileType((ConvertSourceFileType)newValue);
				return;
			case 18:
				setOverwriteSourceFile((YesNoChoice)newValue);
				return;
			case 19:
				setDestinationFileType((ConvertDestinationFileType)newValue);
				return;
			case 20:
				setDestinationFileName((String)newValue);
				return;
			case 21:
				setShowCurrencyPage((YesNoChoice)newValue);
				return;
			case 22:
				setShowAgingPages((YesNoChoice)newValue);
				return;
			case 23:
				setFunctionAging((Aging)newValue);
				return;
			case 24:
				setGlobalAging((Aging)newValue);
				return;
			case 25:
				setReportOptions((ReportOptions)newValue);
				return;
			case 26:
				setCurrencyOptions((CurrencyOptions)newValue);
				return;
			case 27:
				setCompressDestinationFile((YesNoChoice)newValue);
				return;
			case 28:
				setDiscardRowLimit((Integer)newValue);
				return;
			case 29:
				setIncludeFileAttachments((YesNoChoice)newValue);
				return;
			case 30:
				setCsvSettings((CSVSettings)newValue);
				return;
			case 31:
				setExtendedConvertFileInfo((ExtendedConvertFileInfo)newValue);
				return;
			case 32:
				setUseActions((YesNoChoice)newValue);
				return;
			// The list contents are replaced rather than the list object, so the containment list
			// keeps its ownership; each removed action loses this container and each added action
			// gains it.
			case 33:
				getActions().clear();
				getActions().addAll((Collection<? extends ConvertAction>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to the value eIsSet treats as unset: enum literals NULL, a null name,
	 * zero for the row limit, null for single children (which detaches them), and an empty action
	 * list.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setSourceFileType(SOURCE_FILE_TYPE_EDEFAULT);
				return;
			case 18:
				setOverwriteSourceFile(OVERWRITE_SOURCE_FILE_EDEFAULT);
				return;
			case 19:
				setDestinationFileType(DESTINATION_FILE_TYPE_EDEFAULT);
				return;
			case 20:
				setDestinationFileName(DESTINATION_FILE_NAME_EDEFAULT);
				return;
			case 21:
				setShowCurrencyPage(SHOW_CURRENCY_PAGE_EDEFAULT);
				return;
			case 22:
				setShowAgingPages(SHOW_AGING_PAGES_EDEFAULT);
				return;
			case 23:
				setFunctionAging((Aging)null);
				return;
			case 24:
				setGlobalAging((Aging)null);
				return;
			case 25:
				setReportOptions((ReportOptions)null);
				return;
			case 26:
				setCurrencyOptions((CurrencyOptions)null);
				return;
			case 27:
				setCompressDestinationFile(COMPRESS_DESTINATION_FILE_EDEFAULT);
				return;
			case 28:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case 29:
				setIncludeFileAttachments(INCLUDE_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case 30:
				setCsvSettings((CSVSettings)null);
				return;
			case 31:
				setExtendedConvertFileInfo((ExtendedConvertFileInfo)null);
				return;
			case 32:
				setUseActions(USE_ACTIONS_EDEFAULT);
				return;
			case 33:
				getActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Enum fields are compared by identity with their NULL defaults. Because the setters turn null
	 * into that literal, a feature is "set" only when it holds a non-NULL literal.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return sourceFileType != SOURCE_FILE_TYPE_EDEFAULT;
			case 18:
				return overwriteSourceFile != OVERWRITE_SOURCE_FILE_EDEFAULT;
			case 19:
				return destinationFileType != DESTINATION_FILE_TYPE_EDEFAULT;
			case 20:
				// The default name is null, so this branch reduces to destinationFileName != null;
				// the equals branch would apply only if a non-null default were given.
				return DESTINATION_FILE_NAME_EDEFAULT == null ? destinationFileName != null : !DESTINATION_FILE_NAME_EDEFAULT.equals(destinationFileName);
			case 21:
				return showCurrencyPage != SHOW_CURRENCY_PAGE_EDEFAULT;
			case 22:
				return showAgingPages != SHOW_AGING_PAGES_EDEFAULT;
			case 23:
				// Single contained children count as set whenever one is present, whatever its own
				// contents.
				return functionAging != null;
			case 24:
				return globalAging != null;
			case 25:
				return reportOptions != null;
			case 26:
				return currencyOptions != null;
			case 27:
				return compressDestinationFile != COMPRESS_DESTINATION_FILE_EDEFAULT;
			case 28:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case 29:
				return includeFileAttachments != INCLUDE_FILE_ATTACHMENTS_EDEFAULT;
			case 30:
				return csvSettings != null;
			case 31:
				return extendedConvertFileInfo != null;
			case 32:
				return useActions != USE_ACTIONS_EDEFAULT;
			case 33:
				// A list that was never created and an empty list both count as unset, and this
				// check does not create the list, unlike getActions.
				return actions != null && !actions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form, because its attribute values have not been loaded.
	 * Otherwise only the attribute fields are appended; contained children and actions are left
	 * out of the text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceFileType: ");
		result.append(sourceFileType);
		result.append(", overwriteSourceFile: ");
		result.append(overwriteSourceFile);
		result.append(", destinationFileType: ");
		result.append(destinationFileType);
		result.append(", destinationFileName: ");
		result.append(destinationFileName);
		result.append(", showCurrencyPage: ");
		result.append(showCurrencyPage);
		result.append(", showAgingPages: ");
		result.append(showAgingPages);
		result.append(", compressDestinationFile: ");
		result.append(compressDestinationFile);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", includeFileAttachments: ");
		result.append(includeFileAttachments);
		result.append(", useActions: ");
		result.append(useActions);
		result.append(')');
		return result.toString();
	}

} //ConvertRequestImpl
