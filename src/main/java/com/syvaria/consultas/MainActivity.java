package com.syvaria.consultas;

import com.getcapacitor.BridgeActivity;

/**
 * BridgeActivity de Capacitor. Un BridgeActivity se ocupa solo de arrancar el
 * WebView, inicializar los plugins de Capacitor y exponer el puente que
 * permite hablar entre JavaScript (el portal) y el codigo nativo de Android.
 */
public class MainActivity extends BridgeActivity {
}
