package solver;

import java.util.Arrays;

// Holds every variable at the index of its id, which is how rows look their variables up.
public class SolverCache {
    SolverVariable[] indexedVariables = new SolverVariable[32];
    private int variableCount = 0;

    public SolverVariable createVariable() {
        if (variableCount == indexedVariables.length) {
            indexedVariables = Arrays.copyOf(indexedVariables, indexedVariables.length * 2);
        }
        SolverVariable variable = new SolverVariable();
        variable.id = variableCount;
        indexedVariables[variableCount++] = variable;
        return variable;
    }
}
