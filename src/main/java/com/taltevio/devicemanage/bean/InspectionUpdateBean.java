/*
 * Plain data holder that groups one device number with its list of module entries and its list of
 * maintenance entries, reached only through getters and setters.
 */
package com.taltevio.devicemanage.bean;

import java.util.List;

public class InspectionUpdateBean {

    private String deviceNo;
    /**
     * Lists are stored as given and stay null until set; the getters return the same list object,
     * not a copy.
     */
    private List<ModulesBean> patrolModuleDtoList;
    private List<MaintenanceBean> patrolRepairDtoList;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<ModulesBean> getPatrolModuleDtoList() {
        return patrolModuleDtoList;
    }

    public void setPatrolModuleDtoList(List<ModulesBean> patrolModuleDtoList) {
        this.patrolModuleDtoList = patrolModuleDtoList;
    }

    public List<MaintenanceBean> getPatrolRepairDtoList() {
        return patrolRepairDtoList;
    }

    public void setPatrolRepairDtoList(List<MaintenanceBean> patrolRepairDtoList) {
        this.patrolRepairDtoList = patrolRepairDtoList;
    }
}
