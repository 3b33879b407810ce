/*
 * Builds the default policy bindings for a distributed Convert request over a table map. doBuild
 * takes the superclass's bindings and adds a general options binding, then four convert action
 * bindings. When the destination type is not EXTRACT, it also adds a common data object settings
 * binding with per-entity defaults and a file-options binding chosen by destination type. The
 * destination type comes from setTargetFileType, which must be called before building for it to
 * take effect. A CoreException is recorded as an error diagnostic on the context rather than
 * thrown, so whatever bindings were already built are still returned.
 */
package com.ibm.nex.core.models.oim.convert;

import com.ibm.nex.core.models.oim.AbstractTableMapBasedServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public class DefaultDistributedConvertPolicyBuilder extends
		AbstractTableMapBasedServiceDefaultPolicyBuilder {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Each entry yields exactly one convert action binding, created in this order: SCP, ECP, STA,
	 * ETA.
	 */
	private static ConvertActionType[] ACTIONS_INPUT = {
		ConvertActionType.SCP, ConvertActionType.ECP,
		ConvertActionType.STA, ConvertActionType.ETA,
	};
	
	/**
	 * Returned as-is by getTargetPolicyIDs, so every instance and caller shares this same static
	 * array.
	 */
	private static String [] convertPolicyIds = {
		"com.ibm.nex.ois.runtime.policy.convertProcessOptionsPolicy", //$NON-NLS-1$
		"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy", //$NON-NLS-1$
		"com.ibm.nex.core.models.policy.requestAgeFunctionPolicy", //$NON-NLS-1$
		"com.ibm.nex.core.models.policy.requestGlobalAgingPolicy", //$NON-NLS-1$
		"com.ibm.nex.ois.runtime.policy.reportOptionsPolicy", //$NON-NLS-1$
		"com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy" //$NON-NLS-1$
	};

	private String targetFileName;
	private boolean overwriteTargetFile;
	private String targetFileType;
	/**
	 * Stays EXTRACT unless setTargetFileType changes it; with EXTRACT, doBuild adds neither the
	 * common data object binding nor a file-options binding.
	 */
	private ConvertDestinationFileType targetFileTypeEnum = ConvertDestinationFileType.EXTRACT;

	/**
	 * These four literals are written only into the CSVF, HDFSF and ECMF file-options policies.
	 */
	private static final String headerDelimiter = "-"; //$NON-NLS-1$
	private static final String fieldDelimiter = ","; //$NON-NLS-1$
	private static final String escapeChar = "0"; //$NON-NLS-1$
	private static final String stringDelimiter = "0"; //$NON-NLS-1$

	public DefaultDistributedConvertPolicyBuilder(TableMap tableMap) {
		// Passes the Convert request type id and the table map to the superclass, which supplies
		// the base bindings and getTableMap.
		super("com.ibm.nex.model.oim.distributed.ConvertRequest", tableMap); //$NON-NLS-1$
	}

	@Override
	public String[] getTargetPolicyIDs() {
		// The static array itself is returned, not a copy.
		return convertPolicyIds;
	}	
	
	public void setTargetFileName(String targetFileName) {
		this.targetFileName = targetFileName;
	}
	
	public void setOverwriteTargetFile(boolean overwriteTargetFile) {
		this.overwriteTargetFile = overwriteTargetFile;
	}

	/*
	 * create policy binding for general options policy
	 */
	private PolicyBinding createGeneralOptionsPolicyBinding() {
		try {
			// The superclass helper builds the binding; only its source and destination file type
			// properties are overridden here.
			PolicyBinding generalOptionsPolicyBinding = createGeneralOptionsPolicyBindingWithFileDecorator(
					"com.ibm.nex.ois.runtime.policy.generalOptionsConvertPolicy"); //$NON-NLS-1$
			// Populate values for input properties with defaults
			PolicyModelHelper.setPropertyValue(generalOptionsPolicyBinding.getPolicy(), 
					"com.ibm.nex.core.models.policy.convertSourceFileTypeProperty", //$NON-NLS-1$
					ConvertSourceFileType.EXTRACT.getLiteral());
			// The destination literal follows targetFileTypeEnum, so it reflects the last
			// setTargetFileType call made before building.
			PolicyModelHelper.setPropertyValue(generalOptionsPolicyBinding.getPolicy(), 
					"com.ibm.nex.core.models.policy.convertDestinationFileTypeProperty", targetFileTypeEnum.getLiteral()); //$NON-NLS-1$
			return generalOptionsPolicyBinding;
		} catch (CoreException e) {
			// A failure is recorded and null is returned, which tells doBuild to skip this
			// binding.
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		return null;
	}
	
	/*
	 * create policy binding for convert action (S/ECopy and S/E Truncate) policies
	 */
	private List<PolicyBinding> createConvertActionPolicyBindings() {
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		try {
			// The static array is copied into a list before iterating; the loop only reads from
			// it.
			List<ConvertActionType> convertActions = new ArrayList<ConvertActionType>(Arrays.asList(ACTIONS_INPUT));		
			for (ConvertActionType convertAction : convertActions) {
				PolicyBinding convertBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertActionPolicy"); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(convertBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.convertActionTypeProperty", convertAction); //$NON-NLS-1$
				policyBindings.add(convertBinding);				
			}
		} catch (CoreException e) {
			// If one action fails, the bindings created before it are still returned and the
			// remaining actions are missing.
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		return policyBindings;
	}

	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		
		// The superclass's list is extended in place and becomes the result.
		List<PolicyBinding> targetBindings = super.doBuild(resource);
		
		// add policy binding for general options
		PolicyBinding generalOptionBinding = createGeneralOptionsPolicyBinding();
		if (generalOptionBinding != null) {
			targetBindings.add(generalOptionBinding);
			// Of the bindings built in this method, only the general options binding is added to
			// the resource contents; the others go only into the returned list.
			if (resource != null) {
				resource.getContents().add(generalOptionBinding);
			}
		}
		
		// add 4 policy bindings for S/E C and S/E T actions
		targetBindings.addAll(createConvertActionPolicyBindings());			
		
		// The data object bindings apply only to non-EXTRACT destinations, since an EXTRACT target
		// needs no file-format options.
		if (targetFileTypeEnum != ConvertDestinationFileType.EXTRACT) {
			// always add the common object settings policy binding
			try {
				PolicyBinding commonBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy"); //$NON-NLS-1$
				if (commonBinding != null) {
					// setup file names for entity names in table map: table assignments
					TableMap tableMap = getTableMap();
					if (tableMap != null) {
						List<TableAssignment> tableAssignments = tableMap.getTableAssignments();
						if (tableAssignments != null && !tableAssignments.isEmpty()) {
							List<String> entityNames = new ArrayList<String>();							
							for (TableAssignment tableAssignment : tableAssignments){
								// The entity name is the text after the last "/", or after the
								// last "." if there is no slash. For example, "DB.SCHEMA.T1" gives
								// "T1", and "a/b.c" gives "b.c".
								String columnPath = tableAssignment.getLeft();
								if (columnPath != null) {
									int index = columnPath.lastIndexOf("/"); //$NON-NLS-1$
									if (index == -1) {
										index = columnPath.lastIndexOf("."); //$NON-NLS-1$
									}
									// A path with neither separator, or one that ends in a
									// separator and so gives an empty name, contributes no entity.
									if (index != -1) {									
										String columnName = columnPath.substring(index+1);
										if (columnName != null && !columnName.isEmpty()) {
											// The collected names are then handed to
											// setObjectFilesMaps, which fills the per-entity file
											// maps on commonBinding.
											entityNames.add(columnName);
										}
									}
								}
							}								
							// setup all the maps for commonBinding
							setObjectFilesMaps(commonBinding, entityNames);
						}
					}
					// The common binding is added even when no table assignments exist; in that
					// case its map properties are left unset by this method.
					targetBindings.add(commonBinding);
				}
				
				// according to target file type, create the corresponding object policy binding
				PolicyBinding objectOptionBinding = null;
				// XMLF, CSVF, ECMF and HDFSF each get their own file-options policy, while XMLBOF
				// and CSV share the business object policy. Any other non-EXTRACT type gets no
				// object binding.
				if (targetFileTypeEnum == ConvertDestinationFileType.XMLF) {
					objectOptionBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertFileOptionsXMLPolicy"); //$NON-NLS-1$					
				} else if (targetFileTypeEnum == ConvertDestinationFileType.CSVF){
					objectOptionBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertFileOptionsCSVPolicy"); //$NON-NLS-1$
				} else if (targetFileTypeEnum == ConvertDestinationFileType.ECMF) {
					objectOptionBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertFileOptionsECMPolicy"); //$NON-NLS-1$
				} else if (targetFileTypeEnum == ConvertDestinationFileType.HDFSF) {
					objectOptionBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertFileOptionsHadoopPolicy"); //$NON-NLS-1$
				} else if (targetFileTypeEnum == ConvertDestinationFileType.XMLBOF || targetFileTypeEnum == ConvertDestinationFileType.CSV) {
					objectOptionBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.policy.convertBusinessObjectCommonSettingsPolicy"); //$NON-NLS-1$
				} 
				if (objectOptionBinding != null) {
					// Populate values for input properties with defaults	
					//for include LOB and null field options
					if (targetFileTypeEnum == ConvertDestinationFileType.XMLF || targetFileTypeEnum == ConvertDestinationFileType.CSVF || 
							targetFileTypeEnum == ConvertDestinationFileType.ECMF|| targetFileTypeEnum == ConvertDestinationFileType.HDFSF) {									
						// LOB and null-field defaults, both off with empty values, apply only to
						// the four data-object file types, not to XMLBOF or CSV.
						YesNoChoice includeLobChoice = YesNoChoice.NO;
						String lobDirectory = ""; //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileLobDirectoryProperty", lobDirectory); //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileIncludeLobColumnsProperty", includeLobChoice); //$NON-NLS-1$
						YesNoChoice useNullFieldChoice = YesNoChoice.NO;
						String nullFieldValue = ""; //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileUseNullFieldValueProperty", useNullFieldChoice); //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileNullFieldValueProperty", nullFieldValue); //$NON-NLS-1$
					}
					//for CSV, HDFS and ECM file options
					if (targetFileTypeEnum == ConvertDestinationFileType.CSVF || targetFileTypeEnum == ConvertDestinationFileType.HDFSF ||
							targetFileTypeEnum == ConvertDestinationFileType.ECMF){
						// set CSV format options
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileHeaderDelimiterProperty", headerDelimiter); //$NON-NLS-1$
						// XMLF is absent from this condition, so it receives the LOB and null
						// settings but no delimiter settings.
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileFieldDelimiterProperty", fieldDelimiter); //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileStringDelimiterProperty", stringDelimiter); //$NON-NLS-1$
						PolicyModelHelper.setPropertyValue(objectOptionBinding.getPolicy(), 
								"com.ibm.nex.core.models.policy.convertDataObjectFileStringDelimiterEscapeCharacterProperty", escapeChar); //$NON-NLS-1$
					}	
					
					if (objectOptionBinding != null) {
						targetBindings.add(objectOptionBinding);
					}
				}
			} catch (CoreException e) {
				// A failure here leaves any bindings already added, such as commonBinding, in the
				// returned list.
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return targetBindings;	
	}

	public String getTargetFileType() {
		return targetFileType;
	}

	public void setTargetFileType(String targetFileType) {
		this.targetFileType = targetFileType;
		// Recomputing the enum here keeps targetFileTypeEnum in step with targetFileType; setting
		// the field by any other route would leave doBuild using a stale type.
		targetFileTypeEnum = getTargetFileTypeEnum();
	}
	
	/**
	 * Static so it can be used outside doBuild. It silently does nothing unless the binding's
	 * policy is the common data object settings policy and a name list is given.
	 */
	public static void setObjectFilesMaps(PolicyBinding policyBinding, List<String> entityNames) {
		if (policyBinding == null || 
				!policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.convertDataObjectCommonSettingsPolicy") ||
				entityNames == null) {
			return;
		}
		
		// setup default value for properties
		List<Map.Entry<String, String>> fileNames = new ArrayList<Map.Entry<String, String>>();
		Map<String, String> rowCounts = new HashMap<String, String>();
		Map<String, String> maximumFileSizes = new HashMap<String, String>();
		Map<String, String> maximumFileCounts = new HashMap<String, String>();
		// Every entity gets the same literal default string for its file name, row count, maximum
		// file size and maximum file count.
		String value = "0"; //$NON-NLS-1$
		for (String entityName : entityNames) {
			// Null or empty names are skipped, so an all-empty list yields empty maps that are
			// still bound.
			if (!(entityName == null || entityName.isEmpty())) {
				fileNames.add(new AbstractMap.SimpleEntry<String, String>(entityName, value));
				rowCounts.put(entityName, value);
				maximumFileSizes.put(entityName, value);
				maximumFileCounts.put(entityName, value);
			}
		}
		// set up fileNames property
		Policy policy = policyBinding.getPolicy();
		PolicyProperty property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectFilenamesProperty"); //$NON-NLS-1$
		// Each property gets a new LITERAL map binding that replaces any binding it had before.
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, fileNames));
		
		// set up rowCounts property
		property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectRowCountsProperty"); //$NON-NLS-1$
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, rowCounts));
		
		// set up maximumFileSizes property
		property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileSizesProperty"); //$NON-NLS-1$
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, maximumFileSizes));
		
		// set up maximumFileCounts property
		property = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.convertDataObjectMaximumFileCountsProperty"); //$NON-NLS-1$
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, maximumFileCounts));
	}

	private ConvertDestinationFileType getTargetFileTypeEnum() {
		// A null type falls back to EXTRACT; any other string is looked up through the enum's own
		// get method.
		if (targetFileType != null) {
			return ConvertDestinationFileType.get(targetFileType);
		} 
		return ConvertDestinationFileType.EXTRACT;
	}
}
