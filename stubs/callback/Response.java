package callback;

/**
 * Stand-in for the ad SDK's initialisation status, handed to a ResponseCallback.
 */
public class Response {
}
