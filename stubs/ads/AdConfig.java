package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad request and its builder. The request only holds the test devices
 * that the builder was given.
 */
public class AdConfig {
    public final List<String> request;

    public AdConfig(List<String> testDevices) {
        this.request = testDevices;
    }

    public static class Builder {
        public final RequestBuilder requestBuilder = new RequestBuilder();

        public AdConfig build() {
            return new AdConfig(new ArrayList<>(requestBuilder.testDevices));
        }
    }

    public static class RequestBuilder {
        public final List<String> testDevices = new ArrayList<>();

        public void addTestDevice(String deviceId) {
            testDevices.add(deviceId);
        }
    }
}
