package com.syvolor.consumer.bussell.bean;

/**
 * Type of the list a ReturnOrderView may be handed; the return screen reads none of its fields.
 */
public class ReturnOrderBean {
}
