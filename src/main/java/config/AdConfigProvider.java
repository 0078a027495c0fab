package config;

import ads.AdConfig;

/**
 * Makes the ad requests, each with the test device registered.
 */
public class AdConfigProvider {
    public static AdConfig build() {
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        return builder.build();
    }
}
