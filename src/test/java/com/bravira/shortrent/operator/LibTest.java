package com.bravira.shortrent.operator;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the library pieces' unit tests: Robolectric with a plain Application (none of the app's start-up). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public abstract class LibTest {
}
