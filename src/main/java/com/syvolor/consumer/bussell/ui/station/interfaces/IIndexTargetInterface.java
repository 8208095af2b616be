/*
 * Declares one method that returns a target as a string.
 */
package com.syvolor.consumer.bussell.ui.station.interfaces;

public interface IIndexTargetInterface {
    String getTarget();
}
