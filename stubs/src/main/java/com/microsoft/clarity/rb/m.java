/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served; shortened name): how the device reaches the network.
 */
package com.microsoft.clarity.rb;

public enum m { Unknown, NotReachable, ReachableViaWIFI, ReachableViaWWAN }
