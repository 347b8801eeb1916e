/*
 * Variable in a row-based constraint solver that records the rows referring to it, so that solving
 * or substituting it can update each of those rows. The rows list is a growable array with a
 * separate count and no duplicates. reset returns the object to a blank state so it can be reused.
 * resolve and updateRows both empty the list after notifying the rows.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public String name;
    public ConstraintStatus variableType;
    /**
     * -1 means no id assigned yet; compareTo orders variables by this value.
     */
    public int definitionId = -1;
    /**
     * -1 means the variable is not placed at a position; resolve sets it back to -1.
     */
    public int index = -1;
    public int strength = 0;
    public float computedValue;
    public boolean isSolved = false;
    public final float[] rowValues = new float[9];
    public final float[] dirtyValues = new float[9];
    /**
     * Starts with 16 slots and doubles when full; only the first rowCount entries are live.
     */
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int usageCount = 0;
    public boolean inUse;

    public SolverVariable(ConstraintStatus type) {
        this.variableType = type;
    }

    /**
     * Rows are compared by identity, so adding a row already present does nothing.
     */
    public final void addRow(SolverRow solverRow) {
        int count;
        int i;
        SolverRow[] rowArray = null;
        for (i = 0; i < (count = this.rowCount); ++i) {
            rowArray = this.rows;
            if (rowArray[i] != solverRow) continue;
            return;
        }
        rowArray = this.rows;
        // For example, with 16 rows stored in 16 slots, adding a 17th copies the array into 32
        // slots first.
        if (count >= rowArray.length) {
            this.rows = rowArray = Arrays.copyOf(rowArray, rowArray.length * 2);
        }
        rowArray = this.rows;
        i = this.rowCount;
        rowArray[i] = solverRow;
        this.rowCount = i + 1;
    }

    /**
     * Removes only the first identical row and shifts later rows left to keep their order; if the
     * row is absent, nothing changes.
     */
    public final void removeRow(SolverRow solverRow) {
        int count = this.rowCount;
        int i = 0;
        while (i < count) {
            if (this.rows[i] == solverRow) {
                // shift the following rows down by one
                for (int j = i; j < count - 1; ++j) {
                    SolverRow[] rowArray = this.rows;
                    rowArray[j] = rowArray[j + 1];
                }
                --this.rowCount;
                return;
            }
            ++i;
        }
    }

    /**
     * Clears the live row slots so the rows can be released, and zeroes dirtyValues.
     */
    public final void reset() {
        this.name = null;
        this.variableType = ConstraintStatus.UNKNOWN;
        this.strength = 0;
        this.definitionId = -1;
        this.index = -1;
        this.computedValue = 0.0f;
        this.isSolved = false;
        int count = this.rowCount;
        for (int i = 0; i < count; ++i) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(this.dirtyValues, 0.0f);
    }

    @Override
    public final int compareTo(Object object) {
        // Uses the difference of ids, for example 3 against 7 gives -4, so the lower id sorts
        // first.
        return this.definitionId - ((SolverVariable) object).definitionId;
    }

    /**
     * Stores the value, marks the variable solved and tells each row it is now known, then empties
     * the row list.
     */
    public final void resolve(SolverSystem solverSystem, float f) {
        this.computedValue = f;
        this.isSolved = true;
        int count = this.rowCount;
        this.index = -1;
        for (int i = 0; i < count; ++i) {
            this.rows[i].resolveRow(solverSystem, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Passes the given row to each listed row for substitution, then empties the list.
     */
    public final void updateRows(SolverSystem solverSystem, SolverRow solverRow) {
        int count = this.rowCount;
        for (int i = 0; i < count; ++i) {
            this.rows[i].updateRow(solverSystem, solverRow, false);
        }
        this.rowCount = 0;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        // Prefers the name; an unnamed variable shows its definition id.
        if (this.name != null) {
            return "" + this.name;
        }
        return "" + this.definitionId;
    }
}
