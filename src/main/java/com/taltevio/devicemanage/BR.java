/*
 * Maps binding variable names to integer ids: _all 0, maintenanceRecordDetail 1, recordDetail 2.
 */
package com.taltevio.devicemanage;

public class BR {
  public static final int _all = 0;

  public static final int maintenanceRecordDetail = 1;

  public static final int recordDetail = 2;
}
