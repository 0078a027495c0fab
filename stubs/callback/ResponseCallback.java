package callback;

/**
 * Stand-in for the ad SDK's initialisation-complete callback.
 */
public interface ResponseCallback {
    void onResponse(Response response);
}
