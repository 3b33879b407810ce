package com.ibm.nex.common.showsteps;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Takes a {@link DXPLMain} object and generates a plain-language
 * description of the steps it contains.
 *
 */
public class ShowstepsExplanation {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; 

  protected DXPLMain explanation = null;
  protected Locale locale = null;

  private static final String ALL_ROWS = "com.ibm.nex.common.showsteps.allRows"; //$NON-NLS-1$
  private static final String EXTRACT_FROM_START_TABLE = "com.ibm.nex.common.showsteps.startTableExtract"; //$NON-NLS-1$
  private static final String POINT_AND_SHOOT_SELECTS_ROWS = "com.ibm.nex.common.showsteps.pointAndShoot"; //$NON-NLS-1$
  private static final String SEL_CRIT_OR_STAT_CONTROL_SELECTS_ROWS = "com.ibm.nex.common.showsteps.selOrStatUsed"; //$NON-NLS-1$
  private static final String NOTHING_SELECTS_ROWS = "com.ibm.nex.common.showsteps.noStartRevisit"; //$NON-NLS-1$
  private static final String CHILD_TABLE_EXTRACT_SINGULAR = "com.ibm.nex.common.showsteps.childTableExtractSingular"; //$NON-NLS-1$
  private static final String PARENT_TABLE_EXTRACT_SINGULAR = "com.ibm.nex.common.showsteps.parentTableExtractSingular"; //$NON-NLS-1$
  private static final String CHILD_TABLE_EXTRACT_MULTIPLE = "com.ibm.nex.common.showsteps.childTableExtractMultiple"; //$NON-NLS-1$
  private static final String PARENT_TABLE_EXTRACT_MULTIPLE = "com.ibm.nex.common.showsteps.parentTableExtractMultiple"; //$NON-NLS-1$
  private static final String LIMITED_BY_SELECTION_CRITERIA = "com.ibm.nex.common.showsteps.limitedBySelCrit"; //$NON-NLS-1$
  private static final String JOINER = "com.ibm.nex.common.showsteps.joiner"; //$NON-NLS-1$
  private static final String CYCLE_MULTI_TABLES_MULTI_RELS = "com.ibm.nex.common.showsteps.cycleTablesMultiRels"; //$NON-NLS-1$
  private static final String CYCLE_MULTI_TABLES_ONE_REL = "com.ibm.nex.common.showsteps.cycleTablesOneRel"; //$NON-NLS-1$
  private static final String CYCLE_MULTI_PATHS = "com.ibm.nex.common.showsteps.cycleMultiPaths"; //$NON-NLS-1$
  private static final String CYCLE_ONE_PATH = "com.ibm.nex.common.showsteps.cycleOnePath"; //$NON-NLS-1$
  private static final String CYCLE_TABLE_MULTI_RELS = "com.ibm.nex.common.showsteps.cycleTableMultiRels"; //$NON-NLS-1$
  private static final String CYCLE_TABLE_ONE_REL = "com.ibm.nex.common.showsteps.cycleTableOneRel"; //$NON-NLS-1$
  private static final String CYCLE_HAS_START_TABLE = "com.ibm.nex.common.showsteps.cycleHasStartTable"; //$NON-NLS-1$
  private static final String UNTRAVERSED_TABLES = "com.ibm.nex.common.showsteps.untraversedTables"; //$NON-NLS-1$
  private static final String UNTRAVERSED_RELATIONSHIPS = "com.ibm.nex.common.showsteps.untraversedRelationships"; //$NON-NLS-1$
  private static final String USING_SELECTION_CRITERIA = "com.ibm.nex.common.showsteps.usingSelCrit"; //$NON-NLS-1$
  private static final String REFERENCE_TABLES = "com.ibm.nex.common.showsteps.referenceTables"; //$NON-NLS-1$

  public ShowstepsExplanation() {
    super();
  }

  public ShowstepsExplanation(DXPLMain explanation) {
    super();
    this.explanation = explanation;
  }

  public ShowstepsExplanation(DXPLMain explanation, Locale locale) {
    super();
    this.explanation = explanation;
    this.locale = locale;
  }

  /**
   * Returns an array of {@link String} where each element is a
   * plain-language description of one step of the explanation. Uses the
   * <code>Locale</code> this object was created with.
   * 
   * @return the text of each step.
   */
  public String[] getExplanationText() throws UninitializedExplanationException {
    if (explanation == null) {
      throw new UninitializedExplanationException("Explanation not set."); //$NON-NLS-1$
    }
    
    String[] textSteps = null;

    // ensure the results object was properly initialized.
    List<DXPLStep> steps = explanation.getSteps();
    if (steps == null || steps.isEmpty()) {
      throw new UninitializedExplanationException("Null or empty steps list."); //$NON-NLS-1$
    }

    // we're going to build a text version of each step.
    textSteps = new String[steps.size()];

    // set up a few values we'll need while looping through the steps.
    String defaultQualifier = explanation.getDxControlBlock()
        .getDefaultQualifier();
    int stepIndex = 0;
    boolean firstStep = true;
    boolean firstInstance = true;

    String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
    DXInputTable startTable = null;
    String startTableFullName = null;

    for (DXPLStep step : steps) {
      StringBuilder stringBuilder = new StringBuilder();
      stepIndex++;

      // There are a few different ways that steps can be expressed, depending
      // on the contents of the step.
      if (!step.isCycleCell()) {
        // The first step, when it is not a cycle, is described as the start-table extract and
        // skips the entry-path handling below. Any later non-cycle step is described by its entry
        // paths.
        if (firstStep) {
          startTable = getStartTable(step);
          
          // does the start table have limiters on the rows
          String whereClause = startTable.getWhereClause();
          boolean hasSelectionCriteria = (whereClause != null && !whereClause
              .isEmpty())
              || startTable.doesTableHaveColumnPredicates();
          
          startTableFullName = getFQTableName(startTable.getTableName(), defaultQualifier); 
          stringBuilder.append(MessageFormat.format(Messages
              .getString(EXTRACT_FROM_START_TABLE, locale), startTableFullName));
          stringBuilder.append(" "); //$NON-NLS-1$
          
          // was it a point and shoot
          boolean pointandshoot = explanation.getDxControlBlock()
              .hasPointAndShoot();
          if (pointandshoot) {
            stringBuilder.append(MessageFormat.format(Messages
                .getString(POINT_AND_SHOOT_SELECTS_ROWS, locale), new Object[0]));
            stringBuilder.append(" "); //$NON-NLS-1$
          }
          
          // was it using a group
          boolean usingGroup = explanation.getDxControlBlock().isUsingGroup();
          
          // The "nothing selects rows" message is shown only when there is no selection criteria,
          // no every-Nth value, no row limit and no group. It is also omitted under
          // point-and-shoot, because that message already explains how rows are chosen.
          if (!hasSelectionCriteria && startTable.getEveryNth() == 0
              && startTable.getRowLimit() == 0
              && !usingGroup) {
            if (!pointandshoot) {
              stringBuilder.append(MessageFormat.format(Messages
                  .getString(NOTHING_SELECTS_ROWS, locale), new Object[0]));
            }
          } else {
            stringBuilder
                .append(MessageFormat
                    .format(Messages.getString(
                        SEL_CRIT_OR_STAT_CONTROL_SELECTS_ROWS, locale), new Object[0]));
          }
          
          firstStep = false;
          stringBuilder.append(lineSeparator);
          // stepIndex is one-based, so the text for step k lands at index k - 1. The array
          // therefore lines up one-to-one with the steps list.
          textSteps[stepIndex - 1] = stringBuilder.toString();

          continue;
        }
        
        firstInstance = true;

        boolean useSingularStep = true;

        // tables have entry paths.
        List<DXPLTravPath> stepEntryPaths = step.getEntryPaths();
        DXPLTravPath[] stepEntryPathArray = stepEntryPaths
            .toArray(new DXPLTravPath[0]);

        for (int idx = 0; idx < stepEntryPathArray.length; idx++) {
          DXPLTravPath ePath = stepEntryPathArray[idx];

          // Entry paths already folded into an earlier path over the same relationship are marked
          // DX_USED and skipped here. Marking them mutates the shared step objects, so a second
          // call on the same explanation finds those paths already marked and describes fewer of
          // them.
          if (!ePath.getPathType().equals(PathType.DX_USED)) {
            List<Integer> stepNums = new ArrayList<Integer>(
                stepEntryPathArray.length);
            // Stored step numbers are zero-based while the text is one-based, so a stored step 0
            // is shown as step 1.
            int inStepNum = ePath.getStepNum() + 1;
            stepNums.add(inStepNum);

            // merge the later entry paths over the same relationship into this one
            for (int restIdx = (idx + 1); restIdx < stepEntryPathArray.length; restIdx++) {
              DXPLTravPath pPath = stepEntryPathArray[restIdx];

              // Later paths over an equivalent relationship add only their step numbers,
              // deduplicated. For example, paths from steps 2, 4 and 2 over one relationship yield
              // the list [3, 5].
              if (pPath.getInputRel().equivalentTo(ePath.getInputRel())) {
                pPath.setPathType(PathType.DX_USED);

                Integer stepNum = pPath.getStepNum() + 1;
                if (!stepNums.contains(stepNum)) {
                  stepNums.add(stepNum);
                }
              }
            }

            // The plural message is chosen only when the merged paths come from more than one
            // distinct step, not when there are merely several paths.
            useSingularStep = (stepNums.size() == 1);

            String childTableFullName = fullyQualifiedChildNameFromInputRel(ePath
                .getInputRel());
            childTableFullName = getFQTableName(childTableFullName, defaultQualifier); 

            String parentTableFullName = fullyQualifiedParentNameFromInputRel(ePath
                .getInputRel());
            parentTableFullName = getFQTableName(parentTableFullName, defaultQualifier); 

            String formattedStepNumbers = formatStepNumbers(stepNums);
            String relationshipName = ePath.getInputRel().getRelName();

            if (ePath.getPathType() == PathType.CHILD_PATH) {
              boolean tableHasSelectionCriteria = tableHasSelectionCriteria(childTableFullName);

              if (useSingularStep) {
                stringBuilder
                    .append(MessageFormat.format(Messages.getString(
                        CHILD_TABLE_EXTRACT_SINGULAR, locale),
                        childTableFullName, parentTableFullName,
                        formattedStepNumbers, relationshipName));
              } else {
                stringBuilder
                    .append(MessageFormat.format(Messages.getString(
                        CHILD_TABLE_EXTRACT_MULTIPLE, locale),
                        childTableFullName, parentTableFullName,
                        formattedStepNumbers, relationshipName));
              }

              if (tableHasSelectionCriteria) {
                stringBuilder.append(" "); //$NON-NLS-1$
                stringBuilder.append(MessageFormat.format(Messages
                    .getString(LIMITED_BY_SELECTION_CRITERIA, locale), new Object[0]));
              }

              stringBuilder.append("  "); //$NON-NLS-1$
            } else {
              if (useSingularStep) {
                stringBuilder
                    .append(MessageFormat.format(Messages.getString(
                        PARENT_TABLE_EXTRACT_SINGULAR, locale),
                        parentTableFullName, childTableFullName,
                        formattedStepNumbers, relationshipName));
              } else {
                stringBuilder
                    .append(MessageFormat.format(Messages.getString(
                        PARENT_TABLE_EXTRACT_MULTIPLE, locale),
                        parentTableFullName, childTableFullName,
                        formattedStepNumbers, relationshipName));
              }

              stringBuilder.append("  "); //$NON-NLS-1$
            }

            // firstInstance is set to true before this loop and nothing in the loop sets it to
            // false, so as written this joiner block never runs.
            if (!firstInstance) {
              stringBuilder.append(lineSeparator);
              stringBuilder.append("\t"); //$NON-NLS-1$
              stringBuilder.append(MessageFormat.format(Messages
                  .getString(JOINER, locale), new Object[0]));
              stringBuilder.append(lineSeparator);
            }
          }
        }
        stringBuilder.append(lineSeparator);

      } else {
        // A start table that refers to itself, or is in a cycle, is extracted in a cycle step:
        // the first step. The steps after it are reached from it.
        if (firstStep) {
          startTable = getStartTable(step);
          startTableFullName = getFQTableName(startTable.getTableName(), defaultQualifier);
          firstStep = false;
        }
        // These counts come from the step itself and are not recomputed from the lists below. The
        // comma placement relies on them matching the number of tables and cycle paths iterated.
        int numTables = step.getNumberOfTables();
        int numRelationships = step.getNumberOfCyclePaths();

        boolean singleTable = (numTables == 1);
        boolean singleRelationship = (numRelationships == 1);

        // we are doing a cycle. 
        int counter = 0;
        StringBuilder tableNames = new StringBuilder();

        // gather all the table names
        for (DXPLTable table : step.getTables()) {
          DXInputTable inputTable = (DXInputTable) table;
          String fullyQualifiedTableName = getFQTableName(inputTable.getTableName(), defaultQualifier);
          tableNames.append(fullyQualifiedTableName);
          
          // A separator is added after every name except the last. Three tables give "A, B, C".
          if ((++counter) < numTables) {
            tableNames.append(", "); //$NON-NLS-1$
          }
        }
        counter = 0;
        // loop through all the relationships and get their names
        StringBuilder relationshipNames = new StringBuilder();

        for (DXPLCyclePath path: step.getCyclePaths()) {
          relationshipNames.append(path.getInputRel().getRelName());

          if ((++counter) < numRelationships) {
            relationshipNames.append(", "); //$NON-NLS-1$
          }
        }

        if (singleTable) {
          if (singleRelationship) {
            stringBuilder.append(MessageFormat.format(Messages.getString(
                CYCLE_TABLE_ONE_REL, locale), tableNames, relationshipNames));
          } else {
            stringBuilder.append(MessageFormat.format(Messages.getString(
                CYCLE_TABLE_MULTI_RELS, locale), tableNames, relationshipNames));
          }
        } else {
          if (singleRelationship) {
            stringBuilder.append(MessageFormat.format(Messages.getString(
                CYCLE_MULTI_TABLES_ONE_REL, locale), tableNames,
                relationshipNames));
          } else {
            stringBuilder.append(MessageFormat.format(Messages.getString(
                CYCLE_MULTI_TABLES_MULTI_RELS, locale), tableNames,
                relationshipNames));
          }
        }

        // An empty entry-path list, or a first entry path with an empty relationship name, is
        // taken to mean the cycle contains the start table. startTableFullName was set by the first
        // step, cycle or not.
        if (step.getEntryPaths().isEmpty()
            || step.getEntryPaths().get(0).getInputRel().getRelName()
                .equals("")) { //$NON-NLS-1$
          // no named entry path: the start table is in the cycle.

          stringBuilder.append(" "); //$NON-NLS-1$
          stringBuilder.append(MessageFormat.format(Messages.getString(
              CYCLE_HAS_START_TABLE, locale), startTableFullName));

        } else {
          int numEntryPaths = 0;

          StringBuilder inputEntry = new StringBuilder();
          firstInstance = true;
          
          {
            boolean useSingularStep = true;

            // tables have entry paths.
            List<DXPLTravPath> stepEntryPaths = step.getEntryPaths();
            DXPLTravPath[] stepEntryPathArray = stepEntryPaths
                .toArray(new DXPLTravPath[0]);

            for (int idx = 0; idx < stepEntryPathArray.length; idx++) {
              DXPLTravPath ePath = stepEntryPathArray[idx];

              if (!ePath.getPathType().equals(PathType.DX_USED)) {
                // This counting and merging follows the same rules as the non-cycle branch above,
                // including the one-based step numbers.
                numEntryPaths++;
                
                List<Integer> stepNums = new ArrayList<Integer>(
                    stepEntryPathArray.length);
                Integer stepNum = ePath.getStepNum() + 1;
                stepNums.add(stepNum);

                for (int restIdx = (idx + 1); restIdx < stepEntryPathArray.length; restIdx++) {
                  DXPLTravPath pPath = stepEntryPathArray[restIdx];

                  if (pPath.getInputRel().equivalentTo(ePath.getInputRel())) {
                    pPath.setPathType(PathType.DX_USED);

                    stepNum = pPath.getStepNum() + 1;
                    if (!stepNums.contains(stepNum)) {
                      stepNums.add(stepNum);
                    }
                  }
                }

                useSingularStep = (stepNums.size() == 1);

                String childTableFullName = fullyQualifiedChildNameFromInputRel(ePath
                    .getInputRel());
                childTableFullName = getFQTableName(childTableFullName, defaultQualifier); 
                String parentTableFullName = fullyQualifiedParentNameFromInputRel(ePath
                    .getInputRel());
                parentTableFullName = getFQTableName(parentTableFullName, defaultQualifier); 
                String formattedStepNumbers = formatStepNumbers(stepNums);
                String relationshipName = ePath.getInputRel().getRelName();
                
                // Each entry-path description starts on its own line because the whole list is
                // appended after the cycle summary sentence.
                inputEntry.append(lineSeparator);
                if (ePath.getPathType() == PathType.CHILD_PATH) {
                  boolean tableHasSelectionCriteria = tableHasSelectionCriteria(childTableFullName);
                  
                  if (useSingularStep) {
                    inputEntry
                        .append(MessageFormat.format(Messages.getString(
                            CHILD_TABLE_EXTRACT_SINGULAR, locale),
                            childTableFullName, parentTableFullName,
                            formattedStepNumbers, relationshipName));
                  } else {
                    inputEntry
                        .append(MessageFormat.format(Messages.getString(
                            CHILD_TABLE_EXTRACT_MULTIPLE, locale),
                            childTableFullName, parentTableFullName,
                            formattedStepNumbers, relationshipName));
                  }
                  
                  if (tableHasSelectionCriteria) {
                    inputEntry.append(" "); //$NON-NLS-1$
                    inputEntry.append(MessageFormat.format(Messages
                        .getString(LIMITED_BY_SELECTION_CRITERIA, locale), new Object[0]));
                  }
                  
                  inputEntry.append("  "); //$NON-NLS-1$
                } else {
                  if (useSingularStep) {
                    inputEntry
                        .append(MessageFormat.format(Messages.getString(
                            PARENT_TABLE_EXTRACT_SINGULAR, locale),
                            parentTableFullName, childTableFullName,
                            formattedStepNumbers, relationshipName));
                  } else {
                    inputEntry
                        .append(MessageFormat.format(Messages.getString(
                            PARENT_TABLE_EXTRACT_MULTIPLE, locale),
                            parentTableFullName, childTableFullName,
                            formattedStepNumbers, relationshipName));
                  }
                  
                  inputEntry.append("  "); //$NON-NLS-1$
                }

                if (!firstInstance) {
                  inputEntry.append(lineSeparator);
                  inputEntry.append("\t"); //$NON-NLS-1$
                  inputEntry.append(MessageFormat.format(Messages
                      .getString(JOINER, locale), new Object[0]));
                  inputEntry.append(lineSeparator);
                }
              }
            }

            // The summary is written before inputEntry is appended, which is why the entry text is
            // collected in a separate builder first.
            if (numEntryPaths == 1) {
              stringBuilder.append(MessageFormat.format(Messages
                  .getString(CYCLE_ONE_PATH, locale), new Object[0]));
            } else {
              stringBuilder.append(MessageFormat
                  .format(Messages.getString(CYCLE_MULTI_PATHS, locale),
                      Integer.toString(numEntryPaths)));
            }

            stringBuilder.append(inputEntry);
            stringBuilder.append(lineSeparator);

          }
        }
      }

      textSteps[stepIndex - 1] = stringBuilder.toString();
    }

    // The untraversed tables, untraversed relationships and reference tables sections are all
    // appended to the text of the last step rather than returned as extra elements. The steps list
    // is non-empty, so stepIndex is at least 1.
    List<DXPLTable> untraversedTables = explanation.getUntraversedTables();
    if (!untraversedTables.isEmpty()) {
      StringBuilder stringBuilder = new StringBuilder(textSteps[stepIndex - 1]);

      stringBuilder.append(lineSeparator);
      stringBuilder.append(lineSeparator);
      stringBuilder.append(MessageFormat.format(Messages
          .getString(UNTRAVERSED_TABLES, locale), new Object[0]));
      stringBuilder.append(lineSeparator);

      for (DXPLTable table : untraversedTables) {
        DXInputTable inputTable = (DXInputTable) table;
        // Names in this section are built from alias, creator and table name rather than from the
        // default qualifier, so they can differ in form from names shown in the steps.
        String fullyQualifiedTableName = fullyQualifiedNameFromTriad(
            inputTable.getDbAliasName(), inputTable.getCreatorID(),
            inputTable.getTableName());
        stringBuilder.append(fullyQualifiedTableName);
        stringBuilder.append(lineSeparator);
      }

      textSteps[stepIndex - 1] = stringBuilder.toString();
    }

    List<DXPLUntravRel> untraversedRelationships = explanation
        .getUntraversedRelationships();
    if (!untraversedRelationships.isEmpty()) {
      StringBuilder stringBuilder = new StringBuilder(textSteps[stepIndex - 1]);

      stringBuilder.append(lineSeparator);
      stringBuilder.append(lineSeparator);
      stringBuilder.append(MessageFormat.format(Messages
          .getString(UNTRAVERSED_RELATIONSHIPS, locale), new Object[0]));
      stringBuilder.append(lineSeparator);

      for (DXPLUntravRel relationship : untraversedRelationships) {
        // Each untraversed relationship is cast to DXInputRel. An element of any other type fails
        // here with a ClassCastException.
        DXInputRel rel = (DXInputRel) relationship;

        stringBuilder.append(rel.getRelName());
        stringBuilder.append(lineSeparator);
      }

      textSteps[stepIndex - 1] = stringBuilder.toString();
    }
    
    DXControlBlock dxControlBlock = explanation.getDxControlBlock();
    List<DXInputTable> referenceTables = new ArrayList<DXInputTable>();
    
    // Reference tables are gathered from every table in the control block, in list order, whether
    // or not they appear in any step.
    for (DXTable table : dxControlBlock.getAllTblList()) {
      DXInputTable inputTable = table.getInputTable();
      
      if (inputTable.isRefTable()) {
        referenceTables.add(inputTable);
      }
    }
    
    if (!referenceTables.isEmpty()) {
      StringBuilder stringBuilder = new StringBuilder(textSteps[stepIndex - 1]);

      stringBuilder.append(lineSeparator);
      stringBuilder.append(lineSeparator);
      stringBuilder.append(MessageFormat
          .format(Messages.getString(REFERENCE_TABLES, locale), new Object[0]));
      stringBuilder.append(lineSeparator);

      for (DXInputTable table : referenceTables) {
        String fullyQualifiedTableName = getFQTableName(table.getTableName(), defaultQualifier);

        stringBuilder.append(fullyQualifiedTableName);

        stringBuilder.append(lineSeparator);
        // Each reference table is reported with selection criteria if it has a where clause,
        // column predicates, an every-Nth value or a row limit; otherwise it is reported as taking
        // all rows.
        if (tableHasSelectionCriteria(table)) {
          stringBuilder.append(Messages.getString(USING_SELECTION_CRITERIA,
              locale));
        } else {
          stringBuilder.append(Messages.getString(ALL_ROWS, locale));
        }
        stringBuilder.append(lineSeparator);
      }

      textSteps[stepIndex - 1] = stringBuilder.toString();
    }

    return textSteps;
  }

  /**
   * The table of the step flagged as the start table; when none is, the control block's start
   * table.
   */
  private DXInputTable getStartTable(DXPLStep step) {
    for (DXPLTable table : step.getTables()) {
      if (((DXInputTable) table).isStartTable()) {
        return (DXInputTable) table;
      }
    }
    return explanation.getDxControlBlock().getStartTable().getInputTable();
  }

  /**
   * Given a {@link List}&lt;{@link Integer}&gt;, produce a
   * comma-and-space-separated list suitable for human reading.
   * 
   * @param stepNums the {@link List}&lt;{@link Integer}&gt; to format.
   * @return the formatted list.
   */
  protected String formatStepNumbers(List<Integer> stepNums) {
    if (stepNums == null || stepNums.isEmpty()) {
      return ""; //$NON-NLS-1$
    } else if (stepNums.size() == 1) {
        return Integer.toString (stepNums.get(0));
    }

    StringBuilder steps = new StringBuilder();
    int idx;
    
    // Every element except the last is followed by ", ". The list [3, 5, 7] formats as "3, 5, 7"
    // with no trailing separator.
    for (idx = 0; idx < stepNums.size() - 1; idx++) {
      steps.append(Integer.toString(stepNums.get(idx)));
      steps.append(", "); //$NON-NLS-1$
    }
    steps.append(stepNums.get(idx));
    
    return steps.toString();
  }
  
  /**
   * Determine whether the provided table name has selection criteria.
   * 
   * @param tableFullName fully qualified table name to look up.
   * @return <code>true</code> if the provided table name has selection
   *         criteria.
   */
  protected boolean tableHasSelectionCriteria(String tableFullName) {
    // The match is on the exact triad-built name. Callers pass names that have already been
    // through getFQTableName, so a name prefixed with the default qualifier may not equal any
    // triad name, and the lookup then returns false.
    List<DXTable> tables = explanation.getDxControlBlock().getAllTblList();

    for (DXTable table : tables) {
      DXInputTable inputTable = table.getInputTable();

      String fqName = fullyQualifiedNameFromTriad(inputTable.getDbAliasName(),
          inputTable.getCreatorID(), inputTable.getTableName());
      if (fqName.equals(tableFullName)) {
        return tableHasSelectionCriteria(inputTable);
      }
    }
    
    return false;
  }
  
  /**
   * Any where clause, column predicate, positive every-Nth value or positive row limit counts as
   * selection criteria. Zero or negative values do not.
   */
  protected boolean tableHasSelectionCriteria(DXInputTable table) {
    String whereClause = table.getWhereClause();
    
    if (whereClause != null && !whereClause.isEmpty()) {
      return true;
    }
    
    if (table.doesTableHaveColumnPredicates()) {
      return true;
    }
    
    if (table.getEveryNth() > 0) {
      return true;
    }
    
    if (table.getRowLimit() > 0) {
      return true;
    }

    return false;
  }

  protected String fullyQualifiedChildNameFromInputRel(DXInputRel inputRel) {
    if (inputRel == null) {
      throw new IllegalArgumentException("Input Rel is null"); //$NON-NLS-1$
    }

    String dbAliasName = inputRel.getChildDBAliasName();
    String schemaName = inputRel.getChildCreatorID();
    String tableName = inputRel.getChildTableName();

    return fullyQualifiedNameFromTriad(dbAliasName, schemaName, tableName);
  }

  protected String fullyQualifiedParentNameFromInputRel(DXInputRel inputRel) {
    if (inputRel == null) {
      throw new IllegalArgumentException("Input Rel is null"); //$NON-NLS-1$
    }

    String dbAliasName = inputRel.getParentDBAliasName();
    String schemaName = inputRel.getParentCreatorID();
    String tableName = inputRel.getParentTableName();

    return fullyQualifiedNameFromTriad(dbAliasName, schemaName, tableName);
  }

  /**
   * Constructs a fully qualified table name by joining the provided
   * components with dots. The DB alias is only used when a schema name is
   * also present.
   * 
   * @param dbAliasName the DB alias name, may be <code>null</code> or empty.
   * @param schemaName the schema name, may be <code>null</code> or empty.
   * @param tableName the table name; must not be <code>null</code> or empty.
   * @return a {@link String} with one to three dot notation table name
   *         components. This will not contain a trailing dot notation
   *         character.
   * 
   */
  protected String fullyQualifiedNameFromTriad(String dbAliasName,
      String schemaName, String tableName) {
    if (tableName == null || tableName.isEmpty()) {
      throw new IllegalArgumentException("Table name is empty or null."); //$NON-NLS-1$
    }
    
    StringBuilder fullyQualifiedName = new StringBuilder();

    // The alias is used only together with a schema. For example, alias "DB" with an empty schema
    // and table "T" gives just "T".
    if (dbAliasName != null && !dbAliasName.isEmpty() && schemaName != null
        && !schemaName.isEmpty()) {
      fullyQualifiedName.append(dbAliasName);
      fullyQualifiedName.append("."); //$NON-NLS-1$
      fullyQualifiedName.append(schemaName);
      fullyQualifiedName.append("."); //$NON-NLS-1$
    } else if (schemaName != null && !schemaName.isEmpty()) {
      fullyQualifiedName.append(schemaName);
      fullyQualifiedName.append("."); //$NON-NLS-1$
    } 

    fullyQualifiedName.append(tableName);

    return fullyQualifiedName.toString();
  }

  /**
   * Return the fully qualified table name for the supplied {@link String}. If
   * the argument already contains at least one dot, we assume that it is fully
   * qualified. If not, we assume that we need to prepend the default qualifier.
   * 
   * @param name the name to evaluate.
   * @return the fully qualified name, or the name if it already contained a dot.
   */
  private String getFQTableName (String name, String defaultQualifier) {
    // Any dot means the name is treated as already qualified. A null defaultQualifier is written
    // as the text "null", so "T" becomes "null.T".
    if (name.indexOf('.') > -1) {
      return name;
    }
    
    return new StringBuilder(String.valueOf(defaultQualifier)).append('.')
      .append(name).toString();
  }
  
  /**
   * Return whether a specified access definition relationship was traversed.
   * 
   * @param adRel the access definition relationship to check.
   * @return <code>true</code> if the relationship was traversed.
   */
  public boolean isRelationshipTraversed(AccessDefinitionRelationship adRel) {
    DXControlBlock dxcb = explanation.getDxControlBlock();
    
    for (DXPath dxPath : dxcb.getAllPathList()) {
      // Only the first path whose relationship name matches is consulted, even if later paths have
      // the same name.
      if (dxPath.getRel().getRelationshipName().equals(adRel.getName())) {
        return dxPath.getRel().isRelationshipTraversed();
      }
    }
    
    return false;
  }

  /**
   * Return whether a specified access definition relationship's parent table
   * was traversed.
   * 
   * @param adRel the access definition relationship to check.
   * @return <code>true</code> if the parent table was traversed.
   */
  public boolean isParentTableTraversed(AccessDefinitionRelationship adRel) {
    DXControlBlock dxcb = explanation.getDxControlBlock();
    
    // True if any path over the named relationship is a parent path. Unlike
    // isRelationshipTraversed, this does not look at the relationship's traversed flag.
    for (DXPath dxPath : dxcb.getAllPathList()) {
      if (dxPath.getRel().getRelationshipName().equals(adRel.getName())
          && dxPath.getPathType() == PathType.PARENT_PATH) {
        return true;
      }
    }
    
    return false;
  }

  /**
   * Return whether a specified access definition relationship's child table
   * was traversed.
   * 
   * @param adRel the access definition relationship to check.
   * @return <code>true</code> if the child table was traversed.
   */
  public boolean isChildTableTraversed(AccessDefinitionRelationship adRel) {
    DXControlBlock dxcb = explanation.getDxControlBlock();
    
    for (DXPath dxPath : dxcb.getAllPathList()) {
      if (dxPath.getRel().getRelationshipName().equals(adRel.getName())
          && dxPath.getPathType() == PathType.CHILD_PATH) {
        return true;
      }
    }
    
    return false;
  }
}
