// Stand-in for the Crashlytics kit that the crash-reporting starter is given.
package com.crashlytics.android;

public class Crashlytics {
}
