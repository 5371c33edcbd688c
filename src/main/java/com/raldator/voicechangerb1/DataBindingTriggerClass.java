/*
 * An empty public class with no members or behavior of its own.
 */
package com.raldator.voicechangerb1;

public class DataBindingTriggerClass {
}
