/*
 * Stand-in for the outside pay SDK's UI state (com.elteza.sdk.inner.ui.uiState).
 */
package com.elteza.sdk.inner.ui;

public class uiState {
    /** 0 = landscape, otherwise portrait. */
    public static int screenOrientation = 0;
}
