/*
 * Each row gets its own RowVariables, a LinkedRowVariables built from the row itself and the
 * SolverCache passed in, so all rows built with one cache share it.
 */
package solver;

// A row of the solver: its defining variable and the coefficients of the other variables.
public class LinearRow {
    /**
     * Public and left null by the constructor; the code that builds a row assigns it.
     */
    public SolverVariable variable;
    public final RowVariables variables;

    public LinearRow(SolverCache cache) {
        variables = new LinkedRowVariables(this, cache);
    }

    public interface RowVariables {
        int size();

        SolverVariable getVariable(int index);

        void clear();

        boolean contains(SolverVariable variable);

        float getValueAt(int index);

        float getValueFor(SolverVariable variable);

        void add(SolverVariable variable, float value);

        void addValue(SolverVariable variable, float value, boolean removeFromDefinition);

        float remove(SolverVariable variable, boolean removeFromDefinition);

        float addRow(LinearRow sourceRow, boolean removeFromDefinition);

        void negate();

        void divide(float value);
    }
}
