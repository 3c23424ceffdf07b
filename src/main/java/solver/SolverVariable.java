/*
 * id stays -1 until SolverCache.createVariable gives the variable its slot, so toString shows v-1
 * for an unassigned variable.
 */
package solver;

import java.util.ArrayList;
import java.util.List;

public class SolverVariable {
    public int id = -1;
    public int usageInRowCount = 0;
    // The rows this variable appears in, each once.
    final List<LinearRow> rows = new ArrayList<>();

    public final void addToRow(LinearRow row) {
        // contains scans the whole list, which keeps each row in it at most once.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(LinearRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
