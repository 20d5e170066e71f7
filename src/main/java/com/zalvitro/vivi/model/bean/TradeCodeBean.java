/*
 * Declares no fields or methods, so an instance carries no data beyond what Object provides.
 */
package com.zalvitro.vivi.model.bean;

public class TradeCodeBean {
}
