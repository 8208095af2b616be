package cn.galnevan.app;

import android.app.Application;

/**
 * 框架的 Application
 */
public class GalneVanApp extends Application {
}
