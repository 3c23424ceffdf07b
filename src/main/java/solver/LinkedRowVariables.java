/*
 * Holds one LinearRow's coefficients in slot-indexed arrays, linked in ascending variable-id
 * order: head is the first slot, and each nextIndices entry is the following slot or -1. add and
 * addValue search the list for the id and update in place when it is found. Otherwise they pick a
 * free slot, either the one after tail, a remembered freed slot, a scanned -1 slot or a slot in
 * doubled arrays, and splice it in after the last smaller id. Inserts raise the variable's
 * usageInRowCount and register the owner row with it; remove and addValue's zero path undo this,
 * and undo the registration only when asked. addRow substitutes another row's definition into this
 * one using these steps.
 */
package solver;

import java.util.Arrays;

// Sparse row storage: entries live in parallel arrays and are chained in a linked list ordered by variable id.
public class LinkedRowVariables implements LinearRow.RowVariables {

    /**
     * addValue treats coefficients smaller in magnitude than this as zero, while add drops only an
     * exact 0.
     */
    private static float epsilon = 0.001f;
    /**
     * Number of live entries; each list walk also stops after count steps, not only at -1.
     */
    int count = 0;
    /**
     * Array length, doubled when no free slot remains, giving 8, 16, 32 and so on.
     */
    private int capacity = 8;
    private SolverVariable cachedVariable = null;

    /**
     * remove sets a slot's id to -1, and the scans for free slots look for that marker.
     */
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] values = new float[capacity];
    /**
     * Slot of the smallest id, or -1 when the row is empty.
     */
    private int head = -1;
    /**
     * While not full, this is the highest slot handed out so far; once full, it is a slot freed by
     * a removal that the next insert may reuse.
     */
    private int tail = -1;
    /**
     * Set when the slots reach the end of the arrays; after that, new entries go to freed slots or
     * trigger growth.
     */
    private boolean full = false;

    private final LinearRow owner;
    protected final SolverCache cache;

    LinkedRowVariables(LinearRow owner, SolverCache cache) {
        this.owner = owner;
        this.cache = cache;
    }

    /**
     * An exact zero coefficient means removal, and the variable is detached from the owner row as
     * well.
     */
    @Override
    public final void add(SolverVariable variable, float value) {
        if (value == 0) {
            remove(variable, true);
            return;
        }

        // For an empty row, slot 0 becomes the only node.
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(owner);
            count++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }

            return;
        }

        int current = head;
        int previous = -1;
        // An existing entry is overwritten without touching the usage counts. previous ends at the
        // last node with a smaller id: for ids 2, 5 and 9 and a new 7, it stops at 5, so 7 is
        // linked between 5 and 9.
        for (int i = 0; current != -1 && i < count; i++) {
            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }

        // Slot choice: the slot after tail while not full; when full, tail itself if remove left
        // it free; otherwise a scan for any -1 slot while fewer entries than the capacity are
        // live.
        int availableIndex = tail + 1;
        if (full) {
            availableIndex = tail;
            if (variableIds[tail] != -1) {
                availableIndex = variableIds.length;
            }
        }

        if (availableIndex >= variableIds.length && count < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }

        // With no free slot, the arrays double and the new entry takes the first added slot. For
        // example, capacity 8 grows to 16, the entry lands in slot 8, and tail then advances to 8.
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = variable.id;
        values[availableIndex] = value;
        // Splices the entry in after previous, or makes it the new head when every existing id is
        // larger.
        if (previous != -1) {
            nextIndices[availableIndex] = nextIndices[previous];
            nextIndices[previous] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageInRowCount++;
        variable.addToRow(owner);
        count++;
        if (!full) {
            tail++;
        }
        // Once the live entries fill the arrays, later inserts must use freed slots or grow.
        if (count >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public int size() {
        return count;
    }

    /**
     * Index counts list order, which is ascending id, not slots. Each call walks from head, so it
     * costs up to count steps, and an index past the end returns null.
     */
    @Override
    public SolverVariable getVariable(int index) {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            if (i == index) {
                return cache.indexedVariables[variableIds[current]];
            }
            current = nextIndices[current];
        }
        return null;
    }

    /**
     * Detaches the owner row from each listed variable and then resets the list. Slots are not
     * wiped, but they are reused from 0 because tail restarts at -1.
     */
    @Override
    public final void clear() {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            SolverVariable variable = cache.indexedVariables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(owner);
            }
            current = nextIndices[current];
        }
        head = -1;
        tail = -1;
        full = false;
        count = 0;
    }

    @Override
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        // Drops the cached reference whenever that variable is removed, whether or not it is in
        // this row.
        if (cachedVariable == variable) {
            cachedVariable = null;
        }
        if (head == -1) {
            return 0;
        }
        int current = head;
        int previous = -1;
        // Unlinks the node, frees its slot with -1 and returns its coefficient; a result of 0
        // means the variable was absent.
        for (int i = 0; current != -1 && i < count; i++) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(owner);
                }
                variable.usageInRowCount--;
                count--;
                variableIds[current] = -1;
                // Only one freed slot is remembered in tail, and other holes are found by the
                // insert scan.
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            previous = current;
            current = nextIndices[current];
        }
        return 0;
    }


    @Override
    public boolean contains(SolverVariable variable) {
        if (head == -1) {
            return false;
        }
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
        }
        return false;
    }


    /**
     * Flips the sign of every coefficient in place; ids and order stay as they are.
     */
    @Override
    public void negate() {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            values[current] *= -1;
            current = nextIndices[current];
        }
    }


    /**
     * Uses the same list-order indexing as getVariable, and an index out of range gives 0.
     */
    @Override
    public float getValueAt(int index) {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            if (i == index) {
                return values[current];
            }
            current = nextIndices[current];
        }
        return 0;
    }


    @Override
    public void addValue(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Tiny contributions are ignored, so a near-zero increment never creates a new entry.
        if (value > -epsilon && value < epsilon) {
            return;
        }

        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(owner);
            count++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;
        for (int i = 0; current != -1 && i < count; i++) {
            if (variableIds[current] == variable.id) {
                values[current] += value;
                // A sum that lands within epsilon of zero is snapped to 0 and its node unlinked.
                // For example, 0.5 plus -0.4995 leaves 0.0005, which is below 0.001, so the
                // variable leaves the row.
                if (values[current] > -epsilon && values[current] < epsilon) {
                    values[current] = 0;
                }

                if (values[current] == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }

                    if (removeFromDefinition) {
                        variable.removeFromRow(owner);
                    }

                    if (full) {
                        tail = current;
                    }

                    variable.usageInRowCount--;
                    count--;
                }
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }

        // Same slot search and growth as in add.
        int availableIndex = tail + 1;
        if (full) {
            availableIndex = tail;
            if (variableIds[tail] != -1) {
                availableIndex = variableIds.length;
            }
        }

        if (availableIndex >= variableIds.length && count < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }


        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[availableIndex] = variable.id;
        values[availableIndex] = value;

        if (previous != -1) {
            nextIndices[availableIndex] = nextIndices[previous];
            nextIndices[previous] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }

        variable.usageInRowCount++;
        variable.addToRow(owner);
        count++;
        if (!full) {
            tail++;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Returns 0 for a variable absent from the row, the same value as a zero coefficient.
     */
    @Override
    public final float getValueFor(SolverVariable variable) {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
        }
        return 0;
    }


    /**
     * Substitutes sourceRow's definition of its variable. With 2·x here and a source row for x
     * holding 3·y and -1·z, x is removed and 6·y and -2·z are added to the existing coefficients.
     * When x is absent, amount is 0 and every addValue is skipped by the epsilon check. Returns
     * amount.
     */
    @Override
    public float addRow(LinearRow sourceRow, boolean removeFromDefinition) {
        float amount = getValueFor(sourceRow.variable);
        remove(sourceRow.variable, removeFromDefinition);
        LinearRow.RowVariables variables = sourceRow.variables;
        int count = variables.size();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            addValue(variable, variables.getValueFor(variable) * amount, removeFromDefinition);
        }
        return amount;
    }

    /**
     * Divides every coefficient. A divisor of 0 gives infinities or NaN under float rules, and the
     * results are not checked again against epsilon.
     */
    @Override
    public void divide(float value) {
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            values[current] /= value;
            current = nextIndices[current];
        }
    }


    /**
     * Lists the entries in id order, each as " -> value : variable".
     */
    @Override
    public String toString() {
        String result = "";
        int current = head;
        for (int i = 0; current != -1 && i < count; i++) {
            result += " -> ";
            result += values[current] + " : ";
            result += cache.indexedVariables[variableIds[current]];
            current = nextIndices[current];
        }
        return result;
    }
}
