/*
 * Masks one field of each record with a scramble mask context set to the "swapCharacters" mask
 * type. setUpAction must succeed before doAction: it runs the parent set-up, checks that a
 * provider and the required parameters are present, and builds the shared scramble context.
 * doAction then works on each record in turn. It takes the current record, or falls back to the
 * source record set, and decides whether the value must be preserved. It calls the provider for
 * the configured mask type, applies truncation and writes the result back. Masking failures are
 * only logged as warnings, while datastore and unsupported-operation failures are rethrown as
 * ActionException.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.dm.provider.deidentification.ScrambleMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

/**
 * 
 * This class applies a column of mask inputs to a column of mask outputs.
 *
 */
public class SwapCharactersMaskAction extends AbstractMaskAction {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

    /**
     * Built once by setUpAction and reused for every record, so it is null until set-up has run
     * and doAction depends on that order.
     */
    private ScrambleMaskContext scrambleMaskContext = null;
    /**
     * Counts each record that reaches the masking step, starting at 1 for the first one; the count
     * is passed to processValueTruncation as the row number.
     */
    protected int processedRowCount = 0;

    /**
     * This constructor adds the default parameter objects.
     */
    public SwapCharactersMaskAction() {
        // This parameter is reported missing by checkRequiredActionInputParametersAreSet in
        // setUpAction when it has no value.
        this.requiredInputParameters.add(DefaultParameter.getInstance(
                        "com.ibm.nex.core.models.policy.inputEntity", //$NON-NLS-1$
                        String.class,
                        Messages.getString("AbstractMaskAction.inputMaskValuePath")
                ));
    }
    
    @Override
    public boolean setUpAction(ActionDescriptor actionDescriptor)
            throws ActionException {
        entering(this.getClass(), "setUpAction"); //$NON-NLS-1$

        // The parent set-up runs first and its failure is passed straight back, before any of this
        // class's checks run.
        if (!super.setUpAction(actionDescriptor)) {
            return false;
        }

        if (provider == null) {
            error(this.getClass().getCanonicalName()
                    + ".setUpAction(): No data mask provider has been set for" +
                    " the action."); //$NON-NLS-1$
            return false;
        }
             
        // Check input parameters.
        String missingRequiredParameter = checkRequiredActionInputParametersAreSet();
        if (missingRequiredParameter != null) {
            error(this.getClass().getCanonicalName()
                    + ".setUpAction(): Missing required input parameter: "
                    + missingRequiredParameter);
            return false;
        }

        // Prepare a scramble mask context.
        if (dataMaskContext != null) {
            // The regular expression, format and random generator are copied from the configured
            // mask context, so the swap behaves as that context describes; without one, a default
            // context is used.
            scrambleMaskContext =
                new ScrambleMaskContext(dataMaskContext.getRegularExpression());
            scrambleMaskContext.setFormat(dataMaskContext.getFormat());
            scrambleMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
        } else {
            scrambleMaskContext = new ScrambleMaskContext();
        }
        // Set after either branch, so the provider always receives the swap-characters mask type.
        scrambleMaskContext.setMaskType("swapCharacters"); //$NON-NLS-1$

        return true;
    }

    
    @Override
    public boolean doAction(OperationContext operationContext)
            throws ActionException {
        entering(this.getClass(), "doAction"); //$NON-NLS-1$

        // Unlike set-up, a missing provider here throws, which stops processing instead of
        // skipping the record.
        if (provider == null) {
            error(this.getClass().getCanonicalName()
                    + ".setUpAction(): No data mask provider has been set for" +
                    " the action."); //$NON-NLS-1$
            throw new ActionException(
                    4720, null,
                    "No data mask provider has been set for the action."); //$NON-NLS-1$
        }

        Record record = operationContext.getCurrentRecord();
        // Without a current record, the source record set stands in as the record to mask; only
        // when both are absent does the action fail with 4723.
        if (record == null) {
            record = operationContext.getSourceRecordSet();
            if (record == null) {
                error(this.getClass().getCanonicalName()
                        + ".setUpAction(): Record set is null."); //$NON-NLS-1$
                throw new ActionException(
                        4723,
                        null,
                        "Record set is null."); //$NON-NLS-1$
            }
        }
        
        // Incremented before the try block, so records whose masking later fails still advance the
        // row count.
        processedRowCount++;
        String inputValue = null;
        String dataValue = null;
        String outputValue = null;
        String outputDataValue = null;

        try {
            // Determine whether or not to mask the current record.
            boolean doMasking = true;
            // RANDOM ignores the input, so preservation is judged on the existing output value;
            // MASK and MASK_WITH_DATA judge it on the input value that will be masked.
            if (maskType != MaskType.RANDOM) {
                 inputValue = record.getItem(maskInputPath, String.class);
                 doMasking = checkPreservationOptions(maskInputPath, inputValue);
            } else {
                outputValue = record.getItem(maskOutputPath, String.class);
                doMasking = checkPreservationOptions(maskOutputPath, outputValue);
            }

            // Mask the current row.
            if (doMasking) {
                switch (maskType) {
                case RANDOM:
                    outputValue = provider.random(scrambleMaskContext);
                    break;

                case MASK:
                    outputValue = provider.mask(
                            inputValue,
                            scrambleMaskContext
                            );
                    break;

                case MASK_WITH_DATA:
                    // MASK_WITH_DATA reads a second column and gets back two values: the
                    // replacement for the output column and the replaced data for the data output
                    // column.
                    dataValue = record.getItem(dataInputPath, String.class);
                    MaskWithDataResult result = provider.mask(
                            inputValue,
                            dataValue,
                            scrambleMaskContext
                            );
                    outputValue = result.getReplacementValue();
                    outputDataValue = result.getReplacedData();
                    break;
                }
                
                // Field sizes are configured for the output column, and for the data output column
                // only when that path is set.
                configureDataFieldSize(operationContext, this.maskOutputPath);
                if (this.dataOutputPath != null) {
                    configureDataFieldSize(operationContext, this.dataOutputPath);
                }

                 // Process value truncation options.  
                outputValue = processValueTruncation(
                        maskOutputPath,
                        outputValue,
                        processedRowCount,
                        record);
                
                // When truncation returns the skip marker, nothing is written and the output
                // column keeps its old value; the data column is then also left untouched.
                if (!outputValue.equals("__Truncation_Skip_Column__")) { //$NON-NLS-1$
                    // Apply the processed value to the current row.
                    record.setItem(maskOutputPath, outputValue);
                    
                    // If this is MASK_WITH_DATA, do value truncation for column 2.
                    if (maskType == MaskType.MASK_WITH_DATA) {
                        // The data column goes through its own truncation with the same row
                        // number; its skip marker likewise leaves that column unchanged.
                        dataValue = processValueTruncation(
                                dataOutputPath,
                                outputDataValue,
                                processedRowCount,
                                record);
                        if (!dataValue.equals("__Truncation_Skip_Column__")) { //$NON-NLS-1$
                            record.setItem(dataOutputPath, dataValue);
                        }
                    }
                }
            }
        } catch (DataMaskArgumentException e) {
            // Masking errors only log a warning, and the method still returns true, so the record
            // carries on with whatever values it already held.
            warn("Action %s failed with %s: %s", //$NON-NLS-1$
                    (getName() != null? getName() : this.getClass().getName()), 
                    e.getClass().getName(),
                    e.getLocalizedMessage());
        } catch (DataMaskPropertyException e) {
            warn("Action %s failed with %s: %s", //$NON-NLS-1$
                (getName() != null? getName() : this.getClass().getName()), 
                e.getClass().getName(),
                e.getLocalizedMessage());
        } catch (DataMaskException e) {
            warn("Action %s failed with %s: %s", //$NON-NLS-1$
                (getName() != null? getName() : this.getClass().getName()), 
                e.getClass().getName(),
                e.getLocalizedMessage());
        } catch (DatastoreException e) {
            // Datastore failures are wrapped and rethrown, which ends the action.
            error(this.getClass().getCanonicalName()
                    + ".setUpAction(): DataStoreException : "
                    + e.getMessage(), e); //$NON-NLS-1$
            throw new ActionException(e);
        } catch (UnsupportedOperationException e) {
            error(this.getClass().getCanonicalName()
                    + ".setUpAction(): UnsupportedOperationException : "
                    + e.getMessage(), e); //$NON-NLS-1$
            // Code 4507 receives the exception class name and this method's name as the two
            // message arguments.
            throw new ActionException(
                    4507,
                    new String[] { e.getClass().getCanonicalName(), 
                    "SwapCharactersMaskAction.doAction()" }, //$NON-NLS-1$
                    "Unexpected exception {0} received by {1}." //$NON-NLS-1$
                    , e);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException is treated like a masking failure: it is logged as a
            // warning and the record is not rethrown.
            warn("Action %s failed with %s: %s", //$NON-NLS-1$
                (getName() != null? getName() : this.getClass().getName()), 
                e.getClass().getName(),
                e.getLocalizedMessage());
        }
        
        exiting(this.getClass(), "doAction"); //$NON-NLS-1$
        // True is returned both after a successful mask and after any warned failure.
        return true;
    }
}
