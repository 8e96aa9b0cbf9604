/*
 * Holds two static store page URLs, one for rating this app.
 */
package com.telsano.tap.frog.lite;

public class Data {

	public static String RateUrl = "https://play.google.com/store/apps/details?id=com.example.tap.frog.lite";
    public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

}
