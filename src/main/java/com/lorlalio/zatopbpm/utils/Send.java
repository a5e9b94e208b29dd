package com.lorlalio.zatopbpm.utils;

public class Send {
    /**
     * A callback queue, distinct from the one Recv and Receiver use.
     */
    private final static String QUEUE_NAME = "mysoft.instance.action.type.callback";

    public static void main(String[] argv) throws Exception{
    }
}
