/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class EmptyResult {
}
