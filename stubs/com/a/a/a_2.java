// Stand-in for the Crashlytics kit that the crash-reporting starter is given.
package com.a.a;

public class a_2 {
}
