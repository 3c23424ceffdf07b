/*
 * Collects one ConnectionResult per API key and completes a single Task once the expected number
 * of results has arrived. The task gets the message map when every result succeeded, or an
 * AvailabilityException holding all results otherwise.
 */
package apiinternal;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MultiResultAggregator {
    private ArrayMap<ApiKey<?>, ConnectionResult> results;
    /**
     * Counts down from the size of the key collection. Each onResult call decrements it, including
     * repeat calls for the same key.
     */
    private int pendingCount;
    private ArrayMap<ApiKey<?>, String> errorMessages;
    private TaskCompletionSource<Map<ApiKey<?>, String>> resultsTask;
    private boolean hasFailure;

    // One pending result for each expected key; the maps fill as the results arrive.
    public MultiResultAggregator(Collection<? extends ApiKey<?>> keys) {
        this.results = new ArrayMap<>();
        this.errorMessages = new ArrayMap<>();
        this.resultsTask = new TaskCompletionSource<>();
        this.pendingCount = keys.size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        return resultsTask.getTask();
    }

    public final Set<ApiKey<?>> getKeySet() {
        // Holds only keys that have reported so far, not the full expected set.
        return results.keySet();
    }

    // Once the last pending result arrives, completes the task with a failure if any result failed.
    public final void onResult(ApiKey<?> key, ConnectionResult result, String message) {
        this.results.put(key, result);
        this.errorMessages.put(key, message);
        this.pendingCount--;
        if (!result.isSuccess()) {
            this.hasFailure = true;
        }
        // Example: with two keys, a success followed by a failure leaves hasFailure true at count
        // 0, so the task fails. An empty key collection starts at 0, so the first call drops the
        // count to -1 and this test never matches.
        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                this.resultsTask.setException(new AvailabilityException(this.results));
            } else {
                this.resultsTask.setResult(this.errorMessages);
            }
        }
    }
}
