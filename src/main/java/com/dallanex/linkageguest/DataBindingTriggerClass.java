/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallanex.linkageguest;

public class DataBindingTriggerClass {

}
