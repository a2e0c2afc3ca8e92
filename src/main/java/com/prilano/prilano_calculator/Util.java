/*
 * Preference file name and key names kept as shared constants; the file name matches the one both
 * calculator screens use.
 */
package com.prilano.prilano_calculator;

public class Util {

    public static final String MY_PREFERENCES = "myPrefs";

    public static final String COUNTER_REMOVE_ADS = "counter_remove_ads";

    public static final String CLICKS_COUNTER = "click_counter";
    public static final String TOO_MUCH_CLICKS = "too_much_clicks";

    public static final String YOUTUBE_LINK = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?confirm_subscription=1";
}
