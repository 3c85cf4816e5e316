/*
 * Empty class; it declares no members and has no behaviour.
 */
package com.selviro.leisiteapp;

public class DataBindingTriggerClass {}
