/*
 * Goal row for a linear constraint solver that compares variables by a nine-entry strengthVector,
 * where higher indexes take priority. getPivotCandidate picks the variable that is most negative
 * at the highest index where values differ. updateFromRow substitutes a solved row into the goal
 * by adding scaled strengths. addVariable and removeVariable keep variables, size and each
 * variable's inGoal flag in step. tempVariable is a shared scratch holder, and every loop
 * overwrites its variable field.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends LinearRow {
    public RowVariable[] sortedVariables;
    public RowVariable[] variables;
    public int size;
    public ChartListenerHolder tempVariable;

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    public PriorityGoalRow(SolverCache cache) {
        super(cache);
    }

    @Override
    public final RowVariable getPivotCandidate(boolean[] excluded) {
        // i holds the index of the best candidate so far, or -1 while none has been found.
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            RowVariable candidate = this.variables[i2];
            // excluded is indexed by variable id, so it must be long enough for every id in the
            // row.
            if (!excluded[candidate.id]) {
                ChartListenerHolder chartListenerHolder = this.tempVariable;
                chartListenerHolder.variable = candidate;
                if (i == -1) {
                    // With no best yet, entries are scanned from index 8 downward and the first
                    // nonzero one decides. Positive means the variable is skipped, negative means
                    // it is taken, and all zeros means it is skipped.
                    int i3 = 8;
                    while (true) {
                        if (i3 < 0) {
                            break;
                        } else if (((RowVariable) chartListenerHolder.variable).strengthVector[i3] > 0.0f) {
                            break;
                        } else if (((RowVariable) chartListenerHolder.variable).strengthVector[i3] < 0.0f) {
                            i = i2;
                            break;
                        } else {
                            i3--;
                        }
                    }
                } else {
                    // Against the current best, entries are compared from index 8 down and the
                    // first one that differs decides. The candidate wins if its entry is smaller.
                    // For example, a best at -1 and a candidate at -3 on index 8 gives the
                    // candidate, and equal values at 8 pass the decision to index 7.
                    RowVariable best = this.variables[i];
                    int i4 = 8;
                    while (true) {
                        if (i4 >= 0) {
                            float f = best.strengthVector[i4];
                            float f2 = ((RowVariable) chartListenerHolder.variable).strengthVector[i4];
                            if (f2 == f) {
                                i4--;
                                continue;
                            } else if (f2 < f) {
                                i = i2;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Null when no variable has a negative entry at its highest nonzero index.
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    @Override
    public final void updateFromRow(Solver solver, LinearRow row, boolean z) {
        RowVariable pivot = row.variable;
        // A row without a pivot variable leaves the goal unchanged.
        if (pivot != null) {
            float[] pivotStrengths = pivot.strengthVector;
            RowVariables entries = row.entries;
            int currentSize = entries.getCurrentSize();
            int i = 0;
            while (i < currentSize) {
                RowVariable entryVariable = entries.getVariable(i);
                float value = entries.getVariableValue(i);
                ChartListenerHolder chartListenerHolder = this.tempVariable;
                chartListenerHolder.variable = entryVariable;
                // A variable already in the goal gets pivot strengths times value added to its
                // own, and entries below 1e-4 in magnitude are set to zero. Example: own 1 and
                // pivot 2 at index 8 with value -0.5 gives 0. If all nine end up zero, the
                // variable is removed from the row that owns the holder.
                if (entryVariable.inGoal) {
                    boolean allZero = true;
                    for (int i2 = 0; i2 < 9; i2++) {
                        float[] strengths = ((RowVariable) chartListenerHolder.variable).strengthVector;
                        strengths[i2] = (pivotStrengths[i2] * value) + strengths[i2];
                        if (Math.abs(strengths[i2]) < 1.0E-4f) {
                            ((RowVariable) chartListenerHolder.variable).strengthVector[i2] = 0.0f;
                        } else {
                            allZero = false;
                        }
                    }
                    if (allZero) {
                        ((PriorityGoalRow) chartListenerHolder.owner).removeVariable((RowVariable) chartListenerHolder.variable);
                    }
                } else {
                    // A variable not yet in the goal has its strengths overwritten with pivot
                    // times value, again snapping tiny products to zero, and is then added.
                    for (int i3 = 0; i3 < 9; i3++) {
                        float f = pivotStrengths[i3];
                        if (f != 0.0f) {
                            float f2 = f * value;
                            if (Math.abs(f2) < 1.0E-4f) {
                                f2 = 0.0f;
                            }
                            ((RowVariable) chartListenerHolder.variable).strengthVector[i3] = f2;
                        } else {
                            ((RowVariable) chartListenerHolder.variable).strengthVector[i3] = 0.0f;
                        }
                    }
                    addVariable(entryVariable);
                }
                // The row's constant is scaled and added once per entry: a constant of 3 with
                // entry values 1 and 2 adds 9.
                this.constantValue = (row.constantValue * value) + this.constantValue;
                i++;
            }
            // The pivot is removed last, after its strengths have been passed on to the entries.
            removeVariable(pivot);
        }
    }

    public final void addVariable(RowVariable variable) {
        // When full, the array doubles, and sortedVariables is given twice the new length.
        // Example: 8 slots grow to 16, and sortedVariables to 32.
        int i = this.size + 1;
        RowVariable[] current = this.variables;
        if (i > current.length) {
            RowVariable[] grown = Arrays.copyOf(current, current.length * 2);
            this.variables = grown;
            this.sortedVariables = Arrays.copyOf(grown, grown.length * 2);
        }
        RowVariable[] updated = this.variables;
        int i2 = this.size;
        updated[i2] = variable;
        int i3 = i2 + 1;
        this.size = i3;
        if (i3 > 1 && updated[i2].id > variable.id) {
            for (int i4 = 0; i4 < this.size; i4++) {
                this.sortedVariables[i4] = this.variables[i4];
            }
            // Sorts the first size entries in sortedVariables with ArgComparator(22), then copies
            // them back into variables.
            Arrays.sort(this.sortedVariables, 0, this.size, new ArgComparator(22));
            for (int i5 = 0; i5 < this.size; i5++) {
                this.variables[i5] = this.sortedVariables[i5];
            }
        }
        // Sets inGoal so that updateFromRow takes the additive path for this variable from then
        // on.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Finds the variable by identity, shifts later entries left to keep their order, shrinks size
     * and clears inGoal. A variable that is not present changes nothing, and its inGoal flag is
     * left as it was.
     */
    public final void removeVariable(RowVariable variable) {
        int i = 0;
        while (i < this.size) {
            if (this.variables[i] == variable) {
                while (true) {
                    int i2 = this.size;
                    if (i < i2 - 1) {
                        RowVariable[] shifted = this.variables;
                        int i3 = i + 1;
                        shifted[i] = shifted[i3];
                        i = i3;
                    } else {
                        this.size = i2 - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            } else {
                i++;
            }
        }
    }

    @Override
    public final String toString() {
        ChartListenerHolder chartListenerHolder = this.tempVariable;
        // Lists the constant and then each variable through the scratch holder's toString.
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            chartListenerHolder.variable = this.variables[i];
            str = str + chartListenerHolder.toString() + " ";
        }
        return str;
    }
}
