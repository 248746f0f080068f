package com.taltevio.devicemanage.bean;

/**
 * Element type of InspectionUpdateBean's repair list; no code reads or writes its members.
 */
public class MaintenanceBean {
}
