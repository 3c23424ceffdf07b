/*
 * Tests that MultiResultAggregator, built with a list of API keys, completes its Task only after
 * each key has reported. When all succeed, the result maps each key to its message; when any
 * fails, the Task fails with an AvailabilityException that names the failed API.
 */
package apiinternal;

import static org.junit.Assert.*;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library needs no app
public class MultiResultAggregatorTest {
    /**
     * Builds a separate ApiKey for each name from a fresh Api; the name is what the failure
     * message shows, as in "A: ConnectionResult{...".
     */
    static ApiKey<Api.ApiOptions.NoOptions> key(String name) {
        return ApiKey.getSharedApiKey(new Api<>(name,
                new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, new Api.ClientKey<>()), null, null);
    }

    final ApiKey<?> a = key("A"), b = key("B");
    final MultiResultAggregator aggregator = new MultiResultAggregator(List.of(a, b));

    @Test
    public void completesWithTheMessagesOnceAllSucceeded() {
        aggregator.onResult(a, ConnectionResult.RESULT_SUCCESS, "ok a");
        // Only one of the two keys has reported, so the Task is still pending.
        assertFalse(aggregator.getTask().isComplete());
        aggregator.onResult(b, ConnectionResult.RESULT_SUCCESS, "ok b");
        assertEquals(Map.of(a, "ok a", b, "ok b"), aggregator.getTask().getResult());
    }

    @Test
    public void failsWithAvailabilityExceptionWhenOneFailed() {
        aggregator.onResult(a, new ConnectionResult(ConnectionResult.SERVICE_MISSING), "missing");
        // The second key still has to report before the Task can be checked, even though the first
        // key already failed.
        aggregator.onResult(b, ConnectionResult.RESULT_SUCCESS, "ok b");
        Exception failure = aggregator.getTask().getException();
        assertTrue(failure instanceof AvailabilityException);
        // Passing the message as the assertion text prints it if the check fails.
        assertTrue(failure.getMessage(), failure.getMessage().contains("A: ConnectionResult{statusCode=SERVICE_MISSING"));
    }
}
