package com.landevo.main;

/**
 * Built by NE_MainActivity's constructor; the app's start needs nothing from it.
 */
public class AppStartup {
}
