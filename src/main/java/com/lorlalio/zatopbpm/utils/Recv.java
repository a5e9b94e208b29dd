package com.lorlalio.zatopbpm.utils;

public class Recv {
    /**
     * Same queue name Receiver listens on; change both together.
     */
    private final static String QUEUE_NAME = "ejc-test.instance.action.type";

    public static void main(String[] argv) throws Exception {
    }
}
