package com.zenderel.raidmaster;

/**
 * The back hook every screen runs in onBackPressed before it finishes itself.
 */
public class BackNavigation {
    public static void handleBack() {
    }
}
