/*
 * Builds a distributed insert request and returns it with whatever objects the superclass build
 * produced. The superclass builds first, then fixed defaults are set on the request it holds. Six
 * required option groups are then filled from the first policy binding found for each policy id.
 * Table settings, function and global aging, report, currency and file attachment directory map
 * are filled through separate sub-builders that share this builder's name and service policies,
 * each selected by a trigger id. Any failure is logged rather than thrown, and the request is
 * still appended to the result and to the resource.
 */
package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * The default InsertRequest builder, populating the InsertRequest and its options
 * from the service policies.
 * 
 * 
 */
public class DefaultInsertRequestBuilder extends AbstractDistributedInsertRequestBuilder {

    public final static String COPYRIGHT = "\u00a9 Copyright Example Software 2011";

    @Override
    protected InsertRequest createRequest() {
        // Factory hook that returns a new, empty InsertRequest from the distributed model's
        // factory on each call.
        return DistributedFactory.eINSTANCE.createInsertRequest();
    }

    @Override
    protected List<OIMObject> doBuild(Resource resource) {
        // The superclass result becomes the returned list, and the insert request is appended to
        // it at the end.
        List<OIMObject> objects = super.doBuild(resource);
        InsertRequest insertRequest = super.getRequest();

        try {

            // These defaults are set before any policy is read so the sections below can override
            // them. For example, ShowAgingPages starts as NO and becomes YES only if a function or
            // global aging binding exists.
            insertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
            insertRequest.setDeleteControlFileIfSuccessful(YesNoChoice.NO);
            insertRequest.setLockTables(YesNoChoice.NO);
            insertRequest.setProcessFileAttachments(YesNoChoice.YES);
            insertRequest.setShowAgingPages(YesNoChoice.NO);
            insertRequest.setShowCurrencyPage(YesNoChoice.YES);

            // build the general options
            List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.generalOptionsInsertPolicy");

            // It would be an error for this list to be empty
            populateGeneralOptions(bindings.get(0), insertRequest);

            // build the table map options
            // It would be an error for this list to be empty
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy");
            // Only the first binding of each required policy is used. If none exists, get(0)
            // throws IndexOutOfBoundsException, which the catch below logs. Every later section is
            // then skipped, leaving a partly filled request.
            populateTableMapOptions(bindings.get(0), insertRequest);

            // build the process options
            // It would be an error for this list to be empty
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.processOptionsPolicy");
            populateInsertProcessOptions(bindings.get(0), insertRequest);

            //  build the delete options
            // It would be an error for this list to be empty
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.deleteOptionsPolicy");
            populateInsertDeleteOptions(bindings.get(0), insertRequest);

            // build the disable options
            // It would be an error for this list to be empty
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.disableOptionsPolicy");
            populateInsertDisableOptions(bindings.get(0), insertRequest);

            // build the email notification
            // It would be an error for this list to be empty
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy");
            populateEmailNotificationSettings(bindings.get(0), insertRequest);

            // Target Table Map
            DistributedInsertRequestTableSettingsBuilder tableSettingsBuilder = new DistributedInsertRequestTableSettingsBuilder();
            // The sub-builder works from the same name and service policy list as this builder.
            // The trigger id tells it which policy to read.
            tableSettingsBuilder.setName(getName());
            tableSettingsBuilder.setServicePolicies(getServicePolicies());
            tableSettingsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy");

            List<OIMObject> tableSettings = tableSettingsBuilder.build();

            // Only InsertTableSettings instances are added to the request; any other built object
            // is ignored. An empty result adds nothing.
            if (tableSettings.size() > 0) {
                for (OIMObject tableSetting : tableSettings)
                    if (tableSetting instanceof InsertTableSettings)
                        insertRequest.getTableSettings().add((InsertTableSettings) tableSetting);
            }

            // Function Aging
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.core.models.policy.requestAgeFunctionPolicy");
            // Unlike the required groups above, the sections from here on are optional. With no
            // matching binding the corresponding request field is simply left unset.
            if (bindings.size() > 0) {

                DistributedInsertRequestAgingOptionsBuilder agingOptionsBuilder = new DistributedInsertRequestAgingOptionsBuilder();
                agingOptionsBuilder.setServicePolicies(getServicePolicies());
                agingOptionsBuilder.setName(getName());
                agingOptionsBuilder.setTriggerId("com.ibm.nex.core.models.policy.requestAgeFunctionPolicy");
                List<OIMObject> buildObjects = agingOptionsBuilder.build();
                // Only the first built object is used, and it is cast directly. A result that is
                // empty or not an Aging throws, and that exception lands in the catch below.
                Aging ageFunction = (Aging) buildObjects.get(0);
                insertRequest.setFunctionAging(ageFunction);
                // Either aging section switches the aging pages on, overriding the NO default set
                // earlier.
                insertRequest.setShowAgingPages(YesNoChoice.YES);
            }

            // Global Aging
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.core.models.policy.requestGlobalAgingPolicy");
            if (bindings.size() > 0) {
                // Global aging reuses the aging options builder class and differs only in its
                // trigger id.
                DistributedInsertRequestAgingOptionsBuilder gloablAgingOptionsBuilder = new DistributedInsertRequestAgingOptionsBuilder();
                gloablAgingOptionsBuilder.setServicePolicies(getServicePolicies());
                gloablAgingOptionsBuilder.setName(getName());
                gloablAgingOptionsBuilder.setTriggerId("com.ibm.nex.core.models.policy.requestGlobalAgingPolicy");

                List<OIMObject> buildObjects = gloablAgingOptionsBuilder.build();
                Aging globalAging = (Aging) buildObjects.get(0);
                insertRequest.setGlobalAging(globalAging);
                insertRequest.setShowAgingPages(YesNoChoice.YES);
            }

            // Report
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.reportOptionsPolicy");
            if (bindings.size() > 0) {
                DistributedInsertRequestReportOptionsBuilder reportOptionsBuilder = new DistributedInsertRequestReportOptionsBuilder();
                reportOptionsBuilder.setServicePolicies(getServicePolicies());
                reportOptionsBuilder.setName(getName());
                reportOptionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.reportOptionsPolicy");

                List<OIMObject> buildObjects = reportOptionsBuilder.build();
                // As with aging, only the first built object is taken and cast to ReportOptions.
                // This section does not change any show-page flag.
                ReportOptions reportOptions = (ReportOptions) buildObjects.get(0);
                insertRequest.setReportOptions(reportOptions);
            }

            // Currency
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");
            if (bindings.size() > 0) {
                DistributedInsertRequestCurrencyOptionsBuilder currencyOptionsBuilder = new DistributedInsertRequestCurrencyOptionsBuilder();
                currencyOptionsBuilder.setServicePolicies(getServicePolicies());
                currencyOptionsBuilder.setName(getName());
                currencyOptionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");

                List<OIMObject> buildObjects = currencyOptionsBuilder.build();
                CurrencyOptions currencyOptions = (CurrencyOptions) buildObjects.get(0);

                insertRequest.setCurrencyOptions(currencyOptions);
                // ShowCurrencyPage is already YES from the defaults above, so this assignment
                // leaves the value unchanged.
                insertRequest.setShowCurrencyPage(YesNoChoice.YES);
            }

            // File Attachment
            bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(),
                    "com.ibm.nex.ois.runtime.policy.fileAttachmentDirectoryMapPolicy");
            if (bindings.size() > 0) {

                DistributedInsertRequestDirectoryMapBuilder directoryMapBuilder = new DistributedInsertRequestDirectoryMapBuilder();
                directoryMapBuilder.setServicePolicies(getServicePolicies());
                directoryMapBuilder.setName(getName());
                directoryMapBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.fileAttachmentDirectoryMapPolicy");

                List<OIMObject> buildObjects = directoryMapBuilder.build();
                // The first built object is cast to DirectoryMap and set independently of the
                // ProcessFileAttachments flag set earlier.
                DirectoryMap directoryMap = (DirectoryMap) buildObjects.get(0);
                insertRequest.setFileAttachmentDirectoryMap(directoryMap);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers always receive a list containing the
            // request, even when it is only partly populated.
            OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
        }

        // This runs whether or not an exception occurred, so the request is always the last
        // element of the returned list.
        objects.add(insertRequest);

        // A null resource is allowed; the objects are then only returned. Otherwise all of them,
        // including the superclass objects, are added to the resource's contents.
        if (resource != null)
            resource.getContents().addAll(objects);

        return objects;
    }

}
