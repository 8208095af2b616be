/*
 * Empty base class with no fields or methods of its own.
 */
package com.syvolor.consumer.bussell.ui.station.entity;

public class BaseEndStationModel {
}
