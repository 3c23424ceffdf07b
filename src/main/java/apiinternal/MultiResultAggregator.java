package apiinternal;

import api.AvailabilityFailure;
import collection.KeyValueMap;
import common.ConnectionOutcome;
import tasks.ResultCompletion;

import java.util.Map;
import java.util.Set;

public final class MultiResultAggregator {
    private KeyValueMap<ResultKey<?>, ConnectionOutcome> results;
    private int pendingCount;
    private KeyValueMap<ResultKey<?>, String> errorMessages;
    private ResultCompletion<Map<ResultKey<?>, String>> resultsTask;
    private boolean hasFailure;

    public final Set<ResultKey<?>> getKeySet() {
        return results.keySet();
    }

    // Once the last pending result arrives, completes the task with a failure if any result failed.
    public final void onResult(ResultKey<?> key, ConnectionOutcome result, String message) {
        this.results.put(key, result);
        this.errorMessages.put(key, message);
        // pendingCount must start at the number of expected results. Every call decrements it, so
        // a repeated key still counts.
        this.pendingCount--;
        if (!result.isSuccess()) {
            this.hasFailure = true;
        }
        // The task completes only when the count reaches exactly zero. Results after that push it
        // negative and are not reported again.
        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                AvailabilityFailure supportErrorMessage = new AvailabilityFailure(this.results);
                this.resultsTask.setError(supportErrorMessage);
            } else {
                // On success, the task's result is the map of per-key messages.
                this.resultsTask.setResult(this.errorMessages);
            }
        }
    }
}
