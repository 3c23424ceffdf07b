/*
 * Exercises the coefficient list of a LinearRow over forty variables from one SolverCache: ordered
 * insertion, replacing and adding values, dropping near-zero entries, substituting another row's
 * definition, and growing once full. The tests also check the back links, a variable's rows and
 * usageInRowCount, as entries come and go.
 */
package solver;

import static org.junit.Assert.*;

import org.junit.Test;

public class LinkedRowVariablesTest {
    final SolverCache cache = new SolverCache();
    final SolverVariable[] v = new SolverVariable[40];

    {
        for (int i = 0; i < v.length; i++) {
            v[i] = cache.createVariable();
        }
    }

    @Test
    public void rowOperations() {
        LinearRow row = new LinearRow(cache);
        LinearRow.RowVariables r = row.variables;
        r.add(v[4], 4);
        r.add(v[2], 2);
        r.add(v[3], 9);
        r.add(v[3], 3);
        // Entries were added as v4, v2, v3, v3 but are expected in order v2, v3, v4, and the
        // second add of v3 replaced 9 with 3.
        assertEquals(" -> 2.0 : v2 -> 3.0 : v3 -> 4.0 : v4", r.toString());
        assertEquals(1, v[3].usageInRowCount);
        // Unlike add, addValue sums with the present coefficient: 2 + 1 = 3.
        r.addValue(v[2], 1, true);
        assertEquals(3f, r.getValueFor(v[2]), 0);
        assertEquals(3f, r.remove(v[3], true), 0);
        assertFalse(r.contains(v[3]));
        assertFalse(v[3].rows.contains(row));
        assertEquals(0, v[3].usageInRowCount);
        // After v3 is removed the row is 3·v2 + 4·v4, so negating and halving gives -1.5 at index
        // 0 and -2 at index 1.
        r.negate();
        r.divide(2);
        assertSame(v[4], r.getVariable(1));
        assertEquals(-2f, r.getValueAt(1), 0);
        assertEquals(-1.5f, r.getValueAt(0), 0);
        // A zero coefficient removes v2 instead of storing it.
        r.add(v[2], 0);
        assertEquals(1, r.size());
        r.clear();
        assertEquals(0, r.size());
        assertTrue(v[4].rows.isEmpty());
    }

    @Test
    public void addValueDropsNearZero() {
        LinearRow.RowVariables r = new LinearRow(cache).variables;
        r.addValue(v[1], 0.0005f, true);
        assertEquals(0, r.size());
        r.addValue(v[1], 0.5f, true);
        // 0.5 − 0.4995 leaves 0.0005, which is near zero like the first value, so the entry goes.
        r.addValue(v[1], -0.4995f, true);
        assertFalse(r.contains(v[1]));
        assertEquals(0, v[1].usageInRowCount);
    }

    @Test
    public void addRowSubstitutesTheDefinition() {
        LinearRow row = new LinearRow(cache), x = new LinearRow(cache);
        x.variable = v[1];
        x.variables.add(v[2], 3);
        x.variables.add(v[3], -0.5f);
        row.variables.add(v[1], 2);
        row.variables.add(v[3], 1);
        // x defines v1 as 3·v2 − 0.5·v3, so 2·v1 becomes 6·v2 − v3, cancelling the row's v3; the 2
        // returned matches v1's old coefficient, and the second call finds no v1 and returns 0.
        assertEquals(2f, row.variables.addRow(x, true), 0);
        assertEquals(" -> 6.0 : v2", row.variables.toString());
        assertTrue(v[1].rows.isEmpty());
        assertEquals(0f, row.variables.addRow(x, true), 0);
        assertEquals(1, row.variables.size());
    }

    @Test
    public void fullRowReusesFreedSlotThenGrows() {
        LinearRow.RowVariables r = new LinearRow(cache).variables;
        for (int i = 8; i >= 1; i--) {
            r.add(v[i], i);
        }
        r.remove(v[5], true);
        for (int i = 12; i >= 9; i--) {
            r.add(v[i], i);
        }
        r.add(v[0], 0.5f);
        // Thirteen adds less one removal leave twelve entries, expected in variable order v0 to
        // v12 without v5, whatever the order they were added in.
        assertEquals(12, r.size());
        int[] ids = {0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12};
        for (int i = 0; i < ids.length; i++) {
            assertSame(v[ids[i]], r.getVariable(i));
            assertEquals(i == 0 ? 0.5f : ids[i], r.getValueAt(i), 0);
        }
    }
}
