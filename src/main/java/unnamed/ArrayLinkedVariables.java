/*
 * Stores one row of a linear system as a sparse list of (variable id, coefficient) pairs, kept as
 * a singly linked list threaded through three parallel arrays and ordered by ascending variable
 * id. Entries are set by putVariable (overwrite) or addVariable (accumulate with a ±0.001 dead
 * zone), removed by removeVariable, and read by walks that start at head. Each insertion or
 * removal also adjusts the variable's usageCount and registers or unregisters this row through
 * addToRow/removeFromRow. Freed slots are marked with id -1 and reused before the arrays grow;
 * capacity starts at 8 and doubles. LinearSystem.variables maps stored ids back to variables.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedVariables implements VariableRow {
    public final LinearSystem cache;
    public final RowEntry row;
    /**
     * Slot index of the first entry (the smallest id), or -1 when the row has no entries.
     */
    public int head;
    /**
     * nextIndices[i] is the slot that follows slot i in id order; -1 ends the chain.
     */
    public int nextIndices[];
    /**
     * Variable id held in each slot; -1 marks a slot freed by removeVariable so the insert paths
     * can reuse it.
     */
    public int[] variableIds;
    public float coefficients[];
    /**
     * Number of live entries; every walk stops after this many steps even if the chain continues,
     * so links past the last live entry are never followed.
     */
    public int size = 0;
    /**
     * Set once sequential handout reaches the array end or every slot is in use; from then on new
     * entries come from freed slots or from growth instead of tail + 1.
     */
    public boolean full;
    public int capacity;
    /**
     * While not full, the last slot handed out sequentially (-1 before the first); while full, a
     * slot to try reusing, pointed at the most recently freed one.
     */
    public int tail;

    public ArrayLinkedVariables(RowEntry row, LinearSystem cache) {
        this.capacity = 8;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.coefficients = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.row = row;
        this.cache = cache;
    }

    @Override
    public final float getCoefficient(LinearVariable variable) {
        // Linear walk from head; a variable that is not in the row yields 0, the same as an
        // explicit zero coefficient.
        for(int current = this.head, counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == variable.id) {
                return this.coefficients[current];
            }

            current = this.nextIndices[current];
        }

        return 0.0F;
    }

    @Override
    public final float removeVariable(LinearVariable variable, boolean updateRow) {
        int current = this.head;
        if (current != -1) {
            int previous = -1;
            int counter = 0;

            while (current != -1 && counter < this.size) {
                if (this.variableIds[current] == variable.id) {
                    // Unlinks the slot by moving head when it is the first entry, otherwise by
                    // bridging the predecessor to the successor.
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }

                    if (updateRow) {
                        variable.removeFromRow(this.row);
                    }

                    --variable.usageCount;
                    --this.size;
                    // The slot keeps its coefficient, which is returned below, but is marked free
                    // so a later insert may reuse it.
                    this.variableIds[current] = -1;
                    // Once the arrays are full, pointing tail at this slot lets the next insert
                    // reuse it without scanning.
                    if (this.full) {
                        this.tail = current;
                    }

                    return this.coefficients[current];
                }

                previous = current;
                current = this.nextIndices[current];
                ++counter;
            }
        }

        return 0.0F;
    }

    @Override
    public final float addFromRow(RowEntry definition, boolean updateRow) {
        // Substitutes the pivot's definition into this row: with coefficient c for the pivot here,
        // the pivot is dropped and each term a·v of the definition is added as c·a·v. For example,
        // 2·x with a definition holding 3·y adds 6 to y's coefficient. Returns c; when the pivot
        // is absent c is 0, so every add falls inside the dead zone and is skipped.
        float value = this.getCoefficient(definition.pivot);
        this.removeVariable(definition.pivot, updateRow);
        VariableRow definitionVariables = definition.variableRow;
        int count = definitionVariables.getCurrentSize();

        for(int index = 0; index < count; ++index) {
            LinearVariable variable = definitionVariables.getVariable(index);
            float coefficient = definitionVariables.getCoefficient(variable);
            this.addVariable(variable, coefficient * value, updateRow);
        }

        return value;
    }

    @Override
    public final void putVariable(LinearVariable variable, float value) {
        // A zero value is treated as removal, so this path never stores a zero coefficient.
        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else {
            int first = this.head;
            RowEntry owner = this.row;
            int index;
            int counter;
            // Empty row: the entry goes in slot 0 and becomes the whole chain.
            if (first == -1) {
                this.head = 0;
                this.coefficients[this.head] = value;
                this.variableIds[this.head] = variable.id;
                this.nextIndices[this.head] = -1;
                ++variable.usageCount;
                variable.addToRow(owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }

                }
            } else {
                index = this.head;
                int previous = -1;

                // Looks for an existing entry to overwrite while recording in previous the last
                // slot with a smaller id, which is where a new entry must be linked to keep ids
                // ascending.
                for(counter = 0; index != -1 && counter < this.size; counter++) {
                    if (this.variableIds[index] == variable.id) {
                        this.coefficients[index] = value;
                        return;
                    }

                    if (this.variableIds[index] < variable.id) {
                        previous = index;
                    }

                    index = this.nextIndices[index];
                }

                // Picks a slot: tail + 1 while slots remain at the end; when full, tail only if it
                // was freed; otherwise fall through to a scan or to growth.
                index = this.tail;
                if (this.full) {
                    if (this.variableIds[index] != -1) {
                        index = this.variableIds.length;
                    }
                } else {
                    index = this.tail + 1;
                }

                // Free slots exist somewhere in the arrays (size is below length), so the first
                // one marked -1 is taken.
                if (index >= this.variableIds.length && this.size < this.variableIds.length) {
                    for(counter = 0; counter < this.variableIds.length; ++counter) {
                        if (this.variableIds[counter] == -1) {
                            index = counter;
                            break;
                        }
                    }
                }

                // No free slot: capacity doubles and the new entry takes the first new slot. E.g.
                // with 8 slots all used and tail 7, index becomes 8, the arrays grow to 16, tail
                // is reset to 7 and becomes 8 after the insert.
                if (index >= this.variableIds.length) {
                    index = this.variableIds.length;
                    counter = this.capacity *= 2;
                    this.full = false;
                    this.tail = index - 1;
                    this.coefficients = Arrays.copyOf(this.coefficients, counter);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[index] = variable.id;
                this.coefficients[index] = value;
                // Linking after previous keeps ids ascending; with no smaller id the entry becomes
                // the new head.
                if (previous != -1) {
                    this.nextIndices[index] = this.nextIndices[previous];
                    this.nextIndices[previous] = index;
                } else {
                    this.nextIndices[index] = this.head;
                    this.head = index;
                }

                ++variable.usageCount;
                variable.addToRow(owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // Every slot in use marks the row full even when sequential handout has not
                // reached the end, as happens after freed slots are reused.
                if (this.size >= this.variableIds.length) {
                    this.full = true;
                }

                // Clamps tail to the last slot once sequential handout runs past the end.
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }

            }
        }
    }

    @Override
    public final void addVariable(LinearVariable variable, float value, boolean updateRow) {
        // Values within ±0.001 are ignored entirely, so a tiny addition never creates an entry.
        if (!(value > -0.001F) || !(value < 0.001F)) {
            int first = this.head;
            RowEntry owner = this.row;
            int index;
            int counter;
            if (first == -1) {
                this.head = 0;
                this.coefficients[this.head] = value;
                this.variableIds[this.head] = variable.id;
                this.nextIndices[this.head] = -1;
                ++variable.usageCount;
                variable.addToRow(owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }

                }
            } else {
                index = this.head;
                int previous = -1;

                // Same ordered search as putVariable, but a match accumulates instead of
                // overwriting.
                for(counter = 0; index != -1 && counter < this.size; counter++) {
                    if (this.variableIds[index] == variable.id) {
                        float[] values = this.coefficients;
                        values[index] += value;
                        // A sum inside ±0.001 is snapped to 0 and the entry is unlinked; e.g. 0.5
                        // plus -0.4995 gives 0.0005, which is dropped.
                        if (this.coefficients[index] > -0.001F && this.coefficients[index] < 0.001F) {
                            this.coefficients[index] = 0.0F;
                        }

                        if (this.coefficients[index] == 0.0F) {
                            if (index == this.head) {
                                this.head = this.nextIndices[index];
                            } else {
                                this.nextIndices[previous] = this.nextIndices[index];
                            }

                            // Only the unregistering depends on updateRow; the insert path below
                            // always calls addToRow.
                            if (updateRow) {
                                variable.removeFromRow(owner);
                            }

                            if (this.full) {
                                this.tail = index;
                            }

                            --variable.usageCount;
                            --this.size;
                        }

                        return;
                    }

                    if (this.variableIds[index] < variable.id) {
                        previous = index;
                    }

                    index = this.nextIndices[index];
                }

                // Slot selection, growth and linking follow the same steps as putVariable.
                index = this.tail;
                if (this.full) {
                    if (this.variableIds[index] != -1) {
                        index = this.variableIds.length;
                    }
                } else {
                    index = this.tail + 1;
                }

                if (index >= this.variableIds.length && this.size < this.variableIds.length) {
                    for(counter = 0; counter < this.variableIds.length; ++counter) {
                        if (this.variableIds[counter] == -1) {
                            index = counter;
                            break;
                        }
                    }
                }

                if (index >= this.variableIds.length) {
                    index = this.variableIds.length;
                    counter = this.capacity *= 2;
                    this.full = false;
                    this.tail = index - 1;
                    this.coefficients = Arrays.copyOf(this.coefficients, counter);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[index] = variable.id;
                this.coefficients[index] = value;
                if (previous != -1) {
                    this.nextIndices[index] = this.nextIndices[previous];
                    this.nextIndices[previous] = index;
                } else {
                    this.nextIndices[index] = this.head;
                    this.head = index;
                }

                ++variable.usageCount;
                variable.addToRow(owner);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }

            }
        }
    }

    @Override
    public final void divideByAmount(float amount) {
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            float[] values = this.coefficients;
            // Divides each stored coefficient in place; an amount of 0 gives infinities or NaN by
            // float rules.
            values[current] /= amount;
            current = this.nextIndices[current];
            ++counter;
        }

    }

    @Override
    public final void invertSigns() {
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            float[] values = this.coefficients;
            // Negates each stored coefficient in place.
            values[current] *= -1.0F;
            current = this.nextIndices[current];
            ++counter;
        }

    }

    @Override
    public final boolean contains(LinearVariable variable) {
        for(int current = this.head, counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == variable.id) {
                return true;
            }

            current = this.nextIndices[current];
        }

        return false;
    }

    @Override
    public final LinearVariable getVariable(int position) {
        // Position counts entries in id order from head, not array slots; a position at or past
        // size returns null. Each call walks from head, so reading positions 0 to n-1 one by one
        // costs quadratic time.
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            if (counter == position) {
                // Stored ids index directly into the system's variable table.
                return this.cache.variables[this.variableIds[current]];
            }

            current = this.nextIndices[current];
            ++counter;
        }

        return null;
    }

    @Override
    public final float getCoefficientAt(int position) {
        // Same positional walk as getVariable, returning 0 for an out-of-range position.
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            if (counter == position) {
                return this.coefficients[current];
            }

            current = this.nextIndices[current];
            ++counter;
        }

        return 0.0F;
    }

    @Override
    public int getCurrentSize() {
        return this.size;
    }

    @Override
    public final void clear() {
        // Unregisters this row from each listed variable, then drops the chain by resetting head,
        // tail, full and size; array contents and capacity are kept.
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            LinearVariable variable = this.cache.variables[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.row);
            }

            current = this.nextIndices[current];
            ++counter;
        }

        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final String toString() {
        // Builds " -> coefficient : variable" for each entry in id order; an empty row gives the
        // empty string.
        String result = "";
        int current = this.head;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            String prefix = result + " -> ";
            String entry = prefix + this.coefficients[current] + " : ";
            entry = entry + this.cache.variables[this.variableIds[current]];
            result = entry;
            current = this.nextIndices[current];
            ++counter;
        }

        return result;
    }

    public int getHead() {
        return this.head;
    }

    public LinearVariable getPivotCandidate() {
        // Returns the negative-coefficient variable with the highest priority; on equal priority
        // the first in id order wins because the comparison is strict, and null comes back when no
        // coefficient is negative.
        int current = this.head;
        LinearVariable candidate = null;
        int counter = 0;

        while(current != -1 && counter < this.size) {
            if (this.coefficients[current] < 0.0F) {
                LinearVariable variable = this.cache.variables[this.variableIds[current]];
                if (candidate == null || candidate.priority < variable.priority) {
                    candidate = variable;
                }
            }

            current = this.nextIndices[current];
            ++counter;
        }

        return candidate;
    }

    @Override
    public final int getMemoryUsage() {
        // Byte estimate: 4 per element of each of the three arrays plus a fixed 36, e.g. 3·8·4 +
        // 36 = 132 at the initial capacity.
        int bytes = 0;
        bytes += this.variableIds.length * 4;
        bytes += this.nextIndices.length * 4;
        bytes += this.coefficients.length * 4;
        return bytes + 36;
    }
}
