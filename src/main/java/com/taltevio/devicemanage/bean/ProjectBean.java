package com.taltevio.devicemanage.bean;

/**
 * A project to search by: project is the value sent in the filter, projectName the one shown.
 */
public class ProjectBean {

    private String project;
    private String projectName;

    public String getProject() {
        return project;
    }

    public String getProjectName() {
        return projectName;
    }
}
