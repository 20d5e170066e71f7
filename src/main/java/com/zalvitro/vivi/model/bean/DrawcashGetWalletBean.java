/*
 * Empty class with no fields, methods or declared superclass.
 */
package com.zalvitro.vivi.model.bean;

public class DrawcashGetWalletBean {
}
