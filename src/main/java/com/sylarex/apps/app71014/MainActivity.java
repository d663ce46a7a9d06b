/*
 * Android activity that inherits all behaviour from Capacitor's BridgeActivity unchanged.
 */
package com.sylarex.apps.app71014;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
