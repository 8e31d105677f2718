/*
 * Empty type with no fields or methods; any reply mapped onto it carries no data.
 */
package com.app.wkzx.bean;

public class SubmitAnswerSheetBean {
}
