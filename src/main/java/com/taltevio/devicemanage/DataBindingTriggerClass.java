/*
 * Declares an empty public class with no fields or methods.
 */
package com.taltevio.devicemanage;

public class DataBindingTriggerClass {
}
